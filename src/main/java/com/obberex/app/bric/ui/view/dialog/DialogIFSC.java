/*
 * A dialog activity that narrows down an IFSC lookup by bank name, state, city and branch, in that
 * order. When an empty field gains focus, it moves that field's input layout down by marginOffset
 * and sets step to the field's level, from 1 for bank name to 4 for branch. It then anchors the
 * shared RecyclerView below that field's row and calls requestIfscCodes with the values of the
 * fields above it. A successful reply replaces the contents of ifscList in place, and the adapter
 * reads step at bind time to choose which IFSCCodeBean property each row shows. initData has to
 * run before initView2, because it sets binding and ifscList, which the listeners and the adapter
 * use.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.net.os_transaction.IFSCCodeBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.DialogBaseActivity;
import com.obberex.app.bric.databinding.DialogIfscLayoutBinding;
import com.obberex.app.bric.req.ReqIFSC;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DialogIFSC extends DialogBaseActivity {

    /**
     * Set in initData by casting the base class's dataBinding, and used by every listener below.
     */
    public DialogIfscLayoutBinding binding;
    /**
     * Which level is being listed: 1 bank, 2 state, 3 city, 4 branch. The adapter reads it when a
     * row is bound rather than when a request is sent, so rows show whichever level step holds
     * when the reply is displayed.
     */
    public int step = 1;
    /**
     * The starting 20 is replaced in initData by 6 dp converted to pixels, so only that converted
     * value reaches the focus listeners.
     */
    public int marginOffset = 20;

    /**
     * The same instance is handed to the adapter, so replies are copied into it with clear and
     * addAll instead of assigning a new list.
     */
    public ArrayList ifscList;
    public QuickAdapter<IFSCCodeBean> adapter;

    /**
     * Disables all three lower inputs and then re-enables a prefix of them. For example, step 2
     * enables state and city, and step 0 leaves all three disabled. A value outside 0 to 3 matches
     * no case, so it also leaves everything disabled. The code shown here only passes 0 or 1.
     */
    public static void updateButtonsEnabled(DialogIFSC addAddressActivity, int step) {
        addAddressActivity.binding.stateInput.setEnabled(false);
        addAddressActivity.binding.cityInput.setEnabled(false);
        addAddressActivity.binding.branchInput.setEnabled(false);
        switch (step) {
            case 1:
                addAddressActivity.binding.stateInput.setEnabled(true);
                break;
            case 2:
                addAddressActivity.binding.stateInput.setEnabled(true);
                addAddressActivity.binding.cityInput.setEnabled(true);
                break;
            case 3:
                addAddressActivity.binding.stateInput.setEnabled(true);
                addAddressActivity.binding.cityInput.setEnabled(true);
                addAddressActivity.binding.branchInput.setEnabled(true);
                break;
            case 0:
                break;
        }
    }

    /**
     * Gives the result list fresh MATCH_PARENT RelativeLayout params with a single BELOW rule, so
     * any earlier rule or margin on it is discarded. This assumes recycleBank sits inside a
     * RelativeLayout.
     */
    public static void anchorBelow(DialogIFSC addAddressActivity, int resId) {
        Objects.requireNonNull(addAddressActivity);
        RelativeLayout.LayoutParams mParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mParam.addRule(RelativeLayout.BELOW, resId);
        addAddressActivity.binding.recycleBank.setLayoutParams(mParam);
    }


    @Override
    public final void initData(Bundle bundle) {
        binding = (DialogIfscLayoutBinding) dataBinding;
        // Converts 6 dp to pixels for this screen. Each focus listener adds and later subtracts
        // this amount as a pair.
        marginOffset = ScreenUtil.dip2px(this, 6.0F);
        ifscList = new ArrayList<>();
    }

    @Override
    public final void initEvent() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_ifsc_layout;
    }

    @Override
    public final void initView2() {
        // A tap on the area around the dialog content is handled as a back press.
        rootView.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                onBackPressed();
            }
        });
        // Content clicks go to onClick, which only defers to the base class. The layout is
        // disabled straight away.
        binding.contentLayout.setOnClickListener(this);
        binding.contentLayout.setEnabled(false);
        binding.bankNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The anchoring and the focusable change both run before the emptiness check, so
                // they also apply to a field that already has text.
                anchorBelow(DialogIFSC.this, R.id.layout_bank_name);
                binding.bankNameLayout.setFocusable(hasFocus);
                String bankName = binding.bankNameInput.getText().toString();
                // A filled field skips both the margin shift and the request. Because the check
                // runs again on focus loss, the added margin is only removed if the field is still
                // empty when focus leaves.
                if (bankName != null && bankName.length() > 0) {
                    return;
                }
                LinearLayout.LayoutParams inputLayoutParam = (LinearLayout.LayoutParams) binding.bankNameInputLayout.getLayoutParams();

                if (hasFocus) {
                    inputLayoutParam.topMargin += marginOffset;
                    binding.bankNameInputLayout.setLayoutParams(inputLayoutParam);
                    step = 1;
                    // Level 1 sends no filters, so the reply lists banks across all entries.
                    requestIfscCodes(null, null, null);
                } else {
                    inputLayoutParam.topMargin -= marginOffset;
                    binding.bankNameInputLayout.setLayoutParams(inputLayoutParam);
                }
            }
        });
        binding.bankNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a bank name enables only the state input, and clearing it disables state,
                // city and branch. Nothing in this watcher enables city or branch.
                if (TextUtils.isEmpty(s.toString())) {
                    updateButtonsEnabled(DialogIFSC.this, 0);

                } else {
                    updateButtonsEnabled(DialogIFSC.this, 1);
                }
            }
        });
        binding.stateInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                anchorBelow(DialogIFSC.this, R.id.layout_state);
                binding.stateLayout.setFocusable(hasFocus);
                String state = binding.stateInput.getText().toString();
                if (state != null && state.length() > 0) {
                    return;
                }
                LinearLayout.LayoutParams inputLayoutParam = (LinearLayout.LayoutParams) binding.stateInputLayout.getLayoutParams();
                if (hasFocus) {
                    inputLayoutParam.topMargin += marginOffset;
                    binding.stateInputLayout.setLayoutParams(inputLayoutParam);
                    // Level 2 filters by the bank name alone, so the list offers states for that
                    // bank. An empty bank name is simply left off the request.
                    String bankName = binding.bankNameInput.getText().toString();
                    step = 2;
                    requestIfscCodes(bankName, null, null);
                } else {
                    inputLayoutParam.topMargin -= marginOffset;
                    binding.stateInputLayout.setLayoutParams(inputLayoutParam);
                }
            }
        });
        binding.cityInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                anchorBelow(DialogIFSC.this, R.id.layout_city);
                binding.cityLayout.setFocusable(hasFocus);
                String city = binding.cityInput.getText().toString();
                if (city != null && city.length() > 0) {
                    return;
                }
                LinearLayout.LayoutParams inputLayoutParam = (LinearLayout.LayoutParams) binding.cityInputLayout.getLayoutParams();
                if (hasFocus) {
                    inputLayoutParam.topMargin += marginOffset;
                    binding.cityInputLayout.setLayoutParams(inputLayoutParam);
                    // Level 3 passes the bank name and state to get the cities that match both.
                    String bankName = binding.bankNameInput.getText().toString();
                    String state = binding.stateInput.getText().toString();
                    step = 3;
                    requestIfscCodes(bankName, state, null);
                } else {
                    inputLayoutParam.topMargin -= marginOffset;
                    binding.cityInputLayout.setLayoutParams(inputLayoutParam);
                }
            }
        });
        binding.branchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                anchorBelow(DialogIFSC.this, R.id.layout_branch);
                binding.branchLayout.setFocusable(hasFocus);
                String branch = binding.branchInput.getText().toString();
                if (branch != null && branch.length() > 0) {
                    return;
                }
                LinearLayout.LayoutParams inputLayoutParam = (LinearLayout.LayoutParams) binding.branchInputLayout.getLayoutParams();
                if (hasFocus) {
                    inputLayoutParam.topMargin += marginOffset;
                    binding.branchInputLayout.setLayoutParams(inputLayoutParam);
                    // Level 4 passes all three earlier values to get the branches that match them.
                    String bankName = binding.bankNameInput.getText().toString();
                    String state = binding.stateInput.getText().toString();
                    String city = binding.cityInput.getText().toString();
                    step = 4;
                    requestIfscCodes(bankName, state, city);
                } else {
                    inputLayoutParam.topMargin -= marginOffset;
                    binding.branchInputLayout.setLayoutParams(inputLayoutParam);
                }
            }
        });
        binding.recycleBank.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuickAdapter<IFSCCodeBean>(ifscList) {
            @Override
            public final int getLayoutRes() {
                return R.layout.view_item_text;
            }

            @Override
            public final void bindItem(QuickAdapter.VH holder, IFSCCodeBean item, int position) {
                // A null item leaves the row's previous text in place, because setText is only
                // called for non-null items.
                if (item != null) {
                    String content = "";
                    // Picks the property that matches the current level. Any other step value
                    // falls to the default and sets an empty string.
                    switch (step) {
                        case 1:
                            content = item.getBankName();
                            break;
                        case 2:
                            content = item.getState();
                            break;
                        case 3:
                            content = item.getCity();
                            break;
                        case 4:
                            content = item.getBranch();
                            break;
                        default:
                            break;
                    }
                    // The holder fills the row's tv_name view from the view_item_text layout.
                    holder.setText(R.id.tv_name, content);
                }
            }

            @Override
            public final void onItemClick(IFSCCodeBean item, int position) {

            }
        };
        binding.recycleBank.setAdapter(adapter);
    }

    /**
     * Builds the request from the non-empty arguments only, so null and "" both leave the matching
     * field unset. For example, ("Bank", "", null) sets only the bank. A new presenter is created
     * for each call, and rateOrder carries out the request and reports through the callback.
     */
    public final void requestIfscCodes(String bankName, String state, String city) {
        OSTransactionPresent otp = new OSTransactionPresent<>();
        ReqIFSC reqIFSC = new ReqIFSC();
        if (!TextUtils.isEmpty(bankName)) {
            reqIFSC.setBank(bankName);
        }
        if (!TextUtils.isEmpty(state)) {
            reqIFSC.setState(state);
        }
        if (!TextUtils.isEmpty(city)) {
            reqIFSC.setCity(city);
        }
        String branch = null;
        if (!TextUtils.isEmpty(branch)) {
            reqIFSC.setBranch(branch);
        }
        otp.rateOrder(reqIFSC, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // The list is only updated when the result is a BaseTypeBean whose code type
                // equals 20. Any other result is ignored and leaves the current list on screen.
                if (data instanceof BaseTypeBean && ((BaseTypeBean) data).getCodeType() == 20) {
                    List dataList = ((BaseTypeBean) data).getDataList();
                    // A null data list keeps the old rows and leaves the list's visibility
                    // unchanged.
                    if (dataList != null) {
                        ifscList.clear();
                        ifscList.addAll(dataList);
                        // Rebinds every row using the current step and then shows the list, which
                        // stays below whichever field last anchored it.
                        adapter.notifyDataSetChanged();
                        binding.recycleBank.setVisibility(View.VISIBLE);

                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {

            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {

            }
        });
    }

    /**
     * Clicks are passed to the base class without any handling specific to this dialog.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

}
