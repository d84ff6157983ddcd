/*
 * Holds typed references to three views of a small product layout, one of which is the root. The
 * subclass passes the resolved views to the constructor, which stores them in final fields. No
 * observable fields are declared.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handles to a small product layout whose root view is itself exposed as layoutClose.
 */
public abstract class LayoutProductCloseBinding extends ViewDataBinding {
  /**
   * Receives the root view itself (slot 0 in the subclass), not a child of it.
   */
  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final TextView tvCloseTip;

  @NonNull
  public final TextView tvProductSelect;

  public LayoutProductCloseBinding(Object _bindingComponent, View _root,
      LinearLayout layoutClose, TextView tvCloseTip, TextView tvProductSelect) {
    // Declares zero observable fields.
    super(_bindingComponent, _root, 0);
    this.layoutClose = layoutClose;
    this.tvCloseTip = tvCloseTip;
    this.tvProductSelect = tvProductSelect;
  }
}
