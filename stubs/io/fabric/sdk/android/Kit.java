// Stand-in for Fabric (io.fabric.sdk.android), which no registry here serves.
package io.fabric.sdk.android;

/**
 * A library that Fabric.with starts.
 */
public abstract class Kit<Result> {
}
