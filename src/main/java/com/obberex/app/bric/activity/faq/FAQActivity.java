/*
 * Shows FAQ questions in four categories (trade, deposit, withdrawal, other) and a free-text
 * search across all of them. initData creates the empty lists. initView2 wires the clicks, the
 * search watcher and five adapters around those list objects, then starts a background thread that
 * parses a country-specific XML resource into faqBeans and the four full *Items lists. Back on the
 * UI thread it fills the *Shown lists each adapter displays. updateList moves rows from a full
 * list into its shown list, at most four when collapsed. Tapping a question opens
 * FAQDetailActivity with the item and the JSON of its whole category, found through findFaqByType.
 */
package com.obberex.app.bric.activity.faq;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.FAQBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.LayoutFaqActivityBinding;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.TempHolder;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class FAQActivity extends AppBaseActivity {
    /**
     * Cast from the base class's dataBinding in initData; the other lifecycle methods read views
     * through it.
     */
    public LayoutFaqActivityBinding binding;
    /**
     * One FAQBean per category element parsed from the XML, each holding that category's items. It
     * is assigned on the parse thread and read by findFaqByType when a row is tapped.
     */
    public List<FAQBean> faqBeans;
    /**
     * Full item lists per category, filled once parsing ends. Search scans them, and updateList
     * copies from them into the matching *Shown list.
     */
    public ArrayList<FAQBean.FAQItemBean> tradeItems;
    public ArrayList<FAQBean.FAQItemBean> depositItems;
    public ArrayList<FAQBean.FAQItemBean> withdrawalItems;
    public ArrayList<FAQBean.FAQItemBean> otherItems;
    /**
     * One adapter per category; they differ only in the list they display and the category label
     * used to look up the detail data.
     */
    public QuickAdapter<FAQBean.FAQItemBean> tradeAdapter;
    public QuickAdapter<FAQBean.FAQItemBean> depositAdapter;
    public QuickAdapter<FAQBean.FAQItemBean> withdrawalAdapter;
    public QuickAdapter<FAQBean.FAQItemBean> otherAdapter;

    /**
     * The lists the category adapters display. Each adapter holds one of these objects, so they
     * are cleared and refilled in place and never reassigned.
     */
    public ArrayList<FAQBean.FAQItemBean> tradeShown;
    public ArrayList<FAQBean.FAQItemBean> depositShown;
    public ArrayList<FAQBean.FAQItemBean> withdrawalShown;
    public ArrayList<FAQBean.FAQItemBean> otherShown;
    /**
     * Current search matches. These are the same item objects held in the category lists, so a
     * signText written here is written on that shared object.
     */
    public ArrayList<FAQBean.FAQItemBean> searchResults;
    /**
     * Displays searchResults with the search row layout and highlights the query once the search
     * button has been tapped.
     */
    public QuickAdapter<FAQBean.FAQItemBean> searchAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_faq_activity;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Tints the status bar to the same main colour that initEvent gives the title bar.
        ScreenUtil.appStatusBarBg(this, getAppResources().getColor(R.color.color_main));
        binding = (LayoutFaqActivityBinding) this.dataBinding;
        // Every list starts empty here. The adapters built in initView2 keep references to the
        // *Shown lists and searchResults, so these objects have to exist before initView2 runs.
        tradeItems = new ArrayList<>();
        depositItems = new ArrayList<>();
        withdrawalItems = new ArrayList<>();
        otherItems = new ArrayList<>();

        tradeShown = new ArrayList<>();
        depositShown = new ArrayList<>();
        withdrawalShown = new ArrayList<>();
        otherShown = new ArrayList<>();
        searchResults = new ArrayList<>();
    }

    @Override
    public final void initEvent() {
        // Without a binding there are no views to set up, so the title bar is left unconfigured.
        if (binding == null) {
            return;
        }
        binding.titleBar.tvBack.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(getAppResources().getString(R.string.tv_faq));
        binding.titleBar.layoutRoot.setBackgroundColor(getAppResources().getColor(R.color.color_main));
    }

    @Override
    public final void initView2() {
        //展开
        binding.imgTradeArrow.setOnClickListener(this);
        // The arrows toggle their category between four rows and the full list; onClick uses each
        // arrow's selected state as the expanded flag.
        binding.imgDepositArrow.setOnClickListener(this);
        binding.imgOtherArrow.setOnClickListener(this);
        binding.imgWithdrawalArrow.setOnClickListener(this);
        // The search button adds highlighting to the matches the text watcher has already found.
        binding.btSearch.setOnClickListener(this);

        // Both send-message views share one branch in onClick.
        binding.tvSendMsg.setOnClickListener(this);
        binding.tvEmptySendMsg.setOnClickListener(this);

        setTouchEffect(binding.btSearch);
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);

        // Search results are rebuilt on every edit of the search box; highlighting is added only
        // later by the search button.
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //查询列表数据
                final String signText = s.toString();
                // Clears the highlight marks left on the previous matches. After any edit no row
                // stays highlighted until the search button is tapped again. Example: search
                // "fee", tap the button, then type "s": the old rows lose their mark and the new
                // rows show plain text.
                for (FAQBean.FAQItemBean bean : searchResults) {
                    bean.signText = "";
                }
                searchResults.clear();
                // An empty query hides the search panel and refreshes the adapter so it drops the
                // rows it was showing.
                if (TextUtils.isEmpty(signText)) {
                    searchAdapter.notifyDataSetChanged();
                    binding.layoutSearchList.setVisibility(View.GONE);
                } else {
                    binding.layoutSearchList.setVisibility(View.VISIBLE);
                    //添加搜索结果
                    for (FAQBean.FAQItemBean tradeItem : tradeItems) {
                        // Matching is a case-insensitive substring test on the question text only.
                        // Example: the query "Deposit" matches "How long does a deposit take?".
                        // Results come in category order (trade, deposit, withdrawal, other) and
                        // keep each list's own order.
                        String lowerStr = tradeItem.question.toLowerCase();
                        String lowerSign = signText.toLowerCase();
                        if (lowerStr.contains(lowerSign)) {
                            searchResults.add(tradeItem);
                        }
                    }
                    for (FAQBean.FAQItemBean depositItem : depositItems) {
                        String lowerStr = depositItem.question.toLowerCase();
                        String lowerSign = signText.toLowerCase();
                        if (lowerStr.contains(lowerSign)) {
                            searchResults.add(depositItem);
                        }
                    }
                    for (FAQBean.FAQItemBean withdrawalItem : withdrawalItems) {
                        String lowerStr = withdrawalItem.question.toLowerCase();
                        String lowerSign = signText.toLowerCase();
                        if (lowerStr.contains(lowerSign)) {
                            searchResults.add(withdrawalItem);
                        }
                    }
                    for (FAQBean.FAQItemBean oItem : otherItems) {
                        String lowerStr = oItem.question.toLowerCase();
                        String lowerSign = signText.toLowerCase();
                        if (lowerStr.contains(lowerSign)) {
                            searchResults.add(oItem);
                        }
                    }
                    // afterTextChanged is already called on the UI thread, and runOnUiThread runs
                    // the block at once in that case.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With no match the empty state replaces the result list. Otherwise
                            // the result list is shown and refreshed.
                            if (searchResults != null && searchResults.size() <= 0) {
                                binding.layoutEmpty.setVisibility(View.VISIBLE);
                                binding.layoutSearchListContainer.setVisibility(View.GONE);
                            } else {
                                binding.layoutEmpty.setVisibility(View.GONE);
                                binding.layoutSearchListContainer.setVisibility(View.VISIBLE);
                                searchAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
        // The category adapters all use the same row layout and show only the question text.
        tradeAdapter = new QuickAdapter<FAQBean.FAQItemBean>(tradeShown) {

            @Override
            public int getLayoutRes() {
                return R.layout.layout_faq_item;
            }

            @Override
            public void bindItem(VH itemHolder, FAQBean.FAQItemBean faqItemBean, int i) {
                if (faqItemBean != null) {
                    itemHolder.setText(R.id.tv_content, faqItemBean.question);
                }
            }

            @Override
            public void onItemClick(FAQBean.FAQItemBean faqItemBean, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", faqItemBean);
                // Looks up the category by the same localized string the parser stored in
                // FAQBean.type. If parsing has not produced that category, the tap does nothing.
                FAQBean faqBean = findFaqByType(FAQActivity.this, getAppResources().getString(R.string.tv_trade));
                if (faqBean == null) {
                    return;
                }
                // The detail screen receives the whole category as JSON so it can list the other
                // questions in it.
                bundle.putString("data_json", GsonUtil.toJsonString(faqBean));
                startActivity(FAQDetailActivity.class, bundle);
            }
        };
        // Same as tradeAdapter, but for deposit rows and the deposit category.
        depositAdapter = new QuickAdapter<FAQBean.FAQItemBean>(depositShown) {

            @Override
            public int getLayoutRes() {
                return R.layout.layout_faq_item;
            }

            @Override
            public void bindItem(VH itemHolder, FAQBean.FAQItemBean faqItemBean, int i) {
                if (faqItemBean != null) {
                    itemHolder.setText(R.id.tv_content, faqItemBean.question);
                }
            }

            @Override
            public void onItemClick(FAQBean.FAQItemBean faqItemBean, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", faqItemBean);
                FAQBean faqBean = findFaqByType(FAQActivity.this, getAppResources().getString(R.string.tv_deposit_low));
                if (faqBean == null) {
                    return;
                }
                bundle.putString("data_json", GsonUtil.toJsonString(faqBean));
                startActivity(FAQDetailActivity.class, bundle);
            }
        };
        // Same as tradeAdapter, but for withdrawal rows and the withdrawal category.
        withdrawalAdapter = new QuickAdapter<FAQBean.FAQItemBean>(withdrawalShown) {

            @Override
            public int getLayoutRes() {
                return R.layout.layout_faq_item;
            }

            @Override
            public void bindItem(VH itemHolder, FAQBean.FAQItemBean faqItemBean, int i) {
                if (faqItemBean != null) {
                    itemHolder.setText(R.id.tv_content, faqItemBean.question);
                }
            }

            @Override
            public void onItemClick(FAQBean.FAQItemBean faqItemBean, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", faqItemBean);
                FAQBean faqBean = findFaqByType(FAQActivity.this, getAppResources().getString(R.string.tv_withdrawal_low));
                if (faqBean == null) {
                    return;
                }
                bundle.putString("data_json", GsonUtil.toJsonString(faqBean));
                startActivity(FAQDetailActivity.class, bundle);
            }
        };
        // Same as tradeAdapter, but for rows from the other category.
        otherAdapter = new QuickAdapter<FAQBean.FAQItemBean>(otherShown) {

            @Override
            public int getLayoutRes() {
                return R.layout.layout_faq_item;
            }

            @Override
            public void bindItem(VH itemHolder, FAQBean.FAQItemBean faqItemBean, int i) {
                if (faqItemBean != null) {
                    itemHolder.setText(R.id.tv_content, faqItemBean.question);
                }
            }

            @Override
            public void onItemClick(FAQBean.FAQItemBean faqItemBean, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", faqItemBean);
                FAQBean faqBean = findFaqByType(FAQActivity.this, getAppResources().getString(R.string.tv_other));
                if (faqBean == null) {
                    return;
                }
                bundle.putString("data_json", GsonUtil.toJsonString(faqBean));
                startActivity(FAQDetailActivity.class, bundle);
            }
        };
        // Uses searchResults itself, so the watcher's clear/add calls followed by
        // notifyDataSetChanged are enough to update it.
        searchAdapter = new QuickAdapter<FAQBean.FAQItemBean>(searchResults) {


            @Override
            public int getLayoutRes() {
                return R.layout.layout_search_item;
            }

            @Override
            public void bindItem(VH itemHolder, FAQBean.FAQItemBean faqItemBean, int i) {
                if (faqItemBean != null) {
                    String question = faqItemBean.question;
                    SpannableStringBuilder signText = null;
                    // signText is non-empty only after the search button has tagged this item.
                    String signStrTxt = faqItemBean.signText;
                    if (!TextUtils.isEmpty(signStrTxt)) {
                        signText = StringUtil.highlight(question, signStrTxt, getAppResources().getColor(R.color.color_blue));
                    }
                    TextView textView = itemHolder.findTextView(R.id.tv_content);
                    // A highlighted row hides the icon and shows the spanned question. A plain row
                    // shows the icon and the raw question.
                    if (signText != null) {
                        itemHolder.findView(R.id.img_icon).setVisibility(View.GONE);
                        textView.setText(signText);
                    } else {
                        itemHolder.findView(R.id.img_icon).setVisibility(View.VISIBLE);
                        textView.setText(question);
                    }
                }
            }

            @Override
            public void onItemClick(FAQBean.FAQItemBean faqItemBean, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", faqItemBean);
                // Search rows mix categories, so the lookup uses the type the parser copied onto
                // each item from its enclosing category rather than a fixed label.
                String type = faqItemBean.type;
                FAQBean faqBean = findFaqByType(FAQActivity.this, type);
                if (faqBean == null) {
                    return;
                }
                bundle.putString("data_json", GsonUtil.toJsonString(faqBean));
                startActivity(FAQDetailActivity.class, bundle);
            }
        };
        // Each RecyclerView gets its own vertical LinearLayoutManager, since one layout manager
        // cannot serve two RecyclerViews.
        binding.recycleTrade.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleTrade.setAdapter(tradeAdapter);

        binding.recycleDeposit.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleDeposit.setAdapter(depositAdapter);

        binding.recycleWithdrawal.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleWithdrawal.setAdapter(withdrawalAdapter);

        binding.recycleOther.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleOther.setAdapter(otherAdapter);

        binding.recycleSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleSearch.setAdapter(searchAdapter);
        // Parse the country-specific FAQ xml off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Without a logged-in user the thread ends before parsing, and every list stays
                // empty.
                UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
                if (userEntity == null) {
                    return;
                }
                XmlResourceParser xrp = null;
                String country = userEntity.getCountry();
                // Indonesia, Brazil and Mexico each have their own FAQ resource; any other
                // country, or a null one, falls through to faq_list.
                if (CountryTool.INDONESIA.getCountry().equals(country)) {
                    xrp = getResources().getXml(R.xml.faq_indonesia_list);
                } else if (CountryTool.BRAZIL.getCountry().equals(country)) {
                    xrp = getResources().getXml(R.xml.faq_brazil_list);
                } else if (CountryTool.MEXICO.getCountry().equals(country)) {
                    xrp = getResources().getXml(R.xml.faq_mx_list);
                } else {
                    xrp = getResources().getXml(R.xml.faq_list);
                }
                // Rebuilt from scratch on each run so categories never accumulate.
                faqBeans = new ArrayList<>();
                try {
                    // Parse state: faqBean is the category being built, itemShowBeyonds its items
                    // and itemBean the current item. The expected shape is a category element
                    // (Trade, Deposit, Withdraw or Other) holding item elements, each with q and a
                    // children.
                    FAQBean faqBean = null;
                    List<FAQBean.FAQItemBean> itemShowBeyonds = null;
                    int evtType = xrp.getEventType();
                    FAQBean.FAQItemBean itemBean = null;
                    while (evtType != XmlPullParser.END_DOCUMENT) {
                        // getName is null for text events; the literal-first equals calls below
                        // treat that as no match.
                        String tagName = xrp.getName();
                        switch (evtType) {
                            case XmlPullParser.START_DOCUMENT:

                                break;
                            case XmlPullParser.START_TAG:
                                if ("Trade".equals(tagName))//trade
                                {
                                    // The type is the localized label, so the later comparisons
                                    // with the same string resources find this category.
                                    faqBean = new FAQBean();
                                    itemShowBeyonds = new ArrayList<>();
                                    faqBean.type = getResources().getString(R.string.tv_trade);
                                    faqBean.typeSource = R.mipmap.icon_faq_trade;
                                } else if ("Deposit".equals(tagName))//充值
                                {
                                    faqBean = new FAQBean();
                                    itemShowBeyonds = new ArrayList<>();
                                    faqBean.type = getResources().getString(R.string.tv_deposit_low);
                                    faqBean.typeSource = R.mipmap.icon_faq_deposit;
                                } else if ("Withdraw".equals(tagName))//取款
                                {
                                    faqBean = new FAQBean();
                                    itemShowBeyonds = new ArrayList<>();
                                    faqBean.type = getResources().getString(R.string.tv_withdrawal_low);
                                    faqBean.typeSource = R.mipmap.icon_faq_withdrawal;
                                } else if ("Other".equals(tagName))//其他
                                {
                                    faqBean = new FAQBean();
                                    itemShowBeyonds = new ArrayList<>();
                                    faqBean.type = getResources().getString(R.string.tv_other);
                                    faqBean.typeSource = R.mipmap.icon_faq_other;
                                } else if ("item".equals(tagName))//item对象
                                {
                                    // The item takes its category's type, which the search adapter
                                    // later uses for lookup. An item outside any category keeps a
                                    // null type.
                                    itemBean = new FAQBean.FAQItemBean();
                                    if (faqBean != null) {
                                        itemBean.type = faqBean.type;
                                    }
                                } else if ("q".equals(tagName))//问题
                                {
                                    if (itemBean != null) {
                                        // nextText returns the element's text and leaves the
                                        // parser on its end tag, so the next() at the bottom of
                                        // the loop moves past it.
                                        itemBean.question = xrp.nextText();
                                    }
                                } else if ("a".equals(tagName)) {//答案
                                    if (itemBean != null) {
                                        itemBean.answer = xrp.nextText();
                                    }
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                // A category is added only when its end tag is reached, with the
                                // items collected since its start tag.
                                if ("Trade".equals(tagName)) {
                                    if (faqBean != null) {
                                        faqBean.faqList = itemShowBeyonds;
                                        faqBeans.add(faqBean);
                                    }
                                } else if ("Deposit".equals(tagName)) {
                                    if (faqBean != null) {
                                        faqBean.faqList = itemShowBeyonds;
                                        faqBeans.add(faqBean);
                                    }
                                } else if ("Withdraw".equals(tagName)) {
                                    if (faqBean != null) {
                                        faqBean.faqList = itemShowBeyonds;
                                        faqBeans.add(faqBean);
                                    }
                                } else if ("Other".equals(tagName)) {
                                    if (faqBean != null) {
                                        faqBean.faqList = itemShowBeyonds;
                                        faqBeans.add(faqBean);
                                    }
                                } else if ("item".equals(tagName)) {
                                    // An item joins the current category's list on its closing
                                    // tag, once q and a have been read.
                                    if (itemBean != null) {
                                        itemShowBeyonds.add(itemBean);
                                    }
                                }
                                break;
                        }
                        evtType = xrp.next();
                    }
                    // Sorts parsed categories into the per-type lists. Each match clears before
                    // adding, so if a type appears twice in the XML the later block's items
                    // replace the earlier ones.
                    if (faqBeans != null) {
                        for (FAQBean faqBean1 : faqBeans) {
                            if (getAppResources().getString(R.string.tv_other).equals(faqBean1.type)) {
                                otherItems.clear();
                                otherItems.addAll(faqBean1.faqList);
                            } else if (getAppResources().getString(R.string.tv_trade).equals(faqBean1.type)) {
                                tradeItems.clear();
                                tradeItems.addAll(faqBean1.faqList);
                            } else if (getAppResources().getString(R.string.tv_deposit_low).equals(faqBean1.type)) {
                                depositItems.clear();
                                depositItems.addAll(faqBean1.faqList);
                            } else if (getAppResources().getString(R.string.tv_withdrawal_low).equals(faqBean1.type)) {
                                withdrawalItems.clear();
                                withdrawalItems.addAll(faqBean1.faqList);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse failure skips the distribution step above, so every category list
                    // stays empty and the screen shows no rows.
                    e.printStackTrace();
                } finally {
                    // Releases the resource parser whether or not parsing succeeded.
                    xrp.close();
                }
                // Adapters may only change on the UI thread. Each category starts collapsed,
                // showing up to four rows.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateList(0, false, tradeItems);
                        updateList(1, false, depositItems);
                        updateList(2, false, withdrawalItems);
                        updateList(3, false, otherItems);
                        tradeAdapter.notifyDataSetChanged();
                        withdrawalAdapter.notifyDataSetChanged();
                        depositAdapter.notifyDataSetChanged();
                        otherAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Linear search returning the first category whose type equals the given label, or null when
     * none does.
     */
    public static FAQBean findFaqByType(FAQActivity activity, String type) {
        for (FAQBean bean : activity.faqBeans) {
            String beType = bean.type;
            if (type.equals(beType)) {
                return bean;
            }
        }
        return null;
    }

    //展开, 收起
    public final void updateList(int type, boolean isExpanded, List<FAQBean.FAQItemBean> items) {
        // Type codes are 0 trade, 1 deposit, 2 withdrawal and 3 other. Collapsed shows the first
        // min(size, 4) items: 7 items give 4 rows and 2 items give 2. Expanded shows every item.
        if (type == 0) {
            tradeShown.clear();
            if (!isExpanded) {
                for (int i = 0; i < items.size() && i < 4; i++) {
                    tradeShown.add(items.get(i));
                }
            } else {
                tradeShown.addAll(items);
            }
            tradeAdapter.notifyDataSetChanged();
        } else if (type == 1) {
            depositShown.clear();
            if (!isExpanded) {
                for (int i = 0; i < items.size() && i < 4; i++) {
                    depositShown.add(items.get(i));
                }
            } else {
                depositShown.addAll(items);
            }
            depositAdapter.notifyDataSetChanged();
        } else if (type == 2) {
            withdrawalShown.clear();
            if (!isExpanded) {
                for (int i = 0; i < items.size() && i < 4; i++) {
                    withdrawalShown.add(items.get(i));
                }
            } else {
                withdrawalShown.addAll(items);
            }
            withdrawalAdapter.notifyDataSetChanged();
        } else if (type == 3) {
            otherShown.clear();
            if (!isExpanded) {
                for (int i = 0; i < items.size() && i < 4; i++) {
                    otherShown.add(items.get(i));
                }
            } else {
                otherShown.addAll(items);
            }
            otherAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_msg:
            case R.id.tv_empty_send_msg:
                // A user who is not logged in gets the "faq_sendMsg" marker stored in TempHolder
                // and is sent to login. A logged-in user simply closes this screen.
                if (!UserManager.getInstance().isLogin()) {
                    TempHolder.getInstance().pendingJson = "faq_sendMsg";
                    startLoginActivity(null);
                } else {
                    finish();
                }
                break;
            case R.id.bt_search:
                // Repeated taps in quick succession are ignored.
                if (ButtonClickUtil.isFastDoubleClick()) {
                    return;
                }
                //检查是否有数据 有则进行搜索内容变色
                String signText = binding.editSearch.getText().toString();
                // Tags every current match with the query so the search adapter's bindItem draws
                // it highlighted.
                if (!TextUtils.isEmpty(signText) && searchResults != null && searchResults.size() >= 0) {
                    for (FAQBean.FAQItemBean bean : searchResults) {
                        bean.signText = signText;
                    }
                    searchAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.img_deposit_arrow:
                // The arrow's selected state doubles as the expanded flag. It is toggled first,
                // then the list is rebuilt from the new state.
                binding.imgDepositArrow.setSelected(!binding.imgDepositArrow.isSelected());
                updateList(1, binding.imgDepositArrow.isSelected(), depositItems);
                break;
            case R.id.img_other_arrow:
                binding.imgOtherArrow.setSelected(!binding.imgOtherArrow.isSelected());
                updateList(3, binding.imgOtherArrow.isSelected(), otherItems);
                break;
            case R.id.img_trade_arrow:
                binding.imgTradeArrow.setSelected(!binding.imgTradeArrow.isSelected());
                updateList(0, binding.imgTradeArrow.isSelected(), tradeItems);
                break;
            case R.id.img_withdrawal_arrow:
                binding.imgWithdrawalArrow.setSelected(!binding.imgWithdrawalArrow.isSelected());
                updateList(2, binding.imgWithdrawalArrow.isSelected(), withdrawalItems);
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }


}
