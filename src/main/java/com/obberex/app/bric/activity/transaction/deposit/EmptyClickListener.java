/*
 * Click listener whose handler does nothing when a view is tapped.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    EmptyClickListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
