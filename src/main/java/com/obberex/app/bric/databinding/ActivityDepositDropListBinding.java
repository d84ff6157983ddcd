/*
 * Declares the drop list screen's binding type: the included title bar binding, a RecyclerView and
 * a SmartRefreshLayout, each set once by the constructor and exposed as final public fields.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDepositDropListBinding extends ViewDataBinding {

  @NonNull
  public final ViewTitleBarLayoutBinding titleBar;
  @NonNull
  public final RecyclerView recycleDrop;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  public ActivityDepositDropListBinding(Object _bindingComponent, View _root, ViewTitleBarLayoutBinding titleBar,
      RecyclerView recycleDrop, SmartRefreshLayout refreshLayout) {
    // The 1 is the count of observable local fields handed to ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.titleBar = titleBar;
    this.recycleDrop = recycleDrop;
    this.refreshLayout = refreshLayout;
  }

}
