/*
 * Receives pause and resume notifications through the onPause4 and onResume4 methods.
 */
package app.callbacks;

public interface LifecycleListener {

    void onPause4();

    void onResume4();
}
