package com.galtalor.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.galtalor.utils.ToastUtils;

/**
 * Helpers for input boxes.
 */
public class EditTextUtils {

    /**
     * Keeps editText at most maxNumber characters, cutting off the excess with a toast, and shows
     * the count as "length/maxNumber" in countView.
     */
    public static TextWatcher getLimitNumberTextWatcher(final Context context, final int maxNumber, final EditText editText, final TextView countView) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > maxNumber) {
                    s.delete(maxNumber, s.length());
                    editText.setSelection(s.length());
                    ToastUtils.show(context, "最多输入" + maxNumber + "个字");
                }
                countView.setText(s.length() + "/" + maxNumber);
            }
        };
    }
}
