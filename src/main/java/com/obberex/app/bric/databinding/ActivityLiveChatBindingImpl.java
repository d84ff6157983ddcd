/*
 * Wires the live chat layout at inflation time. The static tables tell mapBindings where to put
 * the included title bar and ten id-bearing views in a twelve-slot array. The private constructor
 * then casts those slots into ActivityLiveChatBinding. No variables are bound, so a rebind pass
 * only clears dirtyFlags and executes the title bar binding.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;
import com.livechatinc.inappchat.ChatWindowView;

public class ActivityLiveChatBindingImpl extends ActivityLiveChatBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    static {
        // Twelve slots: 0 is the root, 1 the title bar include, and 2 to 11 come from viewIds. The
        // count must match the one passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(0,
                new String[]{"view_title_bar2_layout"},
                new int[]{1},
                new int[]{R.layout.view_title_bar2_layout});
        // Each value is the slot index read back by the private constructor. Changing a number
        // here requires changing the matching cast.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.chatWindow, 2);
        viewIds.put(R.id.layout_fast_question, 3);
        viewIds.put(R.id.layout_deposit_question, 4);
        viewIds.put(R.id.img_arrow_1, 5);
        viewIds.put(R.id.layout_withdraw_process_question, 6);
        viewIds.put(R.id.img_arrow_2, 7);
        viewIds.put(R.id.layout_withdraw_success_question, 8);
        viewIds.put(R.id.img_arrow_3, 9);
        viewIds.put(R.id.tv_start_chat, 10);
        viewIds.put(R.id.layout_container, 11);
    }

    public ActivityLiveChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }

    // Hands the views found in the layout to the base class fields.
    private ActivityLiveChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // containerLayout comes from slot 11, the last id, even though it is the second argument.
        // Each cast must match the class of the view at that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root
                , (ChatWindowView) bindings[2]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[3]
                , (ViewTitleBar2LayoutBinding) bindings[1]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[10]
        );
        // Registers the title bar binding as a child, so its rebind requests are routed through
        // this binding.
        ViewDataBinding includedBinding = this.titleBar;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root with this object lets DataBindingUtil.getBinding find it. The marker
        // tag on slot 0 is cleared on the line before.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true. executeBindings is where the flags
            // return to zero.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Only the included binding has anything to execute.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Claims success for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
