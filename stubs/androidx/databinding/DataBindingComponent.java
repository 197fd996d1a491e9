// Stand-in for the Android data binding runtime, which no registry here serves.
package androidx.databinding;

/**
 * The interface a build generates for binding adapters that are instance methods. The app has none,
 * so it is empty, as the generated one would be.
 */
public interface DataBindingComponent {
}
