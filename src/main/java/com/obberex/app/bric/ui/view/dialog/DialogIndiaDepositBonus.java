/*
 * Level dialog, named DepositBonusDialog, that shows the India deposit bonus layout with top and
 * bottom images and a close icon that cancels it.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.view.View;
import android.widget.ImageView;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.view.dialog.BaseLevelDialog;
import com.obberex.app.bric.R;

import java.util.Objects;

public class DialogIndiaDepositBonus extends BaseLevelDialog {

    public ImageView closeImage;
    public ImageView bottomImage;

    public interface ToDepositClickListener{
    }

    /**
     * Takes no arguments and passes null to the base level dialog.
     */
    protected DialogIndiaDepositBonus() {
        super(null);
    }

    /**
     * Returns the same level name as DialogIndonesiaDepositBonus.
     */
    @Override
    public String getDialogLevelName() {
        return "DepositBonusDialog";
    }

    @Override
    public int getLayout() {
        return R.layout.india_bonus_deposit_dialog_layout;
    }

    @Override
    public void initView() {
        ImageView topImage = findViewById(R.id.img_top);
        bottomImage = findViewById(R.id.img_bottom);
        closeImage = findViewById(R.id.img_close);
        bottomImage.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                Objects.requireNonNull(DialogIndiaDepositBonus.this);
            }
        });
        // The close icon only cancels the dialog. It goes through the project's
        // ViewOnClickBaseListener, which calls onViewClick.
        closeImage.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                cancel();
            }
        });
    }
}
