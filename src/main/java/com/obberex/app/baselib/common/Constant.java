/*
 * Gathers the app's shared string keys, status and type codes, and integer request and result
 * codes into one interface that other classes read directly. It has no methods or state. Interface
 * fields are implicitly public static final, and every String and int here is a compile-time
 * constant, so the compiler copies each value into the classes that read it; a changed value only
 * takes effect once those classes are rebuilt. Short codes such as "01" and "02" repeat across
 * unrelated groups, so a bare value does not say which group it came from.
 */
package com.obberex.app.baselib.common;

/**
 * 常用常量
 */
public interface Constant {
    int LOG_IN = 1;
    int LOG_OUT = 2;
    String LOG_ACTION = "log_action";
    String DEPOSIT_ACTION = "DEPOSIT_ACTION";

    /**
     * 是不是平板
     */
    String APP_IS_PAD="APP_IS_PAD";
    String APP_SOURCE = "GW";
    String AR_ID = "user_ar_id";
    String F_ID = "user_f_id";
    String GA_ID = "user_ga_id";
    String G_ID = "user_g_id";
    String U_ID = "user_u_id";

    String APP_PERSON_ID = "user_app_person_id";
    /**
     * The stored text is "user_device_ad_id", which does not follow the constant's name, so any
     * search of saved data has to use the value.
     */
    String UNIQUE_DEVICE_ID = "user_device_ad_id";

    String LAST_DEVICE_HASH_CODE = "last_device_hash_code";
    String LAST_DEVICE_SEND_TIME = "last_device_send_time";

    String USER_INFO_DATA = "user_info_data";
    String USER_IS_NEW = "user_is_new";
    String AD_LINK = "AD_Link";
    String AD_SOURCE = "ad_source";
    String USER_HAS_LOGIN_BEFORE = "USER_HAS_LOGIN_BEFORE";
    //是否开启消息通知
    String USER_NOTIFICATION_OPEN_STATUS = "USER_NOTIFICATION_OPEN_STATUS";
    String USER_SHOW_NOTIFICATION_TIME = "USER_SHOW_NOTIFICATION_TIME";

    String FIRST_OPEN_APP = "first_open_app";
    String FIRST_DEPOSIT = "first_deposit";
    //记录token失效
    String TOKEN_INVALID = "token_invalid";
    String SERVICE_UPGRADE_DIALOG = "service_upgrade_dialog";
    /**
     * The value carries a "pix_" prefix that the constant's name lacks.
     */
    String APP_CLICK_RECORD = "pix_app_click_record";

    /**
     *  首页交易等TAB位置保存
     */
    String HOME_TAB_POSITION = "tab_position";
    /**
     * 首页位置
     */
    int HOME_TAB_HELP = 1;
    /**
     * Tab positions start at 1 for help, then 2 for trade and 3 for deals; none is 0, so an int
     * left at its default matches no tab.
     */
    int HOME_TAB_TRADE = 2;
    int HOME_TAB_DEALS = 3;


    //买涨
    int TYPE_BUY_PLUS = 1;
    //买跌
    int TYPE_BUY_MINUS = 0;

    /**
     * Demo is 10 and real is 11, so neither can collide with the buy-direction codes 1 and 0
     * above.
     */
    int TYPE_DEMO = 10;
    int TYPE_REAL = 11;

    /**
     * Agreement is 0 and policy is 1; because 0 is also an int's default, an unset field reads as
     * the agreement type.
     */
    int TO_AGREE_TYPE = 0;
    int TO_POLICY_TYPE = 1;

    //线下入款
    String DEPOSIT_OFF_LINE = "01";
    //线上入款
    String DEPOSIT_ON_LINE = "02";

    /**
     * These are exact, case-sensitive texts, so "ORANGEPAY" and "orangepay" are different values
     * under String.equals.
     */
    String ORANGE_PAY = "ORANGEPAY";
    String R_NET = "R_NET";
    String R_ALFARMART = "R_ALFARMART";
    String R_BCAVA = "R_BCAVA";
    String R_BNIVA = "R_BNIVA";
    String R_BRIVA = "R_BRIVA";
    String R_CIMBVA = "R_CIMBVA";
    String R_DANA = "R_DANA";
    String R_DANAMONVA = "R_DANAMONVA";
    String R_MANDIRIVA = "R_MANDIRIVA";
    String R_MAYBANKVA = "R_MAYBANKVA";
    String R_OVO = "R_OVO";
    String R_PERMATAVA = "R_PERMATAVA";
    String R_QRCODE = "R_QRCODE";
    String R_SPE = "R_SPE";
    /**
     * ORDER_OLD has the same text "01" as DEPOSIT_OFF_LINE and several later codes, so a bare "01"
     * only has meaning once the field it came from is known.
     */
    String ORDER_OLD = "01";
    String USER_TRADE_LOCK = "trade_lock";
    /**
     * Versions are held as text, so string ordering would put "11.0" before "3.0"; any ordering
     * has to parse them as numbers first.
     */
    String checkOutVersion_india = "11.0";
    String checkOutVersion_brazil = "1.0";
    String checkOutVersion_mexico = "1.0";
    String checkOutVersion_inni = "3.0";
    /**
     * Channel type names mix upper case ("PHONE", "EVP", "CPF") with lower case ("bank", "pix").
     * The code values in this group are "01", "03" and "04", with no "02".
     */
    String PAY_CHANNEL_TYPE_MOBILE = "PHONE";
    String PAY_CHANNEL_TYPE_EVP = "EVP";
    String PAY_CHANNEL_TYPE_CPF = "CPF";
    String PAY_CHANNEL_TYPE_BANK = "bank";
    String PAY_CHANNEL_TYPE_PIX = "pix";
    String PAY_CHANNEL_TYPE_BANK_CODE = "01";
    String PAY_CHANNEL_TYPE_PIX_CODE = "03";
    //墨西哥
    String PAY_CHANNEL_TYPE_SPEI_CODE = "04";


    String DEPOSIT_PAY_TYPE_SDK = "OPEN_SDK";
    String DEPOSIT_PAY_TYPE_URL = "OPEN_URL";
    String DEPOSIT_PAY_TYPE_SELF = "OPEN_SELF_PAGE";

    /**
     * "VIRTUALCODE" and "VIRTUAL" are distinct values even though one begins with the other, so a
     * prefix test such as startsWith("VIRTUAL") would match both.
     */
    String QF_TYPE_VIRTUAL_CODE = "VIRTUALCODE";
    String QF_TYPE_VIRTUAL = "VIRTUAL";
    String QF_TYPE_OTHERS = "OTHERS";
    String QF_TYPE_STOR = "STOR";
    String QF_TYPE_WALLET = "WALLET";
    /**
     * PAY_CHANNEL_FLAG, WITHDRAWAL_IN_RISK_TAG, MOBILE_OPEN_FLAG and USER_LOCATION_TAG_LIMIT all
     * hold the same text "1".
     */
    String PAY_CHANNEL_FLAG = "1";
    String WITHDRAWAL_IN_RISK_TAG = "1";
    String USER_RISK_DEPOSIT_SHOW = "user_show_deposit_risk";
    String USER_RISK_SHOW = "user_show_risk";
    String USER_LOCATION_TAG = "user_location_tag";
    /**
     * Bank withdrawal is "01" and wallet withdrawal is "02"; these are the same texts used by the
     * deposit and model codes elsewhere in this interface.
     */
    String WITHDRAW_TYPE_BANK = "01";
    String WITHDRAW_TYPE_WALLET = "02";
    String APP_EVENT_SAVE_APP_VERSION = "AppSaveEventVersion";
    String LAST_SEND_DEEPLINK_INFO = "last_send_link_info";
    String WITHDRAWAL_BANK_INFO = "withdrawal_bank_info";
    String WITHDRAWAL_BRAZIL_INFO = "withdrawal_brazil_info";
    String APP_DEFAULT_PRODUCT_DETAIL = "AppDefaultProductDetail";
    String APP_AF_FLYER_ID = "AppFlyerId";
    /**
     * The stored text "AppGPInstanceId" differs from the constant's name.
     */
    String APP_FIREBASE_INSTANCE_ID = "AppGPInstanceId";
    //客户端存储的所有上报了的firebaseId
    String FIREBASE_EVENT_UPLOADED_IDS = "FirebaseEventUploadIds";
    String USER_OPEN_ONE_CLICK_DIALOG = "user_have_open_one_click_dialog";

    String MOBILE_OPEN_FLAG = "1";

    String GP_INSTALL_EVENT = "GPInstallCacheEvent";
    String GP_UPLOAD_INSTALL_EVENT_VERSION = "GPInstallUploadVersion";
    String INIT_GP_INSTALL_REFERRER = "INIT_GP_INSTALL_REFERRER";
    String USER_LOCATION_TAG_LIMIT = "1";
    String USER_ACCOUNT_DIALOG_TAG = "USER_ACCOUNT_DIALOG_TAG";
    String LOGON_DEPOSIT_LOGIN = "LOGON_DEPOSIT_LOGIN";
    String DEPOSIT_TRADE_ORDER_NO = "deposit_order_no";
    String USER_AD_ID = "userAdId";
    //desposit type
    String DEPOSIT_TYPE = "02";
    /**
     * BONUS_TYPE holds "02", the same text as DEPOSIT_TYPE above and TRADE_BONUS_TYPE below, while
     * BONUS_DEPOSIT_TYPE is "01".
     */
    String BONUS_TYPE = "02";
    /**
     * The dialog model is "01" and the default model is "02".
     */
    String DEPOSIT_MODEL_DIALOG = "01";
    String DEPOSIT_MODEL_DEFAULT = "02";
    String USER_SSVIP_LIVE_CHAR_INFO = "USER_SSVIP_LIVE_CHAR_INFO";
    String USER_TAG_TEST = "2";

    /**
     * 模拟交易数据
     */
    String SIMULATION_USER_INFO_DATA = "simulation_user_info_data";
    String USER_GP_TOKEN = "user_gp_token";
    String DEPOSIT_TRADE_CHANNEL_TYPE = "deposit_channel_type";
    String DEPOSIT_CHANNEL_CODE = "deposit_channel_code";
    /**
     * DEPOSIT_CHANNEL_PAY_U_CODE and DEPOSIT_CHANNEL_PAYU both hold "payu".
     * DEPOSIT_CHANNEL_PTM_CODE ("Paytm") and DEPOSIT_CHANNEL_PTM ("paytm") differ only in case, so
     * equals treats them as different and equalsIgnoreCase treats them as the same.
     */
    String DEPOSIT_CHANNEL_PAY_U_CODE = "payu";
    String DEPOSIT_CHANNEL_UPI_CODE = "UPI";
    String DEPOSIT_CHANNEL_NETBANKING_CODE = "Netbanking";
    String DEPOSIT_CHANNEL_PTM_CODE = "Paytm";
    String DEPOSIT_TRADE_CHANNEL_F_PAY = "FPAY";
    String DEPOSIT_TRADE_CHANNEL_Z_PAY = "zpay";
    String DEPOSIT_TRADE_CHANNEL_QF_PAY = "QFPAY";
    String DEPOSIT_TRADE_CHANNEL_T_PAY = "TPAY";
    String DEPOSIT_TRADE_CHANNEL_ACH_PAY = "ACHPAY";
    String DEPOSIT_TRADE_CHANNEL_RAZOR_PAY = "razorpay";
    String DEPOSIT_UPI_APP_QUERY_LINK = "deposit_query_link";
    String DEPOSIT_TRADE_CHANNEL_QF_PAY_VA_CODE = "QFPAY_VACODE";
    String DEPOSIT_CHANNEL_PTM = "paytm";
    String DEPOSIT_CHANNEL_CASH_FREE = "cashfree_sdk";
    String DEPOSIT_CHANNEL_PAYU = "payu";
    String DEPOSIT_CHANNEL_PAYU_UPI = "payu_upi";
    //doky pay 对接
    String DEPOSIT_TRADE_CHANNEL_DOKY_PAY = "Dokypay";
    //myepay 对接
    String DEPOSIT_TRADE_CHANNEL_MY_EPAY = "myepay";
    //myepay的回调地址
    String DEPOSIT_TRADE_CHANNEL_MY_EPAY_CALL_BACK_URL = "myepay_call_back_url";

    /**
     * In both the BONUS_ and TRADE_ groups, deposit is "01" and withdrawal is "10", with "02" as
     * the trade bonus type. "10" is also TRAN_DETAIL_CHILD_BANK below.
     */
    String BONUS_DEPOSIT_TYPE = "01";
    String BONUS_WITHDRAW_TYPE = "10";
    String TRADE_BONUS_TYPE = "02";
    String TRADE_WITHDRAW_TYPE = "10";
    String TRADE_DEPOSIT_TYPE = "01";

    /**
     * 交易状态
     */
    String TRAN_WAIT = "-1";
    /**
     * Status codes are text, so "0" (submit) and "00" (processing) are different values even
     * though both parse to 0. TRAN_WAIT "-1" is the only negative code, and the rest run from "00"
     * to "11" in steps of one.
     */
    String TRAN_SUBMIT = "0";
    String TRAN_PROCESSING = "00";
    String TRAN_SUCCESS = "01";
    String TRAN_REFUSE = "02";
    String TRAN_CANCEL = "03";
    String TRAN_DEPOSIT_PROCESSING = "04";
    String TRAN_CLOSE = "05";
    String TRAN_ORDER_PROCESSING = "06";
    String TRAN_ORDER_CUSTOMER_PROCESSING = "07";
    String TRAN_PART_SUCCESS = "08";
    String TRAN_ORDER_PART_PROCESSING = "09";
    String TRAN_DETAIL_CHILD_BANK = "10";
    String TRAN_DETAIL_CHILD_RETURN = "11";
    /**
     * 判断在APP是重新启动的还是被杀掉的
     */
    int APP_STATUS_KILLED = -1;
    /**
     * Killed is -1 and normal is 1, which leaves 0, the int default, as neither state.
     */
    int APP_STATUS_NORMAL = 1;

    /**
     * INDIA_PTM_VERSION is "4" and IN_PTM_VERSION is "2"; they are separate constants, and
     * BRAZIL_PTM_VERSION below also holds "4".
     */
    String INDIA_PTM_VERSION = "4";

    String IN_PTM_VERSION = "2";

    /**
     * 巴西PTM版本
     */
    String BRAZIL_PTM_VERSION = "4";
    /**
     * 墨西哥PTM版本
     */
    String MEXICO_PTM_VERSION = "1";
    /**
     * Show is "1" and hide is "0".
     */
    String BRAZIL_SHOW_INPUT_RESULT = "1";
    String BRAZIL_HIDE_INPUT_RESULT = "0";

    String DEPOSIT_NEW_USER_TAG = "1";
    String IS_NEED_REQUEST_ACCOUNT_PROCESS = "1";
    /**
     * Category names are capitalized English words held as exact text, so "crypto" is not equal to
     * PRODUCT_CATEGORY_CRYPTO.
     */
    String PRODUCT_CATEGORY_ALL = "All";
    String PRODUCT_CATEGORY_CRYPTO = "Crypto";
    String PRODUCT_CATEGORY_CURRENCIES = "Currencies";
    String PRODUCT_CATEGORY_COMMODITIES = "Commodities";
    String PRODUCT_CATEGORY_STOCKS = "Stocks";
    String PRODUCT_CATEGORY_POPULAR = "Popular";
    String DEPOSIT_CURRENT_PAY_CHANNEL = "currentDepositPayChannel";
    /**
     * 支付方式上次选择的upi支付项id
     */
    String LAST_USED_UPI_APP_ID="lastUsedUpiAppId";

    //巴西渠道的code值
    String BRAZIL_CODE_PIX = "pix";
    /**
     * With BRAZIL_CODE_PIX above, which holds the same "pix" as PAY_CHANNEL_TYPE_PIX, the Brazil
     * codes are all lower case except the camel-case "creditCard".
     */
    String BRAZIL_CODE_BOLETO = "boleto";
    String BRAZIL_CODE_AME = "ame";
    String BRAZIL_CODE_MERCADOPAGO = "mercadopago";

    String BRAZIL_CODE_PICPAY = "picpay";

    String BRAZIL_CODE_PAYMENT_CARD = "creditCard";
    /**
     * Each of the three country dialogs has its own last-shown key, so showing one does not touch
     * the others' times.
     */
    String BRAZIL_BONUS_DIALOG_SHOW_LAST_TIME = "brazil_bonus_dialog_show_last_time";
    String INDIA_BONUS_DIALOG_SHOW_LAST_TIME = "india_bonus_dialog_show_last_time";
    String INDONESIA_BONUS_DIALOG_SHOW_LAST_TIME = "indonesia_bonus_dialog_show_last_time";
    //deposit result
    String DEPOSIT_RESULT_SUCCESS = "0";
    /**
     * Deposit results skip "2": success "0", error "1", paying "3", no order "4", fail "5".
     */
    String DEPOSIT_RESULT_ERROR = "1";
    String DEPOSIT_RESULT_PAYING = "3";
    String DEPOSIT_RESULT_NO_ORDER = "4";
    String DEPOSIT_RESULT_FAIL = "5";
    String CHANNEL_ACHPAY_OVO = "ACHPAY_OVO";

    //登录方式 1：注册,2：登录,3：Facebook
    int LOGIN_TYPE_REGISTER = 1;
    int LOGIN_TYPE_LOGIN = 2;
    int LOGIN_TYPE_FACEBOOK = 3;

    /**
     * These int codes run 1 through 4, from ACCOUNT_NUMBER_IS_PROHIBIT to CANCEL_DELETE_ACCOUNT,
     * with CODE_3 at 3.
     */
    int ACCOUNT_NUMBER_IS_PROHIBIT = 1;
    int CODE_TOKEN_INVALID = 2;
    int CODE_3 = 3;
    /**
     * 取消删除账户
     */
    int CANCEL_DELETE_ACCOUNT = 4;

    String DELETE_ACCOUNT_INFO_REQUEST = "DeleteAccountInfo";
    String LOGIN_PSW_ERROR_TIMES = "LOGIN_PSW_ERROR_TIMES";
    /**
     * The four RECAPTCHA_ strings are separate keys, so each counter or time they name is stored
     * and read on its own.
     */
    String RECAPTCHA_TIME = "RECAPTCHA_TIME";
    String RECAPTCHA_LAST_USE_TIME = "RECAPTCHA_LAST_USE_TIME";
    String RECAPTCHA_LAST_24H_START_TIME = "RECAPTCHA_LAST_24H_START_TIME";
    String RECAPTCHA_LAST_24H_USER_TIMES = "RECAPTCHA_LAST_24H_USER_TIMES";
    String WEB_CALL_TYPE_REPAY = "1";
    String WEB_CALL_TYPE_DETAIL = "2";
    String WEB_CALL_TYPE_HELP = "3";
    /**
     * The text ends in "isdeposit=" with no value after it, so a value has to be appended for that
     * query parameter to carry anything.
     */
    String WEB_CALL_DEPOSIT = "t://000066d?isdeposit=";
    String WEB_CALL_MAIN = "t://000066m";

    String FRESH_CHART_APP_ID = "YOUR_FRESHCHAT_APP_ID";
    String FRESH_CHART_APP_KEY = "YOUR_FRESHCHAT_APP_KEY";

    String FRESH_CHAT_DO_MAIN = "msdk.freshchat.com";
    String CHECK_NOTIFICATION_OPEN_TIME = "check_notification_open_time";

    /**
     * Each line type's int equals the number in its name: 1, 5, 10 and 20.
     */
    int LINE_TYPE_LINE1 = 1;
    int LINE_TYPE_LINE5 = 5;
    int LINE_TYPE_LINE10 = 10;
    int LINE_TYPE_LINE20 = 20;

    int LIMIT_GAID_CODE = 4004;

    String SAB_PAY = "sabpay";


    /**
     * android 外部拉起webView字段
     */
    String WEBVIEW_URL="url";
    String WEBVIEW_TITLE="title";
    //是get 还是 post
    String WEBVIEW_TYPE="web_load_type";
    String WEBVIEW_POST_DATA="web_post_data";


    /**
     * WEBVIEW_TYPE_GET and WEBVIEW_TYPE_POST are the two values listed for the WEBVIEW_TYPE
     * setting above.
     */
    String WEBVIEW_TYPE_GET="web_get";
    String WEBVIEW_TYPE_POST="web_post";

    //通知跳转类型
    String NOTIFICATION_INTENT_TO_MAIN="index";
    /**
     * The three target values and the key "direction" are independent strings; the key's text
     * never equals any of the targets.
     */
    String NOTIFICATION_INTENT_TO_NOTIFICATION="jump";
    String NOTIFICATION_INTENT_TO_TICKET_DETAIL="ticket_detail";
    String NOTIFICATION_INTENT_TARGET_KEY="direction";

    String IMAGE_CODE="imageCode";

    String QR_CODE="qrCode";
    String QR_URL="qrUrl";

    /**
     * 0x0101 is 257.
     */
    int REQUEST_CODE_PTM=0x0101;

    /**
     * Hide is "0" and show is "1".
     */
    String DEPOSIT_CHANNEL_TRY_HIDE="0";
    String DEPOSIT_CHANNEL_TRY_SHOW="1";

    String USER_RESULT_DIALOG_SHOW_TAG="user_order_result_dialog_show";

    /**
     * The stored texts start with "down_order_"; the over-limit code's text is
     * "down_order_num_limit", which does not match its name.
     */
    String CODE_DOWN_ORDER_ERROR="down_order_error";
    String CODE_DOWN_ORDER_CHANGE="down_order_change";
    String CODE_DOWN_ORDER_OVER_LIMIT="down_order_num_limit";

    //是否不在展示下单失败的Tips
    String NEVER_SHOW_ORDER_TIPS_DIALOG="never_show_downTips_dialog";

    String ORDER_INVALID_LIST="ORDER_INVALID_LIST";

    int REQUEST_IFSC_CODE=20;

    /**
     * fbWeb请求参数
     */
    String fbWebAccessToken="access_token";

    /**
     * fbWeb请求码值
     */
    int fbWebRequestCode=0x59;

    /**
     * fbWeb result登录code
     */
    int fbWebResultCode=0x84;

    /**
     * Each request and result pair is two consecutive numbers, for example 0x92 = 146 and 0x93 =
     * 147. The pairs then climb through 0x94/0x95 (148/149), 0x96/0x97 (150/151) and 0x98/0x99
     * (152/153).
     */
    int depositMyepayRequestCode = 0x92;
    int depositMyepayResultCode = 0x93;

    int depositDokyPayRequestCode = 0x94;
    int depositDokyPayResultCode = 0x95;

    int depositQFPayRequestCode = 0x96;
    int depositQFPayResultCode = 0x97;

    int depositBrazilRequestCode = 0x98;
    int depositBrazilResultCode = 0x99;

    /**
     * OVO uses 0x122/0x123 (290/291), just above AME's 0x120/0x121 (288/289) even though it is
     * listed first, and Mexico follows at 0x124/0x125 (292/293).
     */
    int depositOVORequestCode = 0x122;
    int depositOVOResultCode = 0x123;

    //接入AME
    int depositBrazilAMERequestCode = 0x120;
    int depositBrazilAMEResultCode = 0x121;

    //接入墨西哥
    int depositMexicoRequestCode = 0x124;
    int depositMexicoResultCode = 0x125;

    /**
     * 0x225 through 0x229 are the five consecutive values 549 to 553.
     */
    int depositLoginCode = 0x225;
    int loginToRegisterCode = 0x226;
    int registerToLoginCode = 0x227;
    int facebookToRegisterCode = 0x228;
    int facebookToLoginCode = 0x229;

    /**
     * 0x0131 to 0x0133 are 305 to 307; the input result code has no matching request code in this
     * interface.
     */
    int depositBrazilKycRequestCode = 0x0131;
    int depositBrazilKycResultCode = 0x0132;

    int depositBrazilInputResultCode = 0x0133;
}
