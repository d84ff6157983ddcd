/*
 * Abstract click listener that first sends a click event keyed by the view's id to AutoBuriedTool,
 * then hands the view to the subclass's onViewClick.
 */
package com.obberex.app.baselib.inter;

import android.view.View;

import com.obberex.app.baselib.tool.AutoBuriedTool;

public  abstract class ViewOnClickBaseListener implements View.OnClickListener {


    @Override
    public void onClick(View view) {
        /***触发了多少按钮就触发对应的按钮*/
        AutoBuriedTool.getInstance().sendClickEvent(view.getId());
        onViewClick(view);

    }

    public abstract  void onViewClick(View view) ;  ;
}
