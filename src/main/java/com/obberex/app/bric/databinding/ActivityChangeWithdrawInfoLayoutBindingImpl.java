package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class ActivityChangeWithdrawInfoLayoutBindingImpl extends ActivityChangeWithdrawInfoLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The title bar include goes into slot 1 under the root at slot 0. The ids below take
        // slots 2 to 10.
        sIncludes.setIncludes(0
            , new String[] {"view_title_bar_layout"}
            , new int[] {1}
            , new int[] {R.layout.view_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_picture, 2);
        sViewsWithIds.put(R.id.iv_default, 3);
        sViewsWithIds.put(R.id.relative_real_picture, 4);
        sViewsWithIds.put(R.id.iv_upload_src, 5);
        sViewsWithIds.put(R.id.iv_upload_success_tag, 6);
        sViewsWithIds.put(R.id.tv_upload_des, 7);
        sViewsWithIds.put(R.id.tv_send, 8);
        sViewsWithIds.put(R.id.relative_upload_success, 10);
        sViewsWithIds.put(R.id.layout_container, 9);
    }
    public long mDirtyFlags = -1L;

    public ActivityChangeWithdrawInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, the title bar at 1 and nine ids at 2 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChangeWithdrawInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that was assigned to that id above. For example, iv_upload_src
        // is slot 5 and layout_container is slot 9. The activity shows relativeRealPicture while no
        // picture is chosen (a tap on relative_picture picks one) and relativeUploadSuccess with the
        // chosen one (a tap on relative_real_picture views it); relativePicture holds the loading.
        // tvSend carries the upload description with its example link (tv_upload_des), and
        // tvUploadDes the send button (tv_send) that the activity marks selected once a picture is
        // chosen and whose tap, R.id.tv_send, goes on.
        super(bindingComponent, root, (ImageView) bindings[5]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[10]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (ViewTitleBarLayoutBinding) bindings[1]
        , (RelativeLayout) bindings[4]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // the included title bar is contained by this binding
        ViewDataBinding titleBar = this.viewTitleBarLayout;
        // Only a non-null title bar is linked to this binding.
        if (titleBar != null) {
            setContainedBinding(titleBar);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // The included title bar's bindings run after this binding's flags are cleared.
        executeBindingsOn(viewTitleBarLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if the included title bar has work.
        if (viewTitleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The title bar is invalidated too, so a later rebind refreshes both.
                mDirtyFlags = 0x2L;
        }
        viewTitleBarLayout.invalidateAll();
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
