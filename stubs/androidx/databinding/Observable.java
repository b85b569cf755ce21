// Stand-in for androidx.databinding.Observable (data-binding runtime, served by no registry): a value that
// tells registered callbacks when one of its properties changes.
package androidx.databinding;

public interface Observable {
    /**
     * The runtime also declares removeOnPropertyChangedCallback.
     */
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
