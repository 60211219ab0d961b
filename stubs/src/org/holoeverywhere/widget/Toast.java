// Stand-in for HoloEverywhere's Toast (org.holoeverywhere, no served artifact): the platform toast.
package org.holoeverywhere.widget;

import android.content.Context;

public class Toast extends android.widget.Toast {
    public Toast(Context context) {
        super(context);
    }
}
