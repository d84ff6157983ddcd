/*
 * Restyles the custom tab titles that `TranListActivity` inflates as the selection moves: the new
 * tab gets bold white text and the old one normal text in `color_BBC0FF`. It keeps the activity to
 * apply styles and read colours, and it ignores reselecting the same tab.
 */
package com.obberex.app.bric.activity.transaction.record;

import android.view.View;
import android.widget.TextView;

import com.obberex.app.bric.R;
import com.google.android.material.tabs.TabLayout;

class TranTabListener implements TabLayout.OnTabSelectedListener {
    public final TranListActivity activity;

    public TranTabListener(TranListActivity context) {
        activity = context;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        // Tabs without a custom view are left unstyled.
        if (customView != null) {
            TextView title = customView.findViewById(R.id.tv_title);
            title.setTextAppearance(activity, R.style.style_text_bold);
            title.setTextColor(activity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView title = customView.findViewById(R.id.tv_title);
            title.setTextAppearance(activity, R.style.style_text_normal);
            title.setTextColor(activity.getResources().getColor(R.color.color_BBC0FF));
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
