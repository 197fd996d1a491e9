/*
 * Declares a package-private class with no fields and no methods.
 */
package app.db.migration;

class EmptyMigration {
}
