// Stand-in for HoloEverywhere's PreferenceCategory (org.holoeverywhere, no served artifact): a
// titled section of a preference screen.
package org.holoeverywhere.preference;

import android.content.Context;

public class PreferenceCategory extends PreferenceGroup {
    public PreferenceCategory(Context context) {
        super(context);
    }
}
