/*
 * Encrypts text with an RSA public key that is supplied as Base64-encoded X.509 data and returns
 * the ciphertext as Base64; getPubKey returns the built-in key.
 */
package com.obberex.app.baselib.tool;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥加密，用于行情连接的签名
 */
public class RSAUtils {

    /**
     * 服务端的RSA公钥（X.509，Base64）。原服务端的公钥无从取得，这是与本机替身服务端配对的公钥。
     */
    private static final String PUB_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDSorL/T8G+hqMFq+iStvP9tgAFg2lmJszlXN//DvZNYAIvZ0IwtlT0/m/QfiZAdVERDlWHNgD6o28z1ziIV2oiRZrZw/UbVt9vycZBi00ACLx7LJUuVU4hmECf207+g3sHiX5bz5PnuGrUAGbYQ4w0CQoOEToNWKIrg6lHbQpIGwIDAQAB";

    public static String getPubKey() {
        return PUB_KEY;
    }

    /**
     * 用Base64公钥加密，返回Base64密文
     */
    public static String encryptByPublicKey(String data, String publicKey) throws Exception {
        // NO_WRAP keeps line breaks out of the Base64, both when decoding the key and when
        // encoding the result.
        byte[] keyBytes = Base64.decode(publicKey, Base64.NO_WRAP);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        // PKCS#1 v1.5 padding is randomized, so the same input gives a different ciphertext on
        // each call, and the input may be at most the key's byte length minus 11 bytes.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
