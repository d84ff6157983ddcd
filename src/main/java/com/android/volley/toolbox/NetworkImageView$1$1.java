/*
 * Runnable that passes the stored image container back to the listener's a method with the flag
 * false.
 */
package com.android.volley.toolbox;

class NetworkImageView$1$1 implements Runnable {
    public ImageLoader.ImageContainer val$e;
    public NetworkImageView$1 val$f;

    @Override
    public final void run() {
        this.val$f.a(this.val$e, false);
    }
}
