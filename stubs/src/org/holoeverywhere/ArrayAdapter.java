// Stand-in for HoloEverywhere's ArrayAdapter (org.holoeverywhere, no served artifact): the platform adapter.
package org.holoeverywhere;

import android.content.Context;

import java.util.List;

/**
 * Passes every constructor straight to the platform ArrayAdapter and adds nothing of its own.
 */
public class ArrayAdapter<T> extends android.widget.ArrayAdapter<T> {
    public ArrayAdapter(Context context, int resource) {
        super(context, resource);
    }

    public ArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public ArrayAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    public ArrayAdapter(Context context, int resource, int textViewResourceId, T[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public ArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    public ArrayAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
