/*
 * Level dialog for the Indonesia deposit bonus that chooses Indonesian or English artwork from the
 * user's language when its views are set up, and routes taps on the bottom button image and the
 * close icon to IndonesiaDepositBonusClickListener.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.widget.ImageView;

import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.view.dialog.BaseLevelDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.CustomerHelper;

public class DialogIndonesiaDepositBonus extends BaseLevelDialog {

    public ImageView closeImage;
    public ImageView bottomImage;
    public ImageView topImage;
    public static final int DEFAULT_VALUE = 0;
    public interface ToDepositClickListener{
    }

    protected DialogIndonesiaDepositBonus() {
        super(null);
    }

    /**
     * Shares the level name DepositBonusDialog with DialogIndiaDepositBonus.
     */
    @Override
    public String getDialogLevelName() {
        return "DepositBonusDialog";
    }

    @Override
    public int getLayout() {
        return R.layout.indonesia_bonus_deposit_dialog_layout;
    }

    @Override
    public void initView() {
        topImage = findViewById(R.id.img_top);
        bottomImage = findViewById(R.id.img_bottom);
        closeImage = findViewById(R.id.img_close);
        String userLanguage = CustomerHelper.getUserLanguage();
        // equals is called on the Indonesia language, so a null or any other user language yields
        // false and the English images.
        boolean isInLanguage = CountryTool.INDONESIA.getLanguage().equals(userLanguage);
        if(isInLanguage){
            topImage.setImageResource(R.mipmap.indonesia_activity_dialog_img_in);
            bottomImage.setImageResource(R.mipmap.indonesia_activity_dialog_btn_in);
        }else {
            topImage.setImageResource(R.mipmap.indonesia_activity_dialog_img_en);
            bottomImage.setImageResource(R.mipmap.indonesia_activity_dialog_btn_en);
        }
        // One listener class serves both views. The second argument tells them apart: 0 for the
        // bottom image, 1 for the close icon.
        bottomImage.setOnClickListener(new IndonesiaDepositBonusClickListener(this,0));
        closeImage.setOnClickListener(new IndonesiaDepositBonusClickListener(this,1));
    }
}
