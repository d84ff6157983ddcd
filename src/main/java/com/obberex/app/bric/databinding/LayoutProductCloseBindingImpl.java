/*
 * Resolves the product layout's views under a root view and hands them to
 * LayoutProductCloseBinding. The root goes to layoutClose, and the two ids in the table go to the
 * two text fields. After that the constructor tags the root and marks the binding dirty. The other
 * methods only manage the dirty flags, since the layout has no variables.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class LayoutProductCloseBindingImpl extends LayoutProductCloseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The root is not listed because it always takes slot 0. The view with id tv_comment_product
    // lands in slot 1, which the constructor stores as tvCloseTip.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_comment_product, 1);
    sViewsWithIds.put(R.id.tv_product_select, 2);
  }

  public long mDirtyFlags = -1;

  public LayoutProductCloseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LayoutProductCloseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root, so layoutClose and root are the same view.
    super(bindingComponent, root
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the root's plain tag. The keyed tag set on the next line is stored separately and is
    // not affected.
    this.layoutClose.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last, after the fields and the tag are set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1L is the same value used by the other layout that passes 0 fields. Any nonzero value
        // makes hasPendingBindings() return true.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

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
   * Clearing the flags is the whole job, because the layout has no expressions to evaluate.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Accepts any variable id and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Returns false because no fields are observed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
