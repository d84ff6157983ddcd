package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handles to a small product layout whose root view is itself exposed as rootLayout.
 */
public abstract class LayoutProductCloseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCommentProduct;

  @NonNull
  public final TextView tvProductSelect;

  public LayoutProductCloseBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, TextView tvCommentProduct, TextView tvProductSelect) {
    // 0 observed local fields, since this layout has no included bindings.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.tvCommentProduct = tvCommentProduct;
    this.tvProductSelect = tvProductSelect;
  }
}
