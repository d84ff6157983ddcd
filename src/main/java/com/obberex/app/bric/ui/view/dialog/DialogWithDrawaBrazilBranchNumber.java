/*
 * A dialog that builds a branch-number lookup in four steps (state, city, bank, branch) and then a
 * final search. Each row tap either asks the WithdrawalListener for that row's list, with only the
 * filters chosen so far, or shows the cached copy in the shared search panel. selectedId records
 * which row asked, so showResults can file a response into the matching cache, or into the result
 * panel for the search. Picking an item fills that row and clears everything after it, and each
 * delete icon clears its own level and the ones below. The three panels (selection, search list,
 * result) are switched by visibility on the same layout.
 */
package com.obberex.app.bric.ui.view.dialog;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import java.util.List;

import util.MessageBuilder;

public class DialogWithDrawaBrazilBranchNumber extends BaseNormalDialog
{
    public ImageView branchDeleteIcon;
    /**
     * Cache of banks for the current state and city, filled by showResults; emptied when a
     * different state or city is picked from the list, so the next bank tap asks again.
     */
    public ArrayList bankNameList;
    public ConstraintLayout rootLayout;
    public RelativeLayout loadingLayout;
    public TextView backButton;
    public TextView applyButton;
    public TextView resultTitle;
    /**
     * Shows the branch number from the last search result; tv_apply reads its text and passes it
     * on.
     */
    public TextView codeText;
    public TextView searchButton;
    public LinearLayout searchLayout;
    public RelativeLayout bankNameLayout;
    public RelativeLayout stateLayout;
    public RelativeLayout cityLayout;
    public RelativeLayout branchLayout;
    public LinearLayout selectedLayout;
    public LinearLayout resultLayout;
    public TextView bankNameText;
    public TextView branchText;
    /**
     * Cache of states, filled from a request with no filters; only the state delete icon empties
     * it.
     */
    public ArrayList stateList;
    public RecyclerView bankNameRecycler;
    /**
     * Cache of cities for the current state; emptied by picking a different state or by either the
     * state or the city delete icon.
     */
    public ArrayList cityList;
    public ArrayList branchList;
    /**
     * The list the adapter was constructed with; it is refilled in place with clear then addAll,
     * and item clicks index into it by position.
     */
    public ArrayList displayList;
    /**
     * Search types 1 to 4 map to bank, state, city and branch lists respectively, matching the
     * branches in showResults and onClick.
     */
    public SearchIfscCodeAdapter adapter;
    // id of the view whose list is currently requested or shown
    public int selectedId;
    public ClearSearchEditText searchEdit;
    public ImageView stateDeleteIcon;
    public ImageView cityDeleteIcon;
    public ImageView bankDeleteIcon;
    public LottieAnimationView lottieLoading;
    public WithdrawalListener listener;
    public TextView stateText;
    public TextView cityText;

    /**
     * Every path through showResults hides this overlay and cancels the animation again, as does
     * the cancel button.
     */
    public final void showLoading()
    {
        loadingLayout.setVisibility(VISIBLE);
        lottieLoading.playAnimation();
    }

    /**
     * Routes a response by the current selectedId. A non-empty list is copied into that row's
     * cache and into displayList, the adapter gets the matching search type, and the search panel
     * replaces the selection panel. For tv_search only the first entry is used. Example: with
     * selectedId at relative_city and 12 cities returned, cityList and displayList both hold 12,
     * the type is 3 and the list opens. A null or empty list closes the overlay and returns to the
     * selection panel.
     */
    public final void showResults(List<IFSCCodeBean> searchHotelCityList)
    {
        if ((searchHotelCityList != null) && (searchHotelCityList.size() > 0))
        {
            if (loadingLayout != null)
            {
                loadingLayout.setVisibility(GONE);
            }
            if (lottieLoading != null)
            {
                lottieLoading.cancelAnimation();
            }
            // Cleared before the branch, so for tv_search or an unknown id the list ends up empty.
            displayList.clear();
            if (selectedId == R.id.relative_bank_name)
            {
                bankNameList.clear();
                bankNameList.addAll(searchHotelCityList);

                displayList.addAll(bankNameList);
                adapter.setSearchType(1);
                selectedLayout.setVisibility(GONE);
                searchLayout.setVisibility(VISIBLE);
            }
            else if (selectedId == R.id.relative_state)
            {
                stateList.clear();
                stateList.addAll(searchHotelCityList);

                displayList.addAll(stateList);
                adapter.setSearchType(2);
                selectedLayout.setVisibility(GONE);
                searchLayout.setVisibility(VISIBLE);
            }
            else if (selectedId == R.id.relative_city)
            {
                cityList.clear();
                cityList.addAll(searchHotelCityList);

                displayList.addAll(cityList);
                adapter.setSearchType(3);
                selectedLayout.setVisibility(GONE);
                searchLayout.setVisibility(VISIBLE);
            }
            else if (selectedId == R.id.relative_branch)
            {
                branchList.clear();
                branchList.addAll(searchHotelCityList);

                displayList.addAll(branchList);
                adapter.setSearchType(4);
                selectedLayout.setVisibility(GONE);
                searchLayout.setVisibility(VISIBLE);
            }
            else if (selectedId == R.id.tv_search)
            {
                if (searchHotelCityList.size() > 0)
                {
                    // Only the first match is shown. The title joins bank and branch with a hyphen
                    // and a line break, so bank X and branch Y read "X-" over "Y".
                    IFSCCodeBean bankBeanList = searchHotelCityList.get(0);
                    codeText.setText(bankBeanList.getBranchNumber());
                    resultLayout.setVisibility(VISIBLE);
                    resultTitle.setText(bankBeanList.getBank() + "-\n" + bankBeanList.getBranch());
                    selectedLayout.setVisibility(GONE);
                }
            }
        }
        else
        {
            // Null or empty response: any result panel is hidden and the selection panel is shown
            // again; selectedId is left as it was.
            if (loadingLayout != null)
            {
                loadingLayout.setVisibility(GONE);
            }
            if (lottieLoading != null)
            {
                lottieLoading.cancelAnimation();
            }
            resultLayout.setVisibility(GONE);
            selectedLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Dispatches on the tapped view's id. Row taps check their prerequisites and return silently
     * when one is empty: city needs state; bank needs state and city; branch needs bank, state and
     * city; search needs all four. Each request carries exactly the fields before its own level.
     * Texts are judged empty by MessageBuilder.isEmpty.
     */
    @Override
    public final void onClick(View v)
    {
        super.onClick(v);
        int id = v.getId();
        // Used only by the root-layout branch below.
        int condition = 0;
        if (id == R.id.relative_bank_name)
        {

            if (MessageBuilder.isEmpty(stateText) || MessageBuilder.isEmpty(cityText))
            {
                return;
            }
            // Set before the request so that showResults files the reply under banks.
            selectedId = R.id.relative_bank_name;
            // Each row resets the search box and sets a hint naming the list being chosen.
            searchEdit.setText("");
            searchEdit.setHint(R.string.tv_select_bank_name);
            // A request is sent only when the cache is empty; with no listener nothing opens,
            // though selectedId has already changed.
            if (this.bankNameList.size() == 0)
            {
                if (listener != null)
                {
                    showLoading();
                    ReqIFSC performBean = new ReqIFSC();
                    performBean.setCity(cityText.getText().toString());
                    performBean.setState(stateText.getText().toString());
                    listener.onIfscSelected(performBean);
                }
            }
            else
            {
                // Cached banks are shown without a request; displayList is refilled rather than
                // replaced because the adapter holds it.
                displayList.clear();
                this.displayList.addAll(this.bankNameList);
                adapter.setSearchType(1);
                searchLayout.setVisibility(VISIBLE);
                selectedLayout.setVisibility(GONE);
            }
        }
        else if (id == R.id.relative_state)
        {
            selectedId = R.id.relative_state;
            searchEdit.setText("");
            searchEdit.setHint(R.string.tv_select_state);
            if (stateList.size() == 0)
            {
                if (listener != null)
                {
                    showLoading();
                    // The state request is sent with no filters set.
                    ReqIFSC performBean = new ReqIFSC();
                    listener.onIfscSelected(performBean);
                }
            }
            else
            {
                displayList.clear();
                displayList.addAll(stateList);
                adapter.setSearchType(2);
                searchLayout.setVisibility(VISIBLE);
                selectedLayout.setVisibility(GONE);
            }
        }
        else if (id == R.id.relative_city)
        {
            if (MessageBuilder.isEmpty(stateText))
            {
                return;
            }
            selectedId = R.id.relative_city;
            searchEdit.setText("");
            searchEdit.setHint(R.string.tv_select_city);
            if (cityList.size() == 0)
            {
                if (listener != null)
                {
                    // The city request carries only the chosen state.
                    showLoading();
                    ReqIFSC performBean = new ReqIFSC();
                    performBean.setState(stateText.getText().toString());
                    listener.onIfscSelected(performBean);
                }
            }
            else
            {
                displayList.clear();
                displayList.addAll(cityList);
                adapter.setSearchType(3);
                searchLayout.setVisibility(VISIBLE);
                selectedLayout.setVisibility(GONE);
            }
        }
        else if (id == R.id.relative_branch)
        {
            if (MessageBuilder.isEmpty(bankNameText) || MessageBuilder.isEmpty(stateText) || MessageBuilder.isEmpty(cityText))
            {
                return;
            }
            selectedId = R.id.relative_branch;
            searchEdit.setText("");
            searchEdit.setHint(R.string.tv_select_branch);
            if (branchList.size() == 0)
            {
                if (listener != null)
                {
                    showLoading();
                    // The branch request carries bank, city and state.
                    ReqIFSC performBean = new ReqIFSC();
                    performBean.setBank(bankNameText.getText().toString());
                    performBean.setCity(cityText.getText().toString());
                    performBean.setState(stateText.getText().toString());
                    listener.onIfscSelected(performBean);
                }
            }
            else
            {
                displayList.clear();
                displayList.addAll(branchList);
                adapter.setSearchType(4);
                searchLayout.setVisibility(VISIBLE);
                selectedLayout.setVisibility(GONE);
            }
        }
        else if (id == R.id.tv_search)
        {
            if (MessageBuilder.isEmpty(bankNameText) || MessageBuilder.isEmpty(stateText) || MessageBuilder.isEmpty(cityText)
                    || MessageBuilder.isEmpty(branchText))
            {
                return;
            }
            // No loading overlay here; the reply goes to the result panel through the tv_search
            // branch of showResults.
            selectedId = R.id.tv_search;
            ReqIFSC performBean = new ReqIFSC();
            performBean.setBank(bankNameText.getText().toString());
            performBean.setCity(cityText.getText().toString());
            performBean.setState(stateText.getText().toString());
            performBean.setBranch(branchText.getText().toString());
            listener.onIfscSelected(performBean);
        }
        else if (id == R.id.iv_cancel)
        {
            if (loadingLayout != null)
            {
                loadingLayout.setVisibility(GONE);
            }
            if (lottieLoading != null)
            {
                lottieLoading.cancelAnimation();
            }
            // Overlay and animation are stopped before the dialog is cancelled.
            this.cancel();
        }
        else if (id == R.id.tv_back)
        {
            // Leaves the result panel for the selection panel; the chosen values stay.
            resultLayout.setVisibility(GONE);
            selectedLayout.setVisibility(VISIBLE);
        }
        else if (id == R.id.tv_apply)
        {
            // The branch number shown in codeText is what the listener receives. The dialog closes
            // only when a listener is set.
            String cityId = codeText.getText().toString();
            if (listener != null)
            {
                listener.onCitySelected(cityId);
                this.cancel();
            }
        }
        else if (id == R.id.iv_state_delete)
        {
            // Resets from the state level down. The state, city and branch caches and all four
            // texts are cleared, only the state row stays selected, every delete icon is hidden
            // and the search button goes gray. The bank cache is not cleared here.
            stateList.clear();
            cityList.clear();
            branchList.clear();
            bankNameText.setText("");
            stateText.setText("");
            cityText.setText("");
            branchText.setText("");
            stateLayout.setSelected(true);
            bankNameLayout.setSelected(false);
            cityLayout.setSelected(false);
            branchLayout.setSelected(false);
            bankDeleteIcon.setVisibility(INVISIBLE);
            stateDeleteIcon.setVisibility(INVISIBLE);
            cityDeleteIcon.setVisibility(INVISIBLE);
            branchDeleteIcon.setVisibility(INVISIBLE);
            searchButton.setBackgroundResource(R.drawable.btn_shape_gray);
        }
        else if (id == R.id.iv_city_delete)
        {
            // Resets from the city level down: city and branch caches and the city, bank and
            // branch texts are cleared, and the city row becomes the selected one. The state and
            // its cache are kept.
            cityList.clear();
            branchList.clear();
            bankNameText.setText("");
            cityText.setText("");
            branchText.setText("");
            cityLayout.setSelected(true);
            bankNameLayout.setSelected(false);
            branchLayout.setSelected(false);
            bankDeleteIcon.setVisibility(INVISIBLE);
            cityDeleteIcon.setVisibility(INVISIBLE);
            branchDeleteIcon.setVisibility(INVISIBLE);
            searchButton.setBackgroundResource(R.drawable.btn_shape_gray);
        }
        else if (id == R.id.iv_bank_delete)
        {
            // Resets bank and branch: their texts and the branch cache are cleared, the bank row
            // is selected and the search button goes gray.
            bankNameText.setText("");
            branchText.setText("");
            branchList.clear();
            bankNameLayout.setSelected(true);
            branchLayout.setSelected(false);
            bankDeleteIcon.setVisibility(INVISIBLE);
            branchDeleteIcon.setVisibility(INVISIBLE);
            searchButton.setBackgroundResource(R.drawable.btn_shape_gray);
        }
        else if (id == R.id.iv_branch_delete)
        {
            // Only the branch text is cleared. The branch cache is kept, so the next branch tap
            // reuses it.
            branchText.setText("");
            branchLayout.setSelected(true);
            branchDeleteIcon.setVisibility(INVISIBLE);
            searchButton.setBackgroundResource(R.drawable.btn_shape_gray);
        }
        else if (id == R.id.constrain_root)
        {
            // A tap on the root closes an open search list back to the selection panel; otherwise
            // nothing changes.
            condition = searchLayout.getVisibility() == VISIBLE ? 1 : 0;
            if (condition != 0)
            {
                searchLayout.setVisibility(GONE);
                selectedLayout.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Each time the dialog is shown it returns to the first step: selection panel only, state row
     * alone selected, all texts blank, delete icons hidden and the search button gray. The cached
     * lists are not cleared, so lists loaded earlier are reused.
     */
    @Override
    public final void showDialog()
    {
        super.showDialog();
        searchLayout.setVisibility(GONE);
        resultLayout.setVisibility(GONE);
        selectedLayout.setVisibility(VISIBLE);
        bankNameLayout.setSelected(false);
        stateLayout.setSelected(true);
        cityLayout.setSelected(false);
        branchLayout.setSelected(false);
        bankNameText.setText("");
        stateText.setText("");
        cityText.setText("");
        branchText.setText("");
        bankDeleteIcon.setVisibility(INVISIBLE);
        stateDeleteIcon.setVisibility(INVISIBLE);
        cityDeleteIcon.setVisibility(INVISIBLE);
        branchDeleteIcon.setVisibility(INVISIBLE);
        searchButton.setBackgroundResource(R.drawable.btn_shape_gray);
    }

    @Override
    public final int getLayout()
    {
        // Layout resource that every findViewById in initView reads from.
        return R.layout.dialog_withdrawal_brazil_branch_number;
    }

    @Override
    public final void initView()
    {
        findViewById(R.id.iv_cancel).setOnClickListener(this);

        // The caches and displayList must exist before the adapter is built over displayList.
        bankNameList = new ArrayList();
        stateList = new ArrayList();
        cityList = new ArrayList();
        branchList = new ArrayList();
        displayList = new ArrayList();
        adapter = new SearchIfscCodeAdapter(displayList);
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
        rootLayout = findViewById(R.id.constrain_root);
        bankNameRecycler = findViewById(R.id.recycler_bank_name);
        searchEdit = findViewById(R.id.search_edit);
        loadingLayout = findViewById(R.id.relative_loading);
        lottieLoading = findViewById(R.id.view_lottie_loading);
        backButton = findViewById(R.id.tv_back);
        applyButton = findViewById(R.id.tv_apply);
        codeText = findViewById(R.id.tv_code);
        bankDeleteIcon = findViewById(R.id.iv_bank_delete);
        stateDeleteIcon = findViewById(R.id.iv_state_delete);
        cityDeleteIcon = findViewById(R.id.iv_city_delete);
        branchDeleteIcon = findViewById(R.id.iv_branch_delete);
        resultTitle = findViewById(R.id.tv_result_title);

        // One recycler and one adapter serve all four lists; only the contents of displayList and
        // the search type change.
        bankNameRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        bankNameRecycler.setAdapter(adapter);

        bankNameLayout.setOnClickListener(this);
        stateLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        branchLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        bankDeleteIcon.setOnClickListener(this);
        stateDeleteIcon.setOnClickListener(this);
        cityDeleteIcon.setOnClickListener(this);
        branchDeleteIcon.setOnClickListener(this);
        selectedLayout.setVisibility(VISIBLE);
        searchLayout.setVisibility(GONE);
        resultLayout.setVisibility(GONE);

        searchEdit.setOnSearchTextChangeListener(new ClearSearchEditText.OnSearchTextChangeListener() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // Typing filters the current list through the adapter with the text trimmed, so
                // leading or trailing spaces do not affect the match.
                adapter.filterByKeyword(editable.toString().trim());
            }

            @Override
            public final void onBeforeTextChanged() {
            }

            @Override
            public final void onSearchTextChanged() {
            }
        });
        // the adapter's item click listener
        adapter.setOnItemClickListener(new OnItemClickListener() {
            // Handles a pick from the open list: it hides the keyboard through the listener,
            // closes the search panel, and reads the entry at position i of displayList. It then
            // updates the row named by selectedId.
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (listener != null)
                {
                    listener.hideKeyboard2(view.getWindowToken());
                }
                searchLayout.setVisibility(GONE);
                selectedLayout.setVisibility(VISIBLE);
                IFSCCodeBean bankBeanList = (IFSCCodeBean) displayList.get(i);
                // Picking a state selects the state and city rows. Only a different state clears
                // the lower levels. Example: with state A shown, picking B clears the bank, city
                // and branch caches and texts and shows the state delete icon, while picking A
                // again changes nothing else.
                if (selectedId == R.id.relative_state)
                {
                    stateLayout.setSelected(true);
                    cityLayout.setSelected(true);
                    if (!bankBeanList.getState().equals(stateText.getText().toString()))
                    {
                        stateText.setText(bankBeanList.getState());
                        bankNameList.clear();
                        cityList.clear();
                        branchList.clear();
                        bankNameText.setText("");
                        cityText.setText("");
                        branchText.setText("");
                        bankNameLayout.setSelected(false);
                        branchLayout.setSelected(false);
                        stateDeleteIcon.setVisibility(VISIBLE);
                        bankDeleteIcon.setVisibility(INVISIBLE);
                        cityDeleteIcon.setVisibility(INVISIBLE);
                        branchDeleteIcon.setVisibility(INVISIBLE);
                        searchButton.setBackgroundResource(R.drawable.btn_shape_gray);
                    }
                }
                else if (selectedId == R.id.relative_city)
                {
                    // Picking a city selects the city and bank rows. A different city clears the
                    // bank and branch caches and texts and shows the city delete icon.
                    bankNameLayout.setSelected(true);
                    cityLayout.setSelected(true);
                    if (!bankBeanList.getCity().equals(cityText.getText().toString()))
                    {
                        cityText.setText(bankBeanList.getCity());
                        bankNameList.clear();
                        branchList.clear();
                        bankNameText.setText("");
                        branchText.setText("");
                        branchLayout.setSelected(false);
                        cityDeleteIcon.setVisibility(VISIBLE);
                        bankDeleteIcon.setVisibility(INVISIBLE);
                        branchDeleteIcon.setVisibility(INVISIBLE);
                        searchButton.setBackgroundResource(R.drawable.btn_shape_gray);
                    }
                }
                else if (selectedId == R.id.relative_bank_name)
                {
                    // Picking a bank selects the bank and branch rows. A different bank clears the
                    // branch cache and text and shows the bank delete icon.
                    bankNameLayout.setSelected(true);
                    branchLayout.setSelected(true);
                    if (!bankBeanList.getBank().equals(bankNameText.getText().toString()))
                    {
                        bankNameText.setText(bankBeanList.getBank());
                        branchList.clear();
                        branchText.setText("");
                        bankDeleteIcon.setVisibility(VISIBLE);
                        branchDeleteIcon.setVisibility(INVISIBLE);
                        searchButton.setBackgroundResource(R.drawable.btn_shape_gray);
                    }
                }
                else if (selectedId == R.id.relative_branch)
                {
                    // Picking a branch turns the search button blue even when the branch is
                    // unchanged. Nowhere else in this class is the button turned blue.
                    branchLayout.setSelected(true);
                    if (!bankBeanList.getBranch().equals(branchText.getText().toString()))
                    {
                        branchText.setText(bankBeanList.getBranch());
                        branchDeleteIcon.setVisibility(VISIBLE);
                    }
                    searchButton.setBackgroundResource(R.drawable.button_click_blue);
                }
            }
        });
    }

    public DialogWithDrawaBrazilBranchNumber(Context context)
    {
        // The base dialog is built with the app's dialog style resource.
        super(context, R.style.style_dialog);
    }
}
