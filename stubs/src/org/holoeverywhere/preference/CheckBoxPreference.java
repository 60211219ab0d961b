// Stand-in for HoloEverywhere's CheckBoxPreference (org.holoeverywhere, no served artifact): an
// on/off setting stored as a boolean under its key; a tap flips it if the change listener agrees.
package org.holoeverywhere.preference;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * Keeps a checkbox row's state in the shared preferences under its key, or in a field when there
 * is no key; a tap flips it unless the change listener refuses.
 */
public class CheckBoxPreference extends Preference {
    private boolean mDefaultValue;
    private CheckBox mCheckBox;

    public CheckBoxPreference(Context context) {
        super(context);
    }

    @Override
    protected void setDefaultValue(boolean defaultValue) {
        mDefaultValue = defaultValue;
    }

    public boolean isChecked() {
        return getKey() != null ? getSharedPreferences().getBoolean(getKey(), mDefaultValue) : mDefaultValue;
    }

    public void setChecked(boolean checked) {
        if (getKey() != null) {
            getSharedPreferences().edit().putBoolean(getKey(), checked).commit();
        } else {
            mDefaultValue = checked;
        }
        if (mCheckBox != null) {
            mCheckBox.setChecked(checked);
        }
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        View texts = super.onCreateView(row);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mCheckBox = new CheckBox(parent.getContext());
        mCheckBox.setChecked(isChecked());
        mCheckBox.setClickable(false);
        mCheckBox.setFocusable(false);
        row.addView(mCheckBox);
        return row;
    }

    @Override
    protected void onClick() {
        boolean newValue = !isChecked();
        if (callChangeListener(newValue)) {
            setChecked(newValue);
        }
    }
}
