// Stand-in for androidx.databinding.BaseObservable (data-binding runtime): keeps the callbacks and calls them
// on notifyChange() (property id 0 = all properties, as in the runtime).
package androidx.databinding;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the runtime, there is no removeOnPropertyChangedCallback or notifyPropertyChanged(int)
 * here.
 */
public class BaseObservable implements Observable {
    private final CopyOnWriteArrayList<OnPropertyChangedCallback> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.addIfAbsent(callback);
    }

    public void notifyChange() {
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, 0);
        }
    }
}
