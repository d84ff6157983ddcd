/*
 * Shows a deposit bonus promotion dialog that picks its top picture and bottom button image by the
 * user's language and closes from its close image. It registers with the level-dialog base as
 * "DepositBonusDialog".
 */
package com.obberex.app.bric.ui.view.dialog;

import android.view.View;
import android.widget.ImageView;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.view.dialog.BaseLevelDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.CustomerHelper;

public class DialogBrazilDepositBonus extends BaseLevelDialog {

    public ImageView topImage, bottomImage, closeImage;

    protected DialogBrazilDepositBonus() {
        super(null);
    }

    @Override
    public int getLayout() {
        return R.layout.brazil_bonus_deposit_dialog_layout;
    }

    @Override
    public void initView() {
        topImage = (ImageView) findViewById(R.id.img_top);
        bottomImage = (ImageView) findViewById(R.id.img_bottom);
        closeImage = (ImageView) findViewById(R.id.img_close);

        // The images are chosen once in each initView call. If the language from CustomerHelper
        // equals Brazil's language from CountryTool, the _brz images are used; any other value,
        // including a null language, which compares unequal, gets the _en images.
        String lang = CustomerHelper.getUserLanguage();
        if (CountryTool.BRAZIL.getLanguage().equals(lang)) {
            topImage.setImageResource(R.mipmap.brazil_activity_dialog_img_brz);
            bottomImage.setImageResource(R.mipmap.brazil_activity_dialog_btn_brz);
        } else {
            topImage.setImageResource(R.mipmap.brazil_activity_dialog_img_en);
            bottomImage.setImageResource(R.mipmap.brazil_activity_dialog_btn_en);
        }
        // Because bottomImage still has a click listener, a tap on it is taken by the image and
        // does not close the dialog.
        bottomImage.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                // The deposit button has no action of its own.
            }
        });
        closeImage.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                cancel();
            }
        });
    }

    public interface ToDepositClickListener {
    }

    @Override
    public String getDialogLevelName() {
        return "DepositBonusDialog";
    }

}
