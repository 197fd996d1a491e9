/*
 * Callback contract for three user outcomes: cancel, confirm and retry.
 */
package app.callbacks;

public interface ActionCallbacks {

	void onCancel();

	void onConfirm();

	void onRetry();
}
