// Stand-in for HoloEverywhere's ListView (org.holoeverywhere, no served artifact): the platform widget.
package org.holoeverywhere.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ListView extends android.widget.ListView {
    public ListView(Context context) {
        super(context);
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * HoloEverywhere wrapped the row backgrounds of a modal multiple-choice list to show the checked
     * rows on platforms without an activated state; the platform list marks them activated itself,
     * so there is no wrapper to switch here.
     */
    public void setEnableModalBackgroundWrapper(boolean enable) {
    }
}
