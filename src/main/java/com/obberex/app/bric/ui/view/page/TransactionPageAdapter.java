/*
 * Serves fragments to a pager, one page per list entry in list order. It reads the list held in
 * the public field on every call.
 */
package com.obberex.app.bric.ui.view.page;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TransactionPageAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public TransactionPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = (fragments);
    }

    @Override
    public final Fragment getItem(int position) {
        // The position must lie within the list, and getCount gives that bound.
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
