/*
 * Priority queue for BaseLevelDialog instances, shared through a singleton. showDialog wraps a
 * dialog and its level in a DialogBean and appends it. showNextDialog sorts by ascending level and
 * shows the head if it is not already showing. removeDialog, called on dismiss, drops the entry
 * and shows the next one. An entry stays in the list until it is removed, cleared, or its show()
 * throws.
 */
package com.obberex.app.baselib.view.dialog;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DialogManager {

    public ArrayList<DialogBean> list = new ArrayList<>();

    private static DialogManager instance;

    private static final int LEVEL1 = 1;
    private static final int LEVEL2 = 2;
    private static final int LEVEL3 = 3;
    private static final int LEVEL4 = 4;
    private static final int LEVEL5 = 5;
    private static final int LEVEL6 = 6;
    private static final int LEVEL7 = 7;
    private static final int LEVEL8 = 8;
    private static final int LEVEL9 = 9;
    private static final int LEVEL10 = 10;
    private static final int LEVEL11 = 11;
    private static final int LEVEL12 = 12;
    private static final int LEVEL15 = 15;
    private static final int LEVEL999 = 999;

    /**
     * A lower number means a higher priority, and unknown names or a null dialog fall through to
     * 999. For example, an AppVersionDialog (3) queued with a DialogRiskAlert (10) sorts first.
     */
    private int getDialogIndex(BaseLevelDialog dialog) {
        int level = LEVEL999;
        if (dialog != null) {
            String type = dialog.getDialogLevelName();
            if (DialogLevelSampleName.APP_VERSION_DIALOG.equals(type)) {
                level = LEVEL3;
            } else if (DialogLevelSampleName.DIALOG_NET_LIMIT.equals(type)) {
                level = LEVEL4;
            } else if (DialogLevelSampleName.DIALOG_ACCOUNT_DELETE.equals(type)) {
                level = LEVEL5;
            } else if (DialogLevelSampleName.DIALOG_BLACK_ID_LIMIT.equals(type)) {
                level = LEVEL6;
            } else if (DialogLevelSampleName.DIALOG_ACCOUNT_MAIN.equals(type)) {
                level = LEVEL7;
            } else if (DialogLevelSampleName.DIALOG_SERVICE_FIX_TIPS.equals(type)) {
                level = LEVEL8;
            } else if (DialogLevelSampleName.DIALOG_DEPOSIT_RISK_ALERT.equals(type)) {
                level = LEVEL9;
            } else if (DialogLevelSampleName.DIALOG_RISK_ALERT.equals(type)) {
                level = LEVEL10;
            } else if (DialogLevelSampleName.DEPOSIT_BONUS_DIALOG.equals(type)) {
                level = LEVEL11;
            } else if (DialogLevelSampleName.DIALOG_COUNTRY_SHOW.equals(type)) {
                level = LEVEL15;
            }
        }
        return level;
    }

    /**
     * The public constructor overwrites the shared instance, so building another manager redirects
     * getInstance, and every dialog created afterward, to it.
     */
    public DialogManager() {
        instance = this;
    }


    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Forgets queued entries without dismissing any dialog already on screen; a null or empty list
     * is replaced with a new one.
     */
    public void clearDialog() {
        if (list != null && list.size() > 0) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
    }

    /**
     * Matches by identity, scanning from the end, and removes at most one entry; it then shows the
     * next head even when nothing matched.
     */
    public void removeDialog(Dialog dialog) {
        try {
            for (int i = list.size() - 1; i >= 0; i--) {
                if(list.get(i).getDialog() == dialog){
                    list.remove(i);
                    break;
                }
            }
        } catch (Exception ex) {
        }
        showNextDialog();
    }

    public void showDialog(BaseLevelDialog dialog) {
        DialogBean dialogBean = new DialogBean();
        dialogBean.setDialog(dialog);
        dialogBean.setLevel(getDialogIndex(dialog));
        list.add(dialogBean);
        showNextDialog();
    }

    public void showNextDialog() {
        if (list != null && list.size() > 0) {
            // Collections.sort is stable, so dialogs with equal levels keep the order in which
            // they were queued.
            Collections.sort(list, new Comparator<DialogBean>() {
                @Override
                public int compare(DialogBean o1, DialogBean o2) {
                    return Integer.compare(o1.getLevel(), o2.getLevel());
                }
            });
            DialogBean dialogBean = list.get(0);
            Dialog dialog = dialogBean.getDialog();
            // Only the head is considered. A newly queued dialog with a lower level becomes the
            // head and is shown on top of one still showing, which stays in the list.
            if (dialog != null && !dialog.isShowing()) {
                try {
                    dialog.show();
                } catch (Exception ex) {
                    list.remove(dialogBean);
                    showNextDialog();
                }
            }
        }
    }
}
