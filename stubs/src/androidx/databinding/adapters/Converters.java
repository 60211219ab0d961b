// Stand-in for the data binding adapters' Converters (databinding-adapters, not served).
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
