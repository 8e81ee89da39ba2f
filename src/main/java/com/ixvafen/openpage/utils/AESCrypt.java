/*
 * One shared instance encrypts UTF-8 text; each call builds its own Cipher, so the instance keeps
 * no state between calls.
 */
package com.ixvafen.openpage.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the request args as the server's protocol takes them: AES/CBC/PKCS5Padding, Base64 out.
 */
public class AESCrypt {

    public static final String KEY = "0penpage-aes-key";
    public static final String IV = "0102030405060708";
    private static final AESCrypt instance = new AESCrypt();

    public static AESCrypt getInstance() {
        return instance;
    }

    public String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(IV.getBytes("UTF-8")));
        // Base64.DEFAULT breaks the output into lines, which StringUtil.replaceBlank removes
        // before the text is posted.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.DEFAULT);
    }
}
