/*
 * Lets the user narrow an IFSC lookup through four dependent pickers (bank, then state, then city,
 * then branch), each shown as a searchable list inside the same dialog. Tapping a picker does one
 * of two things: it copies that level's cached list into ifscCodes and opens the search panel, or,
 * when the cache is empty, it shows the loading overlay and asks withdrawalListener for data
 * through onIfscSelected, passing the parent levels already chosen. Picking an item fills that
 * level and clears every lower level whose list depended on the old value. Once all four texts are
 * filled, onIfscLoaded receives the full selection. The search and apply buttons pass a code to
 * onCitySelected and close the dialog, while the delete icons and showDialog reset levels.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.beanlib.net.os_transaction.IFSCCodeBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.withdrawal.SearchIfscCodeAdapter;
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawalListener;
import com.obberex.app.bric.req.ReqIFSC;
import com.obberex.app.bric.ui.view.ClearSearchEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import textformatter.MessageBuilder;

public class DialogIfscCode extends BaseNormalDialog {

    /**
     * Receives every outward call this dialog makes: hideKeyboard2 after a pick, onIfscSelected to
     * request a list, onIfscLoaded when all four levels are set, and onCitySelected with the final
     * code. List requests and final-code hand-offs are skipped when it is null.
     */
    public WithdrawalListener withdrawalListener;
    public SearchIfscCodeAdapter adapter;
    /**
     * Holds the id of the picker that opened the search panel, so the shared item-click handler
     * knows which level the tapped bean fills. The search button sets it to its own id, which
     * matches no level.
     */
    public int selectedFieldId;
    public RelativeLayout loadingLayout;
    public LottieAnimationView lottieLoading;
    public TextView bankNameText;
    public TextView stateText;
    public TextView cityText;
    public TextView branchText;
    public LinearLayout selectedLayout;
    public LinearLayout searchLayout;
    public LinearLayout resultLayout;
    public RecyclerView bankNameRecycler;
    public ClearSearchEditText searchEdit;
    public TextView searchButton;
    public ConstraintLayout constraintRoot;
    public TextView backText;
    public TextView applyText;
    public TextView codeText;
    public TextView ifscCodeText;
    /**
     * Per-level caches that decide whether a picker tap opens a list or sends a request: an empty
     * list means request. The dialog itself only clears these lists. Nothing in it adds to them.
     */
    public ArrayList<IFSCCodeBean> bankNames;
    public ArrayList<IFSCCodeBean> states;
    public ArrayList<IFSCCodeBean> cities;
    public ArrayList<IFSCCodeBean> branches;
    /**
     * Backing list for the search panel. It is refilled from one level cache on each picker tap,
     * and the item click reads the chosen bean from it by position.
     */
    public ArrayList<IFSCCodeBean> ifscCodes;
    public RelativeLayout bankNameLayout;
    public RelativeLayout stateLayout;
    public RelativeLayout cityLayout;
    public RelativeLayout branchLayout;
    public ImageView bankDeleteButton;
    public ImageView stateDeleteButton;
    public ImageView cityDeleteButton;
    public ImageView branchDeleteButton;

    public DialogIfscCode(@NonNull Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_withdrawal_ifsc_code;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        bankNames = new ArrayList<>();
        states = new ArrayList<>();
        cities = new ArrayList<>();
        branches = new ArrayList<>();
        ifscCodes = new ArrayList<>();
        // The adapter is built around ifscCodes, so ifscCodes must exist before this line.
        adapter = new SearchIfscCodeAdapter(ifscCodes);
        selectedLayout = findViewById(R.id.linear_selected);
        bankNameLayout = findViewById(R.id.relative_bank_name);
        stateLayout = findViewById(R.id.relative_state);
        cityLayout = findViewById(R.id.relative_city);
        branchLayout = findViewById(R.id.relative_branch);
        searchLayout = findViewById(R.id.linear_search);
        resultLayout = findViewById(R.id.linear_result);
        bankNameText = findViewById(R.id.tv_bank_name);
        stateText = findViewById(R.id.tv_select_state);
        cityText = findViewById(R.id.tv_select_city);
        branchText = findViewById(R.id.tv_select_branch);
        searchButton = findViewById(R.id.tv_search);
        constraintRoot = findViewById(R.id.constrain_root);
        bankNameRecycler = findViewById(R.id.recycler_bank_name);
        searchEdit = findViewById(R.id.search_edit);
        loadingLayout = findViewById(R.id.relative_loading);
        lottieLoading = findViewById(R.id.view_lottie_loading);
        backText = findViewById(R.id.tv_back);
        applyText = findViewById(R.id.tv_apply);
        codeText = findViewById(R.id.tv_code);
        ifscCodeText = findViewById(R.id.tv_ifsc_code);
        bankDeleteButton = findViewById(R.id.iv_bank_delete);
        stateDeleteButton = findViewById(R.id.iv_state_delete);
        cityDeleteButton = findViewById(R.id.iv_city_delete);
        branchDeleteButton = findViewById(R.id.iv_branch_delete);
        // A vertical LinearLayoutManager gives the search results as a single scrolling column.
        bankNameRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        bankNameRecycler.setAdapter(adapter);
        bankNameLayout.setOnClickListener(this);
        stateLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        branchLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        backText.setOnClickListener(this);
        applyText.setOnClickListener(this);
        constraintRoot.setOnClickListener(this);
        bankDeleteButton.setOnClickListener(this);
        stateDeleteButton.setOnClickListener(this);
        cityDeleteButton.setOnClickListener(this);
        branchDeleteButton.setOnClickListener(this);
        // Starts on the selection panel. The search list and result panels appear only through
        // later clicks.
        selectedLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        searchEdit.setOnSearchTextChangeListener(new ClearSearchEditText.OnSearchTextChangeListener() {
            @Override
            public void onBeforeTextChanged() {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit re-filters the adapter with the trimmed keyword. An all-space entry
                // therefore filters by the empty string.
                adapter.filterByKeyword(editable.toString().trim());
            }

            @Override
            public void onSearchTextChanged() {

            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hiding the keyboard is delegated to the listener with this item's window token,
                // and is skipped when no listener is set.
                if (withdrawalListener != null) {
                    // 隐藏虚拟键盘
                    withdrawalListener.hideKeyboard2(view.getWindowToken());
                }
                // Any pick closes the search list and returns to the selection panel before the
                // chosen level is applied.
                searchLayout.setVisibility(View.GONE);
                selectedLayout.setVisibility(View.VISIBLE);
                // Reads the bean from ifscCodes, the list copied from the cache of the level that
                // opened the panel.
                IFSCCodeBean codeBean = ifscCodes.get(position);
                if (selectedFieldId == R.id.relative_bank_name){
                    // 选择Bank Name
                    bankNameLayout.setSelected(true);
                    // Marks the next level as selected too, as the cue that it can now be opened.
                    stateLayout.setSelected(true);
                    // Only a different bank resets the lower levels. Re-picking the current bank
                    // keeps the chosen state, city and branch and their caches. Example: changing
                    // bank A to B empties states, cities and branches, so the next state tap
                    // requests a fresh list for B.
                    if (!codeBean.getBank().equals(bankNameText.getText().toString())){
                        bankNameText.setText(codeBean.getBank());
                        states.clear();
                        cities.clear();
                        branches.clear();
                        stateText.setText("");
                        cityText.setText("");
                        branchText.setText("");
                        cityLayout.setSelected(false);
                        branchLayout.setSelected(false);
                        bankDeleteButton.setVisibility(View.VISIBLE);
                        stateDeleteButton.setVisibility(View.INVISIBLE);
                        cityDeleteButton.setVisibility(View.INVISIBLE);
                        branchDeleteButton.setVisibility(View.INVISIBLE);
                    }
                }else if (selectedFieldId == R.id.relative_state){
                    // 选择State
                    stateLayout.setSelected(true);
                    // Picking a state also marks the city picker, mirroring the bank case one
                    // level lower.
                    cityLayout.setSelected(true);
                    // A new state invalidates only the city and branch caches and texts. The bank
                    // stays as chosen.
                    if (!codeBean.getState().equals(stateText.getText().toString())){
                        stateText.setText(codeBean.getState());
                        cities.clear();
                        branches.clear();
                        cityText.setText("");
                        branchText.setText("");
                        branchLayout.setSelected(false);
                        stateDeleteButton.setVisibility(View.VISIBLE);
                        cityDeleteButton.setVisibility(View.INVISIBLE);
                        branchDeleteButton.setVisibility(View.INVISIBLE);
                    }
                }else if (selectedFieldId == R.id.relative_city){
                    // 选择City
                    cityLayout.setSelected(true);
                    branchLayout.setSelected(true);
                    // A new city invalidates only the branch cache and text, since the branch list
                    // depends on the city.
                    if (!codeBean.getCity().equals(cityText.getText().toString())){
                        cityText.setText(codeBean.getCity());
                        branches.clear();
                        branchText.setText("");
                        cityDeleteButton.setVisibility(View.VISIBLE);
                        branchDeleteButton.setVisibility(View.INVISIBLE);
                    }
                }else if (selectedFieldId == R.id.relative_branch){
                    // 选择Branch
                    branchLayout.setSelected(true);
                    // Branch is the last level, so a change here clears nothing below it.
                    if (!codeBean.getBranch().equals(branchText.getText().toString())){
                        branchText.setText(codeBean.getBranch());
                        branchDeleteButton.setVisibility(View.VISIBLE);
                    }
                }
                // The selection is complete only when all four texts are non-empty. Until then the
                // pick just updates the panel.
                if (MessageBuilder.isEmpty(bankNameText) || MessageBuilder.isEmpty(stateText) ||
                        MessageBuilder.isEmpty(cityText) || MessageBuilder.isEmpty(branchText)){
                    // nothing
                }else {
                    ReqIFSC ifscInfo = new ReqIFSC();
                    ifscInfo.setBank(bankNameText.getText().toString());
                    ifscInfo.setState(stateText.getText().toString());
                    ifscInfo.setCity(cityText.getText().toString());
                    ifscInfo.setBranch(branchText.getText().toString());
                    // Sends the full bank, state, city and branch selection, then relabels the
                    // search button as confirm.
                    withdrawalListener.onIfscLoaded(ifscInfo);
                    searchButton.setText(getAppResource().getString(R.string.tv_confirm));
                }
            }
        });
    }

    /**
     * Dispatches every registered click by view id. Each level picker refuses to open until every
     * level above it has text, so requests always carry the full parent chain.
     */
    @Override
    public void onClick(View view) {
        // The base dialog sees each click first, before this class handles it by id.
        super.onClick(view);
        if (view.getId() == R.id.relative_bank_name){
            // The remembered id and the cleared search text make the next item click apply to the
            // bank level with an unfiltered start.
            selectedFieldId = R.id.relative_bank_name;
            searchEdit.setText("");
            searchEdit.setHint(R.string.tv_select_bank_name);
            // The bank list needs no parent values, so its request is an empty ReqIFSC.
            if (bankNames.size() == 0){
                // 请求列表数据
                if (withdrawalListener != null) {
                    showLoading();
                    ReqIFSC ifscInfo = new ReqIFSC();
                    withdrawalListener.onIfscSelected(ifscInfo);
                }
            }else {
                // 加载显示bank list
                ifscCodes.clear();
                ifscCodes.addAll(bankNames);
                // The search type tells the adapter which level the list holds: 1 bank, 2 state, 3
                // city, 4 branch.
                adapter.setSearchType(1);
                searchLayout.setVisibility(View.VISIBLE);
                selectedLayout.setVisibility(View.GONE);
            }
        }else if (view.getId() == R.id.relative_state){
            // A state tap with no bank chosen is ignored and changes neither selectedFieldId nor
            // the search text.
            if (MessageBuilder.isEmpty(bankNameText)){
                return;
            }
            selectedFieldId = R.id.relative_state;
            searchEdit.setText("");
            searchEdit.setHint(R.string.tv_select_state);
            if (states.size() == 0){
                // 请求列表数据
                if (withdrawalListener != null) {
                    showLoading();
                    ReqIFSC ifscInfo = new ReqIFSC();
                    // The state request carries only the chosen bank.
                    ifscInfo.setBank(bankNameText.getText().toString());
                    withdrawalListener.onIfscSelected(ifscInfo);
                }
            }else {
                // 加载显示省列表
                ifscCodes.clear();
                ifscCodes.addAll(states);
                adapter.setSearchType(2);
                searchLayout.setVisibility(View.VISIBLE);
                selectedLayout.setVisibility(View.GONE);
            }
        }else if (view.getId() == R.id.relative_city){
            // A city can be opened only once both bank and state have text.
            if (MessageBuilder.isEmpty(bankNameText) || MessageBuilder.isEmpty(stateText)){
                return;
            }
            selectedFieldId = R.id.relative_city;
            searchEdit.setText("");
            searchEdit.setHint(R.string.tv_select_city);
            if (cities.size() == 0){
                // 请求列表数据
                if (withdrawalListener != null) {
                    showLoading();
                    ReqIFSC ifscInfo = new ReqIFSC();
                    // The city request carries bank and state, the two levels the city list
                    // depends on.
                    ifscInfo.setBank(bankNameText.getText().toString());
                    ifscInfo.setState(stateText.getText().toString());
                    withdrawalListener.onIfscSelected(ifscInfo);
                }
            }else {
                // 加载显示城市列表
                ifscCodes.clear();
                ifscCodes.addAll(cities);
                adapter.setSearchType(3);
                searchLayout.setVisibility(View.VISIBLE);
                selectedLayout.setVisibility(View.GONE);
            }
        }else if (view.getId() == R.id.relative_branch){
            // A branch needs all three parent levels filled before it opens.
            if (MessageBuilder.isEmpty(bankNameText) || MessageBuilder.isEmpty(stateText)
                    || MessageBuilder.isEmpty(cityText)){
                return;
            }
            selectedFieldId = R.id.relative_branch;
            searchEdit.setText("");
            searchEdit.setHint(R.string.tv_select_branch);
            if (branches.size() == 0){
                // 请求列表数据
                if (withdrawalListener != null) {
                    showLoading();
                    ReqIFSC ifscInfo = new ReqIFSC();
                    // The branch request carries bank, state and city, the whole chain above the
                    // branch.
                    ifscInfo.setBank(bankNameText.getText().toString());
                    ifscInfo.setState(stateText.getText().toString());
                    ifscInfo.setCity(cityText.getText().toString());
                    withdrawalListener.onIfscSelected(ifscInfo);
                }
            }else {
                // 加载显示分行列表
                ifscCodes.clear();
                ifscCodes.addAll(branches);
                adapter.setSearchType(4);
                searchLayout.setVisibility(View.VISIBLE);
                selectedLayout.setVisibility(View.GONE);
            }
        }else if (view.getId() == R.id.tv_search){
            // The search button does nothing until all four levels have text.
            if (MessageBuilder.isEmpty(bankNameText) || MessageBuilder.isEmpty(stateText) ||
                    MessageBuilder.isEmpty(cityText) || MessageBuilder.isEmpty(branchText)){
                return;
            }
            selectedFieldId = R.id.tv_search;
            String ifsc = ifscCodeText.getText().toString();
            // While ifscCodeText still shows the tv_ifsc_code_hide text (which showDialog and
            // every delete icon set), there is no code to hand on, so the click stops here.
            if (ifsc.equals(getAppResource().getString(R.string.tv_ifsc_code_hide))){
                return;
            }
            if (withdrawalListener != null) {
                // Hands the displayed code on and closes the dialog. With no listener set, the
                // dialog stays open.
                withdrawalListener.onCitySelected(ifsc);
                this.cancel();
            }
        }else if (view.getId() == R.id.iv_cancel){
            // Hides the loading overlay and stops its animation before cancelling, so a pending
            // request's spinner does not keep running.
            loadingLayout.setVisibility(View.GONE);
            lottieLoading.cancelAnimation();
            this.cancel();
        }else if (view.getId() == R.id.tv_back){
            // Leaves the result panel and returns to the level pickers without changing any
            // selection.
            resultLayout.setVisibility(View.GONE);
            selectedLayout.setVisibility(View.VISIBLE);
        }else if (view.getId() == R.id.tv_apply){
            // Apply sends the text of codeText, not ifscCodeText, and closes only when a listener
            // is set.
            String code = codeText.getText().toString();
            if (withdrawalListener != null) {
                withdrawalListener.onCitySelected(code);
                this.cancel();
            }
        }else if (view.getId() == R.id.iv_bank_delete){
            // 清空下级缓存
            states.clear();
            cities.clear();
            branches.clear();
            // Removing the bank empties every level. The bankNames cache is kept because the bank
            // list has no parent, so the next bank tap reuses it without a request.
            bankNameText.setText("");
            stateText.setText("");
            cityText.setText("");
            branchText.setText("");
            // Only the bank picker stays marked, as the single level that can be opened next.
            bankNameLayout.setSelected(true);
            stateLayout.setSelected(false);
            cityLayout.setSelected(false);
            branchLayout.setSelected(false);
            bankDeleteButton.setVisibility(View.INVISIBLE);
            stateDeleteButton.setVisibility(View.INVISIBLE);
            cityDeleteButton.setVisibility(View.INVISIBLE);
            branchDeleteButton.setVisibility(View.INVISIBLE);
            // Each delete icon greys the search button, restores the hidden-code text and the
            // search label, undoing what a complete selection set.
            searchButton.setBackgroundResource(R.drawable.view_btn_shape_gray);
            ifscCodeText.setText(getAppResource().getString(R.string.tv_ifsc_code_hide));
            searchButton.setText(getAppResource().getString(R.string.tv_search));
        }else if (view.getId() == R.id.iv_state_delete){
            // Removing the state keeps the bank and its states cache, and clears city and branch,
            // which depended on the old state.
            stateText.setText("");
            cityText.setText("");
            branchText.setText("");
            cities.clear();
            branches.clear();
            stateLayout.setSelected(true);
            cityLayout.setSelected(false);
            branchLayout.setSelected(false);
            stateDeleteButton.setVisibility(View.INVISIBLE);
            cityDeleteButton.setVisibility(View.INVISIBLE);
            branchDeleteButton.setVisibility(View.INVISIBLE);
            searchButton.setBackgroundResource(R.drawable.view_btn_shape_gray);
            ifscCodeText.setText(getAppResource().getString(R.string.tv_ifsc_code_hide));
            searchButton.setText(getAppResource().getString(R.string.tv_search));
        }else if (view.getId() == R.id.iv_city_delete){
            // Removing the city keeps the cities cache for reuse and drops only the branch level
            // below it.
            cityText.setText("");
            branchText.setText("");
            branches.clear();
            cityLayout.setSelected(true);
            branchLayout.setSelected(false);
            cityDeleteButton.setVisibility(View.INVISIBLE);
            branchDeleteButton.setVisibility(View.INVISIBLE);
            searchButton.setBackgroundResource(R.drawable.view_btn_shape_gray);
            ifscCodeText.setText(getAppResource().getString(R.string.tv_ifsc_code_hide));
            searchButton.setText(getAppResource().getString(R.string.tv_search));
        }else if (view.getId() == R.id.iv_branch_delete){
            // Removing the branch keeps the branches cache, since that list depends only on bank,
            // state and city, which are unchanged.
            branchText.setText("");
            branchLayout.setSelected(true);
            branchDeleteButton.setVisibility(View.INVISIBLE);
            searchButton.setBackgroundResource(R.drawable.view_btn_shape_gray);
            ifscCodeText.setText(getAppResource().getString(R.string.tv_ifsc_code_hide));
            searchButton.setText(getAppResource().getString(R.string.tv_search));
        }else if (view.getId() == R.id.constrain_root){
            // Tapping the background while the search list is open closes it back to the selection
            // panel, and otherwise does nothing.
            if (searchLayout.getVisibility() == View.VISIBLE){
                searchLayout.setVisibility(View.GONE);
                selectedLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Resets the visible state on every show, so each opening starts from an empty bank-first
     * selection.
     */
    @Override
    public void showDialog() {
        super.showDialog();
        searchLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        selectedLayout.setVisibility(View.VISIBLE);
        bankNameLayout.setSelected(true);
        stateLayout.setSelected(false);
        cityLayout.setSelected(false);
        branchLayout.setSelected(false);
        // The caches are not cleared here, but a first bank pick with a non-empty name differs
        // from this empty text, so the item click clears the lower caches then.
        bankNameText.setText("");
        stateText.setText("");
        cityText.setText("");
        branchText.setText("");
        ifscCodeText.setText(getAppResource().getString(R.string.tv_ifsc_code_hide));
        searchButton.setText(getAppResource().getString(R.string.tv_search));
        bankDeleteButton.setVisibility(View.INVISIBLE);
        stateDeleteButton.setVisibility(View.INVISIBLE);
        cityDeleteButton.setVisibility(View.INVISIBLE);
        branchDeleteButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the blocking overlay and starts its animation. In this class only the close icon hides
     * it again.
     */
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        lottieLoading.playAnimation();
    }
}
