/*
 * Resolves the second login screen's views and its included title bar under a root view, then
 * hands them to LayoutLoginNewActivityBinding. An IncludedLayouts table tells mapBindings to
 * inflate-bind the title bar into slot 1, and a SparseIntArray places the other ids in slots 2 to
 * 16. The methods that invalidate, check and execute this binding handle this binding's own flags
 * first and then pass the same call to the nested title-bar binding, so the two stay in step.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class LayoutLoginNewActivityBindingImpl extends LayoutLoginNewActivityBinding {

  /**
   * Declares that the root (index 0) contains the layout view_title_bar_main_layout, whose binding
   * goes into slot 1. The 17 is the total number of slots.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0, new String[] {"view_title_bar_main_layout"}, new int[] {1}, new int[] {R.layout.view_title_bar_main_layout});
    // Slots 2 to 16 follow the include's slot 1, so ids and include together fill the 17 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_container, 2);
    sViewsWithIds.put(R.id.layout_body, 3);
    sViewsWithIds.put(R.id.layout_top, 4);
    sViewsWithIds.put(R.id.view_login_error_msg, 5);
    sViewsWithIds.put(R.id.view_login_email_input, 6);
    sViewsWithIds.put(R.id.layout_pwd, 7);
    sViewsWithIds.put(R.id.view_login_pwd_input, 8);
    sViewsWithIds.put(R.id.tv_pwd, 9);
    sViewsWithIds.put(R.id.iv_login_password_ice, 10);
    sViewsWithIds.put(R.id.view_login_agreement, 11);
    sViewsWithIds.put(R.id.view_login_reset, 12);
    sViewsWithIds.put(R.id.view_login_submit, 13);
    sViewsWithIds.put(R.id.view_login_fbsubmit, 14);
    sViewsWithIds.put(R.id.recycle_email, 15);
    sViewsWithIds.put(R.id.tv_to_register, 16);
  }

  public LayoutLoginNewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Passing sIncludes makes mapBindings create the nested title-bar binding in slot 1 as well as
    // collecting the views with ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  /**
   * Slots 3, 4, 7 and 11 are resolved by mapBindings but not stored in any field.
   */
  private LayoutLoginNewActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[10]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.obberex.app.bric.databinding.ViewTitleBarMainLayoutBinding) bindings[1]
        , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[15]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[16]
        , (com.obberex.app.bric.ui.view.ClearEditText) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (com.obberex.app.bric.ui.view.AppCompatBaseEditText) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.Button) bindings[13]
        );
    // the included title bar reports to this binding as its container
    ViewDataBinding titleBar = this.titleBarMainLayout;
    // Registering the nested binding as contained links it to this binding, which then acts as its
    // parent.
    if (titleBar != null) {
        setContainedBinding(titleBar);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this object.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Own flags are set first, then the included binding gets invalidateAll(), so both are marked
    // before requestRebind() runs.
    titleBarMainLayout.invalidateAll();
    requestRebind();
  }

  /**
   * Pending if either this binding's flags are nonzero or the title bar still has work. The title
   * bar is checked outside the lock.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBarMainLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // After this binding's own flags are cleared, executeBindingsOn runs any pending bindings in
    // the included title bar.
    executeBindingsOn(titleBarMainLayout);
  }

  /**
   * Although declared last, this runs right after super(...) and before the constructor body, so
   * invalidateAll() then replaces -1 with 0x2.
   */
  public long mDirtyFlags = -1L;

  /**
   * Accepts any variable id and keeps nothing, since the layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Returns false because no observable field is ever registered.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
