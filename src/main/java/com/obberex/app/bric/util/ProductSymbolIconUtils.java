/*
 * Maps trading symbol strings to two kinds of values held in one shared instance: a small integer
 * category and a drawable resource id. Both tables are built lazily, on the first lookup that
 * finds them null or empty, and are then reused. The category table can also be extended at run
 * time through putCategory and saveAccuracy, which write into the same map that getCategory reads.
 * Unknown or empty symbols do not throw: getCategory falls back to 6, and getIconRes falls back to
 * a helper lookup and then to the launcher icon.
 */
package com.obberex.app.bric.util;

import android.text.TextUtils;

import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.bric.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

// 根据商品名字获取资源图片
public class ProductSymbolIconUtils {

    /**
     * Symbol to category table. initCategories fills it with defaults, and putCategory extends it
     * after making sure those defaults are loaded first.
     */
    public HashMap<String, Integer> categories = null;
    /**
     * Symbol to mipmap resource id table, built inside getIconRes on first use; no other method
     * here writes to it.
     */
    public HashMap<String, Integer> iconResIds = null;

    /**
     * Shared instance handed out by getInstance; it is public and non-final, so any assignment to
     * it changes the instance later callers receive.
     */
    public static ProductSymbolIconUtils instance;

    public static ProductSymbolIconUtils getInstance() {
        if (instance == null) {
            synchronized (ProductSymbolIconUtils.class) {
                // The null check is repeated inside the lock so that a thread which waited while
                // another created the instance does not create a second one.
                if (instance == null) {
                    instance = new ProductSymbolIconUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Looks the symbol up in the category table, loading the defaults first when the table is null
     * or empty. Example: "fx_susdjpy" gives 4, "cmd_xauusd" gives 3, and a symbol not in the table
     * such as "abc" gives 6.
     */
    public final int getCategory(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            // A null or empty symbol returns the same default as an unknown one, without touching
            // the table.
            return 6;
        }
        if (categories == null || categories.isEmpty()) {
            initCategories();
        }
        try{
            if(categories.containsKey(symbol)){
                Integer category = categories.get(symbol);
                // The null check keeps the unboxing in the return from throwing, since a HashMap
                // can hold a null value for a present key.
                if(category != null){
                    return category;
                }
            }
        }catch (Exception e){
            // Any exception during the lookup is reported to Crashlytics, and the default 6 is
            // returned instead of propagating the exception.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return 6;
    }

    /**
     * Resolves a drawable for a symbol in three steps: the local table, then
     * StringUtil.getImgResource, then the launcher icon. Example: "fx_seurusd" is in the table and
     * gives R.mipmap.fx_seurusd, while a symbol missing from the table is passed on to
     * StringUtil.getImgResource.
     */
    public final int getIconRes(String symbol) {
        int icon = R.mipmap.ic_launcher;
        // A null or empty symbol returns the launcher icon directly, before the table is built.
        if (TextUtils.isEmpty(symbol)) {
            return icon;
        }
        // The table is rebuilt only when it is null or empty, so the entries below are put once on
        // the first call with a non-empty symbol and reused after that.
        if (iconResIds == null || iconResIds.isEmpty()) {
            iconResIds = new HashMap<>();

            iconResIds.put("fx_saudcad", R.mipmap.fx_saudcad);
            iconResIds.put("fx_saudchf", R.mipmap.fx_saudchf);
            iconResIds.put("fx_saudjpy", R.mipmap.fx_saudjpy);
            iconResIds.put("fx_saudnzd", R.mipmap.fx_saudnzd);
            iconResIds.put("fx_saudusd", R.mipmap.fx_saudusd);
            iconResIds.put("fx_sbch", R.mipmap.fx_sbch);
            iconResIds.put("fx_sbchusdt", R.mipmap.fx_sbchusdt);
            iconResIds.put("fx_sbitcoin", R.mipmap.fx_sbitcoin);
            iconResIds.put("fx_sbtcusd", R.mipmap.fx_sbtcusd);
            iconResIds.put("fx_scadchf", R.mipmap.fx_scadchf);
            iconResIds.put("fx_scadjpy", R.mipmap.fx_scadjpy);
            iconResIds.put("fx_schfjpy", R.mipmap.fx_schfjpy);
            iconResIds.put("fx_seos", R.mipmap.fx_seos);
            iconResIds.put("fx_seosusdt", R.mipmap.fx_seosusdt);
            iconResIds.put("fx_sethbtc", R.mipmap.fx_sethbtc);
            iconResIds.put("fx_sethereum", R.mipmap.fx_sethereum);
            iconResIds.put("fx_sethusd", R.mipmap.fx_sethusd);
            iconResIds.put("fx_seuraud", R.mipmap.fx_seuraud);
            iconResIds.put("fx_seurcad", R.mipmap.fx_seurcad);
            iconResIds.put("fx_seurchf", R.mipmap.fx_seurchf);
            iconResIds.put("fx_seurgbp", R.mipmap.fx_seurgbp);
            iconResIds.put("fx_seurjpy", R.mipmap.fx_seurjpy);
            iconResIds.put("fx_seurnzd", R.mipmap.fx_seurnzd);
            iconResIds.put("fx_seurrub", R.mipmap.fx_seurrub);
            iconResIds.put("fx_seurusd", R.mipmap.fx_seurusd);
            iconResIds.put("fx_sfb", R.mipmap.fx_sfb);
            iconResIds.put("fx_sgbpaud", R.mipmap.fx_sgbpaud);
            iconResIds.put("fx_sgbpcad", R.mipmap.fx_sgbpcad);
            iconResIds.put("fx_sgbpchf", R.mipmap.fx_sgbpchf);
            iconResIds.put("fx_sgbpjpy", R.mipmap.fx_sgbpjpy);
            iconResIds.put("fx_sgbpnzd", R.mipmap.fx_sgbpnzd);
            iconResIds.put("fx_sgbpusd", R.mipmap.fx_sgbpusd);
            iconResIds.put("fx_sltcusd", R.mipmap.fx_sltcusd);
            iconResIds.put("fx_slitecoin", R.mipmap.fx_slitecoin);
            iconResIds.put("fx_snzdcad", R.mipmap.fx_snzdcad);
            iconResIds.put("fx_snzdchf", R.mipmap.fx_snzdchf);
            iconResIds.put("fx_snzdjpy", R.mipmap.fx_snzdjpy);
            iconResIds.put("fx_snzdusd", R.mipmap.fx_snzdusd);
            iconResIds.put("fx_susdcad", R.mipmap.fx_susdcad);
            iconResIds.put("fx_susdchf", R.mipmap.fx_susdchf);
            iconResIds.put("fx_susdjpy", R.mipmap.fx_susdjpy);
            iconResIds.put("fx_susdmxn", R.mipmap.fx_susdmxn);
            iconResIds.put("fx_susdnok", R.mipmap.fx_susdnok);
            iconResIds.put("fx_susdrub", R.mipmap.fx_susdrub);
            iconResIds.put("fx_susdsgd", R.mipmap.fx_susdsgd);
            iconResIds.put("fx_susdtry", R.mipmap.fx_susdtry);
            iconResIds.put("fx_sxlm", R.mipmap.fx_sxlm);
            iconResIds.put("fx_sxlmusdt", R.mipmap.fx_sxlmusdt);
            iconResIds.put("fx_sxrpusd", R.mipmap.fx_sxrpusd);
            iconResIds.put("cmd_xauusd", R.mipmap.cmd_xauusd);
            iconResIds.put("cmd_xagusd", R.mipmap.cmd_xagusd);
            iconResIds.put("fx_oeurgbp", R.mipmap.fx_oeurgbp);
            iconResIds.put("fx_ousdchf", R.mipmap.fx_ousdchf);
            iconResIds.put("fx_oeurjpy", R.mipmap.fx_oeurjpy);
            iconResIds.put("fx_onzdusd", R.mipmap.fx_onzdusd);
            iconResIds.put("fx_oaudcad", R.mipmap.fx_oaudcad);
            iconResIds.put("fx_oeurusd", R.mipmap.fx_oeurusd);
            iconResIds.put("fx_ousdsgd", R.mipmap.fx_ousdsgd);
            iconResIds.put("fx_ousdinr", R.mipmap.fx_ousdinr);
            iconResIds.put("fx_ogbpusd", R.mipmap.fx_ogbpusd);
            iconResIds.put("fx_ousdjpy", R.mipmap.fx_ousdjpy);
            iconResIds.put("fx_ousdhkd", R.mipmap.fx_ousdhkd);
            iconResIds.put("fx_ogbpjpy", R.mipmap.fx_ogbpjpy);

            iconResIds.put("fx_seurczk", R.mipmap.fx_seurczk);
            iconResIds.put("fx_seurdkk", R.mipmap.fx_seurdkk);
            iconResIds.put("fx_seurhkd", R.mipmap.fx_seurhkd);
            iconResIds.put("fx_seurhuf", R.mipmap.fx_seurhuf);
            iconResIds.put("fx_seurmxn", R.mipmap.fx_seurmxn);
            iconResIds.put("fx_seurnok", R.mipmap.fx_seurnok);
            iconResIds.put("fx_seurpln", R.mipmap.fx_seurpln);
            iconResIds.put("fx_seurron", R.mipmap.fx_seurron);
            iconResIds.put("fx_seursek", R.mipmap.fx_seursek);
            iconResIds.put("fx_seursgd", R.mipmap.fx_seursgd);
            iconResIds.put("fx_seurtry", R.mipmap.fx_seurtry);
            iconResIds.put("fx_seurzar", R.mipmap.fx_seurzar);

            iconResIds.put("fx_sgbpczk", R.mipmap.fx_sgbpczk);
            iconResIds.put("fx_sgbpdkk", R.mipmap.fx_sgbpdkk);
            iconResIds.put("fx_sgbphkd", R.mipmap.fx_sgbphkd);
            iconResIds.put("fx_sgbphuf", R.mipmap.fx_sgbphuf);
            iconResIds.put("fx_sgbpmxn", R.mipmap.fx_sgbpmxn);
            iconResIds.put("fx_sgbpnok", R.mipmap.fx_sgbpnok);
            iconResIds.put("fx_sgbppln", R.mipmap.fx_sgbppln);
            iconResIds.put("fx_sgbpsek", R.mipmap.fx_sgbpsek);
            iconResIds.put("fx_sgbpsgd", R.mipmap.fx_sgbpsgd);
            iconResIds.put("fx_sgbptry", R.mipmap.fx_sgbptry);
            iconResIds.put("fx_sgbpzar", R.mipmap.fx_sgbpzar);

            iconResIds.put("fx_snoksek", R.mipmap.fx_snoksek);
            iconResIds.put("fx_snzdsgd", R.mipmap.fx_snzdsgd);

            iconResIds.put("fx_susdcnh", R.mipmap.fx_susdcnh);
            iconResIds.put("fx_susdczk", R.mipmap.fx_susdczk);
            iconResIds.put("fx_susddkk", R.mipmap.fx_susddkk);
            iconResIds.put("fx_susdhkd", R.mipmap.fx_susdhkd);
            iconResIds.put("fx_susdhuf", R.mipmap.fx_susdhuf);
            iconResIds.put("fx_susdils", R.mipmap.fx_susdils);
            iconResIds.put("fx_susdpln", R.mipmap.fx_susdpln);
            iconResIds.put("fx_susdron", R.mipmap.fx_susdron);
            iconResIds.put("fx_susdsek", R.mipmap.fx_susdsek);
            iconResIds.put("fx_susdthb", R.mipmap.fx_susdthb);
            iconResIds.put("fx_susdzar", R.mipmap.fx_susdzar);
        }
        // Unlike in getCategory, an exception here is dropped without reporting, and the method
        // carries on to the fallback.
        try {
            if(iconResIds.containsKey(symbol)) {
                Integer iconResId = iconResIds.get(symbol);
                if(iconResId != null){
                    return iconResId;
                }
            }
        }catch (Exception e) {
        }


        int imgResource = StringUtil.getImgResource(symbol);
        // Only a value above zero is taken as a resource id; zero or a negative result falls
        // through to the launcher icon.
        if (imgResource > 0) {
            return imgResource;
        }
        return icon;
    }

    /**
     * Replaces the category map with a new one holding only the built-in defaults, so calling it
     * after putCategory discards every entry added at run time. getCategory and putCategory call
     * it only when the map is null or empty.
     */
    public final void initCategories() {
        categories = new HashMap<>();
        categories.put("fx_saudcad", 6);
        categories.put("fx_saudchf", 6);
        categories.put("fx_saudjpy", 4);
        categories.put("fx_saudnzd", 6);
        categories.put("fx_saudusd", 6);
        categories.put("fx_sbch", 5);
        categories.put("fx_sbchusdt", 5);
        categories.put("fx_sbitcoin", 3);
        categories.put("fx_sbtcusd", 6);
        categories.put("fx_scadchf", 6);
        categories.put("fx_scadjpy", 4);
        categories.put("fx_schfjpy", 4);
        categories.put("fx_seos", 6);
        categories.put("fx_seosusdt", 6);
        categories.put("fx_sethbtc", 6);
        categories.put("fx_sethereum", 4);
        categories.put("fx_sethusd", 6);
        categories.put("fx_seuraud", 6);
        categories.put("fx_seurcad", 6);
        categories.put("fx_seurchf", 6);
        categories.put("fx_seurgbp", 6);
        categories.put("fx_seurjpy", 4);
        categories.put("fx_seurnzd", 6);
        categories.put("fx_seurrub", 5);
        categories.put("fx_seurusd", 6);
        categories.put("fx_sfb", 6);
        categories.put("fx_sgbpaud", 6);
        categories.put("fx_sgbpcad", 6);
        categories.put("fx_sgbpchf", 6);
        categories.put("fx_sgbpjpy", 4);
        categories.put("fx_sgbpnzd", 6);
        categories.put("fx_sgbpusd", 6);
        categories.put("fx_sltcusd", 6);
        categories.put("fx_slitecoin", 5);
        categories.put("fx_snzdcad", 6);
        categories.put("fx_snzdchf", 6);
        categories.put("fx_snzdjpy", 4);
        categories.put("fx_snzdusd", 6);
        categories.put("fx_susdcad", 6);
        categories.put("fx_susdchf", 6);
        categories.put("fx_susdjpy", 4);
        categories.put("fx_susdmxn", 5);
        categories.put("fx_susdnok", 6);
        categories.put("fx_susdrub", 5);
        categories.put("fx_susdsgd", 6);
        categories.put("fx_susdtry", 5);
        categories.put("fx_sxlm", 6);
        categories.put("fx_sxlmusdt", 6);
        categories.put("fx_sxrpusd", 6);
        categories.put("cmd_xauusd", 3);
        categories.put("cmd_xagusd", 5);
        categories.put("fx_oeurgbp", 6);
        categories.put("fx_ousdchf", 6);
        categories.put("fx_oeurjpy", 6);
        categories.put("fx_onzdusd", 6);
        categories.put("fx_oaudcad", 6);
        categories.put("fx_oeurusd", 6);
        categories.put("fx_ousdsgd", 6);
        categories.put("fx_ousdinr", 4);
        categories.put("fx_ogbpusd", 6);
        categories.put("fx_ousdjpy", 5);
        categories.put("fx_ousdhkd", 6);
        categories.put("fx_ogbpjpy", 6);

        categories.put("fx_seurczk", 6);
        categories.put("fx_seurdkk", 6);
        categories.put("fx_seurhkd", 6);
        categories.put("fx_seurhuf", 6);
        categories.put("fx_seurmxn", 6);
        categories.put("fx_seurnok", 6);
        categories.put("fx_seurpln", 6);
        categories.put("fx_seurron", 6);
        categories.put("fx_seursek", 6);
        categories.put("fx_seursgd", 6);
        categories.put("fx_seurtry", 6);
        categories.put("fx_seurzar", 6);

        categories.put("fx_sgbpczk", 6);
        categories.put("fx_sgbpdkk", 6);
        categories.put("fx_sgbphkd", 6);
        categories.put("fx_sgbphuf", 6);
        categories.put("fx_sgbpmxn", 6);
        categories.put("fx_sgbpnok", 6);
        categories.put("fx_sgbppln", 6);
        categories.put("fx_sgbpsek", 6);
        categories.put("fx_sgbpsgd", 6);
        categories.put("fx_sgbptry", 6);
        categories.put("fx_sgbpzar", 6);

        categories.put("fx_snoksek", 6);
        categories.put("fx_snzdsgd", 6);

        categories.put("fx_susdcnh", 6);
        categories.put("fx_susdczk", 6);
        categories.put("fx_susddkk", 6);
        categories.put("fx_susdhkd", 6);
        categories.put("fx_susdhuf", 6);
        categories.put("fx_susdils", 6);
        categories.put("fx_susdpln", 6);
        categories.put("fx_susdron", 6);
        categories.put("fx_susdsek", 6);
        categories.put("fx_susdthb", 6);
        categories.put("fx_susdzar", 6);
    }

    /**
     * Adds a symbol's entry to the category map or overwrites it. A null or empty symbol, or a
     * value of zero or below, is ignored: for example putCategory("fx_seurusd", 0) leaves the
     * stored 6 in place.
     */
    public final void putCategory(String symbol, int iconRes) {
        if (!TextUtils.isEmpty(symbol) && iconRes > 0) {
            // Without this step a null map would throw on put, and a map holding only run-time
            // entries would count as non-empty, so getCategory would never load the defaults.
            if (categories == null || categories.isEmpty()) {
                initCategories();
            }
            categories.put(symbol, iconRes);
        }
    }

    /**
     * Records a symbol's price accuracy in the same table as putCategory.
     */
    public final void saveAccuracy(String symbol, int accuracy) {
        // The value goes through putCategory's checks, so an accuracy of zero or below is dropped;
        // a stored accuracy replaces any category for that symbol and is what getCategory returns
        // for it afterwards.
        putCategory(symbol, accuracy);
    }
}
