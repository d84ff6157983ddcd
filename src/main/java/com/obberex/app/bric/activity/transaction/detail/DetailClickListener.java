/*
 * A click listener built on the base view listener; each click arrives in onViewClick with the
 * clicked view.
 */
package com.obberex.app.bric.activity.transaction.detail;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;

class DetailClickListener extends ViewOnClickBaseListener {

    @Override
    public void onViewClick(View view) {
        throw null;
    }
}
