/*
 * Reports that an operation completed, or that it failed with a message string.
 */
package app.callbacks;

public interface ResultCallback {

	void onComplete();

	void onError(String message);
}
