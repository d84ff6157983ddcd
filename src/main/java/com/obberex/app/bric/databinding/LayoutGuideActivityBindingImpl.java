/*
 * Builds the guide screen binding from an inflated view tree whose root is a NestedScrollBaseView.
 * The static table assigns 22 view ids to slots 1 to 22, and mapBindings fills a 23-slot array
 * from the tree. The private constructor then hands sixteen of those slots to the superclass
 * fields in its parameter order. The layout has no variables or expressions, so the binding's only
 * state is mDirtyFlags: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it, each under the instance lock.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.GuideCircleView;
import com.obberex.app.bric.ui.view.NestedScrollBaseView;

public class LayoutGuideActivityBindingImpl extends LayoutGuideActivityBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.linear_top, 2);
        sViewsWithIds.put(R.id.lottie_guide_view, 3);
        sViewsWithIds.put(R.id.layout_place, 4);
        sViewsWithIds.put(R.id.iv_placeholder, 5);
        sViewsWithIds.put(R.id.iv_trade_result, 6);
        sViewsWithIds.put(R.id.tv_guide_des, 7);
        sViewsWithIds.put(R.id.view_lottie_next, 8);
        sViewsWithIds.put(R.id.view_lottie_done, 9);
        sViewsWithIds.put(R.id.linear_rate, 10);
        sViewsWithIds.put(R.id.tab_down, 11);
        sViewsWithIds.put(R.id.view_lottie_tab_down, 12);
        sViewsWithIds.put(R.id.tab_up, 13);
        sViewsWithIds.put(R.id.view_lottie_tab_up, 14);
        sViewsWithIds.put(R.id.guide_circle, 15);
        sViewsWithIds.put(R.id.linear_result, 16);
        sViewsWithIds.put(R.id.tv_demo_amount, 17);
        sViewsWithIds.put(R.id.tv_demo_des, 18);
        sViewsWithIds.put(R.id.tv_go_trade, 19);
        sViewsWithIds.put(R.id.relative_video, 20);
        sViewsWithIds.put(R.id.layout_skip, 21);
        sViewsWithIds.put(R.id.tv_skip, 22);
    }

    /**
     * Starts nonzero, so hasPendingBindings() reports true even before the constructor's
     * invalidateAll() sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public LayoutGuideActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root at slot 0 plus the 22 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private LayoutGuideActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // R.id.tv_guide_des is slot 7 and goes in as tvGuideDes, the fourth TextView argument.
        super(bindingComponent, root
            , (GuideCircleView) bindings[15]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[2]
            , (LottieAnimationView) bindings[3]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (TextView) bindings[22]
            , (LottieAnimationView) bindings[9]
            , (LottieAnimationView) bindings[8]
            , (LottieAnimationView) bindings[12]
            , (LottieAnimationView) bindings[14]
            );
        ((NestedScrollBaseView) bindings[0]).setTag(null);
        // lets the root view be mapped back to this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, so requestRebind() is only reached once all fields and the root tag are set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears all pending flags under the same lock that hasPendingBindings() and
            // invalidateAll() use.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
