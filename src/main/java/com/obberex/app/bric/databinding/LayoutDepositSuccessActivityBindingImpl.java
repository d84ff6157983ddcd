/*
 * Builds the deposit success screen binding from a 15-slot array filled by mapBindings. The root
 * LinearLayout sits in slot 0, the title bar include in slot 1, and thirteen id-mapped views fill
 * slots 2 to 14. The private constructor passes those slots to LayoutDepositSuccessActivityBinding
 * in that class's parameter order, then links the title bar as a child, tags the root and
 * invalidates. The rebind cycle matches the other deposit bindings: invalidateAll sets 0x2 and
 * forwards to the title bar, and executeBindings clears the flag and runs the title bar's
 * bindings.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class LayoutDepositSuccessActivityBindingImpl extends LayoutDepositSuccessActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 15 is one more than the highest slot, 14, and must equal the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0
            , new String[]{"view_title_bar_layout"}
            , new int[]{1}
            , new int[]{R.layout.view_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers drive the constructor: tv_value maps to slot 2, which is the twelfth
        // view argument passed to the super constructor.
        sViewsWithIds.put(R.id.tv_value, 2);
        sViewsWithIds.put(R.id.tv_request_time, 3);
        sViewsWithIds.put(R.id.tv_order_no, 4);
        sViewsWithIds.put(R.id.tv_total_amount_hint, 5);
        sViewsWithIds.put(R.id.tv_deposit_total_amount, 6);
        sViewsWithIds.put(R.id.vv_split, 7);
        sViewsWithIds.put(R.id.rlt_details, 8);
        sViewsWithIds.put(R.id.rlt_deposit_details, 9);
        sViewsWithIds.put(R.id.tv_deposit_amount, 10);
        sViewsWithIds.put(R.id.tv_deposit_bonus, 11);
        sViewsWithIds.put(R.id.img_triangle, 12);
        sViewsWithIds.put(R.id.tv_balance, 13);
        sViewsWithIds.put(R.id.tv_go_trade, 14);
    }

    public long mDirtyFlags = -1L;

    public LayoutDepositSuccessActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
            , mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LayoutDepositSuccessActivityBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Every slot except the include is null-checked, so a view missing from the layout yields
        // a null argument. The include is cast directly, and invalidateAll later dereferences it.
        super(bindingComponent, root, bindings[12]==null?null:(ImageView)bindings[12]
            , (ViewTitleBarLayoutBinding) bindings[1]
            , bindings[8]==null?null:(RelativeLayout)bindings[8]
            , bindings[13]==null?null:(TextView)bindings[13]
            , bindings[10]==null?null:(TextView)bindings[10]
            , bindings[11]==null?null:(TextView)bindings[11]
            , bindings[6]==null?null:(TextView)bindings[6]
            , bindings[14]==null?null:(TextView)bindings[14]
            , bindings[4]==null?null:(TextView)bindings[4]
            , bindings[3]==null?null:(TextView)bindings[3]
            , bindings[5]==null?null:(TextView)bindings[5]
            , bindings[2]==null?null:(TextView)bindings[2]
            , bindings[7]==null?null:(View)bindings[7]
        );
        // rlt_deposit_details is mapped but not kept as a field
        RelativeLayout rltDepositDetails = (RelativeLayout) bindings[9];
        if(this.titleBar!=null) {
            setContainedBinding(this.titleBar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a pass is still owed; the title bar is asked only when this
            // binding's own flag is clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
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
