// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, served by no registry).
// How a binding class plugs in: as the data-binding compiler does, the binding for layout "fragment_job" is the class
// FragmentJobBinding in BINDING_PACKAGE; it has a static bind(View) that builds it on the inflated root. inflate()
// inflates the layout and bind(root, layoutId) calls that bind(View). No generated mapper exists here.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

public final class DataBindingUtil {
    public static final String BINDING_PACKAGE = "com.renvatia.singlead.databinding";

    private DataBindingUtil() {
    }

    /** Callers never attach to the parent, so the inflated view is the layout's root. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent true, the runtime binds the views added to the parent;
        // this stub binds the returned parent itself.
        return bind(inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }

    /** The binding of an inflated layout (layout item_vip: ItemVipBinding), built on its root. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        StringBuilder name = new StringBuilder(BINDING_PACKAGE).append('.');
        for (String part : root.getResources().getResourceEntryName(layoutId).split("_")) {
            if (!part.isEmpty()) {
                name.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
            }
        }
        try {
            return (T) Class.forName(name.append("Binding").toString()).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding for layout " + layoutId, e);
        }
    }
}
