/*
 * Resolves the code-entry screen's views under a root view and hands them to LayoutOtpCodeBinding.
 * mapBindings uses an include table, which places the title-bar binding in slot 1, and an id table
 * for slots 2 to 8. The constructor then links the nested binding, tags the root and marks
 * everything dirty. The methods that invalidate, check for pending work and execute bindings act
 * on this binding and then pass the same call to the title bar.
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

public class LayoutOtpCodeBindingImpl extends LayoutOtpCodeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots in all. The root at index 0 includes view_title_bar_layout, and that binding is
    // stored in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"view_title_bar_layout"}, new int[] {1}, new int[] {R.layout.view_title_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_container, 2);
    sViewsWithIds.put(R.id.tv_des, 3);
    sViewsWithIds.put(R.id.tv_email_value, 4);
    sViewsWithIds.put(R.id.tv_des_content, 5);
    // Slots 2 to 8 come after the include's slot 1.
    sViewsWithIds.put(R.id.code_editText, 6);
    sViewsWithIds.put(R.id.tv_confirm, 7);
    sViewsWithIds.put(R.id.tv_send_otp, 8);
  }

  /**
   * Starts at -1, and invalidateAll in the constructor sets it to 0x2.
   */
  public long mDirtyFlags = -1;

  public LayoutOtpCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  /**
   * Slots 3 and 5 are resolved but not kept in any field.
   */
  private LayoutOtpCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (com.obberex.app.bric.ui.view.CodeEditTextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // the included title bar reports to this binding as its container
    ViewDataBinding titleBar = this.titleBarLayout;
    if (titleBar != null) {
        setContainedBinding(titleBar);
    }
    // Tags the root so that DataBindingUtil.getBinding(root) finds this binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Called last, so the fields, the container link and the root tag are all in place before a
    // rebind is requested.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Own flags are set before the included binding's invalidateAll(), and requestRebind() runs
    // only after both.
    titleBarLayout.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding's flags are nonzero or if the title bar has pending work
   * of its own.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Own flags are cleared before executeBindingsOn runs the included binding.
    executeBindingsOn(titleBarLayout);
  }

  /**
   * Returns true for any variable id without storing anything.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Always returns false, since no observable fields are registered.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
