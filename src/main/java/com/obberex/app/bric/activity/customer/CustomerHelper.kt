package com.obberex.app.bric.activity.customer

import android.widget.TextView
import com.obberex.app.beanlib.BaseTypeBean
import com.obberex.app.beanlib.UserManager
import com.obberex.app.bric.activity.transaction.deposit.result.DepositQAndFActivity
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawalMexicoActivity
import com.cashfree.pg.base.logger.CFLoggerService
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.measurement.internal.zzfr
import org.json.JSONException
import java.util.Arrays
import java.util.Objects

object CustomerHelper {
	fun setDepositText(activity: DepositQAndFActivity, id: Int, support: TextView) {
		support.text = activity.appResources.getString(id)
	}

	fun setWithdrawalText(activity: WithdrawalMexicoActivity, id: Int, support: TextView) {
		support.text = activity.resources.getString(id)
	}

	fun createTypeBean(codeType: Int): BaseTypeBean {
		val baseTypeBean = BaseTypeBean()
		baseTypeBean.codeType = codeType
		return baseTypeBean
	}

	fun logError(analytics: zzfr, error: String) {
		analytics.zzay().zzd().zza(error)
	}

	/**
	 * Only index reaches zzh.zzh. The element returned is the one at logValue, which throws
	 * IndexOutOfBoundsException when it is outside the list.
	 */
	fun getListElement(at: zzbl, index: Int, list: List<Any>, logValue: Int): Any {
		zzh.zzh(at.name, index, list)
		return list[logValue]
	}

	fun logJsonError(e: JSONException) {
		val service = CFLoggerService.a()
		e.message
		Objects.requireNonNull(service)
	}

	fun getUserLanguage(): String {
		return UserManager.getInstance().userEntity.language
	}

	fun logInfo(analytics: zzfr, info: String) {
		analytics.zzay().zzk().zza(info)
	}

	/**
	 * Arrays.copyOf trims args to length or pads them with nulls. For example, two args with
	 * length 3 give a third argument of null, which %s prints as "null". Formatting uses the
	 * default locale.
	 */
	fun formatString(args: Array<Any>, length: Int, format: String, locale: String): String {
		return String.format(format, *Arrays.copyOf(args, length))
	}

	fun logWarning(analytics: zzfr, warning: String) {
		analytics.zzay().zzj().zza(warning)
	}

	/**
	 * Integer division truncates before the offset is added. For example, x=3, width=10,
	 * rotation=4, scaleType=1 gives 30/4=7, then 8. A rotation of 0 throws ArithmeticException.
	 */
	fun scaleAndOffset(x: Int, width: Int, rotation: Int, scaleType: Int): Int {
		return ((width * x) / rotation) + scaleType
	}

}
