/*
 * Drives UpiAppGuideDialog from its next button, close area and root view; initView creates one
 * instance per control. The next mode advances the shared dialog.position and either shows
 * images[position] in the image switcher or cancels after the last page. The next and close modes
 * log a click event through BuriedTool.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.app.Dialog;
import android.view.View;

import com.obberex.app.bric.tools.event.BuriedTool;

import java.util.Objects;

public final class UpiAppGuideClickListener implements View.OnClickListener{

    public final int mode;
    public final UpiAppGuideDialog dialog;

    // mode 0: next button, 1: close button, otherwise: dialog background
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
            {
                // position is increased before the bounds check. After the last page it therefore
                // reaches images.length, for example 3 with three images, and the dialog cancels
                // instead of indexing past the end.
                int position = dialog.position + 1;
                dialog.position = position;
                if (position > dialog.images.length - 1) {
                    dialog.cancel();
                }
                else {
                    // If the image switcher is null, the index still advances but the screen and
                    // the button label stay unchanged.
                    if (dialog.imageSwitcher != null) {
                        dialog.imageSwitcher.setImageResource(dialog.images[dialog.position]);
                        dialog.updateButtonText();
                    }
                }
                // The next event is logged on every next click, including the one that cancels on
                // the last page.
                BuriedTool.getInstance().logSimpleEvent("next", "screen_shot_dialog", "click");
                
                return;
            }
            case 1: {
                Dialog dialog = this.dialog;
                int defaultValue = UpiAppGuideDialog.DEFAULT_VALUE;
                Objects.requireNonNull(dialog);
                // The close event is logged before the dialog is cancelled.
                BuriedTool.getInstance().logSimpleEvent("close", "screen_shot_dialog", "click");
                dialog.cancel();
                
                return;
            }
            default: {
                Dialog dialog = this.dialog;
                int defaultValue = UpiAppGuideDialog.DEFAULT_VALUE;
                dialog.cancel();
            }
        }
    }

    public UpiAppGuideClickListener(UpiAppGuideDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
