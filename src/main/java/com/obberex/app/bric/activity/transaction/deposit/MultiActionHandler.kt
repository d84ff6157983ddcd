package com.obberex.app.bric.activity.transaction.deposit

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.obberex.app.bric.R
import com.obberex.app.bric.tools.event.BuriedTool
import com.obberex.app.bric.ui.view.dialog.OvoDepositDialog
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import java.io.File

class MultiActionHandler(val target: Any?, val extra: Any?, val kind: Int) : OvoDepositDialog.OvoDepositClickListener, ViewIndexingTrigger.OnShakeListener, FileDownloadTask.Callback, SynchronizationGuard.CriticalSection<Any> {

    /**
     * repay sets state 1 and complete sets state 0, and both close the dialog. tv_content opens
     * the app or its store page.
     */
    override fun onClick(v: View?) {
        (target as DepositOvoActivity).let {
            val dialog = extra as OvoDepositDialog
            // A null view logs nothing.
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
                val ovoApp = it.packageManager.getLaunchIntentForPackage(packageName)
                if (ovoApp != null) {
                    it.startActivity(ovoApp)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The store page is the fallback when the app is not installed. Without a
                    // store handler, the no_gp text is shown on the UI thread; other failures are
                    // ignored.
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
            // Logged for every non-null click; an id matching no branch logs an empty operation.
            BuriedTool.getInstance().logEvent("ovo_dialog_click", "ovo_deposit", "click", operation)
        }
    }

    override fun a() {
        val fetchedAppSettings = target as FetchedAppSettings?
        val appId = extra as String
        if (!CrashShieldHandler.b(CodelessManager::class.java)) {
            try {
                // Starts only when settings exist, their j flag is set and FacebookSdk.e() is
                // true. Any Throwable goes to CrashShieldHandler.
                val codelessEnabled = fetchedAppSettings != null && fetchedAppSettings.j
                val sdkEnabled = FacebookSdk.e()
                if (codelessEnabled && sdkEnabled) {
                    CodelessManager.a.a(appId)
                }
            } catch (e: Throwable) {
                CrashShieldHandler.a(e, CodelessManager::class.java)
            }
        }
    }

    override fun c(file: File) {
        (target as ModelManager.TaskHandler).let { handler ->
            handler.g = extra as Model?
            handler.f = file
            // The model and file are set before h runs so that it sees both; the model may be
            // null.
            handler.h?.run()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        return when (kind) {
            3 -> Uploader.g(target as Uploader, extra as Iterable<Nothing>)
            else -> Uploader.c(target as Uploader, extra as Map<String, Int>)
        }
    }

}
