// Stand-in for the older ButterKnife API's Finder (butterknife.internal; the served ButterKnife 8.4.0
// no longer has it, see ViewBinder). Looks views up by id in a View, Activity or Dialog source, fails
// with the binding's description when a required view is missing or of the wrong type, and gives the
// source's context.
package butterknife.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class Finder {

    public View findRequiredView(Object source, int id, String who) {
        View view = findView(source, id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + idName(getContext(source), id) + "' with ID " + id
                    + " for " + who + " was not found.");
        }
        return view;
    }

    /**
     * The cast itself happens at the caller (the type is erased here), so the field's declared type is
     * looked up from the calling binder's target class to fail with the field's name.
     */
    @SuppressWarnings("unchecked")
    public <T> T castView(View view, int id, String who) {
        Class<?> type = fieldType(new Throwable().getStackTrace()[1].getClassName(), who);
        if (type != null && !type.isInstance(view)) {
            throw new ClassCastException("View '" + idName(view.getContext(), id) + "' with ID " + id + " for "
                    + who + " is a " + view.getClass().getName() + ", not a " + type.getName() + ".");
        }
        return (T) view;
    }

    /** A listener's argument handed on to the target's method; the caller casts it. */
    @SuppressWarnings("unchecked")
    public <T> T castParam(Object value, String from, int fromPosition, String to, int toPosition) {
        return (T) value;
    }

    public Context getContext(Object source) {
        if (source instanceof View) return ((View) source).getContext();
        if (source instanceof Activity) return (Activity) source;
        if (source instanceof Dialog) return ((Dialog) source).getContext();
        throw new IllegalArgumentException("Cannot bind views in a " + source.getClass().getName());
    }

    private View findView(Object source, int id) {
        if (source instanceof View) return ((View) source).findViewById(id);
        if (source instanceof Activity) return ((Activity) source).findViewById(id);
        if (source instanceof Dialog) return ((Dialog) source).findViewById(id);
        throw new IllegalArgumentException("Cannot bind views in a " + source.getClass().getName());
    }

    private static String idName(Context context, int id) {
        try {
            return context.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }

    /** The declared type of the field named in who ("field 'name'") on the binder's target class. */
    private static Class<?> fieldType(String binderName, String who) {
        int start = who.indexOf('\'');
        if (!who.startsWith("field ") || start < 0) return null;
        String name = who.substring(start + 1, who.indexOf('\'', start + 1));
        try {
            Type bound = Class.forName(binderName, false, Finder.class.getClassLoader())
                    .getTypeParameters()[0].getBounds()[0];
            for (Class<?> c = bound instanceof Class ? (Class<?>) bound : null; c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getName().equals(name)) return field.getType();
                }
            }
        } catch (ClassNotFoundException e) {
            return null;
        }
        return null;
    }
}
