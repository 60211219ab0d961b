// Stand-in for HoloEverywhere's Preference (org.holoeverywhere, no served artifact): one settings
// entry with a key, title and summary, stored in the app's default shared preferences. A change
// listener may veto a new value before it is stored.
package org.holoeverywhere.preference;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Preference {

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    private final Context mContext;
    private String mKey;
    private CharSequence mTitle;
    private CharSequence mSummary;
    private OnPreferenceChangeListener mOnChangeListener;

    public Preference(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public CharSequence getSummary() {
        return mSummary;
    }

    public void setSummary(CharSequence summary) {
        mSummary = summary;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        mOnChangeListener = listener;
    }

    /** True when the new value may be stored: no listener, or the listener accepts it. */
    protected boolean callChangeListener(Object newValue) {
        return mOnChangeListener == null || mOnChangeListener.onPreferenceChange(this, newValue);
    }

    public SharedPreferences getSharedPreferences() {
        return SharedPreferences.wrap(PreferenceManager.getDefaultSharedPreferences(mContext));
    }

    /** Applies the value read from the XML's android:defaultValue. */
    protected void setDefaultValue(boolean defaultValue) {
    }

    /** A row with the title over the summary. */
    protected View onCreateView(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(parent.getContext());
        title.setText(mTitle);
        title.setTextSize(18);
        row.addView(title);
        if (mSummary != null) {
            TextView summary = new TextView(parent.getContext());
            summary.setText(mSummary);
            row.addView(summary);
        }
        return row;
    }

    /** Called when the row is tapped. */
    protected void onClick() {
    }
}
