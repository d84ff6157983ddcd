// Stand-in for Broccoli (me.samlss.broccoli, not served by any registry): one view's placeholder: drawable, animation and view.
package me.samlss.broccoli;

import android.view.View;
import android.view.animation.Animation;

public class PlaceholderParameter {
    /** The drawable resource shown in place of the view's background. */
    public int a;
    public Animation b;
    public View c;

    public static class Builder {
        public final PlaceholderParameter a = new PlaceholderParameter();
    }
}
