// Stand-in for the Android data binding runtime, which no registry here serves.
package androidx.databinding;

/**
 * An observable boolean whose set notifies its callbacks when the value changes.
 */
public class ObservableBoolean extends BaseObservable {

    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
