/*
 * Base for full-screen dialogs that are shown immediately, outside the priority queue. Each
 * constructor stretches the window, inflates getLayout with no parent and calls initView.
 * showDialog shows the dialog and reports event 1, dismiss reports event 4, and clicks report the
 * view id.
 */
package com.obberex.app.baselib.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;

import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.tool.AutoBuriedTool;

public abstract class BaseNormalDialog extends Dialog implements View.OnClickListener{

    public Context context;
    public View mView;

    public BaseNormalDialog(Context context) {
        super(context);
        setCustomView(context);
    }

    public BaseNormalDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setCustomView(context);
    }

    public BaseNormalDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCustomView(context);
    }


    public Resources getAppResource(){
        return BaseApplication.getInstance().getResources();
    }

    public abstract int getLayout();
    public abstract void initView();

    /**
     * Called from every constructor, so getLayout and initView run before subclass field
     * initializers and cannot depend on them.
     */
    public void setCustomView(Context context) {
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        this.context = context;
        mView = LayoutInflater.from(this.getContext()).inflate(getLayout(), null);
        super.setContentView(mView);
        initView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        AutoBuriedTool.getInstance().sendDialogEvent(4,getClass().getSimpleName());
    }

    @Override
    @CallSuper
    public void onClick(View v) {
        AutoBuriedTool.getInstance().sendClickEvent(v.getId());
    }

    /**
     * Searches only the layout inflated in setCustomView, so views outside it are not found.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        return mView.findViewById(id);
    }

    public void showDialog() {
        // Nothing is shown or reported when the owning activity is finishing or destroyed; a
        // context that is not an activity skips this check.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        this.show();
        AutoBuriedTool.getInstance().sendDialogEvent(1,getClass().getSimpleName());
    }

}
