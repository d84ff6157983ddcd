/*
 * Base activity that screens extend. onCreate fills the refresh library's static labels and sets
 * the layout through data binding. It records timings in pageInfo, then calls initData, initView2
 * and initEvent in that order. If the destroy state is not 1 it relaunches through LauchActivity;
 * otherwise the handler registers a network receiver two seconds later. The receiver reports back
 * through the INetCallback methods, which show or close a shared retry dialog and fire
 * dialogCallback. Lifecycle methods send page events numbered 1 to 4. Helpers cover the loading
 * overlay, picking a login screen, restart and exit, proxy or VPN checks, closing the keyboard and
 * locale setup.
 */
package com.obberex.app.bric.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.activity.ActivityUtil;
import com.obberex.app.baselib.activity.BaseActivity;
import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.AutoBuriedTool;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.KycInfoStepBean;
import com.obberex.app.beanlib.net.os_user.UserGAIDBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.login.LoginFBActivity;
import com.obberex.app.bric.activity.customer.login.LoginNActivity;
import com.obberex.app.bric.activity.customer.login.RegisterNActivity;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.activity.start.LauchActivity;
import com.obberex.app.bric.activity.start.WelActivity;
import com.obberex.app.bric.tools.AppDestroyTool;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.network.INetCallback;
import com.obberex.app.bric.tools.network.NetWorkStateReceiver;
import com.obberex.app.bric.ui.view.dialog.DialogCommonNet;
import com.obberex.app.bric.ui.view.dialog.IDialogCallback;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.bric.util.ViewTouchEfficacyController;
import com.obberex.app.plib.BaseContract;
import com.obberex.app.plib.net.InitPresent;
import com.obberex.otherlib.db.DBTool;
import com.obberex.otherlib.db.SynDataService;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the layout id and the three init hooks. Implementing INetCallback lets the
 * NetWorkStateReceiver built with this activity call back into it.
 */
public abstract class AppBaseActivity  extends BaseActivity implements View.OnClickListener, BaseContract.BaseView, INetCallback {

	/**
	 * Stays null when DataBindingUtil returns no binding.
	 */
	public View rootView;
	/**
	 * Evaluated per instance from the runtime class, so every subclass gets its own simple name.
	 */
	public final String pageName = this.getClass().getSimpleName();

	/**
	 * Taken at the start of the onCreate body. It is the base for layout_init_time, init_data_time
	 * and pageT.
	 */
	public long createTime = 0;

	/** 是否正在重启 */
	public boolean isRestarting = false;

	/** 是否使用用户设置的语言 默认true */
	public boolean enabledLocale = true;
	
	public ViewDataBinding dataBinding = null;
	/**
	 * 页面统計信息
	 */
	public JSONObject pageInfo;
	/**
	 * Every message builds a new receiver and registers it. onCreate sends one delayed message,
	 * and onDestroy clears pending ones, so a page closed within two seconds never registers. Only
	 * the receiver last stored in the field is unregistered later.
	 */
	public Handler handler = new Handler() {
		@Override
		public final void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			netWorkStateReceiver = new NetWorkStateReceiver(AppBaseActivity.this);
			//注册网络广播
			IntentFilter intentFilter = new IntentFilter();
			// Covers ethernet, connectivity and wifi state broadcasts, so the receiver hears about
			// any of these links.
			intentFilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED"); // 监听以太网网络状态改变
			intentFilter.addAction("android.net.ethernet.STATE_CHANGE");
			intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE"); // 监听网络连接状态改变
			intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
			intentFilter.addAction("android.net.wifi.STATE_CHANGE");
			intentFilter.addAction("android.net.wifi.STATE_CHANGE");
			AppBaseActivity.this.registerReceiver(netWorkStateReceiver, intentFilter);
		}
	};
	//获得布局id 
	public abstract int getLayoutId();
	//初始化数据
	public abstract void initData(final Bundle savedInstanceState);
	//初始化数据控件事件等
	public abstract void initView2();
	//控件事件绑定
	public abstract void initEvent();
	
	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Putting null under the support library's saved fragment key means the super call finds
		// no fragment state to restore.
		if(savedInstanceState != null){
			savedInstanceState.putParcelable("android:support:fragments", null);
		}
		super.onCreate(savedInstanceState);
		try {
			createTime = System.currentTimeMillis();

			// These labels are static fields shared by every refresh header and footer in the
			// process. Each page creation rewrites them from the current resources. Any failure is
			// swallowed so the page still loads.
			try {
				//下拉刷新
				ClassicsHeader.REFRESH_HEADER_PULLING = getResources().getString(R.string.tv_refresh_pull);
				ClassicsHeader.REFRESH_HEADER_REFRESHING = getResources().getString(R.string.tv_refresh_ing);
				ClassicsHeader.REFRESH_HEADER_LOADING = getResources().getString(R.string.tv_refresh_loading);
				ClassicsHeader.REFRESH_HEADER_RELEASE = getResources().getString(R.string.tv_fresh_release);
				ClassicsHeader.REFRESH_HEADER_FINISH = getResources().getString(R.string.tv_refresh_done);
				ClassicsHeader.REFRESH_HEADER_FAILED = getResources().getString(R.string.tv_refresh_fail);
				ClassicsHeader.REFRESH_HEADER_UPDATE = "'Last update' M-d HH:mm";

				//上拉加载
				ClassicsFooter.REFRESH_FOOTER_PULLING = getResources().getString(R.string.tv_refresh_pull);
				ClassicsFooter.REFRESH_FOOTER_RELEASE = getResources().getString(R.string.tv_fresh_release);
				ClassicsFooter.REFRESH_FOOTER_REFRESHING = getResources().getString(R.string.tv_refresh_ing);
				ClassicsFooter.REFRESH_FOOTER_LOADING = getResources().getString(R.string.tv_refresh_loading);
				ClassicsFooter.REFRESH_FOOTER_FINISH = getResources().getString(R.string.tv_refresh_done);
				ClassicsFooter.REFRESH_FOOTER_FAILED = getResources().getString(R.string.tv_refresh_load_fail);
			} catch (Exception e) {
			}
			// The layout must be a data binding layout for dataBinding and rootView to be set.
			int layouId=getLayoutId();
			dataBinding= DataBindingUtil.setContentView(this, layouId);
			if(dataBinding!=null){
				rootView=dataBinding.getRoot();
			}
			if (pageInfo == null) {
				pageInfo = new JSONObject();
			}
			// Time from createTime until the content view is set. For example, created at 1000 ms
			// with the layout done at 1120 ms gives 120.
			long t1= System.currentTimeMillis()- createTime;
			pageInfo.put("layout_init_time",t1);
			// Page event 1 marks creation. onPause sends 2, onRestart 3 and onDestroy 4.
			AutoBuriedTool.getInstance().sendPageEvent(1,this.getClass().getSimpleName());
			ScreenUtil.appStatusBarBg(this, getAppResources().getColor(R.color.color_view_bg));
			// The order matters: data first, then views, then listeners.
			initData(savedInstanceState);
			initView2();
			initEvent();
			// The hooks have already run by this check. In a non-normal state the app is
			// relaunched with recycling and the method returns, so no receiver is scheduled and
			// init_data_time is not recorded.
			if(1 != AppDestroyTool.getInstance().destroyState) {
				//如果非正常状态，重新走一下开机流程
				 startNewTaskActivityAndExit(LauchActivity.class,true);
				 return;
			}
			else {
				//延迟注册网络状态广播
				handler.sendEmptyMessageDelayed(0, 2000);
			}
			// Subtracting t1 leaves only the hook time. Created at 1000, layout at 1120 (t1 = 120)
			// and reaching here at 1300 gives 300 - 120 = 180.
			long t2 = System.currentTimeMillis() - createTime-t1;
			pageInfo.put("init_data_time",t2);
		} catch (OutOfMemoryError ex) {
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		ToastUtil.getInstance().cancelToast();
		// Removing pending messages cancels a receiver registration that has not happened yet.
		handler.removeCallbacksAndMessages(null);
		// Unregisters only when registered. Nulling the field keeps a second destroy path from
		// unregistering twice.
		if(netWorkStateReceiver!=null){
			unregisterReceiver(netWorkStateReceiver);
			netWorkStateReceiver=null;
	   }
		// Later network callbacks then find no callback to fire.
		dialogCallback=null;
		AutoBuriedTool.getInstance().sendPageEvent(4,this.getClass().getSimpleName());
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Tells the next onStart to skip the loadComplete log.
		isRestarting = true;
		AutoBuriedTool.getInstance().sendPageEvent(3, this.getClass().getSimpleName());
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public final void onStart() {
		super.onStart();
		// loadComplete is logged on fresh starts only. The flag is reset afterwards either way, so
		// the next start after another restart is skipped again.
		if(!isRestarting) {
			try {
				if (pageInfo == null) {
					pageInfo = new JSONObject();
				}
				if(pageInfo != null) {
					int sdkInt = Build.VERSION.SDK_INT;
					// Time from creation to first start. Created at 1000 and started at 1450 gives
					// 450.
					pageInfo.put("pageT", (System.currentTimeMillis() - createTime));
					pageInfo.put("sdkInt", sdkInt);
					
					String pageInfoMap = pageInfo.toString();
					
					BuriedTool.getInstance().logEvent(getLocalClassName(), getLocalClassName(), "loadComplete", pageInfoMap);
				}
			} catch(JSONException e) {
				e.printStackTrace();
			}
		}
		
		isRestarting = false;
	}
	@Override
	@SuppressWarnings("deprecation")
	public void onPause() {
		super.onPause();
		ToastUtil.getInstance().cancelToast();
		AutoBuriedTool.getInstance().sendPageEvent(2, this.getClass().getSimpleName());
	}

	/**
	 * 获得 app的资源
	 *
	 * @return
	 */
	public final Resources getAppResources() {
		// Resources come from the application instance, not from this activity's own context.
		return BaseApplication.getInstance().getResources();
	}

	@CallSuper
	@Override
	public  void onClick(View v) {
		// @CallSuper keeps click tracking by view id when subclasses override.
		AutoBuriedTool.getInstance().sendClickEvent(v.getId());
	}

	public DialogCommonNet netErrorDialog;

	public final void showNetErrorDialog() {
		// Returns without showing when the page is going away. It also returns when the last entry
		// in ActivityUtil.activitys has a different simple name. Two instances of the same class
		// both pass that check.
		if (this.isFinishing() || this.isDestroyed()) {
			return;
		}
		//如果当前UI前置的UI不是当前的UI，不显示
		List<Activity> activitys = ActivityUtil.activitys;
		if (activitys != null && activitys.size() > 0) {
			Activity activity = activitys.get(activitys.size() - 1);
			if (activity != null) {
				String className = activity.getClass().getSimpleName();
				if (!this.getClass().getSimpleName().equals(className)) {
					return;
				}
			}
		}
		// A tag is opened before showing and closed after. Each entry it collected becomes its own
		// logged event; with none, one plain event is logged.
		TagBeanM.getInstance().addNextSynMapToStringJson("net_error_dialog");
		// One dialog per activity is reused; it is cancelled and then shown again.
		if (netErrorDialog == null) {
			netErrorDialog = new DialogCommonNet(this);
		}
			netErrorDialog.cancel();
			netErrorDialog.showDialog();
			List<String> pageEventInfos = TagBeanM.getInstance().endUpdateSynErrorToStringJsonBySynTagName("net_error_dialog");
			if (pageEventInfos != null && pageEventInfos.size() > 0) {
				for (String pageEventInfo : pageEventInfos) {
					BuriedTool.getInstance()
							.logEventWithAction("net_error_dialog",
									"net_error_dialog",
									"loadComplete",
									"net_error_dialog",
									pageEventInfo);
				}
			} else {
				BuriedTool.getInstance()
						.logEvent("net_error_dialog",
								"net_error_dialog",
								"loadComplete",
								"net_error_dialog");
			}
			// Each call makes a new retry handler and replaces the button listener, so only the
			// latest handler's delayed task can be cancelled.
			Handler retryHandler = new Handler();
			//5秒内不让点击
			netErrorDialog.buttonLayout.setOnClickListener(new ViewOnClickBaseListener() {
				@Override
				public final void onViewClick(View v) {
					DialogCommonNet dialog = netErrorDialog;
					dialog.buttonLayout.setEnabled(false);
					dialog.retryText.setVisibility(View.INVISIBLE);
					dialog.retryAnimation.setVisibility(View.VISIBLE);
					dialog.retryAnimation.playAnimation();
					// The retry button is disabled while its animation plays. A null active
					// network info counts as no network.
					boolean hasNetWork = false;
					ConnectivityManager manager = (ConnectivityManager) AppBaseActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo info = manager.getActiveNetworkInfo();
					if (info != null) {
						hasNetWork = info.isAvailable();
					}
					// With a network, the pending re-enable task is dropped, the dialog closes and
					// dialogCallback receives two empty strings. Without one, the button comes
					// back after 5000 ms.
					if (hasNetWork) {
						//有网络就直接关闭对话框
						retryHandler.removeCallbacksAndMessages(null);
						netErrorDialog.cancel();
						// This uses the same monitor as onNetConnected around the dialogCallback
						// read.
						synchronized (AppBaseActivity.this) {
							if (dialogCallback != null) {
								dialogCallback.onResult("","");
							}
						}
					} else {
						//没有网络 5秒内不让点击
						retryHandler.postDelayed(new Runnable() {
							@Override
							public final void run() {
								netErrorDialog.buttonLayout.setEnabled(true);
								netErrorDialog.retryText.setVisibility(View.VISIBLE);
								netErrorDialog.retryAnimation.setVisibility(View.GONE);
								netErrorDialog.retryAnimation.pauseAnimation();
							}

						}, 5000);
					}
				}
			});
	
	}

	public NetWorkStateReceiver netWorkStateReceiver;

	@Override
	public void onNetUnavailable() {
		// Only an unavailable network opens the dialog; a disconnect does nothing here.
		showNetErrorDialog();
	}

	@Override
	public void onNetDisconnected() {

	}

	@Override
	public void onNetConnected() {
		// Acts only once the dialog has been created. It then does the same close and callback as
		// a successful retry.
		Dialog dialog = netErrorDialog;
		if (dialog != null) {
			dialog.cancel();
			synchronized (this) {
				if (dialogCallback != null) {
					dialogCallback.onResult("", "");
				}
			}
		}
	}

	/**
	 * Fired with two empty strings whenever the network comes back through the dialog's retry or
	 * the receiver. It is cleared in onDestroy.
	 */
	public IDialogCallback dialogCallback;

	/**
	 * The overlay is inflated once and reused. It is removed before adding so it has a single
	 * parent and ends up on top. Being clickable, it blocks touches to views beneath it.
	 */
	public final void showLoading(RelativeLayout rootLayout) {
		if (rootLayout == null) {
			return;
		}
		try {
			if (this.isFinishing() || this.isDestroyed()) {
				return;
			}
			if (loadingLayout == null) {
				loadingLayout = LayoutInflater.from(this).inflate(R.layout.view_loading_layout, null);
				loadingView = loadingLayout.findViewById(R.id.view_lottie_loading);
			}
			loadingLayout.setClickable(true);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			rootLayout.removeView(loadingLayout);
			rootLayout.addView(loadingLayout, layoutParams);
			if(loadingView != null) {
				loadingView.playAnimation();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing if the overlay was never inflated. Otherwise it stops the animation and
	 * detaches the overlay.
	 */
	public final void hideLoading(RelativeLayout rootLayout) {
		if (rootLayout == null) {
			return;
		}
		try {
			if (this.isFinishing() || this.isDestroyed()) {
				return;
			}
			if (loadingLayout == null) {
				return;
			}
			if (loadingView != null) {
				loadingView.cancelAnimation();
			}
			rootLayout.removeView(loadingLayout);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void dismissLoading() {
		if (!this.isFinishing() && !this.isDestroyed()) {
			//token失效时记录埋点并回到首页
			String actionName = TagBeanM.getInstance().createBean("token_invalid");
			String rStr = TagBeanM.getInstance().tagBeanToString(actionName);
			BuriedTool.getInstance().logEventWithAction("logOut", "main", "request", "", rStr);

			Bundle bundle = new Bundle();
			bundle.putInt("tab_position", 2);
			bundle.putInt("token_invalid", 2);
			bundle.putString("action_name", actionName);
			startNewTaskActivity(MainActivity.class, bundle);
		}
	}

	public View loadingLayout;
	public LottieAnimationView loadingView;
	
	/**
	 * Also true while finishing, not only after destruction.
	 */
	public final boolean isActivityDestroyed() {
		return this.isDestroyed() || this.isFinishing();
	}
	
	/**
	 * 绑定按压效果
	 * @param view    	需要绑定的view
	 * @param view1     绑定的目标view
	 */
	public final void bindTouchEffect(View view, View view1) {
		ViewTouchEfficacyController.getInstance().bindPressState(view, view1);
	}
	
	/**
	 * 设置点击效果
	 * @param views    効果を設定
	 */
	public final void setTouchEffect(View... views) {
		ViewTouchEfficacyController.getInstance().applyAlphaEffectToAll(views);
	}
	/**
	 * 解除点击效果
	 * @param views    効果を解除
	 */
	public final void setTouchEffectViews(View... views) {
		for(View view:views){
			ViewTouchEfficacyController.getInstance().removeTouchEffect(view);
		}
	}


	/**
	 * 重启应用程序
	 */
	public final void restartApp() {
		// Clears the KYC step only when one exists, then clears TempHolder. The stored user's
		// country is applied again before WelActivity starts in a new task without recycling.
		OSTradeApp app = OSTradeApp.instance;
		if (app.kycInfoStep != null) {
			app.kycInfoStep = new KycInfoStepBean();//清空KycInfo
		}

		TempHolder.getInstance().clear();
		//重确定国家
		UserInfoBean userBean = UserManager.getInstance().getUserEntity();
		if(userBean != null){
			InitPresent.applyCountry(userBean.getCountry());
		}
		startNewTaskActivityAndExit(WelActivity.class, false);
	}

	/**
	 * 新建任务栈 并销毁应用
	 * @param clazz Class
	 * @param needRecycle 需要回收 true
	 */
	public final void startNewTaskActivityAndExit(Class clazz, boolean needRecycle) {
		// Both branches start the target in a new task and call exitApp. Only the recycling branch
		// logs a restartApp event.
		if (needRecycle) {
			startNewTaskActivity(clazz, null, true);
			BuriedTool.getInstance().logEvent("restartApp", "restartApp", "loadStart","recycling");
		} else {
			startNewTaskActivity(clazz, null, false);
		}

		exitApp();
	}

	/**
	 * 退出应用并结束进程
	 */
	public final void exitAppCompletely() {
		// After the base exit, tracking data is cleared. The sync pool is stopped with shutdownNow
		// and its field nulled before the process is killed. requireNonNull throws if DBTool has
		// no instance, before the pool is touched.
		super.exitApp();

		//清理全部跟踪数据
		TempHolder.getInstance().clear();
		TagBeanM.getInstance().clear();
		//关闭数据同步线程池
		Objects.requireNonNull(DBTool.getInstance());
		SynDataService service = SynDataService.getInstance();
		ExecutorService executorService = service.executor;
		if (executorService != null) {
			executorService.shutdownNow();
			service.executor = null;
		}

		//关闭程序
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	/**
	 * 获得登录或注册页面的类
	 * @return
	 */
	public final Class getLoginActivityClass(){
		// loginType starts at 1, which maps to RegisterNActivity. With a non-empty gaid, a source
		// of "Facebook" gives 3 (LoginFBActivity) and "EMAIL" gives 2 (LoginNActivity), ignoring
		// case. Any exception falls back to LoginNActivity.
		Class c=LoginNActivity.class;
		try {
			UserGAIDBean bean = OSTradeApp.instance.getUserGaid();
			int loginType= 1;
			if (bean != null){
				String gaid = bean.getGaid();
				String source = bean.getSource();
				if (!TextUtils.isEmpty(gaid)&&!TextUtils.isEmpty(source) ){
					if("facebook".equals(source.toLowerCase())) {
						loginType = 3;
					}
					else if ("email".equals(source.toLowerCase())) {
						loginType = 2;
					}
				}
			}
			switch (loginType){
				case 2:
					c=LoginNActivity.class;
					break;
				case 3:
					c=LoginFBActivity.class;
					break;
				default:
					c=RegisterNActivity.class;
					break;
			}
		}catch (Exception e){
			c=LoginNActivity.class;
		}
		return c;

	}
	/**
	 * 跳转到登录或注册页面
	 */
	public final void startLoginActivity(Bundle bundle){
		startActivity(getLoginActivityClass(),bundle);
	}

	/**
	 * 跳转到登录或注册页面并等待结果
	 */
	public final void startLoginActivityForResult(Bundle bundle){
		// The result comes back under request code 549.
		startActivityForResult(getLoginActivityClass(),bundle,549);
	}




	/** 是否使用了代理或者VPN
	 */
	public final boolean isUsingProxyOrVpn() {
		// A proxy counts only when the host is non-empty and a port is set. For example, host set
		// with port 8080 is a proxy; with no port, "-1" is parsed and it is not.
		String host = System.getProperty("http.proxyHost");
		String port = System.getProperty("http.proxyPort");
		String portStr = "-1";
		if (port != null) {
			portStr = port;
		}
		int iport = Integer.parseInt(portStr);
		boolean proxy = !TextUtils.isEmpty(host) && iport != -1;
		if (!proxy) {
			boolean vpn = false;
			try {
				Enumeration enumeration = NetworkInterface.getNetworkInterfaces();
				if (enumeration != null) {
					while (enumeration.hasMoreElements()) {
						NetworkInterface networkInterface = (NetworkInterface) enumeration
								.nextElement();
						// Interfaces named tun0 or ppp0 are taken as a VPN.
						if (networkInterface.getName().equals("tun0") ||
								networkInterface.getName().equals("ppp0")) {
							vpn = true;
							break;
						}
					}
				}
			} catch (SocketException e) {
				// 无法获取网络接口时视为未使用VPN
			}
			if (!vpn) {
				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				// On API 23 and above, the active network counts as VPN when it has VPN transport
				// and lacks the NOT_VPN capability.
				if (android.os.Build.VERSION.SDK_INT >= 23) {
					NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
					vpn = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) && !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
				}
			}
			if (vpn) {
				return true;
			}
		}
		return proxy;
	}
	/**
	 * Only a focused EditText can give true. The comparison is strict, so a touch exactly on an
	 * edge counts as outside. A null view or any other view type returns false.
	 */
	public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
		if ((v != null) && (v instanceof EditText)) {
			int[] l = {0, 0};
			v.getLocationInWindow(l);
			int left = l[0];
			int top = l[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if ((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom)) {
				return  false;
			} else {
				return true;
			}
		}
			return false;
	}
	/**
	 *  隐藏键盘
	 */
	public final void hideKeyboard(IBinder token) {
		// A null token is ignored.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token,InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
		// On a down event, a touch outside the focused EditText closes the keyboard before normal
		// dispatch. Other events go straight to the window, then fall back to onTouchEvent.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isTouchOutsideEditText(v, ev)) {
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				if (inputMethodManager != null && v != null) {
					inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		} else {
			if (getWindow().superDispatchTouchEvent(ev)) {
				return true;
			}
			return onTouchEvent(ev);
		}
	}

	/**
	 * 根据用户设置的语言配置context
	 * @param base
	 */
	@Override
	public void attachBaseContext(Context base) {
		//是否使用用户设置的语言
		if (!enabledLocale) {
			// enabledLocale is read while the context is attached, so a subclass opts out by
			// setting it false in its initializer or constructor. With no stored user the context
			// is left unchanged.
			super.attachBaseContext(base);
		} else {
			final UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
			if(userEntity == null) {
				super.attachBaseContext(base);
				return;
			}
			// 获取用户选择的语言
			String language = userEntity.getLanguage();
			// On API 26 and above the base is wrapped with a locale context. The language is
			// changed again only when tv_locale_language differs from the user's non-empty choice.
			// Older versions attach first and then always change the language.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				super.attachBaseContext(SystemUtil.getConfigLocaleContextApiO(base, language));
				if(!TextUtils.isEmpty(language) && !this.getResources().getString(R.string.tv_locale_language).equals(language)) {
					SystemUtil.changeLanguageApiLowO(this, language);
				}
			}else {
				super.attachBaseContext(base);
				SystemUtil.changeLanguageApiLowO(this, language);
			}
		}
	}
}
