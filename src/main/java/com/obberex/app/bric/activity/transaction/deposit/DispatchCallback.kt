package com.obberex.app.bric.activity.transaction.deposit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.cashfree.pg.ui.api.CFNativePaymentService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.Utils
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import kotlin.text.Charsets
import org.json.JSONObject
import util.MessageBuilder

/**
 * One adapter serves many callback interfaces. target holds the real receiver, and kind picks the
 * branch where one interface method serves several receivers. A target of the wrong type fails
 * with ClassCastException at the cast.
 */
class DispatchCallback(val target: Any, val kind: Int) : BaseQuickAdapter.OnItemClickListener, NoteContentEditText.SelectionListener, INetworkChecks, FileDownloadTask.Callback, DaemonRequest.Callback, LoginClient.OnCompletedListener, ActivityResultCallback<Any>, ImageRequest.Callback, SynchronizationGuard.CriticalSection<Any>, Deferred.DeferredHandler<Any>, Continuation<Any, Any> {
    override fun a() {
        // Only the type of the held dialog is checked
        when (kind) {
            5 -> target as ContextChooseDialog
            6 -> target as ContextCreateDialog
            else -> target as ContextSwitchDialog
        }
    }

    override fun onActivityResult(it: Any) {
        // Unchecked cast; the ActivityResult is handed straight to the stored function.
        val function = target as Function1<ActivityResult, Unit>
        function.invoke(it as ActivityResult)
    }

    override fun c(file: File) {
        // Every handler waiting on this file gets the same Model, or none if parsing fails.
        val handlers = target as List<ModelManager.TaskHandler>

        // Weights file: 4-byte little-endian header length, a JSON header of tensor shapes, then the float data
        var weights: HashMap<String, MTensor>? = null
        if (!CrashShieldHandler.b(Utils::class.java)) {
            // Any Exception while reading or parsing leaves weights null; other Throwables go to
            // CrashShieldHandler.
            try {
                val stream = FileInputStream(file)
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // Files shorter than the 4-byte header, or shorter than the header plus its JSON,
                // leave weights null. available() is taken as the file size.
                if (available >= 4) {
                    val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
                    headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = headerBuffer.int
                    var offset = jsonLength + 4
                    if (available >= offset) {
                        val header = JSONObject(String(bytes, 4, jsonLength, Charsets.b))
                        val names = header.names()
                        val length = names.length()
                        val keys = arrayOfNulls<String>(length)
                        for (index in 0 until length) {
                            keys[index] = names.getString(index)
                        }
                        if (length > 1) {
                            // Tensors are read in sorted key order, so the float data must be laid
                            // out in that order. Any other order would shift every tensor.
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, MTensor>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) continue
                            val shapeArray = header.getJSONArray(key)
                            val shape = IntArray(shapeArray.length())
                            var count = 1
                            for (index in shape.indices) {
                                shape[index] = shapeArray.getInt(index)
                                count *= shape[index]
                            }
                            // Element count is the product of the shape, at 4 bytes per float. For
                            // example, shape [2,3] needs 24 bytes. An empty shape counts as one
                            // float.
                            val byteCount = count * 4
                            val end = offset + byteCount
                            if (end > available) {
                                // Truncated data: the whole file is rejected
                                complete = false
                                break
                            }
                            val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                            dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = MTensor(shape)
                            dataBuffer.asFloatBuffer().get(tensor.c, 0, count)
                            parsed[key] = tensor
                            offset = end
                        }
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                CrashShieldHandler.a(e, Utils::class.java)
            }
        }

        // Rename the weights through the model's key mapping
        var mappedWeights: HashMap<String, MTensor>? = null
        if (weights != null) {
            val keyMapping: Map<String, String>? = if (!CrashShieldHandler.b(Model::class.java)) {
                try {
                    Model.n
                } catch (e: Throwable) {
                    CrashShieldHandler.a(e, Model::class.java)
                    null
                }
            } else {
                null
            }
            val renamed = HashMap<String, MTensor>()
            var complete = true
            for ((name, tensor) in weights) {
                // Names missing from the mapping keep their own name; a name mapped to null drops
                // the whole set.
                val key = if (keyMapping!!.containsKey(name)) keyMapping[name] else name
                if (key == null) {
                    complete = false
                    break
                }
                renamed[key] = tensor
            }
            if (complete) {
                mappedWeights = renamed
            }
        }

        var model: Model? = null
        if (mappedWeights != null) {
            try {
                // If the Model constructor fails, the failure is ignored and no handler is
                // notified.
                model = Model(mappedWeights, null)
            } catch (e: Exception) {
            }
        }
        if (model != null) {
            for (handler in handlers) {
                // Each handler gets its own key, built from handler.a, '_', handler.d and "_rule",
                // and a MultiActionHandler that attaches the model to it.
                val key = MessageBuilder.buildRuleKey(StringBuilder().append(handler.a).append('_'), handler.d, "_rule")
                ModelManager.TaskHandler.i.b(handler.c, key, MultiActionHandler(handler, model, 2))
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        when(kind) {
            0 -> (target as DepositBrazilActivity).let {
                // An empty or missing list means nothing to select; position indexes amountList
                // directly.
                if (it.amountList.isNullOrEmpty()) return

                // Clearing first keeps a single selected item.
                it.resetAmountAdapter()
                it.amountList[position].isSelect = true
                it.amountAdapter.notifyDataSetChanged()

                val selected = it.amountList[position].amount
                // Thousands separators and the current currency text are stripped, so "1,000"
                // becomes "1000". An empty amount gives an empty field.
                val amount = if (!TextUtils.isEmpty(selected)) selected.replace(",","").replace(CurrencyManage.getInstance().getCurrency(),"") else ""
                it.binding.etAmount.setText(amount)
                it.binding.etAmount.tag = true
                if (amount.isNotEmpty()) {
                    // The cursor goes after the last character; this is skipped for empty text.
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
            // Keeps the cursor out of the prefix. Clamping to the text length stops setSelection
            // from going past the end when the text is shorter than the prefix.
            if (pos < it.prefix.length) {
                val text = it.mobileInput.text.toString()
                if (text.isNotEmpty()) {
                    try {
                        it.mobileInput.setSelection(it.prefix.length.coerceAtMost(text.length))
                    } catch (ex: Exception) {
                        // If selection still fails, the prefix and a 14-character length limit are
                        // reset, and the exception is reported to Crashlytics.
                        it.prefix = "+91 "
                        it.mobileInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(14))
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }
            }
        }
    }

    override fun g(outcome: LoginClient.Result) {
        (target as LoginFragment).let { fragment ->
            fragment.f = null
            // Only CANCEL maps to RESULT_CANCELED; every other code reports RESULT_OK, with the
            // result in the extras.
            val resultCode: Int = if (outcome.e == LoginClient.Result.Code.CANCEL)
                Activity.RESULT_CANCELED
            else
                Activity.RESULT_OK

            val intent = Intent()
            intent.putExtras(Bundle().apply {
                putParcelable("com.facebook.LoginFragment:Result", outcome)
            })

            val activity: Activity? = fragment.activity
            // A detached fragment has no activity to answer, so the result is dropped.
            if (fragment.isAdded && activity != null) {
                activity.setResult(resultCode, intent)
                activity.finish()
            }
        }
    }

    override fun d(response: ImageResponse) {
        ProfilePictureView.a(target as ProfilePictureView, response)
    }

    override fun isNetworkConnected(): Boolean {
        return CFNativePaymentService.a(target as Context)
    }

    override fun execute(): Any? {
        return when(kind) {
            11 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            12 -> (target as EventStore).cleanUp()
            13 -> Uploader.i(target as Uploader)
            else -> WorkInitializer.a(target as WorkInitializer)
        }
    }

    override fun handle(provider: Provider<Any>) {
        CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
    }

    override fun then(result: Task<Any>): Any? {
        return when (kind) {
            16 -> SessionReportingCoordinator.a(target as SessionReportingCoordinator, result)
            else -> com.google.firebase.crashlytics.internal.common.Utils.c(target as CountDownLatch, result)
        }
    }

}
