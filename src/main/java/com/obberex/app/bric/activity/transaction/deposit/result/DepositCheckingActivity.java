/*
 * Shows the deposit checking page and logs its load start and load completion, tagging completion
 * with the action name from the "action_name" extra. Complete returns a new action name to the
 * caller under result code 149, Problem opens MainActivity on tab 1 with that action name, and
 * Back and Repay just close the page. Each button path ends in finish through onBackPressed.
 */
package com.obberex.app.bric.activity.transaction.deposit.result;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.LayoutDepositCheckingActivityBinding;
import com.obberex.app.bric.tools.event.BuriedTool;

/**
 * @describe 充值检查页
 */
public class DepositCheckingActivity extends AppBaseActivity {
    /**
     * Set in initData by casting the base class's dataBinding.
     */
    public LayoutDepositCheckingActivityBinding binding;

    @Override
    public final void initData(Bundle savedInstanceState) {
        BuriedTool.getInstance().logEvent("Deposit_Result","deposit","loadStart","problem_page");
        binding = (LayoutDepositCheckingActivityBinding) dataBinding;
        // Stays empty when there is no intent, and that empty name is passed on to build the tag
        // JSON.
        String tempName="";
        if (getIntent()!=null){
            tempName=getIntent().getExtras().getString("action_name");
        }
        // Tag JSON built from the incoming action name is attached to the loadComplete event.
        String json2 = TagBeanM.getInstance().endNormalToStringJson(tempName);
        BuriedTool.getInstance().logEventWithAction("Deposit_Result","deposit","loadComplete","problem_page",json2);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_deposit_checking_activity;
    }

    @Override
    public final void initView2() {
        binding.tvComplete.setOnClickListener(this);
        binding.tvProblem.setOnClickListener(this);
        binding.tvRepay.setOnClickListener(this);
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);
        setTouchEffect(binding.tvProblem,binding.tvRepay);
    }

    @Override
    public final void initEvent() {
        // Title setup failures are swallowed so the page still shows.
        try {
            binding.titleBar.tvBack.setOnClickListener(this);
            binding.titleBar.tvTitle.setText(getAppResources().getString(R.string.tv_deposit_big));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_complete://点击完成
                // Each click creates a new tag bean. Its action name is logged as JSON and handed
                // to the next screen, so the tagging chain continues.
                String tempAction = TagBeanM.getInstance().createBean("deposit_payment_processing_complete_click");
                String json = TagBeanM.getInstance().tagBeanToString(tempAction);
                BuriedTool.getInstance().logEventWithAction("complete", "payment_processing", "click", "", json);
                //将actionName返回到上一个页面
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putString("action_name",tempAction);
                intent.putExtras(bundle);
                // Result code 149 with the action_name extra lets the launching screen pick up the
                // new action name before this page finishes.
                setResult(149,intent);
                onBackPressed();
                break;
            case R.id.tv_problem:
                //跳转到首页指定tab
                tempAction = TagBeanM.getInstance().createBean("deposit_payment_processing_have_problem_click");
                json = TagBeanM.getInstance().tagBeanToString(tempAction);
                BuriedTool.getInstance().logEventWithAction("complete", "payment_processing", "click", "", json);
                Bundle b1 = new Bundle();
                // tab_position 1 selects which MainActivity tab opens, and the new action name
                // travels with it.
                b1.putInt("tab_position", 1);
                b1.putString("action_name",tempAction);
                startNewTaskActivity(MainActivity.class, b1);
                // Closes this page after starting MainActivity in a new task.
                onBackPressed();
                break;
            case R.id.tv_back:
            case R.id.tv_repay:
                onBackPressed();
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // Back finishes without setting a result; only the Complete button sets one first.
        finish();
    }
}
