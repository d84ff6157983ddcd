/*
 * A RecyclerView that forwards every scroll-state change, with this view's id, to AutoBuriedTool.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.baselib.tool.AutoBuriedTool;

public class RecyclerBaseView extends RecyclerView {

    public RecyclerBaseView(@NonNull Context context) {
        super(context);
    }

    public RecyclerBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Unlike NestedScrollBaseView there is no time limit, and the RecyclerView's own scroll
        // state is sent.
        AutoBuriedTool.getInstance().sendRecyclerScrollState(getId(), state);
    }
}
