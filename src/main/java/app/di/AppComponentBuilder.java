/*
 * Declares an empty package-private class that is visible only inside app.di.
 */
package app.di;

class AppComponentBuilder {
}
