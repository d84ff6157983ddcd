/*
 * Abstract base for screens that host a WebViewBridge. initWebView is called by a subclass after
 * it has assigned webView. It registers a resource filter on the shared WebResource the first time
 * any instance runs it, sends page-load and JS-intercept callbacks to this activity, and builds a
 * JSContext whose nativeCalls map links request names to native handlers. Page scripts can also
 * call the JSBean methods exposed as guruJSM to open registration, close the screen or run
 * handleDepositResult, which subclasses supply. Image picks made with request code 2 return
 * through onActivityResult into filePathCallback, and permission results are forwarded to
 * picPermissionUtils. On destroy, the stored user language is applied again.
 */
package com.obberex.app.bric.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.baselib.activity.ActivityUtil;
import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.activity.customer.login.RegisterNActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.ui.view.dialog.WidgetDialogPermisson;
import com.obberex.app.bric.util.permission.PermissionPicUtils;
import com.web.library.webTool.GetCreditIcon;
import com.web.library.webTool.GetToken;
import com.web.library.webTool.JSCall;
import com.web.library.webTool.JSContext;
import com.web.library.webTool.ResponseList;
import com.web.library.webTool.client.WebJSIntercept;
import com.web.library.webTool.client.WebLoadPage;
import com.web.library.webTool.client.WebViewBridge;
import com.web.library.webTool.filter.LeadResourse;
import com.web.library.webTool.resource.WebResource;

import java.util.List;

public abstract class BaseWebActivity extends AppBaseActivity implements WebJSIntercept, JSCall, WebLoadPage {
  /**
   * Must be assigned by the subclass before initWebView runs, because initWebView uses it straight
   * away.
   */
  public WebViewBridge webView=null;
  public JSContext jsContext=null;
  /**
   * Pending answer for a page file input: onActivityResult passes it a one-element URI array or
   * null, and the permission-denied path passes null.
   */
  public ValueCallback<Uri[]> filePathCallback;
  public PermissionPicUtils picPermissionUtils;
  /**
   * Permission the gallery-pick flow checks; set just before picPermissionUtils.checkPermission is
   * called.
   */
  public String permissionName;
  public WidgetDialogPermisson permissionDialog;


  /**
   * Call once per screen after webView is set. The loaded flag on the shared WebResource keeps
   * filter registration to the first call, so later screens reuse the same filter map.
   */
  public final void initWebView(){
    if(!WebResource.shared.loaded){
      //注册拦截器
      WebResource.shared.filters.put("leadfund.com.cn", new LeadResourse());
      // Set only after the put, so every later call skips re-registering the filter.
      WebResource.shared.loaded=true;
    }
    //关闭硬件加速
    webView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
    //页面加载与JS拦截回调交给本页
    webView.setWebJSIntercept(this,this,WebResource.shared,this);
    //注册JS调用
    jsContext=new JSContext();
    // The bridge and the call target are stored on jsContext. GetToken gets the activity directly,
    // while the other two handlers read both values back from jsContext.
    WebViewBridge bridge=jsContext.bridge=webView;
    jsContext.call=this;

    jsContext.nativeCalls.put("creditCard.token",new GetToken(this,bridge));
    jsContext.nativeCalls.put("issuer",new GetCreditIcon(jsContext.call,jsContext.bridge));
    jsContext.nativeCalls.put("response.payer_costs",new ResponseList(jsContext.call,jsContext.bridge));

    // Makes JSBean's annotated methods callable from page scripts through the global name guruJSM.
    webView.addJavascriptInterface(new JSBean(), "guruJSM");
  }

  public class JSBean{
    /**
     * Starts registration, then finishes any live LoginNActivity and ForgetPwdActivity found by
     * simple class name in the tracked list, then this screen. Example: list [Main,
     * LoginNActivity, this] ends with registration open and both the login screen and this screen
     * finishing.
     */
    @JavascriptInterface
    public void openRegister(){
      Intent intent = new Intent(BaseWebActivity.this, RegisterNActivity.class);
      startActivity(intent);
      List<Activity> list = ActivityUtil.activitys;
      if (list != null&&list.size()>0) {
        Activity loginActivity=null;
        Activity forgetPwdActivity=null;
        String loginName="LoginNActivity";
        String forgetPasswordName="ForgetPwdActivity";
        // When several entries share a name, only the last one in the list is kept and finished.
        for (int i = 0; i < list.size(); i++) {
          Activity activity = list.get(i);
          String simpleName=activity.getClass().getSimpleName();
          if(!TextUtils.isEmpty(loginName)&&TextUtils.equals(loginName,simpleName)){
            loginActivity=activity;
          }
          if(!TextUtils.isEmpty(forgetPasswordName)&&TextUtils.equals(forgetPasswordName,simpleName)){
            forgetPwdActivity=activity;
          }

        }
        if (loginActivity != null) {
          // Entries that are already destroyed but still listed are skipped.
          if(!loginActivity.isDestroyed()){
            loginActivity.finish();
          }
        }
        if (forgetPwdActivity != null) {
          if(!forgetPwdActivity.isDestroyed()){
            forgetPwdActivity.finish();
          }
        }
      }
      finish();
    }

    @JavascriptInterface
    public void closeWebView(){
     finish();
    }

    /**
     * Page-triggered deposit check; what happens depends on the subclass's handleDepositResult.
     */
    @JavascriptInterface
    public void checkDepositResult(){
      handleDepositResult();
    }
  }


  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Request code 2 is the gallery pick started by OSWebActivity's chooser flow. RESULT_OK with
   * data passes a one-element array, whose URI may be null. RESULT_OK without data, or any other
   * result code, passes null so the page input is released.
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(requestCode==2){
      if(resultCode==RESULT_OK){
        if (data != null) {
          Uri uri = data.getData();
          Uri[] uris = null;
          try {
            if (filePathCallback != null) {
              uris = new Uri[]{uri};
              //把获取的图片传入filePathCallback,这样页面input的value就是图片
              filePathCallback.onReceiveValue(uris);
            }

          } catch (Exception e) {
            e.printStackTrace();
          }
        } else if (filePathCallback != null) {
          filePathCallback.onReceiveValue(null);
        }
      }else{
        if (filePathCallback != null) {
          filePathCallback.onReceiveValue(null);
        }
      }
    }

  }

  /**
   * Applies the saved language to both this context and the application context after the web
   * screen goes away; skipped when no user is stored.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    //重新设置语言
    UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
    if (userInfoBean != null) {
      String language=userInfoBean.getLanguage();
      SystemUtil.changeLanguageApiLowO(this,language);
      SystemUtil.changeLanguageApiLowO(BaseApplication.getInstance().getApplicationContext(),language);
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // picPermissionUtils exists only after a file-chooser request created it; before that, results
    // are only passed to super.
    if (picPermissionUtils != null) {
      picPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Reached from page script through JSBean.checkDepositResult.
   */
  public abstract void handleDepositResult();

  /**
   * Final no-ops, so subclasses cannot react to page errors, prompts or chooser requests through
   * these hooks; OSWebActivity handles file choosing through its WebChromeClient.
   */
  @Override
  public final void onPageError() {
  }

  /**
   * Overridable hooks; the WebViewClient that OSWebActivity installs for deposit loads forwards
   * onPageStarted and onPageFinished here.
   */
  @Override
  public void onPageStarted2(WebView view, String url) {
  }

  @Override
  public void onPageFinished2(WebView view, String url) {
  }

  @Override
  public final void onPromptRequested() {
  }

  @Override
  public final void onFileChooserRequested() {
  }

}
