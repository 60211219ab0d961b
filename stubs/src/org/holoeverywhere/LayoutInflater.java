// Stand-in for HoloEverywhere's LayoutInflater (org.holoeverywhere, no served artifact): the platform
// inflater with HoloEverywhere's shorter calls (inflate(id) without a root, from(...), a creator object);
// like HoloEverywhere's, it makes its own widgets (org.holoeverywhere.widget) for the plain tag names.
package org.holoeverywhere;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;

public class LayoutInflater extends android.view.LayoutInflater {
    private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};
    private static final String WIDGETS = "org.holoeverywhere.widget.";

    protected LayoutInflater(android.view.LayoutInflater original, Context context) {
        super(original, context);
    }

    public static LayoutInflater from(Context context) {
        return from(android.view.LayoutInflater.from(context));
    }

    public static LayoutInflater from(android.view.LayoutInflater inflater) {
        if (inflater instanceof LayoutInflater) {
            return (LayoutInflater) inflater;
        }
        return new LayoutInflater(inflater, inflater.getContext());
    }

    public static View inflate(Context context, int resource) {
        return from(context).inflate(resource);
    }

    public View inflate(int resource) {
        return inflate(resource, null);
    }

    @Override
    public android.view.LayoutInflater cloneInContext(Context newContext) {
        return new LayoutInflater(this, newContext);
    }

    @Override
    protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        View widget = createWidget(name, attrs);
        if (widget != null) {
            return widget;
        }
        for (String prefix : PREFIXES) {
            try {
                View view = createView(name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        return super.onCreateView(name, attrs);
    }

    /** This package's widget of the name, or null where it has none. */
    private View createWidget(String name, AttributeSet attrs) {
        Class<? extends View> type;
        try {
            type = Class.forName(WIDGETS + name, false, getContext().getClassLoader()).asSubclass(View.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            return type.getConstructor(Context.class, AttributeSet.class).newInstance(getContext(), attrs);
        } catch (ReflectiveOperationException e) {
            throw new InflateException(attrs.getPositionDescription() + ": error inflating " + WIDGETS + name, e);
        }
    }

    /** Makes the inflater of a context, as the system service lookup does. */
    public static class LayoutInflaterCreator {
        public LayoutInflater createService(Context context) {
            return from(context);
        }
    }
}
