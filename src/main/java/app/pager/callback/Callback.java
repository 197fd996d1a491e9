/*
 * A single hook with no arguments and no result, for callers to invoke.
 */
package app.pager.callback;

public interface Callback {
    void onCallback();
}
