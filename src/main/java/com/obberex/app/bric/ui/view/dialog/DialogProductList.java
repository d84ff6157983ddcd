/*
 * Shows a bottom-anchored dialog-style activity that fetches the product catalogue, groups it by
 * category and returns the product the user picks as the activity result. initData sizes the
 * window, reads a preselected symbol and a tracking tag from the intent extras, and builds a
 * category adapter and a product adapter. It then calls loadProducts, whose callback fills five
 * per-category caches plus the shared categoryList and productList that the adapters render.
 * Category clicks and search-text changes both go through filterProducts, which rebuilds
 * productList from those caches. Tapping a product only records its symbol, and apply returns the
 * product captured while that row was bound, with result code 1001.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_product.ProductArrayBean;
import com.obberex.app.beanlib.net.os_product.ProductBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.DialogBaseActivity;
import com.obberex.app.bric.databinding.DialogProductLayoutBinding;
import com.obberex.app.bric.iterface.DepositEvent;
import com.obberex.app.bric.iterface.DepositResultEventManager;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.ClearEditText;
import com.obberex.app.bric.util.ProductSymbolIconUtils;
import com.obberex.app.bric.util.ViewTouchEfficacyController;
import com.obberex.app.plib.net.home.HomePresent;
import com.gn.app.netlib.os_presenter.ProductPView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the base class for dataBinding, rootView, hideKeyboard, isTouchOutsideEditText and the
 * click dispatch; the views registered with setOnClickListener(this) all arrive in onClick below.
 */
public class DialogProductList extends DialogBaseActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Assigned by findViewById in initData; each one is routed to onClick, and the switch there
     * has cases for the three buttons and the error-cancel text.
     */
    public TextView cancelButton, applyButton, retryButton, errorCancelButton;
    public HomePresent homePresent;
    public RelativeLayout parentLayout, loadingAndErrorLayout;
    //用户选择的产品
    public String selectedSymbol = "";
    /**
     * Cast from the base class's dataBinding in initData; search box, empty, loading and error
     * views are reached through it.
     */
    public DialogProductLayoutBinding binding;
    //所有产品数据
    // 大类数组
    public ArrayList<ProductArrayBean> categoryList;
    /**
     * The five category lists are caches refilled on each successful load. productList is the
     * product adapter's own backing list and is only changed in place. searchResults is cleared
     * and reused on every search.
     */
    public ArrayList<ProductBean> productList, popularProducts, commodityProducts, cryptoProducts,
            currencyProducts, stockProducts, searchResults;
    public RecyclerView categoryRecycler, productRecycler;
    /**
     * Compared against ProductArrayBean.getProductType() strings; category clicks overwrite it,
     * and filterProducts and the category adapter's highlight both read it.
     */
    public String selectedCategory = "Popular";
    /**
     * Set inside the product adapter's bindItem when the row whose symbol equals selectedSymbol is
     * bound, not on click. While no such row has been bound it stays null and apply finishes
     * without returning data.
     */
    public ProductBean selectedProduct;

    //产品Adapter
    public QuickAdapter<ProductBean> productAdapter;
    //产品大类Adapter
    public QuickAdapter<ProductArrayBean> categoryAdapter;

    /**
     * Installed in the static DepositResultEventManager slot while this screen is resumed. Only a
     * String equal to "cancel" closes the dialog; any other event is ignored, and an exception is
     * recorded to Crashlytics instead of propagating.
     */
    public DepositEvent depositListener=new DepositEvent() {
        @Override
        public final void onDepositEvent(Object depositResult) {
            try {
                if (depositResult instanceof String && "cancel".equals((String) depositResult)) {
                    finish();
                }
            }catch(Exception e){
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    };

    @Override
    public final void onResume() {
        super.onResume();
        // Set again on each resume, so this listener takes back the static slot if another screen
        // replaced it while this one was paused.
        DepositResultEventManager.depositEvent=depositListener;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the static slot stops it from holding the anonymous listener, which as an inner
        // class keeps a reference to this destroyed activity.
        DepositResultEventManager.depositEvent=null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_product_layout;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Full-width, full-height window pinned to the bottom, with a translucent navigation bar.
        Window window = getWindow();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        binding = (DialogProductLayoutBinding) dataBinding;
        String actionName = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString without a default gives null when "symbol" is absent; the product row
            // binding checks with TextUtils.isEmpty, so null simply means nothing is preselected.
            selectedSymbol = bundle.getString("symbol");
            actionName = bundle.getString("action_name", "");
        }
        // loadProducts checks only that this is non-null; the request itself goes through a new
        // ProductPView.
        homePresent = new HomePresent();
        parentLayout = findViewById(R.id.layout_parent);
        // Pushes the content down by a fifth of the screen height using integer division, e.g.
        // 2400 px gives 480 and 2401 px also gives 480.
        int marginTop = ScreenUtil.Height(this) * 1 / 5;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, marginTop, 0, 0);
        parentLayout.setLayoutParams(layoutParams);
        applyButton = findViewById(R.id.tv_product_apply);
        cancelButton = findViewById(R.id.tv_product_cancel);
        retryButton = findViewById(R.id.tv_retry);
        errorCancelButton = findViewById(R.id.tv_error_cancel);
        loadingAndErrorLayout = findViewById(R.id.layout_loading_and_error);

        categoryList = new ArrayList<>();
        productList = new ArrayList<>();
        categoryRecycler = findViewById(R.id.recycle_categery);
        productRecycler = findViewById(R.id.recycle_product);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        productRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Registering a listener also makes parentLayout and the loading/error layout clickable,
        // so taps inside them are consumed there rather than by a clickable ancestor; onClick has
        // no case for those two ids.
        applyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        errorCancelButton.setOnClickListener(this);
        loadingAndErrorLayout.setOnClickListener(this);
        parentLayout.setOnClickListener(this);
        ViewTouchEfficacyController.getInstance().applyAlphaEffectToAll(cancelButton);
        // Losing focus on the search box hides the soft keyboard for that view's window.
        binding.searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v.getWindowToken());
                }
            }
        });

        binding.searchEdit.setOnSearchTextChangeListener(new ClearEditText.OnSearchTextChangeListener() {
            @Override
            public void onBeforeTextChanged() {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit refilters, and the search stays limited to the currently selected
                // category.
                filterProducts(editable.toString());
            }

            @Override
            public void onSearchTextChanged() {
            }
        });

        // Backed by categoryList, which loadProducts refills in place before notifying.
        categoryAdapter = new QuickAdapter<ProductArrayBean>(categoryList) {

            @Override
            public final int getLayoutRes() {
                return R.layout.dialog_product_categery_item_layout;
            }

            @Override
            public final void bindItem(QuickAdapter.VH holder, ProductArrayBean item, int position) {
                // The five known types get a localized label; any other type is shown as its raw
                // string.
                if (item != null) {
                    String currentCategory = item.getProductType();
                    if ("Popular".equals(currentCategory)) {
                        currentCategory = getAppResources().getString(R.string.tv_all_low_2);
                    } else if ("Currencies".equals(currentCategory)) {
                        currentCategory = getAppResources().getString(R.string.tv_currencies);
                    } else if ("Crypto".equals(currentCategory)) {
                        currentCategory = getAppResources().getString(R.string.tv_crypto);
                    } else if ("Stocks".equals(currentCategory)) {
                        currentCategory = getAppResources().getString(R.string.tv_stocks);
                    } else if ("Commodities".equals(currentCategory)) {
                        currentCategory = getAppResources().getString(R.string.tv_commodities);
                    }
                    holder.setText(R.id.tv_name, currentCategory);
                    // The selected tab is marked as selected and its divider hidden; INVISIBLE
                    // keeps the divider's space so rows do not shift height.
                    if (item.getProductType().equals(selectedCategory)) {
                        holder.itemView.setSelected(true);
                        holder.findView(R.id.view_line).setVisibility(View.INVISIBLE);
                    } else {
                        holder.itemView.setSelected(false);
                        holder.findView(R.id.view_line).setVisibility(View.VISIBLE);
                    }
                    // Only four types get an icon selector here; the selector drawables react to
                    // the selected state set above.
                    if ("Popular".equals(item.getProductType())) {
                        holder.findTextView(R.id.tv_icon).setBackground(getAppResources().getDrawable(R.drawable.selector_product_categery_all));
                    } else if ("Currencies".equals(item.getProductType())) {
                        holder.findTextView(R.id.tv_icon).setBackground(getAppResources().getDrawable(R.drawable.selector_product_categery_currencies));
                    } else if ("Commodities".equals(item.getProductType())) {
                        holder.findTextView(R.id.tv_icon).setBackground(getAppResources().getDrawable(R.drawable.selector_product_categery_commodities));
                    } else if ("Crypto".equals(item.getProductType())) {
                        holder.findTextView(R.id.tv_icon).setBackground(getAppResources().getDrawable(R.drawable.selector_product_categery_crypto));
                    }
                }
            }

            @Override
            public final void onItemClick(ProductArrayBean item, int pos) {
                // Reads the current search text so switching category keeps the active search,
                // then rebinds all tabs to move the highlight.
                selectedCategory = item.getProductType();
                String searchKey = binding.searchEdit.getText().toString();
                filterProducts(searchKey);
                this.notifyDataSetChanged();
            }
        };
        // Backed by productList, which filterProducts, updateProductList and loadProducts replace
        // in place.
        productAdapter = new QuickAdapter<ProductBean>(productList) {
            @Override
            public final int getLayoutRes() {
                return R.layout.dialog_product_item_layout;
            }

            @Override
            public final void bindItem(QuickAdapter.VH holder, ProductBean item, int position) {
                if (item != null) {
                    // Rows whose isLimited is "01" or "02" are drawn as closed: status block
                    // shown, payout badge hidden, half transparent. They are also never marked as
                    // selected.
                    if ("01".equals(item.getIsLimited())
                            || "02".equals(item.getIsLimited())) {
                        holder.findView(R.id.layout_status).setVisibility(View.VISIBLE);
                        holder.findView(R.id.tv_profit).setVisibility(View.GONE);
                        holder.setText(R.id.tv_statues, getAppResources().getString(R.string.tv_closed));
                        String nextDay = item.getNextDay();
                        if (TextUtils.isEmpty(nextDay)) {
                            holder.findTextView(R.id.tv_time).setVisibility(View.GONE);
                        } else {
                            holder.findTextView(R.id.tv_time).setVisibility(View.VISIBLE);
                            // nextDay is parsed as a long and formatted by TimeUtil; an empty
                            // value hides the time text instead.
                            holder.setText(R.id.tv_time, TimeUtil.getMMDDAndTimeNoSecondWithAPM((Long.parseLong(nextDay))));
                        }
                        holder.itemView.setAlpha(0.5F);
                    } else {
                        // Binding the matching row is what captures selectedProduct, so the apply
                        // result depends on that row having been bound since the last tap.
                        if (!TextUtils.isEmpty(selectedSymbol) && selectedSymbol.equals(item.getSymbol())) {
                            selectedProduct = item;
                            holder.itemView.setSelected(true);
                            holder.findView(R.id.view_line).setVisibility(View.INVISIBLE);
                        } else {
                            holder.itemView.setSelected(false);
                            holder.findView(R.id.view_line).setVisibility(View.VISIBLE);
                        }
                        holder.findView(R.id.layout_status).setVisibility(View.GONE);
                        holder.findView(R.id.tv_profit).setVisibility(View.VISIBLE);
                        holder.itemView.setAlpha(1);
                        String price = item.getCurrentPrice();
                        if (TextUtils.isEmpty(price)) {
                            holder.findTextView(R.id.tv_price).setVisibility(View.GONE);
                        } else {
                            holder.findTextView(R.id.tv_price).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_price, price);
                        }
                        TextView viewProfit = holder.findTextView(R.id.tv_profit);
                        // getProfit is a fraction scaled to a percentage for the badge style:
                        // "0.85" gives 85 and the filled blue style, "0.6" gives 60 and the blue
                        // outline, "0.3" gives 30 and the third outline style.
                        double profit = Double.parseDouble(item.getProfit()) * 100;
                        if (profit >= 80) {
                            viewProfit.setTextColor(getAppResources().getColor(R.color.white));
                            viewProfit.setBackgroundResource(R.drawable.view_btn_shape_blue_default);
                        } else if (profit < 80 && profit >= 50) {
                            viewProfit.setTextColor(getAppResources().getColor(R.color.color_blue));
                            viewProfit.setBackgroundResource(R.drawable.view_btn_shape_stroke_blue);
                        } else {
                            viewProfit.setTextColor(getAppResources().getColor(R.color.color_4D5293));
                            viewProfit.setBackgroundResource(R.drawable.view_btn_shape_stroke_cancel);
                        }
                        // Rounds to two decimals with ties going down: "0.12345" gives 12.345 and
                        // then 12.34, while "0.123455" gives 12.3455 and then 12.35 because it is
                        // past the halfway point.
                        BigDecimal profitRes = (new BigDecimal(item.getProfit())).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        // stripTrailingZeros turns 80.00 into 8E+1, and toPlainString prints it
                        // back as "80", so the badge reads "80%" and not "80.00%".
                        viewProfit.setText((new BigDecimal(profitRes + "")).stripTrailingZeros().toPlainString() + "%");
                    }
                    // Name and icon are set for both open and closed rows.
                    holder.setText(R.id.tv_name, item.getShowName());
                    holder.setImage(R.id.img_icon, ProductSymbolIconUtils.getInstance().getIconRes(item.getSymbol()));
                }
            }

            @Override
            public final void onItemClick(ProductBean item, int pos) {
                // Closed rows ignore taps. Otherwise only the symbol changes, and the full rebind
                // moves the highlight and re-captures selectedProduct from the newly matching row.
                if (!"01".equals(item.getIsLimited())
                        && !"02".equals(item.getIsLimited())) {
                    selectedSymbol = item.getSymbol();
                    this.notifyDataSetChanged();
                }
            }
        };
        categoryRecycler.setAdapter(categoryAdapter);
        productRecycler.setAdapter(productAdapter);
        // These caches must exist before loadProducts, because its success callback clears and
        // refills them.
        popularProducts = new ArrayList<>();
        commodityProducts = new ArrayList<>();
        cryptoProducts = new ArrayList<>();
        currencyProducts = new ArrayList<>();
        stockProducts = new ArrayList<>();
        searchResults = new ArrayList<>();
        loadProducts(actionName);
    }

    @Override
    public final void initView2() {

    }

    @Override
    public final void initEvent() {
        // A tap on the root view closes the dialog the same way as back: keyboard hidden, result
        // 1001 with no data.
        if (rootView != null) {
            rootView.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public final void onViewClick(View view) {
                    onBackPressed();
                }
            });
        }
        if (productRecycler != null) {
            productRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // canScrollVertically(1) is false at the bottom or when the list fits on
                    // screen, so emptyText is hidden there and shown elsewhere. It updates only on
                    // scroll events.
                    if (!productRecycler.canScrollVertically(1)) {
                        binding.emptyText.setVisibility(View.GONE);
                    } else {
                        binding.emptyText.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Hides only emptyLayout, the no-results view shown by updateProductList; the load error view
     * is loadingAndErrorLayout, which the retry click hides.
     */
    public final void hideErrorView() {
        binding.emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the error layout with its retry and cancel texts, and logs the error message with the
     * action tag.
     */
    public final void showErrorView(String actionTag, String msg) {
        hideErrorView();
        binding.loadingAndErrorLayout.setVisibility(View.VISIBLE);
        BuriedTool.getInstance().logEventWithAction("error_retry_view", "main", "loadComplete", msg, TagBeanM.getInstance().endErrorToStringJson(actionTag));
    }

    /**
     * Does nothing when homePresent is null. Otherwise it shows the loading animation and requests
     * the list; every callback path calls hideLoading first.
     */
    public final void loadProducts(String actionTag) {
        if (homePresent != null) {
            BuriedTool.getInstance().logEventWithAction("product_list_loading", "main", "loadComplete", "select product:" + selectedSymbol, TagBeanM.getInstance().nextToStringJson(actionTag));
            hideErrorView();
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.lottieStar.playAnimation();
            new ProductPView().getProductList(new BaseReqBean(), new DataResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T object) {
                    //请求结束，隐藏loading
                    hideLoading(actionTag);
                    if (object != null) {
                        // The success payload is cast unchecked to a list of categories.
                        List<ProductArrayBean> productArrays = (List<ProductArrayBean>) object;
                        // An empty catalogue is handled as an error, so the callback returns
                        // before touching the caches or the adapters.
                        if (productArrays.size() <= 0) {
                            showErrorView(actionTag, "list size=0");
                            return;
                        }
                        // Clearing first keeps a retry from appending duplicates to the caches.
                        popularProducts.clear();
                        stockProducts.clear();
                        currencyProducts.clear();
                        cryptoProducts.clear();
                        commodityProducts.clear();
                        for (ProductArrayBean item : productArrays) {
                            // A null product list in a Popular category is skipped, and null
                            // products inside it are skipped too.
                            if ("Popular".equals(item.getProductType())) {
                                List<ProductBean> productList = item.getProductList();
                                if (productList == null) {
                                    continue;
                                }
                                popularProducts.addAll(productList);
                                for (ProductBean product : productList) {
                                    if (product == null) {
                                        continue;
                                    }
                                    // While TempHolder.productLoaded is false, the Popular product
                                    // whose id equals the default product's id is saved as JSON
                                    // under "AppDefaultProductDetail". This code does not set the
                                    // flag.
                                    if (!TempHolder.getInstance().productLoaded) {
                                        String defaultProductId = TempHolder.getInstance().getDefaultProduct().getProductId();
                                        String productId = product.getProductId();
                                        if (!TextUtils.isEmpty(productId) && productId.equals(defaultProductId) && !TempHolder.getInstance().productLoaded) {
                                            SPUtils.putApplyString("AppDefaultProductDetail", GsonUtil.toJsonString(product));
                                        }
                                    }
                                    String symbol = product.getSymbol();
                                    int accuracy = product.getAccuracy();
                                    // Records each Popular symbol's accuracy in
                                    // ProductSymbolIconUtils; products of other categories are not
                                    // registered here.
                                    ProductSymbolIconUtils.getInstance().putCategory(symbol, accuracy);
                                }
                            } else if ("Crypto".equals(item.getProductType())) {
                                // The other four categories are appended to their caches as they
                                // are, and any unknown type is dropped.
                                cryptoProducts.addAll(item.getProductList());
                            } else if ("Commodities".equals(item.getProductType())) {
                                commodityProducts.addAll(item.getProductList());
                            } else if ("Currencies".equals(item.getProductType())) {
                                currencyProducts.addAll(item.getProductList());
                            } else if ("Stocks".equals(item.getProductType())) {
                                stockProducts.addAll(item.getProductList());
                            }
                        }
                        // Publishes the raw category list on TempHolder for other screens.
                        TempHolder.getInstance().productArrays = productArrays;
                        if (null != categoryList) {
                            categoryList.clear();
                            categoryList.addAll(productArrays);
                            categoryAdapter.notifyDataSetChanged();
                            // The earlier return makes this size check always true here. The first
                            // returned category's products are shown without applying
                            // selectedCategory or the search text.
                            if (productArrays.size() > 0) {
                                productList.clear();
                                productList.addAll(productArrays.get(0).getProductList());
                                productAdapter.notifyDataSetChanged();
                            }
                            // The success event is logged only after both adapters have been
                            // refreshed.
                            BuriedTool.getInstance().logEventWithAction("product_list", "main", "loadComplete", "", TagBeanM.getInstance().endNormalToStringJson(actionTag));
                        }
                    } else {
                        showErrorView(actionTag, "data is null");
                    }
                }

                @Override
                public <T> void onDataResultFailure(T object) {
                    hideLoading(actionTag);
                    String s = object instanceof String ? (String) object : "no reason";
                    showErrorView(actionTag, s);
                }

                @Override
                public <T> void onDataResultThrowable(T object, ErrorType errorType, String msg) {
                    hideLoading(actionTag);
                    showErrorView(actionTag, msg);
                }
            });
        }
    }

    /**
     * Stops the animation and logs the close event with the caller's tag json.
     */
    public final void hideLoading(String tagJson) {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.lottieStar.cancelAnimation();
        BuriedTool.getInstance().logEventWithAction("close_product_list_loading", "main", "loadComplete", "", TagBeanM.getInstance().nextToStringJson(tagJson));
    }

    /**
     * An empty key shows the selected category's full list. Only Popular, Currencies, Commodities,
     * Crypto and Stocks are mapped. Any other category leaves the list as it was, or yields no search
     * results.
     */
    public final void filterProducts(String searchKey) {
        // The cached list is passed as is; updateProductList copies it into productList, so the
        // caches themselves are never changed by filtering.
        if (TextUtils.isEmpty(searchKey)) {
            if ("Popular".equals(selectedCategory)) {
                updateProductList(popularProducts);
            } else if ("Currencies".equals(selectedCategory)) {
                updateProductList(currencyProducts);
            } else if ("Commodities".equals(selectedCategory)) {
                updateProductList(commodityProducts);
            } else if ("Crypto".equals(selectedCategory)) {
                updateProductList(cryptoProducts);
            } else if ("Stocks".equals(selectedCategory)) {
                updateProductList(stockProducts);
            }
        } else {
            searchResultsByKeyWords(searchKey);
        }
    }

    ///根据关键字在当前大类的产品列表中，搜索匹配相关的产品
    private void searchResultsByKeyWords(String s) {
        //清空搜索结果
        searchResults.clear();
        //根据搜索内容，去筛选数据匹配的产品
        String keys = s.toUpperCase();
        // A copy of the selected category's cache is searched, so an unknown category searches an
        // empty list and shows the empty view.
        ArrayList<ProductBean> originList = new ArrayList<>();
        if ("Popular".equals(selectedCategory)) {
            originList.addAll(popularProducts);
        } else if ("Currencies".equals(selectedCategory)) {
            originList.addAll(currencyProducts);
        } else if ("Commodities".equals(selectedCategory)) {
            originList.addAll(commodityProducts);
        } else if ("Crypto".equals(selectedCategory)) {
            originList.addAll(cryptoProducts);
        } else if ("Stocks".equals(selectedCategory)) {
            originList.addAll(stockProducts);
        }
        //过滤商品列表，获取搜索后的值
        for (ProductBean product : originList) {
            // Products with no display name are skipped, and an empty name matches every key.
            if (product.getShowName() == null) {
                continue;
            }
            String name = product.getShowName().toUpperCase();
            // Matching ignores case because both sides are upper-cased. The alias checks test
            // whether the typed key is part of the ticker: "XA" matches GOLD and SILVER, "X" also
            // matches RIPPLE, and "btc" matches BITCOIN.
            if (TextUtils.isEmpty(name)
                    || name.contains(keys)
                    || ("XAU".contains(keys) && name.equals("GOLD"))
                    || ("XAG".contains(keys) && name.equals("SILVER"))
                    || ("BTC".contains(keys) && name.equals("BITCOIN"))
                    || ("ETH".contains(keys) && name.equals("ETHEREUM"))
                    || ("XRP".contains(keys) && name.equals("RIPPLE"))) {
                searchResults.add(product);
            }
        }
        // searchResults itself is passed, and updateProductList copies it into the adapter's list.
        updateProductList(searchResults);
    }

    ///更新产品列表
    public final void updateProductList(List<ProductBean> products) {
        // Copies instead of swapping references, because productList is the adapter's backing list
        // and callers pass the caches or searchResults.
        productList.clear();
        productList.addAll(products);
        productAdapter.notifyDataSetChanged();
        // An empty result shows emptyLayout; a non-empty one hides it.
        if (productList.size() > 0) {
            hideErrorView();
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch-down outside the focused edit text the keyboard is hidden, and the event still
        // goes through the normal Activity dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    if (v != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent, the same order as
        // Activity's default dispatch.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Gives the window the full screen height, anchored at the bottom and lifted by the navigation
     * bar height through lp.y. Touches outside the window close it.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        int navBarHeight = ScreenUtil.getNavigationBarHeight(this);
        int dialogHeight = ScreenUtil.Height(this);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = dialogHeight;
        lp.gravity = Gravity.BOTTOM;
        lp.y = navBarHeight;
        window.setAttributes(lp);
        setFinishOnTouchOutside(true);
    }

    /**
     * Hides the keyboard before finishing, and reports result 1001 with no intent, the same code
     * apply uses with data.
     */
    @Override
    public final void onBackPressed() {
        if (rootView != null) {
            hideKeyboard(rootView.getWindowToken());
        }
        setResult(1001);
        finish();
    }

    /**
     * The error-cancel and product-cancel texts both behave as back.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_error_cancel:
            case R.id.tv_product_cancel:
                onBackPressed();
                break;
            // With no captured product the activity finishes without setting a result, so the
            // caller gets the default canceled result.
            case R.id.tv_product_apply: {
                String tagJson = TagBeanM.getInstance().createBean("change_product_apply");
                if (selectedProduct != null) {
                    BuriedTool.getInstance().logEventWithAction("product_list_apply", "main", "click", selectedProduct.getSymbol(), TagBeanM.getInstance().tagBeanToString(tagJson));
                    Intent intent = new Intent();
                    intent.putExtra("obj", selectedProduct);
                    intent.putExtra("action_name", tagJson);
                    setResult(1001, intent);
                }
                finish();
            }
            break;
            // Hides the error view, logs the retry under a new tag, and reloads with that tag so
            // the loading events share it.
            case R.id.tv_retry:
                binding.loadingAndErrorLayout.setVisibility(View.GONE);
                String TagJson = TagBeanM.getInstance().createBean("product_list_retry_view");
                BuriedTool.getInstance().logEventWithAction("retry", "main", "click", "", TagBeanM.getInstance().tagBeanToString(TagJson));
                loadProducts(TagJson);
                break;
        }
    }

}
