/*
 * Serves DepositOvoActivity as both its OVO dialog timer listener and its phone-field focus
 * listener. When the dialog's time runs out it behaves like a back press. When the phone input
 * gains focus, either focus callback enables the floating hint, hides the clear icon and
 * highlights the field.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.dialog.OvoDepositDialog;

public final class OvoFocusListener implements OvoDepositDialog.OvoTimeListener,
        ClearEditInputText.EditFocusChangeListener,ClearEditInputText.OnEditFocusChange
{
    public final DepositOvoActivity activity;
    
    @Override
    public final void onTimeUp()
    {
        activity.onBackPressed();
    }
    
    @Override
    public final void onEditFocusChanged2(boolean hasFocus)
    {
        DepositOvoActivity ovoActivity = activity;
        int ignored = DepositOvoActivity.DEFAULT_VALUE;
        // Losing focus does nothing, so the hint and clear-icon state set on gaining focus stays
        // as it was.
        if(hasFocus)
        {
            ovoActivity.phoneBinding.phoneInputLayout.setHintEnabled(true);
            ovoActivity.phoneBinding.phoneInput.setClearIconVisible(false);
            ovoActivity.highlightPhoneInput();
        }
    }
    
    @Override
    public final void onEditFocusChanged(boolean hasFocus)
    {
        DepositOvoActivity ovoActivity = activity;
        int ignored = DepositOvoActivity.DEFAULT_VALUE;
        // Same steps as onEditFocusChanged2, reached through the other ClearEditInputText focus
        // interface.
        if(hasFocus)
        {
            ovoActivity.phoneBinding.phoneInputLayout.setHintEnabled(true);
            ovoActivity.phoneBinding.phoneInput.setClearIconVisible(false);
            ovoActivity.highlightPhoneInput();
        }
    }
    
    public OvoFocusListener(DepositOvoActivity activity)
    {
        this.activity = activity;
    }
}
