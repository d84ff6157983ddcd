/*
 * Supplies an empty clear-error callback for the SPEI full-name field, leaving error clearing with
 * no extra action.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import com.obberex.app.bric.ui.view.EditFlowHintView;

class SpeiFullNameNoOpClearError implements EditFlowHintView.ClearEditErrorInfo {
    public SpeiFullNameNoOpClearError() {
    }

    @Override // com.obberex.app.bric.ui.view.EditFlowHintView.ClearEditErrorInfo
    public final void onClearError() {
    }
}
