/*
 * String helpers for amount formatting, input checks, accent handling, highlighting, version
 * comparison and display formats for Brazilian and Mexican identifiers. Every DecimalFormat
 * wrapper except decimalFormat3NoTrans goes through baseDecimalFormat. That method asks
 * CurrencyManage whether amounts need translating, which selects Portuguese or English separators.
 * Input that does not parse as a double is first stripped of the currency symbol and grouping
 * separators by getParseNumberValue. The remaining validators and formatters are independent, and
 * most turn null or empty input into false or an empty builder.
 */
package com.obberex.app.baselib.tool;

import format.MessageBuilder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.obberex.app.baselib.activity.BaseApplication;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 功能描述：按给定样式格式化数值，是否需要转换金额决定使用 pt 或 en 的分隔符
     *
     * @param number   数值字符串
     * @param patterns DecimalFormat 样式
     * @return 格式化后的字符串
     */
    private static StringBuilder baseDecimalFormat(String number, String patterns) {
        // null or "" is formatted as zero, so decimalFormat(null) gives "0.00".
        if (number == null || "".equals(number)) {
            number = "0";
        }

        // With pt symbols grouping is "." and decimal is ","; with en they are swapped: 1234.5
        // under "#,##0.00" gives "1.234,50" or "1,234.50".
        Locale localeP = null;
        if (CurrencyManage.getInstance().isNeedTranslateAmount()) {
            localeP = new Locale("pt");
        } else {
            localeP = new Locale("en");
        }


        double tnumber;
        try {
            tnumber = Double.parseDouble(number);
        } catch (Exception e) {
            // Fallback for text such as "$1,234.50": strip symbol and separators, then parse
            // again; if the second parse also fails, its NumberFormatException reaches the caller.
            number = getParseNumberValue(number);
            tnumber = Double.parseDouble(number);
        }

        DecimalFormat df = new DecimalFormat(patterns, DecimalFormatSymbols.getInstance(localeP));
        // HALF_UP rounds an exact half away from zero: 0.125 with two decimals gives "0.13".
        df.setRoundingMode(RoundingMode.HALF_UP);
        String strTmp = df.format(tnumber);
        return new StringBuilder(strTmp);
    }

    /**
     * 功能描述：处理千分符
     * 例：传入300,300,333,333.88 --->>300300333333.88
     *
     * @param reMovePercentage
     * @return
     */
    public static String getParseNumberValue(String reMovePercentage) {
        // Example with currency "$" and en separators: "$1,234.56" loses the symbol and commas and
        // becomes "1234.56". With pt separators "1.234,56" drops the dots, then turns the comma
        // into a dot, giving the same "1234.56".
        String currency = CurrencyManage.getInstance().getCurrency();
        boolean ifFen = CurrencyManage.getInstance().isNeedTranslateAmount();
        try {
            if (!TextUtils.isEmpty(reMovePercentage)) {
                //  去除货币符号
                if (!TextUtils.isEmpty(currency)) {
                    reMovePercentage = reMovePercentage.replace(currency, "");
                    //  去除货币符号后的符号
                    if (reMovePercentage.endsWith(".") || reMovePercentage.endsWith(",")) {
                        reMovePercentage = reMovePercentage.substring(0, reMovePercentage.length() - 1);
                    }
                }
                //  去除分隔符
                if (!ifFen) {
                    reMovePercentage = reMovePercentage.replace(",", "");
                } else {
                    reMovePercentage = reMovePercentage.replace(".", "");
                    reMovePercentage = reMovePercentage.replace(",", ".");
                }
            }
            return reMovePercentage;
        } catch (Exception e) {
            // Reached only if one of the steps above throws; commas and the symbol are stripped
            // whatever the separator setting.
            if (!TextUtils.isEmpty(reMovePercentage)) {
                if (!TextUtils.isEmpty(currency)) {
                    reMovePercentage = reMovePercentage.replace(",", "").replace(currency, "");
                }
            }
            return reMovePercentage;
        }
    }

    /**
     * 判断是否只包含字母、数字、部分符号和空格
     *
     * @param str
     * @return
     */
    public static boolean isLetterDigit(String str) {
        // Allows ASCII letters and digits, ' _ - . / ( ), ideographic, ordinary and no-break
        // spaces; the | signs inside the class are literal, so a pipe also matches. An empty
        // string fails because + needs one character; null throws.
        String regex = "^[a-zA-Z0-9\\'_\\-\\.\\/\\(\\)\\u3000|\\u0020|\\u00A0]+$";
        return str.matches(regex);
    }

    /**
     * 功能描述：排除特殊字符
     *
     * @param str
     * @return
     */
    public static boolean isNotSpecialChar(String str) {
        if (str == null) {
            return false;
        }
        // Returns true only when none of the listed ASCII or full-width punctuation occurs
        // anywhere: null gives false, "" gives true, "a_b" gives false.
        Pattern p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\\\[\\\\]<>/?~！@#￥%……&*_—+|{}‘”“’]");
        Matcher m = p.matcher(str);
        return !m.find();
    }

    /**
     * 功能描述：是否包含带重音的特殊字符
     *
     * @param str
     * @return
     */
    public static boolean isBariCharSpecial(String str) {

        String arr[] = {
                "Á", "Â", "Ã", "À", "á", "â", "ã", "à",
                "Ó", "Ô", "Õ", "Ò", "ó", "ô", "õ", "ò",
                "Ç", "ç",
                "É", "Ê", "È", "é", "ê", "è",
                "Ú", "Û", "Ù", "ú", "û", "ù",
                "Í", "Î", "Ì", "í", "î", "ì",
                "Ę", "Ė", "Ē", "Ë", "Ä", "Å", "Æ", "ª",
                "ę", "ė", "ē", "ë", "ä", "å", "æ", "Ö", "Œ",
                "Ø", "Ō", "º", "Ï", "Į", "Ī", "ï", "į", "ī",
                "ö", "œ", "ø", "ō", "Ü", "Ū", "ü", "ū", "ā"
        };
        //处理null
        if (str == null) {
            return false;
        }
        // Stops at the first listed accented character found: "São" returns true through "ã".
        boolean res = false;
        for (int i = 0; i < 71; i++) {
            if (str.contains(arr[i])) {
                res = true;
                break;
            }
        }

        return res;
    }

    /**
     * 功能描述：是否包含带重音的特殊字符
     *
     * @param str
     * @return
     */
    public static boolean isCharSpecial(String str) {

        String arr[] = {"Á", "Â", "Ã", "À", "á", "â", "ã", "à", "Ó", "Ô", "Õ", "Ò", "ó", "ô", "õ", "ò", "Ç", "ç", "É", "Ê", "È", "Ë", "é", "ê", "è", "ë", "Ú", "Û", "Ù", "ú", "û", "ù", "Í", "Î", "Ì", "Ï", "í", "î", "ì", "ï", "Ę", "Ė", "Ē", "Ë", "Ä", "Å", "Æ", "ª", "ę", "ė", "ē", "ë", "ä", "å", "æ", "Ö", "Œ", "Ø", "Ō", "º", "Ï", "Į", "Ī", "ï", "į", "ī", "ö", "œ", "ø", "ō", "Ü", "Ū", "ü", "ū", "ā"};
        //处理null
        if (str == null) {
            return false;
        }
        boolean res = false;
        // Scans the whole array and returns at the first hit, so "Zoë" is true via "ë".
        for (int i = 0; i < arr.length; i++) {
            if (str.contains(arr[i])) {
                res = true;
                break;
            }
        }

        return res;
    }

    /**
     * 功能描述：将带重音的字符替换为普通字母
     *
     * @param str
     * @return
     */
    public static String replaceBariChar(String str) {
        String origin[] = {
                "Á", "Â", "Ã", "À", "á", "â", "ã", "à",
                "Ó", "Ô", "Õ", "Ò", "ó", "ô", "õ", "ò",
                "Ç", "ç",
                "É", "Ê", "È", "é", "ê", "è",
                "Ú", "Û", "Ù", "ú", "û", "ù",
                "Í", "Î", "Ì", "í", "î", "ì",
                "Ę", "Ė", "Ē", "Ë", "Ä", "Å", "Æ", "ª", "Ā",
                "ę", "ė", "ē", "ë", "ä", "å", "æ", "Ö", "Œ",
                "Ø", "Ō", "º", "Ï", "Į", "Ī", "ï", "į", "ī",
                "ö", "œ", "ø", "ō", "Ü", "Ū", "ü", "ū", "ā"
        };

        String dest[] = {
                "A", "A", "A", "A", "a", "a", "a", "a",
                "O", "O", "O", "O", "o", "o", "o", "o",
                "C", "c",
                "E", "E", "E", "e", "e", "e",
                "U", "U", "U", "u", "u", "u",
                "I", "I", "I", "i", "i", "i",
                "E", "E", "E", "E", "A", "A", "A", "A", "A",
                "e", "e", "e", "e", "a", "a", "a", "O", "O",
                "O", "O", "O", "I", "I", "I", "i", "i", "i",
                "o", "o", "o", "o", "U", "U", "u", "u", "a"
        };
        // origin[i] is replaced by dest[i], so the two arrays must stay the same length and order;
        // on a length mismatch the input is returned untouched.
        if (str == null || origin.length != dest.length) {
            return str;
        }
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        try {
            for (int i = 0; i < origin.length; i++) {
                String o = origin[i];
                String d = dest[i];
                if (str.contains(o)) {
                    // replaceAll reads o as a regex, which is literal for these letters; "Ação"
                    // becomes "Acao". An exception ends the loop and returns whatever was replaced
                    // so far.
                    str = str.replaceAll(o, d);
                }
            }
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * 根据参数总长与需要转化的长度进行截取
     *
     * @param content
     * @param limitLength
     * @return
     */
    public static String buriedSubString(String content, int limitLength) {
        try {
            String output = "";

            if (TextUtils.isEmpty(content)) {
                output = content;
            } else {
                // Keeps limitLength - 1 characters: "abcdef" with 4 gives "abc". A limit of zero
                // or less, or content no longer than the limit, returns content unchanged.
                if (content.length() > limitLength && limitLength > 0) {
                    output = content.substring(0, limitLength - 1);
                } else {
                    output = content;
                }
            }

            // Makes null content come back as "" rather than null.
            if (TextUtils.isEmpty(output)) {
                output = "";
            }
            return output;
        } catch (Exception e) {
            e.printStackTrace();
            return content;
        }
    }

    /**
     * 说明：判断是否全部为数字
     *
     * @param str 字符串
     * @return -
     */
    public static boolean isNumeric(String str) {
        // An empty string returns true because the loop never runs; null throws. Character.isDigit
        // also accepts non-ASCII Unicode digits.
        int sz = str.length();
        for (int i = (sz - 1); i >= 0; i--) {
            //判断是否全部为数字
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串是否同时包含数字和字母，同时包含返回true，否则false
     */
    public static boolean isContainsNumberAndLetter(String str) {
        boolean isSpecial = false;
        if (str == null || "".equals(str)) {
            return isSpecial;
        }
        boolean aBoolean = false;
        boolean bBoolean = false;

        // Scans the whole string, because a digit and a letter may appear anywhere: "a1" is true,
        // "abc" and "123" are false. isLetter also counts non-Latin letters.
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isDigit(c)) {
                aBoolean = true;
            }
            if (Character.isLetter(c)) {
                bBoolean = true;
            }
        }
        if (aBoolean && bBoolean) {
            isSpecial = true;
        }
        return isSpecial;
    }


    /**
     * 校验邮箱格式
     *
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {


        if (email == null) {
            return false;
        }
        String regex = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
        Pattern pattern = Pattern.compile(regex);

        return pattern.matcher(email).matches();
    }

    /**
     * 邮箱正则 @前的不验证，只验证注册域名
     *
     * @param email
     * @return
     */
    public static boolean isEmailByRegister(String email) {
        boolean isEmail = false;
        if (TextUtils.isEmpty(email)) {
            return isEmail;
        }
        String regex = "(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
        Pattern pattern = Pattern.compile(regex);
        String[] split = email.split("@");
        if (split.length < 2) {
            return isEmail;
        }
        isEmail = pattern.matcher(split[1]).matches();
        return isEmail;
    }

    /**
     * 邮箱正则 只验证第一个字符是否为字母或数字
     *
     * @param email
     * @return
     */
    public static boolean isEmailByRegister2(String email) {
        boolean isEmail = false;
        if (TextUtils.isEmpty(email)) {
            return isEmail;
        }
        String regex = "[0-9A-Za-z]";
        Pattern pattern = Pattern.compile(regex);

        String substring = email.substring(0, 1);
        isEmail = pattern.matcher(substring).matches();
        return isEmail;
    }

    public static boolean isEmailByRegister3(String email) {
        boolean isEmail = false;
        if (TextUtils.isEmpty(email)) {
            return isEmail;
        }
        String[] split = email.split("@");
        // True only when split gives exactly two parts: "a@b" and "@b" pass; "a@" (the trailing
        // empty part is dropped) and "a@b@c" fail.
        if (split.length == 2) {
            isEmail = true;
        }
        return isEmail;
    }

    public static boolean isEmailByRegister4(String email) {
        boolean isEmail = false;
        if (TextUtils.isEmpty(email)) {
            return isEmail;
        }
        String[] split = email.split("@");
        //@前只允许数字、字母、-、_、.
        isEmail = split[0].matches("^[A-Za-z0-9-_.]+$");
        return isEmail;
    }

    /**
     * 校验PAN卡格式：5位字母+4位数字+1位字母
     */
    public static boolean isPanCardFormat(String el) {

        if (TextUtils.isEmpty(el) || el.length() != 10) {
            return false;
        }
        if (el.contains(" ")) {
            return false;
        }

        // The length is already fixed at 10, so each "*" pattern must match its whole slice:
        // positions 0–4 letters, 5–8 digits, 9 a letter. "ABCDE1234F" passes.
        String ps = el.substring(0, 5);
        String sz = el.substring(5, 9);
        String vi = el.substring(9, 10);
        boolean b = ps.matches("[a-zA-Z]*");
        boolean b1 = sz.matches("[0-9]*");
        boolean b2 = vi.matches("[a-zA-Z]*");
        if (!b || !b1 || !b2) {
            return false;
        }

        return true;
    }

    /**
     * 完成千分位格式，小数点两位
     *
     * @param doubleValue
     * @return
     */
    public static StringBuilder decimalFormat(String doubleValue) {
        // en example: "1234.5" gives "1,234.50".
        return baseDecimalFormat(doubleValue, "#,##0.00");
    }

    /**
     * 整数
     *
     * @param intValue
     * @return
     */
    public static StringBuilder decimalFormat2(String intValue) {
        // Rounds to a whole number with grouping: "1234.5" gives "1,235".
        return baseDecimalFormat(intValue, "#,##0");
    }

    /**
     * 小数点两位，没有千分位
     *
     * @param doubleValue
     * @return
     */
    public static StringBuilder decimalFormat3(String doubleValue) {
        // "1234.5" gives "1234.50", with pt or en decimal mark.
        return baseDecimalFormat(doubleValue, "#0.00");
    }

    /**
     * 四舍五入取整，没有千分位
     *
     * @param doubleValue
     * @return
     */
    public static StringBuilder decimalFormat4(String doubleValue) {
        // "1234.5" gives "1235", with no grouping.
        return baseDecimalFormat(doubleValue, "###0");
    }

    /**
     * 小数点两位，不做千分位，不按货币设置转换分隔符
     *
     * @param vl 数值字符串
     * @return result
     */
    public static StringBuilder decimalFormat3NoTrans(String vl) {
        String tmpVal = vl;
        if (vl == null || "".equals(vl)) {
            tmpVal = "0";
        }

        // Always uses English symbols whatever the currency setting, and has no stripping
        // fallback, so "1,234" throws NumberFormatException. Rounding is DecimalFormat's default
        // HALF_EVEN, not HALF_UP.
        Locale localeP = new Locale(Locale.US.getLanguage());
        double tnumber = Double.parseDouble(tmpVal);
        DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(localeP));
        String strTmp = df.format(tnumber);
        return new StringBuilder(strTmp);
    }

    public static String formattingDouble(double data) {
        // "#.00000" prints no integer zero: 0.5 gives ".50000". String.valueOf may produce
        // "1.0E10", which parseDouble still reads.
        return baseDecimalFormat(String.valueOf(data), "#.00000").toString();
    }

    /**
     * 获取图片
     *
     * @param imgResource
     * @return
     */
    public static int getImgResource(String imgResource) {
        // Looks the name up among mipmap resources of this package; Resources.getIdentifier
        // returns 0 when none matches.
        return BaseApplication.getInstance().getResources().getIdentifier(imgResource, "mipmap", BaseApplication.getInstance().getPackageName());
    }

    /**
     * null转为空字符串，否则去除首尾空格
     *
     * @param str
     * @return
     */
    public static String nvl(Object str) {
        return str == null ? "" : str.toString().trim();
    }

    public static String nvl(Object str, String value) {
        // Falls back to value when str is null or only whitespace: nvl("  ", "-") gives "-".
        return !nvl(str).equals("") ? nvl(str) : value;
    }

    public static String percentageFormat(double d) {
        // Pattern "0" rounds HALF_EVEN: 0.125 becomes 12.5 and prints "12", giving "12%". A result
        // outside the int range makes parseInt throw.
        DecimalFormat df = new DecimalFormat("0");
        return Integer.parseInt(df.format(d * 100)) + "%";
    }

    public static String subZeroAndDot(String s) {
        if (s != null && !"".equals(s)) {
            // Only runs when a dot appears after index 0: "1.500" gives "1.5", "2.0" gives "2",
            // and "100" and ".5" are unchanged. null or "" returns null.
            if (s.indexOf(".") > 0) {
                s = s.replaceAll("0+?$", "");//去掉多余的0
                s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
        } else {
            s = null;
        }
        return s;
    }

    public static int type(String arg) {
        //判断是小数 还是 整数 还是 非数字
        if (arg.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$")) {
            if (arg.matches("^[-+]?([0-9]+)$")) {
                return 1;
            }
            return 2;
        } else {
            return 0;
        }
    }


    /**
     * 对数据进行高亮处理
     *
     * @param content
     * @param keywords
     * @param color
     * @return
     */
    public static SpannableStringBuilder highlight(String content, String keywords, int color) {
        //处理null
        if (TextUtils.isEmpty(content)) {
            return new SpannableStringBuilder("");
        }
        if (TextUtils.isEmpty(keywords)) {
            return new SpannableStringBuilder(content);
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        // keywords is compiled as a regex, so "." highlights every character and bad syntax throws
        // PatternSyntaxException; each match gets its own span.
        Pattern p = Pattern.compile(keywords);
        Matcher m = p.matcher(content);
        while (m.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 对数据进行高亮处理
     *
     * @param content
     * @param keywords
     * @param color
     * @return
     */
    public static SpannableStringBuilder highlight(String content, List<String> keywords, int color) {
        //处理null
        if (TextUtils.isEmpty(content)) {
            return new SpannableStringBuilder("");
        }

        // A null keyword list returns an empty builder, not the plain content the single-keyword
        // overload returns.
        if (keywords == null) {
            return new SpannableStringBuilder("");
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder(content);


        // Each keyword is an independent regex; overlapping matches simply add more spans over the
        // same range.
        for (int i = 0; i < keywords.size(); i++) {
            Pattern p = Pattern.compile(keywords.get(i));
            Matcher m = p.matcher(content);
            while (m.find()) {
                spannable.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }

        return spannable;
    }


    /**
     * 功能描述：格式化银行账号
     * 示例： 4552-5344-2413-3535
     *
     * @param str
     * @return
     */
    public static StringBuilder mexicoBankNoFormat(String str) {
        StringBuilder sb;
        //处理null
        try {
            if (TextUtils.isEmpty(str)) {
                sb = new StringBuilder();
                return sb;
            }

            // Stripping existing dashes lets already formatted text be formatted again without
            // doubling them.
            if (str.contains("-")) {
                str = str.replaceAll("-", "");
            }

            sb = new StringBuilder();
            sb.append(str);

            //每一个横线都需要后移1位
            if (sb.length() >= 4) {// 4552-
                sb.insert(4, "-");
            }
            if (sb.length() >= 9) { // 4552-5344-
                sb.insert(9, "-");
            }
            if (sb.length() >= 14) { // 4552-5344-2413-
                sb.insert(14, "-");
            }
        } catch (Exception e) {
            sb = MessageBuilder.asBuilder(str);
        }
        return sb;
    }

    /**
     * 功能描述：格式化CLABE，在第3、7、19位插入'-'
     *
     * @param str
     * @return
     */
    public static StringBuilder mexicoClabeFormat(String str) {
        StringBuilder sb;
        //处理null
        try {
            if (TextUtils.isEmpty(str)) {
                sb = new StringBuilder();
                return sb;
            }

            if (str.contains("-")) {
                str = str.replaceAll("-", "");
            }

            sb = new StringBuilder();
            sb.append(str);

            //每一个横线都需要后移1位
            if (sb.length() >= 3) {
                // Indices include earlier dashes: 18 digits "012345678901234567" give
                // "012-345-67890123456-7", groups of 3, 3, 11 and 1.
                sb.insert(3, "-");
            }
            if (sb.length() >= 7) {
                sb.insert(7, "-");
            }
            if (sb.length() >= 19) {
                sb.insert(19, "-");
            }
        } catch (Exception e) {
            sb = MessageBuilder.asBuilder(str);
        }
        return sb;
    }

    /**
     * 巴西手机样式转换
     * 样式为：括号+2位数+括号+5位数+'-'+剩余位数,不足位数以此类推
     *
     * @param tel
     * @return
     */
    public static StringBuilder brazilMobileFormat(String tel) {
        StringBuilder sb;
        //处理null
        if (TextUtils.isEmpty(tel)) {
            sb = new StringBuilder();
            return sb;
        }

        sb = new StringBuilder();

        // "11987654321" gives "(11)98765-4321"; "1198765" gives "(11)98765-" and "1" gives "(1".
        if (tel.length() >= 1) {
            String msg = tel.substring(0, 1);
            sb.append("(");
            sb.append(msg);
            if (tel.length() >= 2) {
                sb.append(tel.substring(1, 2));
                sb.append(")");
                if (tel.length() >= 7) {
                    sb.append(tel.substring(2, 7));
                    sb.append("-");
                    sb.append(tel.substring(7));
                } else {
                    sb.append(tel.substring(2));
                }
            } else {
                sb.append(tel.substring(1));
            }
        } else {
            sb.append(tel);
        }


        return sb;
    }


    /**
     * 巴西CEP 样式转换
     * 样式为：5位数+'-'+剩余位数
     *
     * @param cep
     * @return
     */
    public static StringBuilder compareCEP(String cep) {
        StringBuilder sb;
        //处理null
        if (TextUtils.isEmpty(cep)) {
            sb = new StringBuilder();
            return sb;
        }
        // Dashes are removed first so the result has exactly one: "01310100" and "01310-100" both
        // give "01310-100"; exactly five digits give "01310-".
        cep = cep.replace("-", "");
        sb = new StringBuilder();

        if (cep.length() >= 5) {
            sb.append(cep.substring(0, 5));
            sb.append("-");
            sb.append(cep.substring(5));
        } else {
            sb.append(cep);
        }
        return sb;
    }

    // CPF 样式转换：000.000.000-00
    public static StringBuilder compareCPF(String cpf) {
        StringBuilder sb;
        //处理null
        if (TextUtils.isEmpty(cpf)) {
            sb = new StringBuilder();
            return sb;
        }
        // Strips existing separators, then emits groups as far as the digits go: "12345678901"
        // gives "123.456.789-01", and "12345" gives "123.45".
        cpf = cpf.replace(".", "");
        cpf = cpf.replace("-", "");
        sb = new StringBuilder();

        if (cpf.length() >= 3) {
            sb.append(cpf.substring(0, 3));
            sb.append(".");
        } else {
            sb.append(cpf);
            return sb;
        }

        if (cpf.length() >= 6) {
            sb.append(cpf.substring(3, 6));
            sb.append(".");
        } else {
            sb.append(cpf.substring(3));
            return sb;
        }

        if (cpf.length() >= 9) {
            sb.append(cpf.substring(6, 9));
            sb.append("-");
            sb.append(cpf.substring(9));
        } else {
            sb.append(cpf.substring(6));
            return sb;
        }


        return sb;
    }

    /**
     * 比较版本号
     *
     * @param oldVersion 原始版本号
     * @param newVersion 新的版本号
     * @return 原始版本号大于新的版本号，返回值true，否则false
     */
    public static boolean compareVersions(String oldVersion, String newVersion) {
        // Only empty strings are caught here; a null version reaches split and throws, and a
        // non-numeric segment makes parseInt throw.
        if (TextUtils.equals(oldVersion, "") || TextUtils.equals(newVersion, "")) {
            return false;
        }

        String[] oldVersions = oldVersion.split("\\.");
        String[] newVersions = newVersion.split("\\.");
        // Same segment count: the first differing segment decides, compared as numbers, so "1.2.3"
        // against "1.2.10" is false. All equal returns false.
        if (oldVersions.length == newVersions.length) {
            for (int i = 0; i < oldVersions.length; i++) {
                if (Integer.parseInt(oldVersions[i]) > Integer.parseInt(newVersions[i])) {
                    return true;
                } else if (Integer.parseInt(oldVersions[i]) < Integer.parseInt(newVersions[i])) {
                    return false;
                } else {
                    Integer.parseInt(oldVersions[i]);
                    Integer.parseInt(newVersions[i]);
                }
            }
        } else if (oldVersions.length > newVersions.length) {
            for (int i = 0; i < newVersions.length; i++) {
                if (Integer.parseInt(oldVersions[i]) > Integer.parseInt(newVersions[i])) {
                    return true;
                } else if (Integer.parseInt(oldVersions[i]) < Integer.parseInt(newVersions[i])) {
                    return false;
                } else {
                    if (Integer.parseInt(oldVersions[i]) != Integer.parseInt(newVersions[i])) {
                        continue;
                    } else if (i == newVersions.length - 1) {
                        // Old version longer and shared segments equal: any later nonzero segment
                        // makes it newer, so "1.2.1" against "1.2" is true and "1.2.0" against
                        // "1.2" is false.
                        for (i++; i < oldVersions.length; i++) {
                            if (Integer.parseInt(oldVersions[i]) != 0) {
                                return true;
                            } else if (i == oldVersions.length - 1) {
                                return false;
                            }
                        }
                    }
                }
            }
        } else {
            // Old version shorter: shared segments decide, and equality through the end is false,
            // so "1.2" against "1.2.5" is false. A single-segment old version also ends false,
            // through the final return.
            for (int i = 0; i < oldVersions.length; i++) {
                if (Integer.parseInt(oldVersions[i]) > Integer.parseInt(newVersions[i])) {
                    return true;
                } else if (Integer.parseInt(oldVersions[i]) < Integer.parseInt(newVersions[i])) {
                    return false;
                } else {
                    if (Integer.parseInt(oldVersions[i]) != Integer.parseInt(newVersions[i]) || oldVersions.length == 1) {
                        continue;
                    } else if (i == oldVersions.length - 1) {
                        return false;
                    }
                }
            }
        }
        return false;
    }

}
