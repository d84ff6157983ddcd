package com.obberex.app.bric.ui.tab.me;

import android.view.View;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;

/**
 * Handles the India-only withdrawal order check sent from onResume.
 */
class MeFragment$3 implements DataResultCallback {
 MeFragment$3(MeFragment fragment){this.fragment=fragment;}
final MeFragment fragment;
    @Override
    public <T> void onDataResultSuccess(T data) {
        if (null == fragment.getActivity() || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()){
            return;
        }
        // Only a Boolean result changes x; any other type leaves it as it was, but the response is
        // still logged.
        if (data instanceof Boolean){
            boolean hasOrder = (boolean) data;
            if(hasOrder){
                fragment.binding8.x.setVisibility(View.VISIBLE);
            }else {
                fragment.binding8.x.setVisibility(View.GONE);
            }
        }
        BuriedTool.getInstance().logSimpleEvent("requestDropOrder", "MeFragment", "response");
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
        BuriedTool.getInstance().logEvent("requestDropOrder", "MeFragment", "response", errorMsg);
    }

    @Override
    public <T> void onDataResultThrowable(T msg, ErrorType errorType, String errorMsg) {
        if (null == fragment.getActivity() || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()){
            return;
        }
        BuriedTool.getInstance().logEvent("requestDropOrder", "MeFragment", "response", errorMsg);
    }
}
