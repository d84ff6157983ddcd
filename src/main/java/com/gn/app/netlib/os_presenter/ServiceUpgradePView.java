/*
 * Checks for a scheduled service-upgrade window and tells the UI whether to warn, block or clear.
 * checkServiceUpgrade picks a region and language path under the configured flyUrl from the
 * logged-in user. It fetches that path with a one-off OkHttp client on the io scheduler and hands
 * the body text to an observer on the main thread. The observer parses it into a
 * ServiceUpgradeBean and compares its begin and end times with the clock. A start up to three days
 * ahead sends formatted notice text to showTipsDialog, a window under way calls
 * startServiceUpgrading, and a past window calls serviceUpgradingIsEnd.
 */
package com.gn.app.netlib.os_presenter;

import util.MessageBuilder;

import android.text.TextUtils;

import com.obberex.app.baselib.inter.OnServiceUpgradeCallBack;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.ServiceUpgradeBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.gn.app.netlib.config.CommonConfig;

import io.reactivex.Observer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ServiceUpgradePView {

  /**
   * HH:mm formatter shared by every check and used only inside onNext on the main thread; as a
   * SimpleDateFormat, it renders times in the device's default time zone.
   */
  public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

  /**
   * May be null; every call on it below is guarded.
   */
  public OnServiceUpgradeCallBack callback;

  public ServiceUpgradePView(OnServiceUpgradeCallBack callback) {
    this.callback = callback;
  }

  public final void checkServiceUpgrade() {
    String requestUrl;
    String baseUrl = CommonConfig.getInstance().flyUrl;
    // With no logged-in user, or a country other than the four matched below, the generic "how"
    // path is used.
    UserInfoBean userInfo = UserManager.getInstance().getUserEntity();
    if (userInfo != null) {
      String country = userInfo.getCountry();
      // The CountryTool value is the receiver of equals, so a null country or language falls
      // through to the next branch. Indonesia, Brazil and Mexico use the country's own language
      // path when the user's language matches, and English otherwise; a Brazilian user with the
      // Brazil language gets "br/pt", and any other language gets "br/en".
      if (CountryTool.INDONESIA.getCountry().equals(country)) {
        if (CountryTool.INDONESIA.getLanguage().equals(userInfo.getLanguage())) {
          requestUrl = MessageBuilder.concat(baseUrl, "id/in");
        } else {
          requestUrl = MessageBuilder.concat(baseUrl, "id/en");
        }
      } else if (CountryTool.BRAZIL.getCountry().equals(country)) {
        if (CountryTool.BRAZIL.getLanguage().equals(userInfo.getLanguage())) {
          requestUrl = MessageBuilder.concat(baseUrl, "br/pt");
        } else {
          requestUrl = MessageBuilder.concat(baseUrl, "br/en");
        }
      } else if (CountryTool.MEXICO.getCountry().equals(country)) {
        if (CountryTool.MEXICO.getLanguage().equals(userInfo.getLanguage())) {
          requestUrl = MessageBuilder.concat(baseUrl, "mx/es");
        } else {
          requestUrl = MessageBuilder.concat(baseUrl, "mx/en");
        }
      } else if (CountryTool.INDIA.getCountry().equals(country)) {
        // India always gets the English path, whatever the user's language.
        requestUrl = MessageBuilder.concat(baseUrl, "in/en");
      } else {
        requestUrl = MessageBuilder.concat(baseUrl, "how");
      }
    } else {
      requestUrl = MessageBuilder.concat(baseUrl, "how");
    }
    // TextUtils.isEmpty also covers null, so no request is built when concat yields null or empty
    // text.
    if (TextUtils.isEmpty(requestUrl)) return;
    OkHttpClient.Builder builder = new OkHttpClient.Builder();

    // A new client is built for each check, with no retry on connection failure. Connect, read and
    // write each wait up to 10 s, and the whole call is capped at 15 s.
    OkHttpClient httpClient = builder.retryOnConnectionFailure(false)
        .connectTimeout(10000, TimeUnit.MILLISECONDS)
        .callTimeout(15000, TimeUnit.MILLISECONDS)
        .readTimeout(10000, TimeUnit.MILLISECONDS)
        .writeTimeout(10000, TimeUnit.MILLISECONDS)
        .build();
    final Request request = new Request.Builder()
        .url(requestUrl)
        .build();
    // The emitter body blocks, so subscribeOn must put it on an io thread; observeOn then moves
    // delivery to the main thread.
    new ObservableCreate<>(new ObservableOnSubscribe<String>() {
      @Override
      public final void subscribe(ObservableEmitter<String> emitter)
          throws IOException {
        // execute() blocks; an IOException thrown here is caught by ObservableCreate and routed to
        // onError.
        Response response = httpClient.newCall(request).execute();
        try {
          // A non-2xx response emits nothing and only completes.
          if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
              emitter.onNext(responseBody.string());
            } else {
              // A missing body emits an empty string, which onNext ignores.
              emitter.onNext("");
            }
          }
          emitter.onComplete();
        } finally {
          // Closing in finally releases the connection even if reading the body throws.
          response.close();
        }
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<String>() {
          // The disposable is not stored, so this request cannot be cancelled from outside.
          @Override
          public final void onSubscribe(Disposable disposable) {

          }

          @Override
          public final void onNext(String s) {
            // An empty body or a bare "{}" means no window is scheduled, and no callback fires.
            if (!TextUtils.isEmpty(s) && !"{}".equals(s)) {
              ServiceUpgradeBean bean = GsonUtil.fromJson(s, ServiceUpgradeBean.class);
              if (bean != null) {
                String begin = bean.getBegin();
                String end = bean.getEnd();
                // Both times must be present; otherwise nothing is called.
                if (!TextUtils.isEmpty(begin) && !TextUtils.isEmpty(end)) {
                  // begin and end are given in seconds
                  long beginLong = Long.parseLong(begin) * 1000L;
                  // Example: "3600" becomes 3600000 ms. Text that is not a whole number makes
                  // Long.parseLong throw NumberFormatException.
                  long endLong = Long.parseLong(end) * 1000L;
                  long currentMillis = new Date().getTime();
                  // Three cases by where now falls: before begin, between begin and end, or at or
                  // after end.
                  if (beginLong > currentMillis) {
                    Calendar calendar = Calendar.getInstance();
                    // Days until the start, as a fraction: 36 hours ahead gives 129600000 /
                    // 86400000 = 1.5.
                    float days = ((float) (beginLong - currentMillis)) / (1000F * 60 * 60 * 24);
                    // Exactly three days still qualifies; a start further out produces no callback
                    // at all.
                    if (days <= 3F) {
                      // The weekday, month and day in the notice come from the end time, while the
                      // hour text shows both begin and end.
                      calendar.setTime(new Date(endLong));
                      // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which matches the
                      // switch below. MONTH is zero-based, hence the +1.
                      int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                      int month = calendar.get(Calendar.MONTH) + 1;
                      int day = calendar.get(Calendar.DAY_OF_MONTH);
                      String beginText = MessageBuilder.formatTime(beginLong, timeFormat);
                      String endText = MessageBuilder.formatTime(endLong, timeFormat);
                      StringBuilder builder = new StringBuilder();
                      // Each weekday name ends in a comma with no space after it.
                      switch (dayOfWeek) {
                        case 1:
                          builder.append("Sunday,");
                          break;
                        case 2:
                          builder.append("Monday,");
                          break;
                        case 3:
                          builder.append("Tuesday,");
                          break;
                        case 4:
                          builder.append("Wednesday,");
                          break;
                        case 5:
                          builder.append("Thursday,");
                          break;
                        case 6:
                          builder.append("Friday,");
                          break;
                        case 7:
                          builder.append("Saturday,");
                          break;
                        default:
                          builder.append(",");
                      }
                      // An unmatched month appends nothing.
                      switch (month) {
                        case 1:
                          builder.append("January");
                          break;
                        case 2:
                          builder.append("February");
                          break;
                        case 3:
                          builder.append("March");
                          break;
                        case 4:
                          builder.append("April");
                          break;
                        case 5:
                          builder.append("May");
                          break;
                        case 6:
                          builder.append("June");
                          break;
                        case 7:
                          builder.append("July");
                          break;
                        case 8:
                          builder.append("August");
                          break;
                        case 9:
                          builder.append("September");
                          break;
                        case 10:
                          builder.append("October");
                          break;
                        case 11:
                          builder.append("November");
                          break;
                        case 12:
                          builder.append("December");
                          break;
                        default:
                      }
                      // Example: a Tuesday in March, day 3, with a 10:00 begin and 12:00 end,
                      // gives "Tuesday,March 3rd", a newline, then "10:00-12:00".
                      builder.append(" ").append(day).append(ordinalSuffix(day)).append("\n").append(beginText).append("-").append(endText);
                      // The text is stored on the bean so that showTipsDialog receives it together
                      // with the window data.
                      bean.setShowTime(builder.toString());
                      if (callback != null) {
                        callback.showTipsDialog(bean);
                      }
                    }
                  } else if (endLong > currentMillis) {
                    if (callback != null) {
                      callback.startServiceUpgrading(bean);
                    }
                  } else {
                    if (callback != null) {
                      callback.serviceUpgradingIsEnd();
                    }
                  }
                }
              }
            }
          }

          // Request failures, timeouts and thrown exceptions end here without reaching any
          // callback.
          @Override
          public final void onError(Throwable throwable) {

          }

          @Override
          public final void onComplete() {

          }
        });
  }

  /**
   * Returns the English ordinal ending. Days 11 to 13 are checked first, because their last digit
   * would otherwise give st, nd or rd. For example, 1 gives st, 12 gives th, 22 gives nd, 23 gives
   * rd and 31 gives st.
   */
  private static String ordinalSuffix(int day) {
    if (day >= 11 && day <= 13) {
      return "th";
    }
    switch (day % 10) {
      case 1:
        return "st";
      case 2:
        return "nd";
      case 3:
        return "rd";
      default:
        return "th";
    }
  }

  public static class TrustAllCerts implements X509TrustManager {

    @Override
    public final void checkClientTrusted(X509Certificate[] x509Certificates, String s)
        throws CertificateException {

    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {

    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
      return new X509Certificate[0];
    }
  }
}
