package com.obberex.app.bric.ui.tab.me;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_user.NotificationsBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;

import java.util.List;

/**
 * Handles the first-page notification request sent from onResume.
 */
class MeFragment$2 implements DataResultCallback {
final MeFragment fragment;
 MeFragment$2(MeFragment fragment){this.fragment=fragment;}

    @Override
    public <T> void onDataResultSuccess(T data) {
        // Once the activity is finishing or gone, no flag or view is touched.
        if (null == fragment.getActivity() || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()){
            return;
        }
        BuriedTool.getInstance().logEvent("requestMsg", "MeFragment", "response", "pageNum:1");
        if (data instanceof List){
            List<NotificationsBean> list = (List<NotificationsBean>) data;
            // Reset before the scan, so an empty list or one with no status-0 item clears the
            // badge. Data that is not a List leaves both the flag and the badge untouched.
            fragment.hasUnreadNotice = false;
            for (NotificationsBean notificationsBean: list){
                if (notificationsBean.getSendStatus() == 0){  // 有未读消息
                    fragment.hasUnreadNotice = true;
                    break;
                }
            }
            fragment.updateNotificationBadge();
        }

    }

    @Override
    public <T> void onDataResultFailure(T msg) {
        if (null == fragment.getActivity() || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()){
            return;
        }
        String errorMsg = fragment.getResources().getString(R.string.tv_net_error);
        // Any non-String failure payload is logged as the generic network error text.
        if(msg instanceof String){
            errorMsg = (String) msg;
        }
        BuriedTool.getInstance().logEvent("requestMsg", "MeFragment", "response", errorMsg);
    }

    @Override
    public <T> void onDataResultThrowable(T msg, ErrorType errorType, String errorMsg) {
        if (null == fragment.getActivity() || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()){
            return;
        }
        BuriedTool.getInstance().logEvent("requestMsg", "MeFragment", "response", errorMsg);
    }
}
