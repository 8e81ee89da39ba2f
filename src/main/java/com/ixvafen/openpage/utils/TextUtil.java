package com.ixvafen.openpage.utils;

import android.widget.EditText;
import android.widget.TextView;

public class TextUtil {

    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }

    /**
     * Sets the text and puts the cursor after it.
     */
    public static void setTexts(EditText editText, String text) {
        editText.setText(text);
        // The length is read back after setText, so a null text leaves the cursor at 0.
        editText.setSelection(editText.getText().length());
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobile(String tel) {
        // For example, 13812345678 matches. A second digit of 0 to 2, or any other length, fails.
        return tel != null && tel.matches("1[3-9]\\d{9}");
    }

    /**
     * Masks the middle of a mobile number: 138****5678.
     */
    public static String setTel(String tel) {
        // Keeps the first 3 and last 4 digits. A value that is not a mobile number comes back
        // unchanged, null included.
        return isMobile(tel) ? tel.substring(0, 3) + "****" + tel.substring(7) : tel;
    }
}
