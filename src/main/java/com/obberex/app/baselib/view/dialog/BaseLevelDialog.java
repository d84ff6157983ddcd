/*
 * Base for full-screen dialogs that are queued by priority through DialogManager rather than shown
 * directly. Each constructor stretches the window to match its parent, inflates the subclass
 * layout and calls initView. showDialog enqueues the dialog, and dismiss removes it so the manager
 * can show the next queued one. Shows, cancels and clicks are reported to AutoBuriedTool with the
 * class's simple name or the clicked view's id.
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

public abstract class BaseLevelDialog extends Dialog implements View.OnClickListener{

    public Context context;
    public View mView;
    public DialogManager mDialogManager;

    public BaseLevelDialog(Context context) {
        super(context);
        setCustomView(context);
    }

    public BaseLevelDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setCustomView(context);
    }

    public BaseLevelDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCustomView(context);
    }

    @Override
    public void cancel() {
        super.cancel();
        try {
            AutoBuriedTool.getInstance().sendDialogEvent(4, getClass().getSimpleName());
        }catch (Exception ex){

        }
    }

    @Override
    public void dismiss() {
        // Removing the entry also makes the manager show the next queued dialog, so dismissing is
        // what advances the queue.
        super.dismiss();
        try {
            if(mDialogManager != null){
                mDialogManager.removeDialog(this);
            }
        }catch (Exception ex){

        }
    }


    public Resources getAppResource(){
        return BaseApplication.getInstance().getResources();
    }

    public abstract int getLayout();
    public abstract String getDialogLevelName();
    public abstract void initView();

    /**
     * Runs from every constructor, so getLayout and initView are called before any subclass field
     * initializers run and must not rely on subclass fields.
     */
    public void setCustomView(Context context) {
        mDialogManager = DialogManager.getInstance();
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
    @CallSuper
    public void onClick(View v) {
        AutoBuriedTool.getInstance().sendClickEvent(v.getId());
    }

    /**
     * Searches only the inflated layout; mView is null until setCustomView has inflated it.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        return mView.findViewById(id);
    }

    public void showDialog() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // The manager decides when show() runs: if a dialog with a lower level is queued, this one
        // waits until that one is dismissed.
        if(mDialogManager != null){
            mDialogManager.showDialog(this);
        }
        AutoBuriedTool.getInstance().sendDialogEvent(1, getClass().getSimpleName());
    }

}
