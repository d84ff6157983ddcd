/*
 * Finds the login screen's views under a root view and hands them to LayoutLoginActivityBinding.
 * The public constructor calls ViewDataBinding.mapBindings with an id-to-slot table, then casts
 * each slot to its field type in the private constructor. It then tags the root with this binding
 * and marks it dirty. The binding has no variables or expressions, so the dirty-flag methods only
 * track whether a rebind is pending and clear that state.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class LayoutLoginActivityBindingImpl extends LayoutLoginActivityBinding {

  /**
   * Maps each view id to a slot in the array that mapBindings fills. Slot 0 is not listed because
   * it holds the root view.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers 1 to 26 are used, and with the root in slot 0 this matches the array size of 27
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_close, 1);
    sViewsWithIds.put(R.id.scroll_login, 2);
    sViewsWithIds.put(R.id.r_login_group, 3);
    sViewsWithIds.put(R.id.rb_register, 4);
    sViewsWithIds.put(R.id.rb_login, 5);
    sViewsWithIds.put(R.id.layout_title, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.tv_title_des, 8);
    sViewsWithIds.put(R.id.tv_error_info, 9);
    sViewsWithIds.put(R.id.layout_email, 10);
    sViewsWithIds.put(R.id.layout_name_input, 11);
    sViewsWithIds.put(R.id.view_name_input, 12);
    sViewsWithIds.put(R.id.layout_pwd, 13);
    sViewsWithIds.put(R.id.layout_pwd_input, 14);
    sViewsWithIds.put(R.id.view_pwd_input, 15);
    sViewsWithIds.put(R.id.img_eyes, 16);
    sViewsWithIds.put(R.id.layout_service, 17);
    sViewsWithIds.put(R.id.ck_service, 18);
    sViewsWithIds.put(R.id.tv_service, 19);
    sViewsWithIds.put(R.id.tv_policy, 20);
    sViewsWithIds.put(R.id.tv_forget, 21);
    sViewsWithIds.put(R.id.tv_sure, 22);
    sViewsWithIds.put(R.id.tv_facebook_type, 23);
    sViewsWithIds.put(R.id.layout_facebook, 24);
    sViewsWithIds.put(R.id.tv_facebook, 25);
    sViewsWithIds.put(R.id.layout_container, 26);
  }

  /**
   * Starts at -1 (all bits set), but the constructor's call to invalidateAll replaces it with 0x1
   * before any caller can see the object.
   */
  public long mDirtyFlags = -1;

  public LayoutLoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree under root and stores each view whose id is in sViewsWithIds at
    // its slot. Null means there are no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
  }

  private LayoutLoginActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast throws ClassCastException at construction if the view under that id has a
    // different class. Slots 2, 6 and 25 are filled but not kept in any field.
    super(bindingComponent, root
        , (com.obberex.app.bric.ui.view.CheckBaseBox) bindings[18]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.RelativeLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[24]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[13]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.RadioGroup) bindings[3]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.Button) bindings[22]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.obberex.app.bric.ui.view.AppCompatBaseEditText) bindings[12]
        , (com.obberex.app.bric.ui.view.AppCompatBaseEditText) bindings[15]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    // Storing the binding under the dataBinding tag key lets DataBindingUtil.getBinding(root)
    // return this object later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last, after every field and the root tag are set, so the scheduled rebind sees a fully
    // built binding.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // All reads and writes of mDirtyFlags happen under this object's monitor. Any nonzero value
    // makes hasPendingBindings() report true until executeBindings() clears it.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reads the flags under the same lock that invalidateAll and executeBindings use to write them.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * With no expressions to evaluate, running the bindings only means clearing the flags, after
   * which hasPendingBindings returns false.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Returns true for any variable id and stores nothing, since this layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Always reports no change, because no observable fields are registered.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
