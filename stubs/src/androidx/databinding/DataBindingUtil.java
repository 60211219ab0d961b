// Stand-in for the data binding runtime's DataBindingUtil (databinding-runtime, not served). It inflates
// a layout and asks the app's generated mapper (<application package>.DataBinderMapperImpl) and the
// mappers it depends on for the binding of that layout.
package androidx.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static DataBindingComponent defaultComponent;
    private static List<DataBinderMapper> mappers;

    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static void setDefaultComponent(DataBindingComponent component) {
        defaultComponent = component;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent component) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // The real DataBindingUtil binds every child that the inflation added, which matters for a
        // merge layout with several roots. This stub binds only the parent's last child.
        if (attachToParent && parent != null) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(component, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers(root.getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers(Context context) {
        if (mappers == null) {
            List<DataBinderMapper> found = new ArrayList<>();
            try {
                String name = context.getApplicationContext().getPackageName() + ".DataBinderMapperImpl";
                add(found, (DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data binding mapper for " + context.getPackageName(), e);
            }
            mappers = found;
        }
        return mappers;
    }

    private static void add(List<DataBinderMapper> found, DataBinderMapper mapper) {
        for (DataBinderMapper m : found) {
            if (m.getClass() == mapper.getClass()) return;
        }
        found.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(found, dependency);
        }
    }
}
