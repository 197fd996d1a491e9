/*
 * Declares an empty package-private class; it holds no fields or methods.
 */
package app.db.migration;

class PlaceholderMigration {
}
