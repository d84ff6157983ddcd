/*
 * Tracks open flows in memory, one bean per flow keyed by its name plus a creation timestamp, and
 * turns each step into a JSON string through GsonUtil. A caller gets the key from createBean,
 * passes it to the next* methods while the flow advances, and finishes it with an end* method,
 * which serializes the final state and drops the bean from the shared map. A flow can register
 * child tags in its sync map. Ending it while a child is still at 0 or -1 only marks it waiting,
 * and a later child-end call completes it once every child reads 88 or 99. The *BySynTagName
 * methods walk every open flow that lists a given child tag, so one child event can update many
 * parents.
 */
package com.obberex.app.beanlib;

import android.text.TextUtils;

import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * function：用于保存流程依赖关系
 */

public class TagBeanM {

    public static final String ACTION_NAME = "action_name";
    /**
     * Child state set by nextUpdateSynToStringJsonBySynTagName for a child that has been seen but
     * not yet ended; like 0, it keeps a parent from ending.
     */
    public static final int TAG_CHILD_INDEX_HAS_STAR = -1;//子indexState为-1
    /**
     * Child state for a normal end; its string form "88" is also the parent index after a normal
     * end.
     */
    public static final int TAG_INDEX_END_NORMAL = 88;
    /**
     * Child state for an end with error; its string form "99" is the parent index when the parent
     * ends by error or any of its children ended with 99.
     */
    public static final int TAG_INDEX_END_ERROR = 99;

    /**
     * Event type written into the bean by most of the creating, advancing and ending methods
     * below.
     */
    private static final String EVENT_TYPE_MAIN = "main";
    private static final String EVENT_TYPE_BRANCH = "branch";

    /**
     * Lazily created instance shared by all callers; the open-flow map lives as long as it does.
     */
    private static TagBeanM INSTANCE;
    //没有结束的流程
    private Map<String, TagBean> mTagBeanMap;

    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * null check takes no lock.
     */
    public static TagBeanM getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TagBeanM();
        }
        return INSTANCE;
    }

    /**
     * 清除内存
     */
    public void clear() {
        // Drops every open flow, waiting parents included, so later calls with their keys return
        // "" or do nothing; createBean recreates the map.
        if (mTagBeanMap != null) {
            mTagBeanMap.clear();
            mTagBeanMap = null;
        }
    }

    /**
     * 创建flag Bean对象
     *
     * @param tagName 唯一标识
     */
    public String createBean(String tagName) {
        // The returned key is the timestamped name, not tagName itself, and callers must pass it
        // to every later call. Two createBean calls with the same name in the same millisecond
        // give the same key, and the second bean replaces the first.
        TagBean bean = initBean(tagName);
        if (mTagBeanMap == null) {
            mTagBeanMap = new HashMap<>();
        }
        String mapKey = bean.getTagName();
        mTagBeanMap.put(mapKey, bean);
        return mapKey;
    }

    private TagBean initBean(String tagName) {
        TagBean bean = new TagBean();
        long time = System.currentTimeMillis();
        // Example: tagName "down_order" at time 12345 gives "down_order_12345"; Locale.US keeps
        // the digits ASCII.
        String timeTag = String.format(Locale.US, "%s_%d", tagName, time);
        bean.setTagName(timeTag);
        // Index "0" marks the start step; nextToStringJson clears it to "", and the end methods
        // set "88" or "99".
        bean.setIndex("0");
        bean.setEventType(EVENT_TYPE_MAIN);
        return bean;
    }

    /**
     * @param tagName 标志
     */
    public String nextToStringJson(String tagName) {
        // An unknown or already ended key gives an empty string, not null.
        TagBean bean = getTagBean(tagName);
        if (bean == null) {
            return "";
        }
        // Only a call that finds a non-empty index clears it and caches fresh JSON; later calls
        // while the index stays "" return whatever JSON was cached last, here, by
        // nextSynToStringJson or by tagBeanToString.
        if (!TextUtils.isEmpty(bean.getIndex())) {
            bean.setIndex("");
            String jsonString = GsonUtil.toJsonString(bean);
            bean.setJsonString(jsonString);
        }
        bean.setEventType(EVENT_TYPE_MAIN);
        String tagJsonString = bean.getJsonString();
        // Serializes afresh only when nothing has been cached on the bean yet.
        if (TextUtils.isEmpty(tagJsonString)) {
            return GsonUtil.toJsonString(bean);
        } else {
            return tagJsonString;
        }
    }

    /**
     * Because of the containsKey guard, a missing key and a key mapped to null both give null.
     */
    private TagBean getTagBean(String tagName) {
        if (mTagBeanMap == null) {
            return null;
        }
        if (!mTagBeanMap.containsKey(tagName)) {
            return null;
        }
        return mTagBeanMap.get(tagName);
    }

    /**
     * @param parentTag 标志
     * @param childTags 子标志
     */
    public String nextSynToStringJson(String parentTag, String... childTags) {
        // Registers each non-empty child tag at state 0, so the parent cannot end until each of
        // them reaches 88 or 99; naming a child that is already registered resets it to 0, and
        // null or empty tags are skipped.
        TagBean bean = getTagBean(parentTag);
        if (bean == null) {
            return "";
        }
        bean.setIndex("");
        bean.setEventType(EVENT_TYPE_MAIN);
        for (String childTag : childTags) {
            if (!TextUtils.isEmpty(childTag)) {
                bean.getSynMap().put(childTag, 0);
            }
        }
        // The JSON is cached on the bean, so a following nextToStringJson that finds the index
        // already "" returns this same string.
        String jsonString = GsonUtil.toJsonString(bean);
        bean.setJsonString(jsonString);
        return jsonString;
    }

    /**
     * @param parentTag 标志
     */
    public void nextUpdateSynToStringJson(String parentTag, String childTag, int state) {
        // Does nothing for an unknown parent; the child must already be registered, see
        // setSynMapValue.
        TagBean bean = getTagBean(parentTag);
        if (bean == null) {
            return;
        }
        setSynMapValue(bean, childTag, state);
    }

    /**
     * Only overwrites children that are already in the sync map; an unknown childTag is not added,
     * so this path never registers new children.
     */
    private void setSynMapValue(TagBean bean, String childTag, int state) {
        Map<String, Integer> childTagMap = bean.getSynMap();
        if (childTagMap != null && childTagMap.containsKey(childTag)) {
            bean.getSynMap().put(childTag, state);
        }
    }

    /**
     * @param tagName 标志
     */
    public String endNormalToStringJson(String tagName) {
        // Either finishes the flow, or, when a child is still open, leaves it in the map marked
        // waiting and returns its current JSON.
        TagBean bean = getTagBean(tagName);
        if (bean == null) {
            return "";
        }
        Map<String, Integer> childTagMap = bean.getSynMap();
        boolean hasError = false;
        // Wait is reset first, so a parent whose children have all ended no longer shows as
        // waiting from an earlier call.
        bean.setWait(false);
        if (childTagMap != null && !childTagMap.isEmpty()) {
            for (Map.Entry<String, Integer> entry : childTagMap.entrySet()) {
                int state = entry.getValue();
                // States 0 and -1 hold back the end here; the scan stops at the first one.
                if (state == 0 || state == TAG_CHILD_INDEX_HAS_STAR) {
                    //子流程还未结束
                    bean.setWait(true);
                    break;
                }
                // Example: children {a:88, b:99} end the parent with "99"; {a:88, b:88} end it
                // with "88".
                if (state == TAG_INDEX_END_ERROR) {
                    hasError = true;
                }
            }
            // A waiting parent stays in the map; endSynNormalToStringJson, endSynErrorToStringJson
            // or the end*BySynTagName methods finish it when its last child ends.
            if (bean.isWait()) {
                //等待子流程结束以后才能结束
                return GsonUtil.toJsonString(bean);
            }
        }
        if (hasError) {
            bean.setIndex("99");
        } else {
            bean.setIndex("88");
        }
        bean.setEventType(EVENT_TYPE_MAIN);
        // An empty but non-null sync map is replaced by null before the final serialization.
        if (childTagMap != null && childTagMap.isEmpty()) {
            //如果子流程为空，则删除子流程tag
            bean.setSynMap(null);
        }
        // Serialized before removal, so the returned JSON carries the final index.
        String tagJsonString = GsonUtil.toJsonString(bean);
        deleteTagBean(tagName);
        return tagJsonString;
    }

    /**
     * Ends the flow with "99" at once, whatever the child states or waiting flag, and removes it.
     */
    public String endErrorToStringJson(String tagName) {
        TagBean bean = getTagBean(tagName);
        if (bean == null) {
            return "";
        }
        bean.setIndex("99");
        bean.setEventType(EVENT_TYPE_MAIN);
        String json = GsonUtil.toJsonString(bean);
        deleteTagBean(tagName);
        return json;
    }

    /**
     * Unknown keys return early, so only an actual removal is logged.
     */
    private void deleteTagBean(String tagName) {
        if (mTagBeanMap == null) {
            return;
        }
        if (!mTagBeanMap.containsKey(tagName)) {
            return;
        }
        mTagBeanMap.remove(tagName);
        LogUtil.d("TagBeanM:deleteTagBean:" + "tagName = " + tagName);
    }

    /**
     * Serializes without touching the index or event type, and caches the result for
     * nextToStringJson.
     */
    public String tagBeanToString(String tagName) {
        TagBean bean = getTagBean(tagName);
        if (bean == null) {
            return "";
        }
        String jsonString = GsonUtil.toJsonString(bean);
        bean.setJsonString(jsonString);
        return jsonString;
    }


    //---------用于一对多的结束，由关联的进行循环结束
    //更新子表状态
    public List<String> nextUpdateSynToStringJsonBySynTagName(String childTag) {
        // Marks the child as seen (-1) in every open flow that lists it and has neither marked nor
        // ended it, returning one JSON per changed flow. The result is null, not an empty list,
        // when no flow is open or none matched.
        List<String> jsonList = null;
        if (mTagBeanMap != null && !mTagBeanMap.isEmpty()) {
            //做一次copy
            Map<String, TagBean> copyMap = new HashMap<>();
            // The loop walks a copy, so the set of flows it visits is fixed when it starts.
            copyMap.putAll(mTagBeanMap);
            for (Map.Entry<String, TagBean> entry : copyMap.entrySet()) {
                TagBean bean = entry.getValue();
                if (bean == null) {
                    continue;
                }
                Map<String, Integer> childTagMap = bean.getSynMap();
                if (childTagMap != null && !childTagMap.isEmpty()) {
                    if (childTagMap.containsKey(childTag)) {
                        // Example: a parent holding {request_balance:0} is set to -1 and reported;
                        // a second call with the same child finds -1 and skips it, as it skips a
                        // child already at 88 or 99.
                        if (childTagMap.get(childTag) == TAG_CHILD_INDEX_HAS_STAR) {
                            continue;
                        }
                        if (childTagMap.get(childTag) == TAG_INDEX_END_ERROR
                                || childTagMap.get(childTag) == TAG_INDEX_END_NORMAL) {
                            continue;
                        }
                    } else {
                        //不包含不处理
                        continue;
                    }
                } else {
                    continue;
                }
                // No parent is ended here; -1 still counts as unfinished in endNormalToStringJson
                // and doSynEndLogic.
                childTagMap.put(childTag, TAG_CHILD_INDEX_HAS_STAR);
                if (jsonList == null) {
                    jsonList = new ArrayList<>();
                }
                jsonList.add(GsonUtil.toJsonString(bean));
            }
            copyMap.clear();
        }
        return jsonList;
    }

    //更新结束、子表状态
    public List<String> endUpdateSynErrorToStringJsonBySynTagName(String childTag) {
        // Marks childTag as ended with error in every open parent that lists it; see
        // endUpdateSynToStringJsonBySynTagName.
        return endUpdateSynToStringJsonBySynTagName(childTag, TAG_INDEX_END_ERROR);

    }

    //更新结束、子表状态
    public List<String> endUpdateSynNormalToStringJsonBySynTagName(String childTag) {
        // Marks childTag as ended normally in every open parent that lists it; see
        // endUpdateSynToStringJsonBySynTagName.
        return endUpdateSynToStringJsonBySynTagName(childTag, TAG_INDEX_END_NORMAL);

    }

    /**
     * For each open parent that lists childTag and has not already ended it, stores state and runs
     * doSynEndLogic, which finishes a waiting parent whose children are all at 88 or 99 and
     * otherwise only serializes it. Returns null when no flow is open or none matched.
     */
    private List<String> endUpdateSynToStringJsonBySynTagName(String childTag, int state) {
        if (mTagBeanMap == null || mTagBeanMap.isEmpty()) {
            return null;
        }
        List<String> jsonList = null;
        Map<String, TagBean> copyMap = new HashMap<>();
        // The copy is needed here, because doSynEndLogic can remove a finished parent from
        // mTagBeanMap while this loop is still walking the entries.
        copyMap.putAll(mTagBeanMap);
        for (Map.Entry<String, TagBean> entry : copyMap.entrySet()) {
            TagBean bean = entry.getValue();
            if (bean == null) {
                continue;
            }
            Map<String, Integer> childTagMap = bean.getSynMap();
            if (childTagMap != null && !childTagMap.isEmpty()) {
                if (childTagMap.containsKey(childTag)) {
                    if (childTagMap.get(childTag) == TAG_INDEX_END_ERROR
                            || childTagMap.get(childTag) == TAG_INDEX_END_NORMAL) {
                        continue;
                    }
                } else {
                    //不包含不处理
                    continue;
                }
            } else {
                continue;
            }
            // A child at 0 or -1 is overwritten; one already at 88 or 99 keeps its first end
            // state.
            childTagMap.put(childTag, state);
            if (jsonList == null) {
                jsonList = new ArrayList<>();
            }
            // The list holds each matched parent's JSON, whether it finished or not; a waiting
            // parent with an empty sync map adds an empty string.
            jsonList.add(doSynEndLogic(bean));
        }
        copyMap.clear();
        return jsonList;
    }

    /**
     * @param tagName 标志
     */
    public String endSynNormalToStringJson(String tagName, String endSynTag) {
        // Marks endSynTag as ended normally in one named parent and tries to complete it.
        return endSynToStringJson(tagName, endSynTag, TAG_INDEX_END_NORMAL);
    }

    /**
     * Marks endSynTag as ended with error in one named parent and tries to complete it.
     */
    public String endSynErrorToStringJson(String tagName, String endSynTag) {
        return endSynToStringJson(tagName, endSynTag, TAG_INDEX_END_ERROR);
    }

    /**
     * @param tagName 标志
     */
    private String endSynToStringJson(String tagName, String endSynTag, int state) {
        // Returns "" for an unknown parent or an empty child tag. Otherwise it sets the child
        // state, but only if that child is registered, and then tries to complete the parent.
        TagBean bean = getTagBean(tagName);
        if (bean == null) {
            return "";
        }
        if (TextUtils.isEmpty(endSynTag)) {
            return "";
        }
        bean.setEventType(EVENT_TYPE_MAIN);
        setSynMapValue(bean, endSynTag, state);
        // Looks the bean up again by the same key, so it acts on the bean fetched above.
        return doSynEndLogic(tagName);
    }

    private String doSynEndLogic(String tagName) {
        TagBean bean = getTagBean(tagName);
        return doSynEndLogic(bean);
    }

    /**
     * Completes a waiting parent only when every child is at 88 or 99; otherwise it returns the
     * current JSON and leaves the parent open.
     */
    private String doSynEndLogic(TagBean bean) {
        if (bean == null) {
            return "";
        }
        // A parent not yet asked to end through endNormalToStringJson is only serialized, even
        // when every child has ended; it stays open until that call.
        if (!bean.isWait()) {
            //如果不在等待中，不处理
            return GsonUtil.toJsonString(bean);
        }
        Map<String, Integer> childTagMap = bean.getSynMap();
        if (childTagMap != null && !childTagMap.isEmpty()) {
            boolean hasError = false;
            for (Map.Entry<String, Integer> entry : childTagMap.entrySet()) {
                LogUtil.d("TagBeanM:" + "key = " + entry.getKey()
                        + ", value = " + entry.getValue());
                int state = entry.getValue();
                // Example: {a:88, b:99} ends the parent with "99"; {a:88, b:-1} returns at b and
                // the parent keeps waiting.
                if (state == TAG_INDEX_END_NORMAL) {
                    //继续
                } else if (state == TAG_INDEX_END_ERROR) {
                    hasError = true;
                } else {
                    //子流程还未结束，不继续
                    return GsonUtil.toJsonString(bean);
                }
            }
            if (hasError) {
                bean.setIndex("99");
            } else {
                bean.setIndex("88");
            }
            // Wait is cleared before serialization, so the final JSON no longer shows the parent
            // as waiting.
            bean.setWait(false);
            String tagJsonString = GsonUtil.toJsonString(bean);
            deleteTagBean(bean.getTagName());
            return tagJsonString;
        }
        // A waiting parent whose sync map is null or empty gives "" and stays in the map.
        return "";
    }

    //添加新的下一个
    public void addNextSynMapToStringJson(String synTagName) {
        //遍历key
        if (mTagBeanMap == null || mTagBeanMap.isEmpty()) {
            // Resets synTagName to 0 in each open flow that already lists it and whose index is
            // neither "88" nor "99", so that child must end again before the parent can finish.
            // Flows without the child are left alone, nothing is serialized, and nothing is
            // returned.
            return;
        }
        Map<String, TagBean> copyMap = new HashMap<>();
        copyMap.putAll(mTagBeanMap);
        for (Map.Entry<String, TagBean> entry : copyMap.entrySet()) {
            TagBean bean = entry.getValue();
            if (bean == null) {
                continue;
            }
            Map<String, Integer> childTagMap = bean.getSynMap();
            if (childTagMap != null && !childTagMap.isEmpty()) {
                //更新synTagName
                if (childTagMap.containsKey(synTagName)) {
                    //只更新还没结束的状态
                    if ("88".equals(bean.getIndex())
                            || "99".equals(bean.getIndex())) {
                        continue;
                    }
                } else {
                    //不包含不处理
                    continue;
                }
            } else {
                continue;
            }
            bean.setEventType(EVENT_TYPE_MAIN);
            //添加新的下一个
            childTagMap.put(synTagName, 0);
        }
        copyMap.clear();
    }
    //----------


    /*流程名称集合 接口，方便加新的名称*/
    public interface TagNameM {
        /**
         * Flow names passed to createBean, which appends a timestamp to form the key;
         * TAG_ME_TRANSACTION_CLICK and TAG_NAME_ME_TRANSACTION_CLICK hold the same string, so
         * their keys share a prefix.
         */
        String TAG_SHOW_PRODUCT_LIST = "show_product_list";//选择产品列表展示
        String TAG_PRODUCT_LIST_APPLY = "change_product_apply";// 切换产品 接口
        String TAG_CHANGE_ACCOUNT_TYPE = "change_account_type";// 切换账户 接口

        String TAG_CHANGE_CHAT_TIME = "change_chat_time";
        String TAG_WITHDRAW_WARNING_CONTINUE = "withdraw_warning_continue";//提现警告框 确认按钮

        String TAG_WITHDRAW_CONFIRM_INFO_REQUEST = "withdraw_confirm_info_request";
        String TAG_WITHDRAW_SEND_REQUEST = "withdraw_send_request";

        String TAG_WITHDRAW_RETRY_CLICK = "withdraw_retry_click";//提现失败进入重试 通用
        String TAG_WITHDRAW_PROCESS_RETRY_CLICK = "withdraw_process_retry_click";//提現pocess 重试 不变图标

        String TAG_WITHDRAW_PROCESS_CANCEL_ORDER = "withdraw_process_cancel_order";//提现 进度条页面 取消并重新订单
        String TAG_DOWN_ORDER = "down_order";//建仓连线流程 包含 存在止损 ※该标志非常重要 最初标识
        String TAG_DOWN_ORDER_LINE_REMOVE = "down_order_line_remove";//连线移除流程
        String TAG_DOWN_ORDER_RESULT = "down_order_result";//连线 成功失败 统一messge显示
        String TAG_DOWN_ORDER_RESULT_CLICK = "down_order_result_click";//连线 成功失败点击事件 预留流程

        String TAG_TRADE_CONFIRMATION_ORDER = "trade_confirmation_order";//连线流程(连接～平仓) 改为 确认订单流程
        String TAG_TRANSACTION_LIST_DATE_CLICK = "transaction_list_date_click";//资金流水点击事件
        String TAG_TRANSACTION_LIST_RETRY_CLICK = "transaction_list_retry_click";//资金流水重试点击事件
        String TAG_TRANSACTION_TO_DETAIL_CLICK = "transaction_to_detail_click";//资金流水明细点击事件
        String TAG_TRANSACTION_LIST_TYPE_SELECT = "transaction_list_type_select";//资金流水 类型弹窗选择

        String TAG_ME_WITHDRAW_CLICK = "me_withdraw_click";
        String TAG_ME_TRANSACTION_CLICK = "me_transaction_click";

        String TAG_MAIN_DIALOG_WITHDRAW_PROCESS_BUTTON = "main_dialog_withdraw_process_button";

        String TAG_NAME_APP_START = "welcome_App_Start";
        String TAG_NAME_COUNTRY_DIALOG_OK = "welcome_country_dialog_ok";
        String TAG_NAME_BALANCE_RECONNECT = "welcome_balance_reconnect";
        String TAG_NAME_SIMULATION_LOGIN = "welcome_Simulation_Login";

        //新页面
        String TAG_NAME_GUIDE_PUT = "guide_put";
        String TAG_NAME_GUIDE_SKIP = "guide_skip";
        String TAG_NAME_GUIDE_NEXT = "guide_next";
        String TAG_NAME_GUIDE_CALL = "guide_call";
        String TAG_NAME_TOKEN_INVALID = "token_invalid";//token失效跳转到首页

        //账号登录流程
        String TAG_NAME_LOGIN_REGISTER_CLICK = "login_register_click";
        String TAG_NAME_LOGIN_REGISTER_ACCEPT_DIALOG_SURE_CLICK = "login_register_accept_dialog_sure_click";
        String TAG_NAME_LOGIN_REGISTER_DIALOG_SURE_CLICK = "login_register_dialog_sure_click";
        String TAG_NAME_LOGIN_LOGIN_CLICK = "login_login_click";
        String TAG_NAME_LOGIN_LOGIN_WITH_FACEBOOK_CLICK = "login_login_with_facebook_click";
        String TAG_NAME_LOGIN_RECAPTCHA_REQUEST = "login_recaptcha_request";

        //fb 新流程到其他注册方式流程
        String TAG_NAME_FACEBOOK_LOGIN_WITH_FACEBOOK_CLICK = "facebook_login_with_facebook_click";
        String TAG_NAME_FACEBOOK_LOGIN_WITH_ANOTHER_CLICK = "facebook_login_with_another_click";
        String TAG_NAME_FACE_BOOK_LOGIN_REGISTER_CLICK = "facebook_login_register_click";

        //tab 主页面流程
        String TAG_PRODUCT_LIST_RETRY_VIEW = "product_list_retry_view";//产品列表重新加载数据
        String TAG_NAME_VERSION_DIALOG_CANCEL = "version_dialog_cancel";//版本更新弹窗
        String TAG_NAME_TRADE_VERSION_DIALOG = "trade_version_dialog";//交易页版本弹窗
        String TAG_NAME_TRADE_VPN_LIMIT_DIALOG = "trade_vpn_limit_dialog";//交易页 开启VPN弹窗
        String TAG_NAME_TRADE_IP_LIMIT_DIALOG = "trade_ip_limit_dialog";//交易页 切换IP弹窗
        String TAG_NAME_REGISTER_ACCEPT_DIALOG_SURE_CLICK = "register_accept_dilaog_sure_click";//注册成功弹窗

        String TAG_NAME_TRADE_BLACK_ID_DIALOG = "trade_black_id_dialog";//交易页黑名单弹窗

        //注册和开户 总体流程
        String TAG_NAME_REGISTER_OPEN_ACCOUNT_CLICK = "register_open_account_click";
        String TAG_NAME_REGISTER_LOGIN_WITH_FACEBOOK_CLICK = "register_login_with_facebook_click";
        String TAG_NAME_DEPOSIT_LOGIN_CLICK = "deposit_login_click";
        String TAG_NAME_DEPOSIT_REGISTER_CLICK = "deposit_register_click";

        String TAG_NAME_TRADE_DIALOG_LIST_SHOW = "trade_config_dialog_show";
        String TAG_NAME_TRADE_DIALOG_TOP_UP_ACCOUNT_CLICK = "trade_dialog_top_up_account_click";
        String TAG_NAME_TRADE_CONFIG_RISK_DIALOG_LIST_SHOW = "trade_config_risk_dialog_show";
        String TAG_NAME_TRADE_DEPOSIT_CLICK = "trade_deposit_click";

        String TAG_NAME_ME_TAB_TO_SIGN_CLICK = "me_tab_to_sign_click";
        String TAG_NAME_TRADE_KERBOARD_DIALOG_DEPOSIT_CLICK = "trade_keyboard_dialog_deposit_click";
        String TAG_NAME_TRADE_ACCOUNT_DIALOG_DEPOSIT_CLICK = "trade_account_dialog_deposit_click";

        //我的页面 充值和提现按钮 流程

        String TAG_NAME_ME_DEPOSIT_CLICK = "me_deposit_click";
        String TAG_NAME_ME_TRANSACTION_CLICK = "me_transaction_click";
        String TAG_NAME_MAIN_TAB_HISTORY_CLICK = "main_tab_history_click";
        String TAG_NAME_ME_STATUSES_CLICK = "me_statuses_click";

        String TAG_NAME_HISTORY_TAB_REAL_CLICK = "history_tab_real_click";
        String TAG_NAME_HISTORY_TAB_DEMO_CLICK = "history_tab_demo_click";
        String TAG_NAME_HISTORY_RETRY_CLICK = "history_retry_click";

        String TAG_NAME_TRANSACTION_DETAIL_RETRY_CLICK = "transaction_detail_retry_click";
        String TAG_NAME_TRANSACTION_DETAIL_CANCEL_CLICK = "transaction_detail_cancel_click";

        String TAG_NAME_HISTORY_COMPLETE_ORDER_CALL = "history_complete_order_call";

        //deposit
        String TAG_NAME_DEPOSIT_INPUT_MOBILE_CLICK = "deposit_input_mobile_click";
        String TAG_NAME_DEPOSIT_PAYMENT_PROCESSING_HAVE_PROBLEM_CLICK = "deposit_payment_processing_have_problem_click";
        String TAG_NAME_DEPOSIT_PENDING_TRANSACTION_OK_CLICK = "deposit_pending_transaction_ok_click";
        String TAG_NAME_DEPOSIT_EVENT_CHECK_ORDER_DETAIL = "deposit_event_check_order_detail";
        String TAG_NAME_DEPOSIT_BRAZIL_PIX_BACK = "deposit_brazil_pix_back";

        String TAG_REQUEST_DEPOSIT_PROCEED_WITH_UPI_APPS_CLICK = "deposit_proceed_with_upi_apps_click";
        String TAG_NAME_DEPOSIT_PAYMENT_PROCESSING_COMPLETE_CLICK = "deposit_payment_processing_complete_click";
        String TAG_NAME_DEPOSIT_SUCCESS_GO_TO_TRADE_CLICK = "deposit_success_go_to_trade_click";
        String TAG_NAME_DEPOSIT_RETRY_CLICK = "deposit_retry_click";
        String TAG_NAME_DEPOSIT_BRAZIL_PIX_COPY_CLICK = "deposit_brazil_pix_copy_click";
        String TAG_NAME_DEPOSIT_BRAZIL_PIX_DIALOG_SURE_CLICK = "deposit_brazil_pix_dialog_deposit_click";
        String TAG_NAME_DEPOSIT_BRAZIL_KYC_DIALOG_SURE_CLICK = "deposit_brazil_kyc_dialog_deposit_click";

    }

    /**
     * Child tag names stored in a parent's sync map and matched exactly, with no timestamp added,
     * by the sync and *BySynTagName methods.
     */
    public interface TagSynNameM {

        String TAG_REQUEST_PRODUCT = "request_product";//产品列表 独立交互
        String TAG_REQUEST_UN_COMPLETE_ORDER = "request_unComplete_order";
        String TAG_NAME_COUNTRY_LIMIT_DIALOG = "country_limit_dialog";//交易页 国家限制弹窗
        String TAG_NAME_GAID_LIMIT_DIALOG = "gaid_limit_dialog";//交易页 GAID错误弹窗
        String TAG_NAME_NET_ERROR_DIALOG = "net_error_dialog";//网络错误弹窗处理
        /**
         * Same string as TagNameM.TAG_DOWN_ORDER; as a child tag it is matched as it stands, while
         * as a flow name createBean appends a timestamp to it.
         */
        String TAG_DOWN_ORDER = "down_order";//建仓连线流程 包含 存在止损 ※该标志非常重要 最初标识
        String TAG_DOWN_ORDER_LINE_SHOW = "down_order_line_show";//设置线条 刷新数据 开线程拉取数据
        String TAG_REQUEST_BALANCE = "request_balance";//获取余额同步加到交易列表刷新
        String TAG_SHOW_CHAT_LOADING = "show_chat_loading";//聊天进度显示 流程开启
        String TAG_REQUEST_DEPOSIT_CHANNEL_LIST = "request_deposit_channel_list";
        String TAG_REQUEST_DEPOSIT_AMOUNT_LIST = "request_deposit_amount_list";

        String TAG_REQUEST_KYC = "request_kyc";//请求kyc
    }
}
