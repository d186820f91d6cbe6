/*
 * Only afterTextChanged acts, and it runs on every change to the watched field, including a
 * setText made in code, so any error set is cleared at the first change.
 */
package com.ralnovel.activities.utils.views;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Clears the error of a TextInputLayout as soon as the user edits its field. When the layout has
 * exactly two children, the second one (the error line) is hidden along with the error.
 */
public class MyTextWatcher implements TextWatcher {

    private TextInputLayout view;

    public MyTextWatcher(TextInputLayout view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        view.setError(null);
        // With one child, or with three or more, only the error is cleared and no child is hidden.
        if (view.getChildCount() == 2) {
            view.getChildAt(1).setVisibility(View.GONE);
        }
    }
}
