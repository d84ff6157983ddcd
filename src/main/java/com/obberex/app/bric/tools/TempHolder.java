/*
 * Process-wide holder for loaded app data (version info, balance, products, deposit and withdrawal
 * data, KYC info and flags), shared through one lazily created instance with public fields.
 * clear() drops the balance, product, restriction, deposit-area, amount-option and bank data and
 * keeps the rest. getDefaultProduct builds the product from a stored JSON string, or from a
 * built-in per-country default, when none is loaded. loadAmountOptions appends six formatted
 * preset amounts chosen by the signed-in user's country.
 */
package com.obberex.app.bric.tools;

import android.text.TextUtils;

import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_other.VersionDataBean;
import com.obberex.app.beanlib.net.os_product.ProductArrayBean;
import com.obberex.app.beanlib.net.os_product.ProductBean;
import com.obberex.app.beanlib.net.os_transaction.DepositAmountAreaBean;
import com.obberex.app.beanlib.net.os_transaction.DepositCheckOrderBean;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBankInfoBean;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.beanlib.net.os_user.UserBrzKycInfoBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

public class TempHolder {

    public static TempHolder instance;

    /**
     * Created on the first call. The static field is public, so code can also read or replace it
     * directly.
     */
    public static TempHolder getInstance() {
        if (instance == null) {
            synchronized (TempHolder.class) {
                if (instance == null) {
                    instance = new TempHolder();
                }
            }
        }
        return instance;
    }

    public VersionDataBean versionData;

    public BalanceBean balance;

    public ProductBean product;

    public List<ProductArrayBean> productArrays;

    public RestrictionsBean restrictions;

    /**
     * Raw list of formatted amount strings. It is null until a caller assigns a list, and
     * loadAmountOptions needs it to be non-null.
     */
    public ArrayList amountOptions;

    public DepositAmountAreaBean depositAmountArea;

    public DepositCheckOrderBean depositCheckOrder;

    public String pendingMessage;

    public String pendingJson;

    /**
     * Set false by clear and whenever getDefaultProduct rebuilds the product; nothing here sets it
     * true.
     */
    public boolean productLoaded = false;

    public boolean stateFlag = false;

    public boolean markFlag = false;

    public UserBrzKycInfoBean userKycInfo;

    public WithdrawalBankInfoBean withdrawalBankInfo;

    /**
     * Leaves versionData, productArrays, depositCheckOrder, pendingMessage, pendingJson,
     * stateFlag, markFlag and userKycInfo untouched, so they survive a clear.
     */
    public void clear() {
        balance = null;
        product = null;
        restrictions = null;
        depositAmountArea = null;
        if (amountOptions != null) {
            // The list is emptied before the reference is dropped, so any other holder of the same
            // list sees it empty too.
            amountOptions.clear();
            amountOptions = null;
        }
        productLoaded = false;
        withdrawalBankInfo = null;
    }

    /**
     * Lazily creates an empty bean so callers always get a non-null object. clear does not reset
     * it, so it is kept across clears.
     */
    public DepositCheckOrderBean getDepositCheckOrder() {
        if (depositCheckOrder == null) {
            depositCheckOrder = new DepositCheckOrderBean();
        }
        return depositCheckOrder;
    }

    public ProductBean getDefaultProduct() {
        // Runs only when no product is cached. Once one is set, later calls return it without
        // reading storage or logging again.
        if (product == null) {
            productLoaded = false;
            // The country comes from CurrencyManage, whereas loadAmountOptions uses the signed-in
            // user's country, so the two can disagree.
            String country = CurrencyManage.getInstance().getCurrentCountry();
            String jsonStr = SPUtils.getString("AppDefaultProductDetail", "");
            // A stored detail string takes priority; the built-in JSON is used only when nothing,
            // or an empty string, was stored.
            if (TextUtils.isEmpty(jsonStr)) {
                // The built-in defaults share the same product id and symbol. They differ in
                // currency type, amount, min, max and differential, and Mexico also has a
                // different sort value. Any country other than the three named gets the rupee
                // variant.
                if (CountryTool.BRAZIL.getCountry().equals(country)) {
                    jsonStr = "{\"accuracy\":6,\"amount\":10.00,\"currencyType\":\"brl\",\"differential\":5.00,\"exchangeName\":\"SINA\",\"max\":1500.00,\"maxNumber\":15,\"min\":10.00,\"name\":\"EUR-USD\",\"oneClick\":\"1\",\"platformName\":\"SINA\",\"procudtId\":\"10008\",\"productId\":\"10008\",\"productType\":\"Currencies\",\"settleType\":\"0\",\"showName\":\"EUR-USD\",\"showSymbol\":\"fx_seurusd\",\"sort\":\"6\",\"symbol\":\"fx_seurusd\",\"unit\":\"1MIN\"}";
                } else if (CountryTool.INDONESIA.getCountry().equals(country)) {
                    jsonStr = "{\"accuracy\":6,\"amount\":10000.00,\"currencyType\":\"rupiah\",\"differential\":5000.00,\"exchangeName\":\"SINA\",\"max\":1500000.00,\"maxNumber\":15,\"min\":10000.00,\"name\":\"EUR-USD\",\"oneClick\":\"1\",\"platformName\":\"SINA\",\"procudtId\":\"10008\",\"productId\":\"10008\",\"productType\":\"Currencies\",\"settleType\":\"0\",\"showName\":\"EUR-USD\",\"showSymbol\":\"fx_seurusd\",\"sort\":\"6\",\"symbol\":\"fx_seurusd\",\"unit\":\"1MIN\"}";
                } else if (CountryTool.MEXICO.getCountry().equals(country)) {
                    jsonStr = "{\"accuracy\":6,\"amount\":30.00,\"currencyType\":\"peso\",\"differential\":10.00,\"exchangeName\":\"SINA\",\"max\":3000.00,\"maxNumber\":15,\"min\":30.00,\"name\":\"EUR-USD\",\"oneClick\":\"1\",\"platformName\":\"SINA\",\"procudtId\":\"10008\",\"productId\":\"10008\",\"productType\":\"Currencies\",\"settleType\":\"0\",\"showName\":\"EUR-USD\",\"showSymbol\":\"fx_seurusd\",\"sort\":\"2\",\"symbol\":\"fx_seurusd\",\"unit\":\"1MIN\"}";
                } else {
                    jsonStr = "{\"accuracy\":6,\"amount\":20.00,\"currencyType\":\"rupee\",\"differential\":10.00,\"exchangeName\":\"SINA\",\"max\":3000.00,\"maxNumber\":15,\"min\":20.00,\"name\":\"EUR-USD\",\"oneClick\":\"1\",\"platformName\":\"SINA\",\"procudtId\":\"10008\",\"productId\":\"10008\",\"productType\":\"Currencies\",\"settleType\":\"0\",\"showName\":\"EUR-USD\",\"showSymbol\":\"fx_seurusd\",\"sort\":\"6\",\"symbol\":\"fx_seurusd\",\"unit\":\"1MIN\"}";
                }
            }
            try {
                product = GsonUtil.fromJson(jsonStr, ProductBean.class);
                if (product != null) {
                    // Profit and current price are blanked, so values saved with the stored string
                    // are not carried into the live product.
                    product.setProfit("");
                    product.setCurrentPrice("");
                }
            } catch (Exception e) {
                // A stored string that fails to parse is deleted, so the next call falls back to
                // the built-in default; for this call product stays null.
                SPUtils.remove("AppDefaultProductDetail");
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            String symbol = "";
            if (product != null) {
                // The logged label joins symbol and id without a separator, e.g. "fx_seurusd" and
                // "10008" give "fx_seurusd10008". It is empty when parsing failed.
                symbol = product.getSymbol() + product.getProductId();
            }
            BuriedTool.getInstance().logEvent("default_product", "main", "loadComplete", symbol);
        }

        // Can return null after a parse failure, or when GsonUtil yields null.
        return product;
    }

    /**
     * Appends six entries on every call without clearing, so a second call leaves twelve. It
     * throws a NullPointerException while amountOptions is still null, as it is initially and
     * after clear().
     */
    public void loadAmountOptions() {
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        // With no signed-in user, the base amounts 50 to 2000 are used, the same list as for
        // unlisted countries.
        if (userInfoBean == null) {
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(50)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(100)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(300)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(500)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(1000)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(2000)).toString());
            return;
        }
        String country = userInfoBean.getCountry();
        if (CountryTool.BRAZIL.getCountry().equals(country)) {
            // Brazil and Indonesia scale the base amounts by the country's rate; for example, a
            // rate of 2 turns 50 into the string "100.0" before formatting.
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(CountryTool.BRAZIL.getRate() * 50.0)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(CountryTool.BRAZIL.getRate() * 100.0)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(CountryTool.BRAZIL.getRate() * 300.0)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(CountryTool.BRAZIL.getRate() * 500.0)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(CountryTool.BRAZIL.getRate() * 1000.0)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(CountryTool.BRAZIL.getRate() * 2000.0)).toString());
        } else if (CountryTool.INDONESIA.getCountry().equals(country)) {
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(CountryTool.INDONESIA.getRate() * 50.0)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(CountryTool.INDONESIA.getRate() * 100.0)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(CountryTool.INDONESIA.getRate() * 300.0)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(CountryTool.INDONESIA.getRate() * 500.0)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(CountryTool.INDONESIA.getRate() * 1000.0)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(CountryTool.INDONESIA.getRate() * 2000.0)).toString());
        } else if (CountryTool.MEXICO.getCountry().equals(country)) {
            // Mexico uses its own fixed amounts, 100 to 2500, with no rate applied.
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(100)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(300)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(600)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(1200)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(1500)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(2500)).toString());
        } else {
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(50)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(100)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(300)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(500)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(1000)).toString());
            amountOptions.add(StringUtil.decimalFormat3NoTrans(String.valueOf(2000)).toString());
        }
    }
}
