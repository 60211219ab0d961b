// Stand-in for HoloEverywhere's PreferenceGroup (org.holoeverywhere, no served artifact): an
// ordered list of preferences, searchable by key through nested groups.
package org.holoeverywhere.preference;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    private final List<Preference> mPreferences = new ArrayList<Preference>();
    private Runnable mOnChanged;

    public PreferenceGroup(Context context) {
        super(context);
    }

    public boolean addPreference(Preference preference) {
        mPreferences.add(preference);
        notifyChanged();
        return true;
    }

    public boolean removePreference(Preference preference) {
        boolean removed = mPreferences.remove(preference);
        if (removed) {
            notifyChanged();
        }
        return removed;
    }

    public int getPreferenceCount() {
        return mPreferences.size();
    }

    public Preference getPreference(int index) {
        return mPreferences.get(index);
    }

    public Preference findPreference(CharSequence key) {
        if (key == null) {
            return null;
        }
        for (Preference preference : mPreferences) {
            if (key.toString().equals(preference.getKey())) {
                return preference;
            }
            if (preference instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) preference).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Run when this group or a nested one gains or loses a preference (the screen redraws). */
    void setOnChanged(Runnable onChanged) {
        mOnChanged = onChanged;
        for (Preference preference : mPreferences) {
            if (preference instanceof PreferenceGroup) {
                ((PreferenceGroup) preference).setOnChanged(onChanged);
            }
        }
    }

    private void notifyChanged() {
        if (mOnChanged != null) {
            setOnChanged(mOnChanged);
            mOnChanged.run();
        }
    }
}
