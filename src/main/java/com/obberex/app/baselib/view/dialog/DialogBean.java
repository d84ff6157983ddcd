/*
 * Queue entry that pairs a BaseLevelDialog with the level DialogManager sorts it by; lower levels
 * are shown first.
 */
package com.obberex.app.baselib.view.dialog;

public class DialogBean {

    private BaseLevelDialog dialog;
    private int level;

    public BaseLevelDialog getDialog() {
        return dialog;
    }

    public void setDialog(BaseLevelDialog dialog) {
        this.dialog = dialog;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
