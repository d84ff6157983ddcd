/*
 * Maps layout resource ids and root-view tags to data-binding classes, so the data-binding library
 * can turn an inflated view into its ViewDataBinding. A layout id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 105, the switch in getDataBinder picks
 * that number's case, and the case checks the root view's tag before it builds the binding.
 * getLayoutId works the other way, from a tag through InnerLayoutIdLookup back to the layout id,
 * and convertBrIdToString reads the one-entry table in InnerBrLookup. Every table is static and is
 * filled once, when its class is initialized, and the methods below only read them afterwards.
 */
package com.obberex.app.bric;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.databinding.AccountInfoHeadLayoutBindingImpl;
import com.obberex.app.bric.databinding.ActivityChangeRegionsLayoutBindingImpl;
import com.obberex.app.bric.databinding.ActivityChangeWithdrawInfoLayoutBindingImpl;
import com.obberex.app.bric.databinding.ActivityChangeWithdrawSuccessLayoutBindingImpl;
import com.obberex.app.bric.databinding.ActivityCompleteUpiBindingImpl;
import com.obberex.app.bric.databinding.ActivityDepositBrazilBindingImpl;
import com.obberex.app.bric.databinding.ActivityDepositDropListBindingImpl;
import com.obberex.app.bric.databinding.ActivityDepositInniLayoutBindingImpl;
import com.obberex.app.bric.databinding.ActivityDepositMexicoBindingImpl;
import com.obberex.app.bric.databinding.ActivityDepositMexicoResultLayoutBindingImpl;
import com.obberex.app.bric.databinding.ActivityDepositOrderDropDetailBindingImpl;
import com.obberex.app.bric.databinding.ActivityDepositOrderDropProcessBindingImpl;
import com.obberex.app.bric.databinding.ActivityDepositOvoBindingImpl;
import com.obberex.app.bric.databinding.ActivityDepositPixBindingImpl;
import com.obberex.app.bric.databinding.ActivityDepositQfBindingImpl;
import com.obberex.app.bric.databinding.ActivityFullImgLayoutBindingImpl;
import com.obberex.app.bric.databinding.ActivityIndiaTransactionListLayoutBindingImpl;
import com.obberex.app.bric.databinding.ActivityInputBrzKycBindingImpl;
import com.obberex.app.bric.databinding.ActivityInputContactEmailLayoutBindingImpl;
import com.obberex.app.bric.databinding.ActivityInputEmailSureLayoutBindingImpl;
import com.obberex.app.bric.databinding.ActivityKycInfoFirstBindingImpl;
import com.obberex.app.bric.databinding.ActivityKycInfoSecondBindingImpl;
import com.obberex.app.bric.databinding.ActivityLayoutPixDetailBindingImpl;
import com.obberex.app.bric.databinding.ActivityLiveChatBindingImpl;
import com.obberex.app.bric.databinding.ActivityMainBindingImpl;
import com.obberex.app.bric.databinding.ActivityNotificationsBindingImpl;
import com.obberex.app.bric.databinding.ActivityTransactionMexicoDetailBindingImpl;
import com.obberex.app.bric.databinding.ActivityUserProfileBrzLayoutBindingImpl;
import com.obberex.app.bric.databinding.ActivityUserProfileLevelLayoutBindingImpl;
import com.obberex.app.bric.databinding.ActivityWithdrawProcessLayoutBindingImpl;
import com.obberex.app.bric.databinding.ActivityWithdrawalMexicoBindingImpl;
import com.obberex.app.bric.databinding.DialogCompleteUpiLayoutBindingImpl;
import com.obberex.app.bric.databinding.DialogDepositBrazilBindingImpl;
import com.obberex.app.bric.databinding.DialogDepositBrazilKycBindingImpl;
import com.obberex.app.bric.databinding.DialogIfscLayoutBindingImpl;
import com.obberex.app.bric.databinding.DialogProductLayoutBindingImpl;
import com.obberex.app.bric.databinding.DownOrderInterceptLayoutBindingImpl;
import com.obberex.app.bric.databinding.LayoutDepositActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutDepositCheckingActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutDepositFailActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutDepositProcessingActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutDepositSuccessActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutErrorBindingImpl;
import com.obberex.app.bric.databinding.LayoutFacebookLoginActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutFaqActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutFaqDetailBindingImpl;
import com.obberex.app.bric.databinding.LayoutFragmentAboutBindingImpl;
import com.obberex.app.bric.databinding.LayoutFragmentHelpBindingImpl;
import com.obberex.app.bric.databinding.LayoutFragmentHistoryBindingImpl;
import com.obberex.app.bric.databinding.LayoutFragmentHistoryListBindingImpl;
import com.obberex.app.bric.databinding.LayoutFragmentMeBindingImpl;
import com.obberex.app.bric.databinding.LayoutFragmentTradeBindingImpl;
import com.obberex.app.bric.databinding.LayoutFragmentTransListBindingImpl;
import com.obberex.app.bric.databinding.LayoutGuideActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutInWithrawalDownBindingImpl;
import com.obberex.app.bric.databinding.LayoutInWithrawalInputBindingImpl;
import com.obberex.app.bric.databinding.LayoutKycVerActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutLeverActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutLeverCardBindingImpl;
import com.obberex.app.bric.databinding.LayoutLeverNActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutLoginActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutLoginNewActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutOtpCodeBindingImpl;
import com.obberex.app.bric.databinding.LayoutProductCloseBindingImpl;
import com.obberex.app.bric.databinding.LayoutProfileSettingActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutPwdForgetActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutRegisterActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutResetPwdBindingImpl;
import com.obberex.app.bric.databinding.LayoutSettingBindingImpl;
import com.obberex.app.bric.databinding.LayoutTransactionDepositDetailActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutTransactionDetailActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutTransactionListBindingImpl;
import com.obberex.app.bric.databinding.LayoutWebBindingImpl;
import com.obberex.app.bric.databinding.LayoutWelActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutWithdrawInniAtivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutWithrawalActivityBindingImpl;
import com.obberex.app.bric.databinding.LayoutWithrawalDownBindingImpl;
import com.obberex.app.bric.databinding.LayoutWithrawalInputBindingImpl;
import com.obberex.app.bric.databinding.MexicoBankWithdrawInfoLayoutFirstBindingImpl;
import com.obberex.app.bric.databinding.MexicoBankWithdrawInfoLayoutSecondBindingImpl;
import com.obberex.app.bric.databinding.MexicoBankWithdrawInfoLayoutThirdBindingImpl;
import com.obberex.app.bric.databinding.MexicoDepositOrderInformationBindingImpl;
import com.obberex.app.bric.databinding.MexicoNotDepositLayoutBindingImpl;
import com.obberex.app.bric.databinding.MexicoWithdrawOrderDetailsLayoutBindingImpl;
import com.obberex.app.bric.databinding.OrderInformationNormalBindingImpl;
import com.obberex.app.bric.databinding.SpeiWithdrawInfoLayoutFirstBindingImpl;
import com.obberex.app.bric.databinding.SpeiWithdrawInfoLayoutSecondBindingImpl;
import com.obberex.app.bric.databinding.SpeiWithdrawInfoLayoutThirdBindingImpl;
import com.obberex.app.bric.databinding.TransactionListAccountHeadLayoutBindingImpl;
import com.obberex.app.bric.databinding.ViewContactCustomerLayoutBindingImpl;
import com.obberex.app.bric.databinding.ViewDepositLayoutCopyBindingImpl;
import com.obberex.app.bric.databinding.ViewDepositLayoutMartBindingImpl;
import com.obberex.app.bric.databinding.ViewDepositLayoutOcrBindingImpl;
import com.obberex.app.bric.databinding.ViewDepositLayoutPhoneBindingImpl;
import com.obberex.app.bric.databinding.ViewDepositSpeLayoutBindingImpl;
import com.obberex.app.bric.databinding.ViewInputEmailLayoutBindingImpl;
import com.obberex.app.bric.databinding.ViewLoadErrorLayoutBindingImpl;
import com.obberex.app.bric.databinding.ViewPixVedioErrorBindingImpl;
import com.obberex.app.bric.databinding.ViewTitleBar2LayoutBindingImpl;
import com.obberex.app.bric.databinding.ViewTitleBar3LayoutBindingImpl;
import com.obberex.app.bric.databinding.ViewTitleBarLayoutBindingImpl;
import com.obberex.app.bric.databinding.ViewTitleBarMainLayoutBindingImpl;
import com.obberex.app.bric.databinding.WithDrawBrazilBankLayoutBindingImpl;
import com.obberex.app.bric.databinding.WithDrawBrazilBankViewBindingImpl;
import com.obberex.app.bric.databinding.WithDrawBrazilPixViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own, and every lookup goes through static tables, so all
 * instances behave the same and share the same state. Four tables must agree for each layout: the
 * local-id constant, its entry in INTERNAL_LAYOUT_ID_LOOKUP, its case in the switch of
 * getDataBinder, and its tag entry in InnerLayoutIdLookup. If they drift apart, binding by layout
 * id and resolving by tag give different answers, for example a tag that getLayoutId resolves to a
 * layout whose case then rejects that same tag. Adding a layout therefore means adding all four
 * plus the import of its binding class, in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids begin at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
     * hold, and getDataBinder treats 0 as a layout this class does not know. A layout given the
     * local id 0 could not be told apart from an unknown one, and getDataBinder would return null
     * for it without ever checking its tag. The values only need to be distinct and positive; they
     * run in the same order as the layout names sorted character by character, and that order has
     * no other meaning in this class.
     */
    private static final int LAYOUT_ACCOUNTINFOHEADLAYOUT = 1;

    private static final int LAYOUT_ACTIVITYCHANGEREGIONSLAYOUT = 2;

    private static final int LAYOUT_ACTIVITYCHANGEWITHDRAWINFOLAYOUT = 3;

    private static final int LAYOUT_ACTIVITYCHANGEWITHDRAWSUCCESSLAYOUT = 4;

    private static final int LAYOUT_ACTIVITYCOMPLETEUPI = 5;

    private static final int LAYOUT_ACTIVITYDEPOSITBRAZIL = 6;

    private static final int LAYOUT_ACTIVITYDEPOSITDROPLIST = 7;

    private static final int LAYOUT_ACTIVITYDEPOSITINNILAYOUT = 8;

    private static final int LAYOUT_ACTIVITYDEPOSITMEXICO = 9;

    private static final int LAYOUT_ACTIVITYDEPOSITMEXICORESULTLAYOUT = 10;

    private static final int LAYOUT_ACTIVITYDEPOSITORDERDROPDETAIL = 11;

    private static final int LAYOUT_ACTIVITYDEPOSITORDERDROPPROCESS = 12;

    private static final int LAYOUT_ACTIVITYDEPOSITOVO = 13;

    private static final int LAYOUT_ACTIVITYDEPOSITPIX = 14;

    private static final int LAYOUT_ACTIVITYDEPOSITQF = 15;

    private static final int LAYOUT_ACTIVITYFULLIMGLAYOUT = 16;

    private static final int LAYOUT_ACTIVITYINDIATRANSACTIONLISTLAYOUT = 17;

    private static final int LAYOUT_ACTIVITYINPUTBRZKYC = 18;

    private static final int LAYOUT_ACTIVITYINPUTCONTACTEMAILLAYOUT = 19;

    private static final int LAYOUT_ACTIVITYINPUTEMAILSURELAYOUT = 20;

    private static final int LAYOUT_ACTIVITYKYCINFOFIRST = 21;

    private static final int LAYOUT_ACTIVITYKYCINFOSECOND = 22;

    private static final int LAYOUT_ACTIVITYLAYOUTPIXDETAIL = 23;

    private static final int LAYOUT_ACTIVITYLIVECHAT = 24;

    /**
     * Worked example used below: R.layout.activity_main is stored against 25 in
     * INTERNAL_LAYOUT_ID_LOOKUP, so the lookup in getDataBinder yields 25, control lands in the
     * case labelled with this constant, and that case accepts only the tag
     * "layout/activity_main_0" before it builds ActivityMainBindingImpl. Renumbering this constant
     * is harmless as long as the value stays positive and unique, because both the table entry and
     * the case label refer to it by name rather than by number.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 25;

    private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 26;

    private static final int LAYOUT_ACTIVITYTRANSACTIONMEXICODETAIL = 27;

    private static final int LAYOUT_ACTIVITYUSERPROFILEBRZLAYOUT = 28;

    private static final int LAYOUT_ACTIVITYUSERPROFILELEVELLAYOUT = 29;

    private static final int LAYOUT_ACTIVITYWITHDRAWPROCESSLAYOUT = 30;

    private static final int LAYOUT_ACTIVITYWITHDRAWALMEXICO = 31;

    /**
     * Local ids 32 to 36 belong to the dialog_ layouts. The prefix comes only from the layout
     * names; the mapper gives these layouts no special handling, and their cases run exactly the
     * same tag check and constructor call as every other case.
     */
    private static final int LAYOUT_DIALOGCOMPLETEUPILAYOUT = 32;

    private static final int LAYOUT_DIALOGDEPOSITBRAZIL = 33;

    private static final int LAYOUT_DIALOGDEPOSITBRAZILKYC = 34;

    private static final int LAYOUT_DIALOGIFSCLAYOUT = 35;

    private static final int LAYOUT_DIALOGPRODUCTLAYOUT = 36;

    private static final int LAYOUT_DOWNORDERINTERCEPTLAYOUT = 37;

    private static final int LAYOUT_LAYOUTDEPOSITACTIVITY = 38;

    private static final int LAYOUT_LAYOUTDEPOSITCHECKINGACTIVITY = 39;

    private static final int LAYOUT_LAYOUTDEPOSITFAILACTIVITY = 40;

    private static final int LAYOUT_LAYOUTDEPOSITPROCESSINGACTIVITY = 41;

    private static final int LAYOUT_LAYOUTDEPOSITSUCCESSACTIVITY = 42;

    private static final int LAYOUT_LAYOUTERROR = 43;

    private static final int LAYOUT_LAYOUTFACEBOOKLOGINACTIVITY = 44;

    private static final int LAYOUT_LAYOUTFAQACTIVITY = 45;

    private static final int LAYOUT_LAYOUTFAQDETAIL = 46;

    private static final int LAYOUT_LAYOUTFRAGMENTABOUT = 47;

    private static final int LAYOUT_LAYOUTFRAGMENTHELP = 48;

    private static final int LAYOUT_LAYOUTFRAGMENTHISTORY = 49;

    private static final int LAYOUT_LAYOUTFRAGMENTHISTORYLIST = 50;

    private static final int LAYOUT_LAYOUTFRAGMENTME = 51;

    private static final int LAYOUT_LAYOUTFRAGMENTTRADE = 52;

    private static final int LAYOUT_LAYOUTFRAGMENTTRANSLIST = 53;

    private static final int LAYOUT_LAYOUTGUIDEACTIVITY = 54;

    private static final int LAYOUT_LAYOUTINWITHRAWALDOWN = 55;

    private static final int LAYOUT_LAYOUTINWITHRAWALINPUT = 56;

    private static final int LAYOUT_LAYOUTKYCVERACTIVITY = 57;

    private static final int LAYOUT_LAYOUTLEVERACTIVITY = 58;

    private static final int LAYOUT_LAYOUTLEVERCARD = 59;

    private static final int LAYOUT_LAYOUTLEVERNACTIVITY = 60;

    private static final int LAYOUT_LAYOUTLOGINACTIVITY = 61;

    private static final int LAYOUT_LAYOUTLOGINNEWACTIVITY = 62;

    private static final int LAYOUT_LAYOUTOTPCODE = 63;

    private static final int LAYOUT_LAYOUTPRODUCTCLOSE = 64;

    private static final int LAYOUT_LAYOUTPROFILESETTINGACTIVITY = 65;

    private static final int LAYOUT_LAYOUTPWDFORGETACTIVITY = 66;

    private static final int LAYOUT_LAYOUTREGISTERACTIVITY = 67;

    private static final int LAYOUT_LAYOUTRESETPWD = 68;

    private static final int LAYOUT_LAYOUTSETTING = 69;

    private static final int LAYOUT_LAYOUTTRANSACTIONDEPOSITDETAILACTIVITY = 70;

    private static final int LAYOUT_LAYOUTTRANSACTIONDETAILACTIVITY = 71;

    private static final int LAYOUT_LAYOUTTRANSACTIONLIST = 72;

    private static final int LAYOUT_LAYOUTWEB = 73;

    private static final int LAYOUT_LAYOUTWELACTIVITY = 74;

    private static final int LAYOUT_LAYOUTWITHDRAWINNIATIVITY = 75;

    private static final int LAYOUT_LAYOUTWITHRAWALACTIVITY = 76;

    private static final int LAYOUT_LAYOUTWITHRAWALDOWN = 77;

    private static final int LAYOUT_LAYOUTWITHRAWALINPUT = 78;

    /**
     * FIRST, SECOND and THIRD here are words in three separate layout names, not steps the mapper
     * knows about. Each of 79, 80 and 81 has its own table entry, its own case and its own tag
     * string, and nothing in this class links them, orders them or requires one to be bound before
     * another. The same holds for the SPEI trio at 86 to 88 and the KYC pair at 21 and 22.
     */
    private static final int LAYOUT_MEXICOBANKWITHDRAWINFOLAYOUTFIRST = 79;

    private static final int LAYOUT_MEXICOBANKWITHDRAWINFOLAYOUTSECOND = 80;

    private static final int LAYOUT_MEXICOBANKWITHDRAWINFOLAYOUTTHIRD = 81;

    private static final int LAYOUT_MEXICODEPOSITORDERINFORMATION = 82;

    private static final int LAYOUT_MEXICONOTDEPOSITLAYOUT = 83;

    private static final int LAYOUT_MEXICOWITHDRAWORDERDETAILSLAYOUT = 84;

    private static final int LAYOUT_ORDERINFORMATIONNORMAL = 85;

    private static final int LAYOUT_SPEIWITHDRAWINFOLAYOUTFIRST = 86;

    private static final int LAYOUT_SPEIWITHDRAWINFOLAYOUTSECOND = 87;

    private static final int LAYOUT_SPEIWITHDRAWINFOLAYOUTTHIRD = 88;

    private static final int LAYOUT_TRANSACTIONLISTACCOUNTHEADLAYOUT = 89;

    private static final int LAYOUT_VIEWCONTACTCUSTOMERLAYOUT = 90;

    private static final int LAYOUT_VIEWDEPOSITLAYOUTCOPY = 91;

    private static final int LAYOUT_VIEWDEPOSITLAYOUTMART = 92;

    private static final int LAYOUT_VIEWDEPOSITLAYOUTOCR = 93;

    private static final int LAYOUT_VIEWDEPOSITLAYOUTPHONE = 94;

    private static final int LAYOUT_VIEWDEPOSITSPELAYOUT = 95;

    private static final int LAYOUT_VIEWINPUTEMAILLAYOUT = 96;

    private static final int LAYOUT_VIEWLOADERRORLAYOUT = 97;

    private static final int LAYOUT_VIEWPIXVEDIOERROR = 98;

    /**
     * The 2 in this name comes from the layout name view_title_bar2_layout and is not a variant
     * index. The variant index is the trailing _0 of the tag string, which the case for this
     * constant requires just like every other case, so the layout with the digit and the plain
     * view_title_bar_layout stay distinct entries with the local ids 99 and 101.
     */
    private static final int LAYOUT_VIEWTITLEBAR2LAYOUT = 99;

    private static final int LAYOUT_VIEWTITLEBAR3LAYOUT = 100;

    private static final int LAYOUT_VIEWTITLEBARLAYOUT = 101;

    private static final int LAYOUT_VIEWTITLEBARMAINLAYOUT = 102;

    private static final int LAYOUT_WITHDRAWBRAZILBANKLAYOUT = 103;

    private static final int LAYOUT_WITHDRAWBRAZILBANKVIEW = 104;

    /**
     * 105 is the highest local id and equals the number of constants, which is why both
     * INTERNAL_LAYOUT_ID_LOOKUP and the map in InnerLayoutIdLookup are created with a capacity of
     * 105. A new layout would take 106. Leaving the capacities at 105 would not change any result;
     * it would only cost the containers an extra internal growth step while the static blocks run.
     */
    private static final int LAYOUT_WITHDRAWBRAZILPIXVIEW = 105;

    /**
     * Keyed by R.layout id, valued by local id. SparseIntArray keeps its keys sorted and finds
     * them by binary search, so a lookup among 105 keys needs at most seven probes, since 2 to the
     * 7th is 128, and it stores plain ints with no boxing. The field is public, static and
     * mutable, so its contents can change after the static block runs; a positive value put in
     * later without a matching case would pass the tag check in getDataBinder and then fall out of
     * the switch to return null.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(105);

    static {
        // This block runs once, when DataBinderMapperImpl is initialized, so the table is full
        // before any method of an instance can read it. The order of the puts does not matter,
        // because SparseIntArray.put inserts each key at its sorted position. R here is the R
        // class of this same package, which the nested InnerLayoutIdLookup names with its full
        // package.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_info_head_layout, LAYOUT_ACCOUNTINFOHEADLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_regions_layout, LAYOUT_ACTIVITYCHANGEREGIONSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_withdraw_info_layout, LAYOUT_ACTIVITYCHANGEWITHDRAWINFOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_withdraw_success_layout, LAYOUT_ACTIVITYCHANGEWITHDRAWSUCCESSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_upi, LAYOUT_ACTIVITYCOMPLETEUPI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_brazil, LAYOUT_ACTIVITYDEPOSITBRAZIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_drop_list, LAYOUT_ACTIVITYDEPOSITDROPLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_inni_layout, LAYOUT_ACTIVITYDEPOSITINNILAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_mexico, LAYOUT_ACTIVITYDEPOSITMEXICO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_mexico_result_layout, LAYOUT_ACTIVITYDEPOSITMEXICORESULTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_order_drop_detail, LAYOUT_ACTIVITYDEPOSITORDERDROPDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_order_drop_process, LAYOUT_ACTIVITYDEPOSITORDERDROPPROCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_ovo, LAYOUT_ACTIVITYDEPOSITOVO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_pix, LAYOUT_ACTIVITYDEPOSITPIX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_qf, LAYOUT_ACTIVITYDEPOSITQF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_img_layout, LAYOUT_ACTIVITYFULLIMGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_india_transaction_list_layout, LAYOUT_ACTIVITYINDIATRANSACTIONLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_brz_kyc, LAYOUT_ACTIVITYINPUTBRZKYC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_contact_email_layout, LAYOUT_ACTIVITYINPUTCONTACTEMAILLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_email_sure_layout, LAYOUT_ACTIVITYINPUTEMAILSURELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc_info_first, LAYOUT_ACTIVITYKYCINFOFIRST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc_info_second, LAYOUT_ACTIVITYKYCINFOSECOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_layout_pix_detail, LAYOUT_ACTIVITYLAYOUTPIXDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_chat, LAYOUT_ACTIVITYLIVECHAT);
        // This entry, the case labelled LAYOUT_ACTIVITYMAIN and the key "layout/activity_main_0"
        // in InnerLayoutIdLookup together form the round trip for one layout: tag to layout id,
        // layout id to local id 25, local id to a case that accepts that same tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_mexico_detail, LAYOUT_ACTIVITYTRANSACTIONMEXICODETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile_brz_layout, LAYOUT_ACTIVITYUSERPROFILEBRZLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile_level_layout, LAYOUT_ACTIVITYUSERPROFILELEVELLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_process_layout, LAYOUT_ACTIVITYWITHDRAWPROCESSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_mexico, LAYOUT_ACTIVITYWITHDRAWALMEXICO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_complete_upi_layout, LAYOUT_DIALOGCOMPLETEUPILAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_deposit_brazil, LAYOUT_DIALOGDEPOSITBRAZIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_deposit_brazil_kyc, LAYOUT_DIALOGDEPOSITBRAZILKYC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ifsc_layout, LAYOUT_DIALOGIFSCLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_layout, LAYOUT_DIALOGPRODUCTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.down_order_intercept_layout, LAYOUT_DOWNORDERINTERCEPTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_activity, LAYOUT_LAYOUTDEPOSITACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_checking_activity, LAYOUT_LAYOUTDEPOSITCHECKINGACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_fail_activity, LAYOUT_LAYOUTDEPOSITFAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_processing_activity, LAYOUT_LAYOUTDEPOSITPROCESSINGACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_success_activity, LAYOUT_LAYOUTDEPOSITSUCCESSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_facebook_login_activity, LAYOUT_LAYOUTFACEBOOKLOGINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faq_activity, LAYOUT_LAYOUTFAQACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faq_detail, LAYOUT_LAYOUTFAQDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_about, LAYOUT_LAYOUTFRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_help, LAYOUT_LAYOUTFRAGMENTHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_history, LAYOUT_LAYOUTFRAGMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_history_list, LAYOUT_LAYOUTFRAGMENTHISTORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_me, LAYOUT_LAYOUTFRAGMENTME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_trade, LAYOUT_LAYOUTFRAGMENTTRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_trans_list, LAYOUT_LAYOUTFRAGMENTTRANSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_activity, LAYOUT_LAYOUTGUIDEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_in_withrawal_down, LAYOUT_LAYOUTINWITHRAWALDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_in_withrawal_input, LAYOUT_LAYOUTINWITHRAWALINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_kyc_ver_activity, LAYOUT_LAYOUTKYCVERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lever_activity, LAYOUT_LAYOUTLEVERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lever_card, LAYOUT_LAYOUTLEVERCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lever_n_activity, LAYOUT_LAYOUTLEVERNACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_activity, LAYOUT_LAYOUTLOGINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_new_activity, LAYOUT_LAYOUTLOGINNEWACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_otp_code, LAYOUT_LAYOUTOTPCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_close, LAYOUT_LAYOUTPRODUCTCLOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_setting_activity, LAYOUT_LAYOUTPROFILESETTINGACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pwd_forget_activity, LAYOUT_LAYOUTPWDFORGETACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_register_activity, LAYOUT_LAYOUTREGISTERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reset_pwd, LAYOUT_LAYOUTRESETPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting, LAYOUT_LAYOUTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transaction_deposit_detail_activity, LAYOUT_LAYOUTTRANSACTIONDEPOSITDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transaction_detail_activity, LAYOUT_LAYOUTTRANSACTIONDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transaction_list, LAYOUT_LAYOUTTRANSACTIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_web, LAYOUT_LAYOUTWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wel_activity, LAYOUT_LAYOUTWELACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdraw_inni_ativity, LAYOUT_LAYOUTWITHDRAWINNIATIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withrawal_activity, LAYOUT_LAYOUTWITHRAWALACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withrawal_down, LAYOUT_LAYOUTWITHRAWALDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withrawal_input, LAYOUT_LAYOUTWITHRAWALINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mexico_bank_withdraw_info_layout_first, LAYOUT_MEXICOBANKWITHDRAWINFOLAYOUTFIRST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mexico_bank_withdraw_info_layout_second, LAYOUT_MEXICOBANKWITHDRAWINFOLAYOUTSECOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mexico_bank_withdraw_info_layout_third, LAYOUT_MEXICOBANKWITHDRAWINFOLAYOUTTHIRD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mexico_deposit_order_information, LAYOUT_MEXICODEPOSITORDERINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mexico_not_deposit_layout, LAYOUT_MEXICONOTDEPOSITLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mexico_withdraw_order_details_layout, LAYOUT_MEXICOWITHDRAWORDERDETAILSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_information_normal, LAYOUT_ORDERINFORMATIONNORMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spei_withdraw_info_layout_first, LAYOUT_SPEIWITHDRAWINFOLAYOUTFIRST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spei_withdraw_info_layout_second, LAYOUT_SPEIWITHDRAWINFOLAYOUTSECOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spei_withdraw_info_layout_third, LAYOUT_SPEIWITHDRAWINFOLAYOUTTHIRD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_list_account_head_layout, LAYOUT_TRANSACTIONLISTACCOUNTHEADLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contact_customer_layout, LAYOUT_VIEWCONTACTCUSTOMERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_deposit_layout_copy, LAYOUT_VIEWDEPOSITLAYOUTCOPY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_deposit_layout_mart, LAYOUT_VIEWDEPOSITLAYOUTMART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_deposit_layout_ocr, LAYOUT_VIEWDEPOSITLAYOUTOCR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_deposit_layout_phone, LAYOUT_VIEWDEPOSITLAYOUTPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_deposit_spe_layout, LAYOUT_VIEWDEPOSITSPELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_input_email_layout, LAYOUT_VIEWINPUTEMAILLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_load_error_layout, LAYOUT_VIEWLOADERRORLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pix_vedio_error, LAYOUT_VIEWPIXVEDIOERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_bar2_layout, LAYOUT_VIEWTITLEBAR2LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_bar3_layout, LAYOUT_VIEWTITLEBAR3LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_bar_layout, LAYOUT_VIEWTITLEBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_bar_main_layout, LAYOUT_VIEWTITLEBARMAINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.with_draw_brazil_bank_layout, LAYOUT_WITHDRAWBRAZILBANKLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.with_draw_brazil_bank_view, LAYOUT_WITHDRAWBRAZILBANKVIEW);
        // Last of the 105 entries. Should two puts ever use the same R.layout id,
        // SparseIntArray.put would replace the first local id with the second, and the earlier
        // layout's case would become unreachable by layout id, with no error raised at load time.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.with_draw_brazil_pix_view, LAYOUT_WITHDRAWBRAZILPIXVIEW);
    }

    /**
     * Builds the binding for a layout whose root is a single view. Control passes from layout id
     * to local id, from local id to one case, from the case to an exact tag check, and from there
     * to the binding constructor. The result is non-null only when the layout is one of the 105
     * listed and the root tag matches its expected string; an unknown layout id gives null, while
     * a known one with a missing or wrong tag throws instead of returning.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 when layoutId is absent, and 0 is never a local id here. So
        // R.layout.activity_main gives 25, R.layout.layout_web gives 73, and any layout id not put
        // in the static block above gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only known layouts go further. For an unknown id the view is never dereferenced, so even
        // a null view yields null rather than an exception; for a known id the view must be
        // non-null, since getTag() is called on it next.
        if(localizedLayoutId > 0) {
            // The tag is read once here and then compared by the chosen case; no case reads it
            // again. It is the plain tag set on the root view, compared as an Object, so its type
            // is never checked before the comparison.
            final Object tag = view.getTag();
            // A known layout whose root carries no tag fails here with a RuntimeException, before
            // the switch runs, so callers see this message instead of the per-layout
            // IllegalArgumentException. For example, R.layout.layout_web passed with an untagged
            // root stops at this line even though local id 73 has a case ready for it.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The 105 case labels must be distinct by Java's rules and are drawn from the 105
            // constants valued 1 to 105, so every value the static block puts into
            // INTERNAL_LAYOUT_ID_LOOKUP has exactly one case. Each case either returns a new
            // binding or throws, so although there are no break statements, no case ever falls
            // through into the next one.
            switch(localizedLayoutId) {
                // Pattern shared by every case below: the expected literal sits on the left of
                // equals, so a tag of any type is compared without a cast and a non-String tag
                // simply fails to match. Each successful call constructs a fresh binding object;
                // nothing is cached, so binding the same view twice yields two separate objects.
                case  LAYOUT_ACCOUNTINFOHEADLAYOUT: {
                    // The expected string is "layout/", then the layout name, then "_0". Only that
                    // exact form passes, so a root tagged "layout/account_info_head_layout_1" is
                    // rejected here even though its layout id matched this case.
                    if ("layout/account_info_head_layout_0".equals(tag)) {
                        return new AccountInfoHeadLayoutBindingImpl(component, view);
                    }
                    // The received tag is joined into the message by string concatenation, which
                    // calls its toString, or prints "null" for a null reference. A tag naming a
                    // different layout, such as "layout/activity_main_0", shows up in this message
                    // when a view inflated from one layout is bound under the id of another.
                    throw new IllegalArgumentException("The tag for account_info_head_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEREGIONSLAYOUT: {
                    if ("layout/activity_change_regions_layout_0".equals(tag)) {
                        return new ActivityChangeRegionsLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_regions_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEWITHDRAWINFOLAYOUT: {
                    // Tags are checked per case, not against a shared set: the string accepted
                    // here is never compared for any other local id. A wrong tag is therefore
                    // caught only after the layout id has already chosen this case, and the
                    // message names the layout the caller asked for, not the one the view came
                    // from.
                    if ("layout/activity_change_withdraw_info_layout_0".equals(tag)) {
                        return new ActivityChangeWithdrawInfoLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_withdraw_info_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEWITHDRAWSUCCESSLAYOUT: {
                    if ("layout/activity_change_withdraw_success_layout_0".equals(tag)) {
                        return new ActivityChangeWithdrawSuccessLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_withdraw_success_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOMPLETEUPI: {
                    // activity_complete_upi and dialog_complete_upi_layout share words but are
                    // separate layouts with the local ids 5 and 32, separate tags and separate
                    // binding classes. A view inflated from one and bound under the other's layout
                    // id throws with the other's tag in the message.
                    if ("layout/activity_complete_upi_0".equals(tag)) {
                        return new ActivityCompleteUpiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_complete_upi is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEPOSITBRAZIL: {
                    if ("layout/activity_deposit_brazil_0".equals(tag)) {
                        return new ActivityDepositBrazilBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_deposit_brazil is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEPOSITDROPLIST: {
                    if ("layout/activity_deposit_drop_list_0".equals(tag)) {
                        return new ActivityDepositDropListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_deposit_drop_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEPOSITINNILAYOUT: {
                    if ("layout/activity_deposit_inni_layout_0".equals(tag)) {
                        return new ActivityDepositInniLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_deposit_inni_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEPOSITMEXICO: {
                    if ("layout/activity_deposit_mexico_0".equals(tag)) {
                        return new ActivityDepositMexicoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_deposit_mexico is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEPOSITMEXICORESULTLAYOUT: {
                    // The tag check is an exact match, not a prefix match:
                    // "layout/activity_deposit_mexico_result_layout_0" begins with the text
                    // "layout/activity_deposit_mexico" yet fails in the case for local id 9, and
                    // only this case, for local id 10, accepts it. The same applies to every pair
                    // of names where one extends the other.
                    if ("layout/activity_deposit_mexico_result_layout_0".equals(tag)) {
                        return new ActivityDepositMexicoResultLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_deposit_mexico_result_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEPOSITORDERDROPDETAIL: {
                    if ("layout/activity_deposit_order_drop_detail_0".equals(tag)) {
                        return new ActivityDepositOrderDropDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_deposit_order_drop_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEPOSITORDERDROPPROCESS: {
                    if ("layout/activity_deposit_order_drop_process_0".equals(tag)) {
                        return new ActivityDepositOrderDropProcessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_deposit_order_drop_process is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEPOSITOVO: {
                    if ("layout/activity_deposit_ovo_0".equals(tag)) {
                        // component is handed to the constructor exactly as received; this method
                        // neither reads it nor checks it for null, so whatever the binding class
                        // does with it is decided in that class.
                        return new ActivityDepositOvoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_deposit_ovo is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEPOSITPIX: {
                    if ("layout/activity_deposit_pix_0".equals(tag)) {
                        return new ActivityDepositPixBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_deposit_pix is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEPOSITQF: {
                    if ("layout/activity_deposit_qf_0".equals(tag)) {
                        return new ActivityDepositQfBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_deposit_qf is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFULLIMGLAYOUT: {
                    if ("layout/activity_full_img_layout_0".equals(tag)) {
                        // The binding is built around the same root view object whose tag was just
                        // checked, passed by reference; no copy of the view is made here.
                        return new ActivityFullImgLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_full_img_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINDIATRANSACTIONLISTLAYOUT: {
                    if ("layout/activity_india_transaction_list_layout_0".equals(tag)) {
                        return new ActivityIndiaTransactionListLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_india_transaction_list_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINPUTBRZKYC: {
                    if ("layout/activity_input_brz_kyc_0".equals(tag)) {
                        return new ActivityInputBrzKycBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_input_brz_kyc is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINPUTCONTACTEMAILLAYOUT: {
                    if ("layout/activity_input_contact_email_layout_0".equals(tag)) {
                        return new ActivityInputContactEmailLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_input_contact_email_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINPUTEMAILSURELAYOUT: {
                    if ("layout/activity_input_email_sure_layout_0".equals(tag)) {
                        return new ActivityInputEmailSureLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_input_email_sure_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYKYCINFOFIRST: {
                    if ("layout/activity_kyc_info_first_0".equals(tag)) {
                        return new ActivityKycInfoFirstBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_kyc_info_first is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYKYCINFOSECOND: {
                    if ("layout/activity_kyc_info_second_0".equals(tag)) {
                        return new ActivityKycInfoSecondBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_kyc_info_second is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLAYOUTPIXDETAIL: {
                    if ("layout/activity_layout_pix_detail_0".equals(tag)) {
                        return new ActivityLayoutPixDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_layout_pix_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIVECHAT: {
                    if ("layout/activity_live_chat_0".equals(tag)) {
                        return new ActivityLiveChatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live_chat is invalid. Received: " + tag);
                }
                // Continuing the example from the constant: a view inflated from activity_main
                // carries "layout/activity_main_0", passes this test and is returned as
                // ActivityMainBindingImpl. The method's declared return type is the base
                // ViewDataBinding, so the concrete class is not visible through the signature.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNOTIFICATIONS: {
                    if ("layout/activity_notifications_0".equals(tag)) {
                        return new ActivityNotificationsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRANSACTIONMEXICODETAIL: {
                    if ("layout/activity_transaction_mexico_detail_0".equals(tag)) {
                        return new ActivityTransactionMexicoDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transaction_mexico_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERPROFILEBRZLAYOUT: {
                    if ("layout/activity_user_profile_brz_layout_0".equals(tag)) {
                        return new ActivityUserProfileBrzLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_profile_brz_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERPROFILELEVELLAYOUT: {
                    if ("layout/activity_user_profile_level_layout_0".equals(tag)) {
                        return new ActivityUserProfileLevelLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_profile_level_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWITHDRAWPROCESSLAYOUT: {
                    if ("layout/activity_withdraw_process_layout_0".equals(tag)) {
                        return new ActivityWithdrawProcessLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_withdraw_process_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWITHDRAWALMEXICO: {
                    if ("layout/activity_withdrawal_mexico_0".equals(tag)) {
                        return new ActivityWithdrawalMexicoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_withdrawal_mexico is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOMPLETEUPILAYOUT: {
                    // This case accepts only the dialog layout's tag; the tag
                    // "layout/activity_complete_upi_0" of the similarly named activity layout
                    // fails here and is listed in the exception message.
                    if ("layout/dialog_complete_upi_layout_0".equals(tag)) {
                        return new DialogCompleteUpiLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_complete_upi_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGDEPOSITBRAZIL: {
                    if ("layout/dialog_deposit_brazil_0".equals(tag)) {
                        return new DialogDepositBrazilBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_deposit_brazil is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGDEPOSITBRAZILKYC: {
                    if ("layout/dialog_deposit_brazil_kyc_0".equals(tag)) {
                        return new DialogDepositBrazilKycBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_deposit_brazil_kyc is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGIFSCLAYOUT: {
                    if ("layout/dialog_ifsc_layout_0".equals(tag)) {
                        return new DialogIfscLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ifsc_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPRODUCTLAYOUT: {
                    if ("layout/dialog_product_layout_0".equals(tag)) {
                        return new DialogProductLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_product_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DOWNORDERINTERCEPTLAYOUT: {
                    if ("layout/down_order_intercept_layout_0".equals(tag)) {
                        return new DownOrderInterceptLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for down_order_intercept_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDEPOSITACTIVITY: {
                    if ("layout/layout_deposit_activity_0".equals(tag)) {
                        return new LayoutDepositActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_deposit_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDEPOSITCHECKINGACTIVITY: {
                    if ("layout/layout_deposit_checking_activity_0".equals(tag)) {
                        return new LayoutDepositCheckingActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_deposit_checking_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDEPOSITFAILACTIVITY: {
                    if ("layout/layout_deposit_fail_activity_0".equals(tag)) {
                        return new LayoutDepositFailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_deposit_fail_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDEPOSITPROCESSINGACTIVITY: {
                    if ("layout/layout_deposit_processing_activity_0".equals(tag)) {
                        return new LayoutDepositProcessingActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_deposit_processing_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDEPOSITSUCCESSACTIVITY: {
                    if ("layout/layout_deposit_success_activity_0".equals(tag)) {
                        return new LayoutDepositSuccessActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_deposit_success_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTERROR: {
                    if ("layout/layout_error_0".equals(tag)) {
                        return new LayoutErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFACEBOOKLOGINACTIVITY: {
                    if ("layout/layout_facebook_login_activity_0".equals(tag)) {
                        return new LayoutFacebookLoginActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_facebook_login_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFAQACTIVITY: {
                    if ("layout/layout_faq_activity_0".equals(tag)) {
                        return new LayoutFaqActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_faq_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFAQDETAIL: {
                    if ("layout/layout_faq_detail_0".equals(tag)) {
                        return new LayoutFaqDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_faq_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFRAGMENTABOUT: {
                    if ("layout/layout_fragment_about_0".equals(tag)) {
                        return new LayoutFragmentAboutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_fragment_about is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFRAGMENTHELP: {
                    if ("layout/layout_fragment_help_0".equals(tag)) {
                        return new LayoutFragmentHelpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_fragment_help is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFRAGMENTHISTORY: {
                    if ("layout/layout_fragment_history_0".equals(tag)) {
                        return new LayoutFragmentHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_fragment_history is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFRAGMENTHISTORYLIST: {
                    if ("layout/layout_fragment_history_list_0".equals(tag)) {
                        return new LayoutFragmentHistoryListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_fragment_history_list is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFRAGMENTME: {
                    if ("layout/layout_fragment_me_0".equals(tag)) {
                        return new LayoutFragmentMeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_fragment_me is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFRAGMENTTRADE: {
                    if ("layout/layout_fragment_trade_0".equals(tag)) {
                        return new LayoutFragmentTradeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_fragment_trade is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFRAGMENTTRANSLIST: {
                    if ("layout/layout_fragment_trans_list_0".equals(tag)) {
                        return new LayoutFragmentTransListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_fragment_trans_list is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTGUIDEACTIVITY: {
                    if ("layout/layout_guide_activity_0".equals(tag)) {
                        return new LayoutGuideActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_guide_activity is invalid. Received: " + tag);
                }
                // layout_in_withrawal_down and layout_withrawal_down differ only by the in_
                // segment, and their tags differ the same way. The exact comparison keeps local
                // ids 55 and 77 apart, so a view of one cannot slip into the case of the other.
                case  LAYOUT_LAYOUTINWITHRAWALDOWN: {
                    if ("layout/layout_in_withrawal_down_0".equals(tag)) {
                        return new LayoutInWithrawalDownBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_in_withrawal_down is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTINWITHRAWALINPUT: {
                    if ("layout/layout_in_withrawal_input_0".equals(tag)) {
                        return new LayoutInWithrawalInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_in_withrawal_input is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTKYCVERACTIVITY: {
                    if ("layout/layout_kyc_ver_activity_0".equals(tag)) {
                        return new LayoutKycVerActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_kyc_ver_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTLEVERACTIVITY: {
                    if ("layout/layout_lever_activity_0".equals(tag)) {
                        return new LayoutLeverActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_lever_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTLEVERCARD: {
                    if ("layout/layout_lever_card_0".equals(tag)) {
                        return new LayoutLeverCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_lever_card is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTLEVERNACTIVITY: {
                    if ("layout/layout_lever_n_activity_0".equals(tag)) {
                        return new LayoutLeverNActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_lever_n_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTLOGINACTIVITY: {
                    if ("layout/layout_login_activity_0".equals(tag)) {
                        return new LayoutLoginActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_login_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTLOGINNEWACTIVITY: {
                    if ("layout/layout_login_new_activity_0".equals(tag)) {
                        return new LayoutLoginNewActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_login_new_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTOTPCODE: {
                    if ("layout/layout_otp_code_0".equals(tag)) {
                        return new LayoutOtpCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_otp_code is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPRODUCTCLOSE: {
                    if ("layout/layout_product_close_0".equals(tag)) {
                        return new LayoutProductCloseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_product_close is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPROFILESETTINGACTIVITY: {
                    if ("layout/layout_profile_setting_activity_0".equals(tag)) {
                        return new LayoutProfileSettingActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_profile_setting_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPWDFORGETACTIVITY: {
                    if ("layout/layout_pwd_forget_activity_0".equals(tag)) {
                        return new LayoutPwdForgetActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_pwd_forget_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTREGISTERACTIVITY: {
                    if ("layout/layout_register_activity_0".equals(tag)) {
                        return new LayoutRegisterActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_register_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTRESETPWD: {
                    if ("layout/layout_reset_pwd_0".equals(tag)) {
                        return new LayoutResetPwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_reset_pwd is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSETTING: {
                    // equals compares the whole string, so
                    // "layout/layout_profile_setting_activity_0" fails here even though it
                    // contains the text layout_setting; only the case for local id 65 accepts it.
                    if ("layout/layout_setting_0".equals(tag)) {
                        return new LayoutSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTRANSACTIONDEPOSITDETAILACTIVITY: {
                    if ("layout/layout_transaction_deposit_detail_activity_0".equals(tag)) {
                        return new LayoutTransactionDepositDetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_transaction_deposit_detail_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTRANSACTIONDETAILACTIVITY: {
                    if ("layout/layout_transaction_detail_activity_0".equals(tag)) {
                        return new LayoutTransactionDetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_transaction_detail_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTRANSACTIONLIST: {
                    if ("layout/layout_transaction_list_0".equals(tag)) {
                        return new LayoutTransactionListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_transaction_list is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTWEB: {
                    if ("layout/layout_web_0".equals(tag)) {
                        return new LayoutWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_web is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTWELACTIVITY: {
                    if ("layout/layout_wel_activity_0".equals(tag)) {
                        return new LayoutWelActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_wel_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTWITHDRAWINNIATIVITY: {
                    // The literal must match the root's tag character for character, including the
                    // spelling of the layout name as it stands, ativity here. Changing this
                    // literal alone, without the key in InnerLayoutIdLookup and the layout itself,
                    // would make this case throw for every view of the layout, and getLayoutId
                    // would still return a layout id that this case then rejects.
                    if ("layout/layout_withdraw_inni_ativity_0".equals(tag)) {
                        return new LayoutWithdrawInniAtivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_withdraw_inni_ativity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTWITHRAWALACTIVITY: {
                    if ("layout/layout_withrawal_activity_0".equals(tag)) {
                        return new LayoutWithrawalActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_withrawal_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTWITHRAWALDOWN: {
                    if ("layout/layout_withrawal_down_0".equals(tag)) {
                        return new LayoutWithrawalDownBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_withrawal_down is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTWITHRAWALINPUT: {
                    if ("layout/layout_withrawal_input_0".equals(tag)) {
                        return new LayoutWithrawalInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_withrawal_input is invalid. Received: " + tag);
                }
                case  LAYOUT_MEXICOBANKWITHDRAWINFOLAYOUTFIRST: {
                    // This tag and the one in the case for local id 86 share the ending
                    // "_withdraw_info_layout_first_0" but not their beginning, so the two first
                    // layouts never accept each other's views.
                    if ("layout/mexico_bank_withdraw_info_layout_first_0".equals(tag)) {
                        return new MexicoBankWithdrawInfoLayoutFirstBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mexico_bank_withdraw_info_layout_first is invalid. Received: " + tag);
                }
                case  LAYOUT_MEXICOBANKWITHDRAWINFOLAYOUTSECOND: {
                    if ("layout/mexico_bank_withdraw_info_layout_second_0".equals(tag)) {
                        return new MexicoBankWithdrawInfoLayoutSecondBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mexico_bank_withdraw_info_layout_second is invalid. Received: " + tag);
                }
                case  LAYOUT_MEXICOBANKWITHDRAWINFOLAYOUTTHIRD: {
                    if ("layout/mexico_bank_withdraw_info_layout_third_0".equals(tag)) {
                        return new MexicoBankWithdrawInfoLayoutThirdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mexico_bank_withdraw_info_layout_third is invalid. Received: " + tag);
                }
                case  LAYOUT_MEXICODEPOSITORDERINFORMATION: {
                    if ("layout/mexico_deposit_order_information_0".equals(tag)) {
                        return new MexicoDepositOrderInformationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mexico_deposit_order_information is invalid. Received: " + tag);
                }
                case  LAYOUT_MEXICONOTDEPOSITLAYOUT: {
                    if ("layout/mexico_not_deposit_layout_0".equals(tag)) {
                        return new MexicoNotDepositLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mexico_not_deposit_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MEXICOWITHDRAWORDERDETAILSLAYOUT: {
                    if ("layout/mexico_withdraw_order_details_layout_0".equals(tag)) {
                        return new MexicoWithdrawOrderDetailsLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mexico_withdraw_order_details_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ORDERINFORMATIONNORMAL: {
                    if ("layout/order_information_normal_0".equals(tag)) {
                        return new OrderInformationNormalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_information_normal is invalid. Received: " + tag);
                }
                case  LAYOUT_SPEIWITHDRAWINFOLAYOUTFIRST: {
                    if ("layout/spei_withdraw_info_layout_first_0".equals(tag)) {
                        return new SpeiWithdrawInfoLayoutFirstBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for spei_withdraw_info_layout_first is invalid. Received: " + tag);
                }
                case  LAYOUT_SPEIWITHDRAWINFOLAYOUTSECOND: {
                    if ("layout/spei_withdraw_info_layout_second_0".equals(tag)) {
                        return new SpeiWithdrawInfoLayoutSecondBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for spei_withdraw_info_layout_second is invalid. Received: " + tag);
                }
                case  LAYOUT_SPEIWITHDRAWINFOLAYOUTTHIRD: {
                    if ("layout/spei_withdraw_info_layout_third_0".equals(tag)) {
                        return new SpeiWithdrawInfoLayoutThirdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for spei_withdraw_info_layout_third is invalid. Received: " + tag);
                }
                case  LAYOUT_TRANSACTIONLISTACCOUNTHEADLAYOUT: {
                    if ("layout/transaction_list_account_head_layout_0".equals(tag)) {
                        return new TransactionListAccountHeadLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for transaction_list_account_head_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCONTACTCUSTOMERLAYOUT: {
                    if ("layout/view_contact_customer_layout_0".equals(tag)) {
                        return new ViewContactCustomerLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_contact_customer_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDEPOSITLAYOUTCOPY: {
                    if ("layout/view_deposit_layout_copy_0".equals(tag)) {
                        return new ViewDepositLayoutCopyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_deposit_layout_copy is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDEPOSITLAYOUTMART: {
                    if ("layout/view_deposit_layout_mart_0".equals(tag)) {
                        return new ViewDepositLayoutMartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_deposit_layout_mart is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDEPOSITLAYOUTOCR: {
                    if ("layout/view_deposit_layout_ocr_0".equals(tag)) {
                        return new ViewDepositLayoutOcrBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_deposit_layout_ocr is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDEPOSITLAYOUTPHONE: {
                    if ("layout/view_deposit_layout_phone_0".equals(tag)) {
                        return new ViewDepositLayoutPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_deposit_layout_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWDEPOSITSPELAYOUT: {
                    if ("layout/view_deposit_spe_layout_0".equals(tag)) {
                        return new ViewDepositSpeLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_deposit_spe_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWINPUTEMAILLAYOUT: {
                    if ("layout/view_input_email_layout_0".equals(tag)) {
                        return new ViewInputEmailLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_input_email_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWLOADERRORLAYOUT: {
                    if ("layout/view_load_error_layout_0".equals(tag)) {
                        return new ViewLoadErrorLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_load_error_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPIXVEDIOERROR: {
                    if ("layout/view_pix_vedio_error_0".equals(tag)) {
                        return new ViewPixVedioErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_pix_vedio_error is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWTITLEBAR2LAYOUT: {
                    // The digit 2 is part of the layout name; the tag still ends in _0. The tag
                    // "layout/view_title_bar_layout_0" fails here and is accepted only by the case
                    // for local id 101.
                    if ("layout/view_title_bar2_layout_0".equals(tag)) {
                        return new ViewTitleBar2LayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_title_bar2_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWTITLEBAR3LAYOUT: {
                    if ("layout/view_title_bar3_layout_0".equals(tag)) {
                        return new ViewTitleBar3LayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_title_bar3_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWTITLEBARLAYOUT: {
                    if ("layout/view_title_bar_layout_0".equals(tag)) {
                        return new ViewTitleBarLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_title_bar_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWTITLEBARMAINLAYOUT: {
                    if ("layout/view_title_bar_main_layout_0".equals(tag)) {
                        return new ViewTitleBarMainLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_title_bar_main_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_WITHDRAWBRAZILBANKLAYOUT: {
                    if ("layout/with_draw_brazil_bank_layout_0".equals(tag)) {
                        // The _layout and _view endings are part of two separate names, with local
                        // ids 103 and 104, so "layout/with_draw_brazil_bank_view_0" fails here and
                        // is accepted only by the next case.
                        return new WithDrawBrazilBankLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for with_draw_brazil_bank_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_WITHDRAWBRAZILBANKVIEW: {
                    if ("layout/with_draw_brazil_bank_view_0".equals(tag)) {
                        return new WithDrawBrazilBankViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for with_draw_brazil_bank_view is invalid. Received: " + tag);
                }
                case  LAYOUT_WITHDRAWBRAZILPIXVIEW: {
                    // Last case. A local id with no case would leave the switch and reach the
                    // return below, but as the static block fills the table every value from 1 to
                    // 105 has its case, so only an unknown layout id reaches that return.
                    if ("layout/with_draw_brazil_pix_view_0".equals(tag)) {
                        return new WithDrawBrazilPixViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for with_draw_brazil_pix_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached when localizedLayoutId was 0, meaning layoutId is not in
        // INTERNAL_LAYOUT_ID_LOOKUP, or when a value with no case was put into the public table
        // later. Null here means the layout is unknown to this mapper, unlike the exceptions
        // above, which mean the layout is known but the view's tag does not fit it.
        return null;
    }

    /**
     * Array form of getDataBinder. It never builds a binding: each path either returns null or
     * throws, so none of the 105 layouts is bound through this method, and a known layout with a
     * correctly tagged first view still gets null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // An empty array has no first view whose tag could be read, so it returns null before the
        // lookup. A null array is not tested and would throw NullPointerException on views.length.
        if(views.length == 0) {
             return null;
        }
        // Same lookup as in the single-view form: 0 for an unknown layout id, 1 to 105 for a known
        // one.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the rest of the array is never examined, and the
            // first element must be non-null for a known layout or getTag() throws.
            final Object tag = views[0].getTag();
            // A known layout with an untagged first view throws, as the single-view form does. A
            // tagged one gets no binding, because no switch follows this check and control goes
            // straight to the return below.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, whether the layout is known or not, so for a
        // non-empty array this method's answer is null or an exception.
        return null;
    }

    /**
     * Lists the other mappers that work beside this one. The only one is the library's
     * baseAdapters DataBinderMapperImpl, whose simple name is the same as this class's, which is
     * why the add line names it with its full package instead of an import.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single add below, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new mapper instance and a new list are made on every call; nothing is cached, and the
        // returned ArrayList can be modified by whoever receives it without affecting later calls.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a BR field id into its name by reading InnerBrLookup. That table has one entry, so 0
     * maps to "_all" and any other id maps to null, because SparseArray.get returns null for a key
     * it does not hold. The first call initializes InnerBrLookup.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Example: convertBrIdToString(0) returns "_all", while convertBrIdToString(7) and
        // convertBrIdToString(-1) return null; no int value makes this line throw.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Gives the R.layout id for a root tag such as "layout/activity_main_0", or 0 for a tag that
     * is not one of ours. DataBindingUtil.bind(View) relies on it.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap accepts a null key, and none was put, so get(null) would also give null and then
        // 0. The early return gives that same 0 without touching InnerLayoutIdLookup, so a null
        // tag never causes that nested class to be initialized.
        if (tag == null) {
            return 0;
        }
        // The first call to reach this line initializes InnerLayoutIdLookup and builds its
        // 105-entry map; later calls reuse it. Example: "layout/layout_web_0" yields
        // R.layout.layout_web, while "layout/layout_web_1" and "layout/layout_web" are not keys
        // and yield null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test must come before unboxing: the conditional's type is int, so tmpVal is
        // unboxed only when it is non-null, whereas returning tmpVal directly would throw
        // NullPointerException for every unknown tag. Android does not assign 0 as a resource id,
        // so 0 cannot be confused with a real layout.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holds the BR table. Its static initializer runs the first time this nested class is
     * initialized, not when the outer class loads.
     */
    public static class InnerBrLookup {
        /**
         * Keyed by BR id, valued by the field name. The field is final, so the reference cannot be
         * replaced, but the SparseArray it points to can still be changed by any code that can
         * reach this package-private field.
         */
        static final SparseArray<String> sKeys;
        // The table is kept in sKeys.
        static {
            // Capacity 1 fits the single entry put below.
            SparseArray<String> keys = new SparseArray<String>(1);
            // Id 0 is the only key, and "_all" is what convertBrIdToString returns for it; any
            // other BR id is absent and reads back as null.
            keys.put(0, "_all");
            // The field is assigned only after the put, so it never refers to a half-filled table,
            // and class initialization makes the finished table visible to every thread that later
            // uses InnerBrLookup.
            sKeys = keys;
        }
    }

    /**
     * Holds the tag table. Its map is the reverse of the switch in getDataBinder: each
     * tag string leads back to the R.layout id whose case accepts it. The nested class is
     * initialized apart from the outer one, so this map is built only if the nested class is
     * touched.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keyed by the full tag string, valued by R.layout id; within this class only getLayoutId
         * reads it.
         */
        static final HashMap<String, Integer> sKeys;
        // The table is kept in sKeys.
        static {
            // An initial capacity of 105 gives a table of 128 buckets, whose resize threshold at
            // the default load factor of 0.75 is 96. The 105 puts below exceed 96, so the table
            // doubles once to 256 buckets while this block runs. The capacity affects only that
            // resize, never which value a lookup returns.
            HashMap<String, Integer> keys = new HashMap<String, Integer>(105);
            // Each key is exactly the string that the matching case in getDataBinder accepts, so
            // getLayoutId gives the layout id that getDataBinder needs in order to reach that
            // case. Here "layout/account_info_head_layout_0" gives
            // R.layout.account_info_head_layout, which INTERNAL_LAYOUT_ID_LOOKUP turns into local
            // id 1, whose case accepts this same string.
            keys.put("layout/account_info_head_layout_0", com.obberex.app.bric.R.layout.account_info_head_layout);
            keys.put("layout/activity_change_regions_layout_0", com.obberex.app.bric.R.layout.activity_change_regions_layout);
            keys.put("layout/activity_change_withdraw_info_layout_0", com.obberex.app.bric.R.layout.activity_change_withdraw_info_layout);
            keys.put("layout/activity_change_withdraw_success_layout_0", com.obberex.app.bric.R.layout.activity_change_withdraw_success_layout);
            keys.put("layout/activity_complete_upi_0", com.obberex.app.bric.R.layout.activity_complete_upi);
            keys.put("layout/activity_deposit_brazil_0", com.obberex.app.bric.R.layout.activity_deposit_brazil);
            keys.put("layout/activity_deposit_drop_list_0", com.obberex.app.bric.R.layout.activity_deposit_drop_list);
            keys.put("layout/activity_deposit_inni_layout_0", com.obberex.app.bric.R.layout.activity_deposit_inni_layout);
            keys.put("layout/activity_deposit_mexico_0", com.obberex.app.bric.R.layout.activity_deposit_mexico);
            keys.put("layout/activity_deposit_mexico_result_layout_0", com.obberex.app.bric.R.layout.activity_deposit_mexico_result_layout);
            keys.put("layout/activity_deposit_order_drop_detail_0", com.obberex.app.bric.R.layout.activity_deposit_order_drop_detail);
            keys.put("layout/activity_deposit_order_drop_process_0", com.obberex.app.bric.R.layout.activity_deposit_order_drop_process);
            keys.put("layout/activity_deposit_ovo_0", com.obberex.app.bric.R.layout.activity_deposit_ovo);
            keys.put("layout/activity_deposit_pix_0", com.obberex.app.bric.R.layout.activity_deposit_pix);
            keys.put("layout/activity_deposit_qf_0", com.obberex.app.bric.R.layout.activity_deposit_qf);
            keys.put("layout/activity_full_img_layout_0", com.obberex.app.bric.R.layout.activity_full_img_layout);
            keys.put("layout/activity_india_transaction_list_layout_0", com.obberex.app.bric.R.layout.activity_india_transaction_list_layout);
            keys.put("layout/activity_input_brz_kyc_0", com.obberex.app.bric.R.layout.activity_input_brz_kyc);
            keys.put("layout/activity_input_contact_email_layout_0", com.obberex.app.bric.R.layout.activity_input_contact_email_layout);
            keys.put("layout/activity_input_email_sure_layout_0", com.obberex.app.bric.R.layout.activity_input_email_sure_layout);
            keys.put("layout/activity_kyc_info_first_0", com.obberex.app.bric.R.layout.activity_kyc_info_first);
            keys.put("layout/activity_kyc_info_second_0", com.obberex.app.bric.R.layout.activity_kyc_info_second);
            keys.put("layout/activity_layout_pix_detail_0", com.obberex.app.bric.R.layout.activity_layout_pix_detail);
            keys.put("layout/activity_live_chat_0", com.obberex.app.bric.R.layout.activity_live_chat);
            // Round trip: "layout/activity_main_0" gives R.layout.activity_main here, that id
            // gives 25 in INTERNAL_LAYOUT_ID_LOOKUP, and the case for 25 accepts this same string
            // and builds ActivityMainBindingImpl.
            keys.put("layout/activity_main_0", com.obberex.app.bric.R.layout.activity_main);
            keys.put("layout/activity_notifications_0", com.obberex.app.bric.R.layout.activity_notifications);
            keys.put("layout/activity_transaction_mexico_detail_0", com.obberex.app.bric.R.layout.activity_transaction_mexico_detail);
            keys.put("layout/activity_user_profile_brz_layout_0", com.obberex.app.bric.R.layout.activity_user_profile_brz_layout);
            keys.put("layout/activity_user_profile_level_layout_0", com.obberex.app.bric.R.layout.activity_user_profile_level_layout);
            keys.put("layout/activity_withdraw_process_layout_0", com.obberex.app.bric.R.layout.activity_withdraw_process_layout);
            keys.put("layout/activity_withdrawal_mexico_0", com.obberex.app.bric.R.layout.activity_withdrawal_mexico);
            keys.put("layout/dialog_complete_upi_layout_0", com.obberex.app.bric.R.layout.dialog_complete_upi_layout);
            keys.put("layout/dialog_deposit_brazil_0", com.obberex.app.bric.R.layout.dialog_deposit_brazil);
            keys.put("layout/dialog_deposit_brazil_kyc_0", com.obberex.app.bric.R.layout.dialog_deposit_brazil_kyc);
            keys.put("layout/dialog_ifsc_layout_0", com.obberex.app.bric.R.layout.dialog_ifsc_layout);
            keys.put("layout/dialog_product_layout_0", com.obberex.app.bric.R.layout.dialog_product_layout);
            keys.put("layout/down_order_intercept_layout_0", com.obberex.app.bric.R.layout.down_order_intercept_layout);
            keys.put("layout/layout_deposit_activity_0", com.obberex.app.bric.R.layout.layout_deposit_activity);
            keys.put("layout/layout_deposit_checking_activity_0", com.obberex.app.bric.R.layout.layout_deposit_checking_activity);
            keys.put("layout/layout_deposit_fail_activity_0", com.obberex.app.bric.R.layout.layout_deposit_fail_activity);
            keys.put("layout/layout_deposit_processing_activity_0", com.obberex.app.bric.R.layout.layout_deposit_processing_activity);
            keys.put("layout/layout_deposit_success_activity_0", com.obberex.app.bric.R.layout.layout_deposit_success_activity);
            keys.put("layout/layout_error_0", com.obberex.app.bric.R.layout.layout_error);
            keys.put("layout/layout_facebook_login_activity_0", com.obberex.app.bric.R.layout.layout_facebook_login_activity);
            keys.put("layout/layout_faq_activity_0", com.obberex.app.bric.R.layout.layout_faq_activity);
            keys.put("layout/layout_faq_detail_0", com.obberex.app.bric.R.layout.layout_faq_detail);
            keys.put("layout/layout_fragment_about_0", com.obberex.app.bric.R.layout.layout_fragment_about);
            keys.put("layout/layout_fragment_help_0", com.obberex.app.bric.R.layout.layout_fragment_help);
            keys.put("layout/layout_fragment_history_0", com.obberex.app.bric.R.layout.layout_fragment_history);
            keys.put("layout/layout_fragment_history_list_0", com.obberex.app.bric.R.layout.layout_fragment_history_list);
            keys.put("layout/layout_fragment_me_0", com.obberex.app.bric.R.layout.layout_fragment_me);
            keys.put("layout/layout_fragment_trade_0", com.obberex.app.bric.R.layout.layout_fragment_trade);
            keys.put("layout/layout_fragment_trans_list_0", com.obberex.app.bric.R.layout.layout_fragment_trans_list);
            keys.put("layout/layout_guide_activity_0", com.obberex.app.bric.R.layout.layout_guide_activity);
            keys.put("layout/layout_in_withrawal_down_0", com.obberex.app.bric.R.layout.layout_in_withrawal_down);
            keys.put("layout/layout_in_withrawal_input_0", com.obberex.app.bric.R.layout.layout_in_withrawal_input);
            keys.put("layout/layout_kyc_ver_activity_0", com.obberex.app.bric.R.layout.layout_kyc_ver_activity);
            keys.put("layout/layout_lever_activity_0", com.obberex.app.bric.R.layout.layout_lever_activity);
            keys.put("layout/layout_lever_card_0", com.obberex.app.bric.R.layout.layout_lever_card);
            keys.put("layout/layout_lever_n_activity_0", com.obberex.app.bric.R.layout.layout_lever_n_activity);
            keys.put("layout/layout_login_activity_0", com.obberex.app.bric.R.layout.layout_login_activity);
            keys.put("layout/layout_login_new_activity_0", com.obberex.app.bric.R.layout.layout_login_new_activity);
            keys.put("layout/layout_otp_code_0", com.obberex.app.bric.R.layout.layout_otp_code);
            keys.put("layout/layout_product_close_0", com.obberex.app.bric.R.layout.layout_product_close);
            keys.put("layout/layout_profile_setting_activity_0", com.obberex.app.bric.R.layout.layout_profile_setting_activity);
            keys.put("layout/layout_pwd_forget_activity_0", com.obberex.app.bric.R.layout.layout_pwd_forget_activity);
            keys.put("layout/layout_register_activity_0", com.obberex.app.bric.R.layout.layout_register_activity);
            keys.put("layout/layout_reset_pwd_0", com.obberex.app.bric.R.layout.layout_reset_pwd);
            keys.put("layout/layout_setting_0", com.obberex.app.bric.R.layout.layout_setting);
            keys.put("layout/layout_transaction_deposit_detail_activity_0", com.obberex.app.bric.R.layout.layout_transaction_deposit_detail_activity);
            keys.put("layout/layout_transaction_detail_activity_0", com.obberex.app.bric.R.layout.layout_transaction_detail_activity);
            keys.put("layout/layout_transaction_list_0", com.obberex.app.bric.R.layout.layout_transaction_list);
            keys.put("layout/layout_web_0", com.obberex.app.bric.R.layout.layout_web);
            keys.put("layout/layout_wel_activity_0", com.obberex.app.bric.R.layout.layout_wel_activity);
            keys.put("layout/layout_withdraw_inni_ativity_0", com.obberex.app.bric.R.layout.layout_withdraw_inni_ativity);
            keys.put("layout/layout_withrawal_activity_0", com.obberex.app.bric.R.layout.layout_withrawal_activity);
            keys.put("layout/layout_withrawal_down_0", com.obberex.app.bric.R.layout.layout_withrawal_down);
            keys.put("layout/layout_withrawal_input_0", com.obberex.app.bric.R.layout.layout_withrawal_input);
            keys.put("layout/mexico_bank_withdraw_info_layout_first_0", com.obberex.app.bric.R.layout.mexico_bank_withdraw_info_layout_first);
            keys.put("layout/mexico_bank_withdraw_info_layout_second_0", com.obberex.app.bric.R.layout.mexico_bank_withdraw_info_layout_second);
            keys.put("layout/mexico_bank_withdraw_info_layout_third_0", com.obberex.app.bric.R.layout.mexico_bank_withdraw_info_layout_third);
            keys.put("layout/mexico_deposit_order_information_0", com.obberex.app.bric.R.layout.mexico_deposit_order_information);
            keys.put("layout/mexico_not_deposit_layout_0", com.obberex.app.bric.R.layout.mexico_not_deposit_layout);
            keys.put("layout/mexico_withdraw_order_details_layout_0", com.obberex.app.bric.R.layout.mexico_withdraw_order_details_layout);
            keys.put("layout/order_information_normal_0", com.obberex.app.bric.R.layout.order_information_normal);
            keys.put("layout/spei_withdraw_info_layout_first_0", com.obberex.app.bric.R.layout.spei_withdraw_info_layout_first);
            keys.put("layout/spei_withdraw_info_layout_second_0", com.obberex.app.bric.R.layout.spei_withdraw_info_layout_second);
            keys.put("layout/spei_withdraw_info_layout_third_0", com.obberex.app.bric.R.layout.spei_withdraw_info_layout_third);
            keys.put("layout/transaction_list_account_head_layout_0", com.obberex.app.bric.R.layout.transaction_list_account_head_layout);
            keys.put("layout/view_contact_customer_layout_0", com.obberex.app.bric.R.layout.view_contact_customer_layout);
            keys.put("layout/view_deposit_layout_copy_0", com.obberex.app.bric.R.layout.view_deposit_layout_copy);
            keys.put("layout/view_deposit_layout_mart_0", com.obberex.app.bric.R.layout.view_deposit_layout_mart);
            keys.put("layout/view_deposit_layout_ocr_0", com.obberex.app.bric.R.layout.view_deposit_layout_ocr);
            keys.put("layout/view_deposit_layout_phone_0", com.obberex.app.bric.R.layout.view_deposit_layout_phone);
            keys.put("layout/view_deposit_spe_layout_0", com.obberex.app.bric.R.layout.view_deposit_spe_layout);
            keys.put("layout/view_input_email_layout_0", com.obberex.app.bric.R.layout.view_input_email_layout);
            keys.put("layout/view_load_error_layout_0", com.obberex.app.bric.R.layout.view_load_error_layout);
            keys.put("layout/view_pix_vedio_error_0", com.obberex.app.bric.R.layout.view_pix_vedio_error);
            keys.put("layout/view_title_bar2_layout_0", com.obberex.app.bric.R.layout.view_title_bar2_layout);
            keys.put("layout/view_title_bar3_layout_0", com.obberex.app.bric.R.layout.view_title_bar3_layout);
            keys.put("layout/view_title_bar_layout_0", com.obberex.app.bric.R.layout.view_title_bar_layout);
            keys.put("layout/view_title_bar_main_layout_0", com.obberex.app.bric.R.layout.view_title_bar_main_layout);
            keys.put("layout/with_draw_brazil_bank_layout_0", com.obberex.app.bric.R.layout.with_draw_brazil_bank_layout);
            keys.put("layout/with_draw_brazil_bank_view_0", com.obberex.app.bric.R.layout.with_draw_brazil_bank_view);
            // Last of the 105 entries, matching the 105 local ids and the 105 cases. HashMap.put
            // replaces the value of a key that is already present, so a tag put twice would keep
            // only its last layout id.
            keys.put("layout/with_draw_brazil_pix_view_0", com.obberex.app.bric.R.layout.with_draw_brazil_pix_view);
            // As in InnerBrLookup, the field is set only after every put, so getLayoutId never
            // sees a partly built map.
            sKeys = keys;
        }
    }
}
