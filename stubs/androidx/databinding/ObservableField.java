// Stand-in for the Android data binding runtime, which no registry here serves.
package androidx.databinding;

/**
 * An observable reference whose set notifies its callbacks when a different object is set.
 */
public class ObservableField<T> extends BaseObservable {

    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
