// Stand-in for HoloEverywhere's GridView (org.holoeverywhere, no served artifact): the platform widget.
package org.holoeverywhere.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridView extends android.widget.GridView {
    public GridView(Context context) {
        super(context);
    }

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
