/*
 * Static helpers called from activities that set a TextView from a string resource, build a
 * BaseTypeBean with a code type, read the current user's language, log under the shared tag "FA",
 * and do small formatting and integer arithmetic. The object keeps no state of its own, so its
 * methods can be called in any order.
 */
package com.obberex.app.bric.activity.customer

import android.util.Log
import android.widget.TextView
import com.obberex.app.beanlib.BaseTypeBean
import com.obberex.app.beanlib.UserManager
import com.obberex.app.bric.activity.transaction.deposit.result.DepositQAndFActivity
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawalMexicoActivity
import com.cashfree.pg.base.logger.CFLoggerService
import org.json.JSONException
import java.util.Arrays
import java.util.Objects

object CustomerHelper {
	@JvmStatic
	fun setDepositText(activity: DepositQAndFActivity, id: Int, support: TextView) {
		support.text = activity.appResources.getString(id)
	}

	@JvmStatic
	fun setWithdrawalText(activity: WithdrawalMexicoActivity, id: Int, support: TextView) {
		support.text = activity.resources.getString(id)
	}

	@JvmStatic
	fun createTypeBean(codeType: Int): BaseTypeBean {
		val baseTypeBean = BaseTypeBean()
		baseTypeBean.codeType = codeType
		return baseTypeBean
	}

	fun logError(error: String) {
		Log.e("FA", error)
	}

	/**
	 * The list must hold exactly index elements, or IllegalArgumentException names the operation.
	 * The element returned is the one at logValue, which throws IndexOutOfBoundsException when it
	 * is outside the list.
	 */
	fun getListElement(name: String, index: Int, list: List<Any>, logValue: Int): Any {
		require(list.size == index) { String.format("%s operation requires %s parameters found %s", name, index, list.size) }
		return list[logValue]
	}

	@JvmStatic
	fun logJsonError(e: JSONException) {
		val service = CFLoggerService.a()
		e.message
		Objects.requireNonNull(service)
	}

	@JvmStatic
	fun getUserLanguage(): String {
		// Reads through the UserManager singleton on each call, so the result follows whatever
		// user entity it holds at that moment.
		return UserManager.getInstance().userEntity.language
	}

	fun logInfo(info: String) {
		Log.i("FA", info)
	}

	fun formatString(args: Array<Any>, length: Int, format: String, locale: String): String {
		// Only the first length arguments reach the format. If length exceeds args.size, copyOf
		// pads with nulls, which %s prints as "null". A negative length throws
		// NegativeArraySizeException.
		return String.format(format, *Arrays.copyOf(args, length))
	}

	fun logWarning(warning: String) {
		Log.w("FA", warning)
	}

	fun scaleAndOffset(x: Int, width: Int, rotation: Int, scaleType: Int): Int {
		// The product is taken before the integer division: x=3, width=10, rotation=4 and
		// scaleType=1 give 30/4=7, then 7+1=8. A rotation of 0 throws ArithmeticException.
		return ((width * x) / rotation) + scaleType
	}

}
