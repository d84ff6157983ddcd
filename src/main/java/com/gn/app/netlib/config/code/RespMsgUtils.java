/*
 * Turns a server response code string into a localized message taken from the library's string
 * resources. The one-argument overload supplies the Context that CommonConfig.init stored and
 * hands off to the two-argument form. That form looks the code up in one large switch, where each
 * code, or a small group of codes, selects one resource. The result is an empty string, never
 * null, whenever there is no Context, no code, no matching case or the lookup fails, so callers
 * can test the result with isEmpty before showing it.
 */
package com.gn.app.netlib.config.code;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.gn.app.netlib.R;
import com.gn.app.netlib.config.CommonConfig;

/**
 * Has only static methods and keeps no state; every call looks the code up again, so nothing is
 * cached between calls.
 */
public class RespMsgUtils {
    /**
     * Depends on CommonConfig.init having run: before that the stored context is null, so this
     * returns "" instead of throwing.
     */
    public static String getRespMsg(String msgCode) {
        return getRespMsg(CommonConfig.getInstance().context, msgCode);
    }

    /**
     * Works with any Context passed in and ignores CommonConfig; the text comes from that
     * Context's resources, so the same code can give different text under a different resource
     * configuration.
     */
    public static String getRespMsg(Context context, String msgCode) {
        // Starts as "" so that every path finding no message returns an empty string rather than
        // null.
        String msg = "";
        try {
            Resources res = (context != null ? context.getResources() : null);
            // TextUtils.isEmpty covers both null and "", so a null code never reaches the switch,
            // where switching on a null String would throw NullPointerException.
            if (res == null || TextUtils.isEmpty(msgCode)) return msg;
            // Matches the exact string, with no trimming or number parsing, so " 10100" or
            // "010100" match no case and yield "". A String switch compares by equality, so the
            // order of the labels has no effect on which case is chosen.
            switch (msgCode) {
                // Stacked labels share one resource: both 10101 and 10100 resolve to
                // resp_code_10100. Every case ends in break; leaving one out would fall into the
                // next case and overwrite msg with the wrong text.
                case "10101":
                case "10100":
                    msg = res.getString(R.string.resp_code_10100);
                    break;
                case "10000":
                    msg = res.getString(R.string.resp_code_10000);
                    break;

                // Codes 10200 to 10208 each map to the resource with the same number; the 10210 to
                // 10220 group is listed further down.
                case "10200":
                    msg = res.getString(R.string.resp_code_10200);
                    break;
                case "10201":
                    msg = res.getString(R.string.resp_code_10201);
                    break;
                case "10202":
                    msg = res.getString(R.string.resp_code_10202);
                    break;
                case "10203":
                    msg = res.getString(R.string.resp_code_10203);
                    break;
                case "10204":
                    msg = res.getString(R.string.resp_code_10204);
                    break;
                case "10205":
                    msg = res.getString(R.string.resp_code_10205);
                    break;
                case "10206":
                    msg = res.getString(R.string.resp_code_10206);
                    break;
                case "10207":
                    msg = res.getString(R.string.resp_code_10207);
                    break;
                case "10208":
                    msg = res.getString(R.string.resp_code_10208);
                    break;

                // The 10300 block maps each code to its own resource, except 10314, which shares
                // the text of 10304 below.
                case "10301":
                    msg = res.getString(R.string.resp_code_10301);
                    break;
                // 10501 belongs to the 10500 range but is mapped to resp_code_10302, so editing
                // that resource changes the message for both codes.
                case "10302":
                case "10501":
                    msg = res.getString(R.string.resp_code_10302);
                    break;
                case "10303":
                    msg = res.getString(R.string.resp_code_10303);
                    break;
                // 10314 reuses resp_code_10304; no resp_code_10314 is referenced anywhere in this
                // switch.
                case "10304":
                case "10314":
                    msg = res.getString(R.string.resp_code_10304);
                    break;
                case "10305":
                    msg = res.getString(R.string.resp_code_10305);
                    break;
                case "10306":
                    msg = res.getString(R.string.resp_code_10306);
                    break;
                case "10307":
                    msg = res.getString(R.string.resp_code_10307);
                    break;
                case "10308":
                    msg = res.getString(R.string.resp_code_10308);
                    break;
                case "10309":
                    msg = res.getString(R.string.resp_code_10309);
                    break;
                case "10310":
                    msg = res.getString(R.string.resp_code_10310);
                    break;
                case "10311":
                    msg = res.getString(R.string.resp_code_10311);
                    break;
                case "10312":
                    msg = res.getString(R.string.resp_code_10312);
                    break;
                case "10313":
                    msg = res.getString(R.string.resp_code_10313);
                    break;
                case "10315":
                    msg = res.getString(R.string.resp_code_10315);
                    break;
                // Only 10401 to 10403 are here; 10404 and 10405 appear further down, which changes
                // nothing because label order does not matter.
                case "10401":
                    msg = res.getString(R.string.resp_code_10401);
                    break;
                case "10402":
                    msg = res.getString(R.string.resp_code_10402);
                    break;
                case "10403":
                    msg = res.getString(R.string.resp_code_10403);
                    break;
                // 10502 to 10515 map one to one; 10501 was handled together with 10302 above, and
                // 10516 appears later.
                case "10502":
                    msg = res.getString(R.string.resp_code_10502);
                    break;
                case "10503":
                    msg = res.getString(R.string.resp_code_10503);
                    break;
                case "10504":
                    msg = res.getString(R.string.resp_code_10504);
                    break;
                case "10505":
                    msg = res.getString(R.string.resp_code_10505);
                    break;
                case "10506":
                    msg = res.getString(R.string.resp_code_10506);
                    break;
                case "10507":
                    msg = res.getString(R.string.resp_code_10507);
                    break;
                case "10508":
                    msg = res.getString(R.string.resp_code_10508);
                    break;
                case "10509":
                    msg = res.getString(R.string.resp_code_10509);
                    break;
                case "10510":
                    msg = res.getString(R.string.resp_code_10510);
                    break;
                case "10511":
                    msg = res.getString(R.string.resp_code_10511);
                    break;
                case "10512":
                    msg = res.getString(R.string.resp_code_10512);
                    break;
                case "10513":
                    msg = res.getString(R.string.resp_code_10513);
                    break;
                case "10514":
                    msg = res.getString(R.string.resp_code_10514);
                    break;
                case "10515":
                    msg = res.getString(R.string.resp_code_10515);
                    break;

                // 10600 to 10603 form a separate run with one resource each; 10604 and above have
                // no case and return "".
                case "10600":
                    msg = res.getString(R.string.resp_code_10600);
                    break;
                case "10601":
                    msg = res.getString(R.string.resp_code_10601);
                    break;
                case "10602":
                    msg = res.getString(R.string.resp_code_10602);
                    break;
                case "10603":
                    msg = res.getString(R.string.resp_code_10603);
                    break;


                // These labels belong to ranges already seen (10400, 10500 and 10200); the
                // compiler rejects a duplicate label, so a code can appear only once in the whole
                // switch.
                case "10404":
                    msg = res.getString(R.string.resp_code_10404);
                    break;
                case "10405":
                    msg = res.getString(R.string.resp_code_10405);
                    break;
                case "10516":
                    msg = res.getString(R.string.resp_code_10516);
                    break;
                // This run skips 10213 and 10214; like any unlisted value, those codes return the
                // empty string.
                case "10210":
                    msg = res.getString(R.string.resp_code_10210);
                    break;
                case "10211":
                    msg = res.getString(R.string.resp_code_10211);
                    break;
                case "10212":
                    msg = res.getString(R.string.resp_code_10212);
                    break;
                case "10215":
                    msg = res.getString(R.string.resp_code_10215);
                    break;
                case "10216":
                    msg = res.getString(R.string.resp_code_10216);
                    break;
                case "10217":
                    msg = res.getString(R.string.resp_code_10217);
                    break;
                case "10218":
                    msg = res.getString(R.string.resp_code_10218);
                    break;
                case "10219":
                    msg = res.getString(R.string.resp_code_10219);
                    break;
                case "10220":
                    msg = res.getString(R.string.resp_code_10220);
                    break;

                // 20000 to 20033 form an unbroken run with one resource each, e.g. "20017" selects
                // resp_code_20017.
                case "20000":
                    msg = res.getString(R.string.resp_code_20000);
                    break;
                case "20001":
                    msg = res.getString(R.string.resp_code_20001);
                    break;
                case "20002":
                    msg = res.getString(R.string.resp_code_20002);
                    break;
                case "20003":
                    msg = res.getString(R.string.resp_code_20003);
                    break;
                case "20004":
                    msg = res.getString(R.string.resp_code_20004);
                    break;
                case "20005":
                    msg = res.getString(R.string.resp_code_20005);
                    break;
                case "20006":
                    msg = res.getString(R.string.resp_code_20006);
                    break;
                case "20007":
                    msg = res.getString(R.string.resp_code_20007);
                    break;
                case "20008":
                    msg = res.getString(R.string.resp_code_20008);
                    break;
                case "20009":
                    msg = res.getString(R.string.resp_code_20009);
                    break;
                case "20010":
                    msg = res.getString(R.string.resp_code_20010);
                    break;
                case "20011":
                    msg = res.getString(R.string.resp_code_20011);
                    break;
                case "20012":
                    msg = res.getString(R.string.resp_code_20012);
                    break;
                case "20013":
                    msg = res.getString(R.string.resp_code_20013);
                    break;
                case "20014":
                    msg = res.getString(R.string.resp_code_20014);
                    break;
                case "20015":
                    msg = res.getString(R.string.resp_code_20015);
                    break;
                case "20016":
                    msg = res.getString(R.string.resp_code_20016);
                    break;
                case "20017":
                    msg = res.getString(R.string.resp_code_20017);
                    break;
                case "20018":
                    msg = res.getString(R.string.resp_code_20018);
                    break;
                case "20019":
                    msg = res.getString(R.string.resp_code_20019);
                    break;
                case "20020":
                    msg = res.getString(R.string.resp_code_20020);
                    break;
                case "20021":
                    msg = res.getString(R.string.resp_code_20021);
                    break;
                case "20022":
                    msg = res.getString(R.string.resp_code_20022);
                    break;
                case "20023":
                    msg = res.getString(R.string.resp_code_20023);
                    break;
                case "20024":
                    msg = res.getString(R.string.resp_code_20024);
                    break;
                case "20025":
                    msg = res.getString(R.string.resp_code_20025);
                    break;
                case "20026":
                    msg = res.getString(R.string.resp_code_20026);
                    break;
                case "20027":
                    msg = res.getString(R.string.resp_code_20027);
                    break;
                case "20028":
                    msg = res.getString(R.string.resp_code_20028);
                    break;
                case "20029":
                    msg = res.getString(R.string.resp_code_20029);
                    break;
                case "20030":
                    msg = res.getString(R.string.resp_code_20030);
                    break;
                case "20031":
                    msg = res.getString(R.string.resp_code_20031);
                    break;
                case "20032":
                    msg = res.getString(R.string.resp_code_20032);
                    break;
                case "20033":
                    msg = res.getString(R.string.resp_code_20033);
                    break;
                // 29999 is separate from the 20000 run; 20034 through 29998 have no case and
                // return "".
                case "29999":
                    msg = res.getString(R.string.resp_code_29999);
                    break;
                // The four-digit codes are matched literally, so "04001" or "40010" would not hit
                // these labels.
                case "4001":
                    msg = res.getString(R.string.resp_code_4001);
                    break;
                case "4002":
                    msg = res.getString(R.string.resp_code_4002);
                    break;
                case "4003":
                    msg = res.getString(R.string.resp_code_4003);
                    break;
                case "4004":
                    msg = res.getString(R.string.resp_code_4004);
                    break;
            }
        } catch (Exception e) {
            // Resources.getString throws Resources.NotFoundException for an id missing from the
            // resource table; msg is assigned only after getString returns, so this path returns
            // "".
            return msg;
        }
        // Reached after a matching case or when no case matched; in the second case msg is still
        // "".
        return msg;
    }
}
