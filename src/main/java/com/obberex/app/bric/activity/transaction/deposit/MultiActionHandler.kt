/*
 * Handles clicks in the OVO deposit dialog for a DepositOvoActivity held in target, with the
 * dialog passed as extra. Repay and complete set the activity's state to 1 or 0 and close the
 * dialog. The content view opens the OVO app, or its store page when the app is absent. Each
 * non-null click ends by logging an ovo_dialog_click event.
 */
package com.obberex.app.bric.activity.transaction.deposit

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.obberex.app.bric.R
import com.obberex.app.bric.tools.event.BuriedTool
import com.obberex.app.bric.ui.view.dialog.OvoDepositDialog

class MultiActionHandler(val target: Any?, val extra: Any?, val kind: Int) : OvoDepositDialog.OvoDepositClickListener {

    override fun onClick(v: View?) {
        (target as DepositOvoActivity).let {
            val dialog = extra as OvoDepositDialog
            // A null view leaves the let block before any state change, so nothing is logged.
            if (v == null) return@let

            var operation = ""
            if (v.id == R.id.tv_repay) {
                it.state = 1
                operation = "repay"
                dialog.cancel()
            }

            if (v.id == R.id.tv_complete) {
                it.state = 0
                operation = "complete"
                dialog.cancel()
            }

            if (v.id == R.id.tv_content) {
                val packageName = "ovo.id"
                // A null launch intent means the package can't be launched from here, and the code
                // falls through to the store link.
                val ovoApp = it.packageManager.getLaunchIntentForPackage(packageName)
                if (ovoApp != null) {
                    it.startActivity(ovoApp)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("market://details?id=$packageName")
                    try {
                        it.startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        val noGp = it.resources.getString(R.string.no_gp)
                        it.runOnUiThread(SplitLayoutRunnable(it, noGp, 0))
                    } catch (e: Exception) { }
                }
                operation = "open ovo app"
            }
            // operation stays empty when the id matches none of the three views.
            BuriedTool.getInstance().logEvent("ovo_dialog_click", "ovo_deposit", "click", operation)
        }
    }

}
