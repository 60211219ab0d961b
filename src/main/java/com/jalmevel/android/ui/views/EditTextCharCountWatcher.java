/*
 * The count view is added after any inflated layout. setEditText moves the TextWatcher from the
 * old EditText to the new one. A text change, a new limit or a new EditText each recompute the
 * label through updateCount.
 */
package com.jalmevel.android.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevel.android.R;

/**
 * Shows how many characters are left in the EditText it watches, against a character limit, and
 * updates as the text changes. The label is a string resource; a label with a format placeholder
 * takes the count, any other is shown after it.
 */
public class EditTextCharCountWatcher extends LinearLayout implements TextWatcher {

    private final TextView mCountView;
    private int mLabelRes = R.string.Message_Text_CharacterCount;
    private EditText mEditText;
    private int mCharLimit;

    /**
     * Constructor used from XML: no count is shown until setEditText or setCharacterLimit runs,
     * and the limit stays 0 until setCharacterLimit sets it.
     */
    public EditTextCharCountWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCountView = new TextView(context);
        addView(mCountView);
    }

    public EditTextCharCountWatcher(Context context, EditText editText, int charLimit, int layoutRes, int labelRes) {
        super(context);
        // A layoutRes of 0 means no extra layout. Otherwise that layout is inflated first, so the
        // count view comes after its views.
        if (layoutRes != 0) {
            LayoutInflater.from(context).inflate(layoutRes, this, true);
        }
        mCountView = new TextView(context);
        addView(mCountView);
        mLabelRes = labelRes;
        mCharLimit = charLimit;
        setEditText(editText);
    }

    public void setEditText(EditText editText) {
        // Unhooks the previous EditText so its edits stop changing this count.
        if (mEditText != null) {
            mEditText.removeTextChangedListener(this);
        }
        mEditText = editText;
        if (mEditText != null) {
            mEditText.addTextChangedListener(this);
        }
        updateCount();
    }

    public void setCharacterLimit(int charLimit) {
        mCharLimit = charLimit;
        updateCount();
    }

    private void updateCount() {
        int used = mEditText == null ? 0 : mEditText.getText().length();
        // The result goes negative once the text passes the limit: a limit of 140 with 150
        // characters gives -10.
        int left = mCharLimit - used;
        String label = getContext().getString(mLabelRes);
        // With left = 12, a label of "%d left" is formatted to "12 left", and a label of "left"
        // has the number put in front, also giving "12 left".
        mCountView.setText(label.contains("%") ? String.format(label, left) : left + " " + label);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateCount();
    }
}
