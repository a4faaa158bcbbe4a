/*
 * Focuses an EditText and asks the input method to show the soft keyboard for it.
 */
package com.jason.allpeopleexchange.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void showKeyboard(EditText editText) {
        // Both focus flags are set first so that requestFocus can succeed even if the layout made
        // the field unfocusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
