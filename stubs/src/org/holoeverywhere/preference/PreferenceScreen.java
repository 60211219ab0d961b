// Stand-in for HoloEverywhere's PreferenceScreen (org.holoeverywhere, no served artifact): the root
// of the preferences a PreferenceFragment shows.
package org.holoeverywhere.preference;

import android.content.Context;

public class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(Context context) {
        super(context);
    }
}
