/*
 * One class implements several listener interfaces and passes each callback to the object held in
 * target, choosing the behaviour by the kind code fixed at construction. Each callback casts
 * target to the type it expects, so a caller must pair the target with the interface this instance
 * is registered for, and with the matching kind where the code branches. A mismatch throws
 * ClassCastException only when the callback fires.
 */
package com.obberex.app.bric.activity.transaction.deposit

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.obberex.app.baselib.tool.CurrencyManage
import com.obberex.app.bric.R
import com.obberex.app.bric.ui.view.NoteContentEditText
import com.obberex.app.bric.ui.view.dialog.DialogInputMobile
import com.cashfree.pg.network.INetworkChecks
import com.cashfree.pg.network.NetworkConnectivityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DispatchCallback(val target: Any, val kind: Int) : OnItemClickListener, NoteContentEditText.SelectionListener, INetworkChecks, DaemonRequest.Callback, ActivityResultCallback<Any> {
    override fun onCompleted(response: GraphResponse?) {
        // Only the type of the held dialog is checked
        when (kind) {
            5 -> target as ContextChooseDialog
            6 -> target as ContextCreateDialog
            else -> target as ContextSwitchDialog
        }
    }

    override fun onActivityResult(it: Any) {
        // The cast checks only that target is a Function1. Its parameter type is not verified,
        // because of erasure, until invoke receives the cast ActivityResult.
        val function = target as Function1<ActivityResult, Unit>
        function.invoke(it as ActivityResult)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when(kind) {
            // Kind 0 means a DepositBrazilActivity. Every other kind is treated as a
            // DepositINActivity.
            0 -> (target as DepositBrazilActivity).let {
                if (it.amountList.isNullOrEmpty()) return

                // Earlier selections are cleared first, so only the clicked entry stays marked.
                it.resetAmountAdapter()
                it.amountList[position].isSelect = true
                it.amountAdapter.notifyDataSetChanged()

                val selected = it.amountList[position].amount
                // Strips thousands separators and the currency symbol. For example, "R$1,000" with
                // currency "R$" becomes "1000". An empty amount leaves the field empty.
                val amount = if (!TextUtils.isEmpty(selected)) selected.replace(",","").replace(CurrencyManage.getInstance().getCurrency(),"") else ""
                it.binding.etAmount.setText(amount)
                it.binding.etAmount.tag = true
                if (amount.isNotEmpty()) {
                    // Puts the cursor after the inserted text. This is skipped for an empty
                    // amount, so no selection is set past the end.
                    it.binding.etAmount.setSelection(amount.length)
                }
            }

            else -> (target as DepositINActivity).let {
                if (it.amountList.isNullOrEmpty()) return

                it.clearAmountSelection()
                it.binding.tvAmountError.visibility = View.GONE
                it.binding.etAmount.setBackgroundResource(R.drawable.selector_edit_bg)
                it.amountList[position].isSelect = true
                it.amountAdapter.notifyDataSetChanged()
                it.setAmountText(it.amountList[position].amount)
            }
        }
    }

    override fun onSelectionMoved(pos: Int) {
        (target as DialogInputMobile).let {
            // Acts only when the cursor lands inside the prefix, and pushes it back to just after
            // the prefix. coerceAtMost keeps the index within the text when the text is shorter
            // than the prefix.
            if (pos < it.prefix.length) {
                val text = it.mobileInput.text.toString()
                if (text.isNotEmpty()) {
                    try {
                        it.mobileInput.setSelection(it.prefix.length.coerceAtMost(text.length))
                    } catch (ex: Exception) {
                        // If setting the selection fails, the prefix is reset and input is capped
                        // at 14 characters. The exception is then recorded to Crashlytics.
                        it.prefix = "+91 "
                        it.mobileInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(14))
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }
            }
        }
    }

    override fun isNetworkConnected(): Boolean {
        return NetworkConnectivityUtil.a(target as Context)
    }

}
