/*
 * Reversible text encoding pair. encodeText Base64-encodes the input, rotates every byte by a
 * random amount, writes the bytes as hex behind a one-character header that holds the direction
 * and the amount, then Base64-encodes the result. decodeText reads that header and undoes each
 * step. Both return null if any step throws.
 */
package com.obberex.app.baselib.other;

import android.util.Base64;

import java.util.Random;

/**
 * QT字符串解析
 */
public class QTUtils {

    /**
     * 解码
     *
     * @return string
     */
    public static String decodeText(String s) {
        String base64Str = null;
        try {
            byte[] kk = Base64.decode(s, Base64.DEFAULT);
            String kkStr = new String(kk, "ISO-8859-1");
            char k0 = kkStr.charAt(0);
            // The header char is direction*10+amount: 83 gives type 8 and offset 3, so the loop
            // rotates left by 3 to undo the encoder's right rotation.
            int type = k0 / 10;
            int offset = (int) k0 % 10;
            int len = (kkStr.length() - 1) / 2;
            byte[] ks = new byte[len];
            if (type == 8) {
                for (int i = 0; i < len; i++) {
                    String k_ = kkStr.substring(i * 2 + 1, i * 2 + 3);
                    int j = Integer.parseInt(k_, 16);
                    // Rotate left by offset within 8 bits: j=0x2A with offset 3 gives 0x150|0x01,
                    // which the byte cast cuts to 0x51.
                    ks[i] = (byte) (j << offset | j >>> (8 - offset));
                }
            } else {
                for (int i = 0; i < len; i++) {
                    String k_ = kkStr.substring(i * 2 + 1, i * 2 + 3);
                    int j = Integer.parseInt(k_, 16);
                    ks[i] = (byte) (j >>> offset | (j << (8 - offset)));
                }
            }
            kkStr = new String(ks, "ISO-8859-1");
            base64Str = new String(Base64.decode(kkStr, Base64.DEFAULT), "ISO-8859-1");
        } catch (Exception e) {
            // Any failure lands here and leaves the result null, including empty input at
            // charAt(0) and bad Base64 or hex.
            e.printStackTrace();
        }
        return base64Str;

    }

    /**
     * 编码
     *
     * @return string
     */
    public static String encodeText(String s) {
        String base64Str = null;
        try {
            String encodeStr = new String(Base64.encode(s.getBytes(), Base64.NO_WRAP), "ISO-8859-1");
            Random random = new Random();
            // s1 is 7 or 8 and picks the rotation direction; s2 is 0 to 7 and is the rotation
            // amount.
            int s1 = random.nextInt(2) + 7;
            int s2 = random.nextInt(8);
            byte[] bs = encodeStr.getBytes("ISO-8859-1");
            StringBuffer stringBuffer = new StringBuffer();
            if (s1 == 7) {
                for (int i = 0; i < bs.length; i++) {
                    int k = (int) bs[i];
                    k = (byte) (k << s2 | k >> (8 - s2)) & 0xFF;
                    stringBuffer.append(String.format("%02x", k));
                }
            } else {
                for (int i = 0; i < bs.length; i++) {
                    int k = (int) bs[i];
                    // Rotate right by s2: 'Q' (0x51) with s2=3 gives 0x0A|0xA20, which is cut to
                    // 0x2A and written as "2a".
                    k = (byte) (k >> s2 | k << (8 - s2)) & 0xFF;
                    stringBuffer.append(String.format("%02x", k));
                }
            }
            // The header char is s1*10+s2, from 70 to 87, so it stays a single ASCII char that
            // decodeText can split with /10 and %10.
            encodeStr = String.valueOf((char) (s1 * 10 + s2)) + stringBuffer.toString();
            base64Str = new String(Base64.encode(encodeStr.getBytes(), Base64.NO_WRAP), "ISO-8859-1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64Str;
    }


}
