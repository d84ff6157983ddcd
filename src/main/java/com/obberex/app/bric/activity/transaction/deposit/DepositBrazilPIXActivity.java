/*
 * Shows a PIX deposit code taken from the order passed in the launching intent, under a guide
 * video handled by the base class. initData reads the "obj" and "action_name" extras, initView2
 * wires the click and video-surface listeners, and onClick copies the code, goes back, or returns
 * result 289.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.obberex.app.beanlib.pdata.PTMModelBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.deposit.result.DepositWithVideoActivity;
import com.obberex.app.bric.databinding.ActivityDepositPixBinding;
import com.obberex.app.bric.tools.event.BuriedTool;

import java.io.Serializable;

/**
 * Brazil PIX deposit: shows the order's PIX copy-and-paste code to copy into a bank app, under the
 * looping guide video (the error layout stands in when the video can't play).
 * DepositBrazilActivity opens it with request code 288 and the order in "obj"; "complete payment"
 * answers result code 289 with the action name, which makes DepositBrazilActivity check the order.
 */
public class DepositBrazilPIXActivity extends DepositWithVideoActivity {
    public ActivityDepositPixBinding binding;
    public PTMModelBean order;
    public String actionName = "";
    public String pageTag = "deposit_pix";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_deposit_pix;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Casts the base class's dataBinding to this layout's binding type; every other method
        // reaches its views through this field.
        binding = (ActivityDepositPixBinding) dataBinding;
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            Serializable obj = extras.getSerializable("obj");
            // An "obj" extra of any other type leaves order null, so the code shown is empty and
            // the load event logs "order id:" with nothing after it.
            if (obj instanceof PTMModelBean) {
                order = (PTMModelBean) obj;
            }
            actionName = extras.getString("action_name", "");
        }
        binding.titleBar.tvTitle.setText(getString(R.string.tv_deposit_pix));
        String code = order != null ? order.getQrCode() : "";
        binding.tvCopyContent.setText(code);
        BuriedTool.getInstance().logEvent(pageTag, pageTag, "loadComplete", "order id:" + (order != null ? order.getOrderid() : ""));
    }

    @Override
    public final void initView2() {
        binding.titleBar.layoutBack.setOnClickListener(this);
        binding.titleBar.tvBack.setOnClickListener(this);
        binding.tvCopy.setOnClickListener(this);
        binding.tvCopyIcon.setOnClickListener(this);
        binding.tvCompletePayment.setOnClickListener(this);
        // This activity is passed in as the surface texture listener, which
        // DepositWithVideoActivity makes it through its base type.
        binding.pixSurfaceView.setSurfaceTextureListener(this);
    }

    @Override
    public final void showFallback() {
        binding.pixSurfaceView.setVisibility(View.GONE);
        // A ViewStub can be inflated only once, so this check lets showFallback run again without
        // a second inflate.
        if (!binding.viewError.isInflated()) {
            binding.viewError.getViewStub().inflate();
        }
    }

    @Override
    public final void initEvent() {
    }

    @Override
    public void onClick(View v) {
        // The base class's onClick handling runs before this screen's own view ids are checked.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.layout_back || id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_copy || id == R.id.tv_copy_icon) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The copied text is trimmed and given an empty clip label, but the analytics event
            // below logs the untrimmed text.
            clipboard.setPrimaryClip(ClipData.newPlainText("", binding.tvCopyContent.getText().toString().trim()));
            Toast.makeText(this, getAppResources().getString(R.string.tv_copy_success), Toast.LENGTH_LONG).show();
            BuriedTool.getInstance().logEvent("copy", pageTag, "click", "code:" + binding.tvCopyContent.getText());
        } else if (id == R.id.tv_complete_payment) {
            BuriedTool.getInstance().logSimpleEvent("complete_payment", pageTag, "click");
            Intent data = new Intent();
            // The action name goes back unchanged, or as "" when the launching intent had no
            // "action_name" extra.
            data.putExtra("action_name", actionName);
            setResult(289, data);
            finish();
        }
    }
}
