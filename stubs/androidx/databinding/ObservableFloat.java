// Stand-in for androidx.databinding.ObservableFloat (data-binding runtime): set() notifies when the value changes.
package androidx.databinding;

public class ObservableFloat extends BaseObservable {
    private float value;

    /**
     * The runtime also has a no-argument constructor.
     */
    public ObservableFloat(float value) {
        this.value = value;
    }

    public float get() {
        return value;
    }

    public void set(float value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
