// Stand-in for HoloEverywhere's PreferenceFragment (org.holoeverywhere, no served artifact): a
// fragment showing the preferences of an XML resource (PreferenceScreen, PreferenceCategory,
// CheckBoxPreference and Preference elements with android:key/title/summary/defaultValue) as a
// scrolling list, category titles as headers; a tap on an entry changes it.
package org.holoeverywhere.preference;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Fragment;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Parses a preferences XML into groups and entries and lays them out as rows in a scrolling list,
 * rebuilding the rows when the screen reports a change.
 */
public class PreferenceFragment extends Fragment {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private PreferenceScreen mScreen;
    private LinearLayout mList;

    public void addPreferencesFromResource(int preferencesResId) {
        Context context = getActivity();
        if (mScreen == null) {
            mScreen = new PreferenceScreen(context);
        }
        Deque<PreferenceGroup> groups = new ArrayDeque<PreferenceGroup>();
        XmlResourceParser parser = getResources().getXml(preferencesResId);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    Preference preference;
                    if (tag.endsWith("PreferenceScreen") && groups.isEmpty()) {
                        groups.push(mScreen);
                        continue;
                    } else if (tag.endsWith("PreferenceCategory") || tag.endsWith("PreferenceScreen")) {
                        preference = new PreferenceCategory(context);
                    } else if (tag.endsWith("CheckBoxPreference")) {
                        preference = new CheckBoxPreference(context);
                    } else {
                        // Other tags, such as ListPreference or EditTextPreference, become plain
                        // entries that do nothing when tapped, unlike the platform, which builds
                        // the named preference type.
                        preference = new Preference(context);
                    }
                    preference.setKey(readText(parser, "key"));
                    preference.setTitle(readText(parser, "title"));
                    preference.setSummary(readText(parser, "summary"));
                    preference.setDefaultValue(parser.getAttributeBooleanValue(ANDROID_NS, "defaultValue", false));
                    (groups.isEmpty() ? mScreen : groups.peek()).addPreference(preference);
                    if (preference instanceof PreferenceGroup) {
                        groups.push((PreferenceGroup) preference);
                    }
                } else if (event == XmlPullParser.END_TAG && !groups.isEmpty()
                        && (parser.getName().endsWith("PreferenceCategory") || parser.getName().endsWith("PreferenceScreen"))) {
                    groups.pop();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read preferences resource " + preferencesResId, e);
        } finally {
            parser.close();
        }
        mScreen.setOnChanged(new Runnable() {
            @Override
            public void run() {
                showPreferences();
            }
        });
        showPreferences();
    }

    private String readText(XmlResourceParser parser, String name) {
        int resId = parser.getAttributeResourceValue(ANDROID_NS, name, 0);
        return resId != 0 ? getString(resId) : parser.getAttributeValue(ANDROID_NS, name);
    }

    public PreferenceScreen getPreferenceScreen() {
        return mScreen;
    }

    public Preference findPreference(CharSequence key) {
        return mScreen != null ? mScreen.findPreference(key) : null;
    }

    public SharedPreferences getDefaultSharedPreferences() {
        return SharedPreferences.wrap(PreferenceManager.getDefaultSharedPreferences(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        mList = new LinearLayout(inflater.getContext());
        mList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(mList);
        showPreferences();
        return scroll;
    }

    private void showPreferences() {
        if (mList == null || mScreen == null) {
            return;
        }
        mList.removeAllViews();
        addRows(mScreen);
    }

    private void addRows(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            final Preference preference = group.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                if (preference.getTitle() != null) {
                    TextView header = new TextView(mList.getContext());
                    header.setText(preference.getTitle());
                    header.setTypeface(Typeface.DEFAULT_BOLD);
                    int padding = (int) (8 * getResources().getDisplayMetrics().density);
                    header.setPadding(padding, padding, padding, padding / 2);
                    mList.addView(header);
                }
                addRows((PreferenceGroup) preference);
            } else {
                View row = preference.onCreateView(mList);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        preference.onClick();
                    }
                });
                mList.addView(row);
            }
        }
    }
}
