// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime): the base of the hand-written binding
// classes (com.renvatia.singlead.databinding); holds the root view, setVariable(id, value) is overridden by bindings
// that take a variable (false = not a variable of this layout).
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Abstract in the runtime; this stub gives a default.
     */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
