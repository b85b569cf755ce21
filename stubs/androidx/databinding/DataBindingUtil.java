// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, served by no registry).
// How a binding class plugs in: as the data-binding compiler does, the binding for layout "fragment_job" is the class
// FragmentJobBinding in BINDING_PACKAGE; it has a static bind(View) that builds it on the inflated root. inflate()
// inflates the layout and calls that bind(View) (looked up once per layout). No generated mapper exists here.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class DataBindingUtil {
    public static final String BINDING_PACKAGE = "com.renvatia.singlead.databinding";
    private static final Map<Integer, Method> binders = new HashMap<>();

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        try {
            return (T) binderOf(root, layoutId).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding for layout " + layoutId, e);
        }
    }

    private static synchronized Method binderOf(View root, int layoutId) throws ReflectiveOperationException {
        Method binder = binders.get(layoutId);
        if (binder == null) {
            StringBuilder name = new StringBuilder(BINDING_PACKAGE).append('.');
            for (String part : root.getResources().getResourceEntryName(layoutId).split("_")) {
                if (!part.isEmpty()) {
                    name.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
                }
            }
            binder = Class.forName(name.append("Binding").toString()).getMethod("bind", View.class);
            binders.put(layoutId, binder);
        }
        return binder;
    }
}
