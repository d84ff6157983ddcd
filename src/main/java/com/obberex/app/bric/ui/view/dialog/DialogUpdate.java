/*
 * An app update dialog that cannot be dismissed by back or an outside tap. It fills its title and
 * text from a VersionDataBean, hides "remind later" for forced updates, forwards back presses to a
 * listener and can open the app's store page.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obberex.app.baselib.view.dialog.BaseLevelDialog;
import com.obberex.app.beanlib.net.os_other.VersionDataBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.util.ViewTouchEfficacyController;

public class DialogUpdate extends BaseLevelDialog {
    public Button updateButton;
    public TextView remindButton;
    public TextView contentText,titleText;

    public DialogUpdate(Context context) {
        super(context, R.style.style_dialog);
        // Both disable dismissal, so only the bound button listeners or code elsewhere close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Must run after initView, since updateButton and remindButton are used without null checks.
     * The back listener is stored before the null check, so back presses are forwarded even when
     * versionInfo is null.
     */
    public final void bindUpdateInfo(VersionDataBean versionInfo,
                                     final View.OnClickListener updateListener,
                                     final View.OnClickListener remindListener,
                                     OnBackPressedClick backPressedClick
    ){
        this.backPressedListener = backPressedClick;
        if(versionInfo == null) return;
        if(contentText!=null) {
            String descriptionStr = versionInfo.getVersionContent();
            if (!TextUtils.isEmpty(descriptionStr)) {
                contentText.setText(descriptionStr);
            }
        }
        if(titleText!=null){
            String titleStr = versionInfo.getVersionTitle();
            if (!TextUtils.isEmpty(titleStr)) {
                titleText.setText(titleStr);
            }
        }
        // getForce must be a numeric string; a value like "1" hides the remind button, while null
        // or non-numeric text throws NumberFormatException. INVISIBLE keeps the button's space in
        // the layout.
        if(Integer.parseInt(versionInfo.getForce()) == 1) {
            remindButton.setVisibility(View.INVISIBLE);
        }
        // These listeners replace whatever initView set.
        updateButton.setOnClickListener(updateListener);
        remindButton.setOnClickListener(remindListener);
        ViewTouchEfficacyController.getInstance().applyAlphaEffect(remindButton);
    }

    /**
     * Tries the Play Store app first, limited to its package. If no activity resolves, it falls
     * back to the web store page. It does nothing for an empty package name or when neither intent
     * resolves.
     */
    public final void openAppStore(Context context, String appPackageName){
        try {
            if(TextUtils.isEmpty(appPackageName)){
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + appPackageName));
            intent.setPackage("com.android.vending");
            if(intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }else {
                // Google Play Store app not installed - open the Play Store website
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                if(intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }

        }catch (Exception e){

        }
    }

    public OnBackPressedClick backPressedListener;
    @Override
    public final void onBackPressed() {
        // With the dialog non-cancelable the base call does not dismiss it, so the listener
        // decides what a back press does.
        super.onBackPressed();
        if(backPressedListener!=null){
            backPressedListener.onPressed();
        }
    }

    @Override
    public final String getDialogLevelName() {
        return "AppVersionDialog";
    }

    public interface OnBackPressedClick{
        void onPressed();
    }

    @Override
    public final void initView() {

        // Lets the window draw the status bar background and colors it with the main color
        // resource instead of a translucent bar.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getAppResource().getColor(R.color.color_main));

        updateButton = (Button) findViewById(R.id.view_update_now);
        remindButton = (TextView) findViewById(R.id.view_remind_later);
        contentText = (TextView) findViewById(R.id.view_content);
        titleText = findViewById(R.id.view_title);

        remindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_update;
    }

}
