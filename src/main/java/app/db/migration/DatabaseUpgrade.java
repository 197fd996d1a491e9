package app.db.migration;

/**
 * Base of the multi-table upgrades such as NewsDatabaseUpgrade. Declares nothing.
 */
public abstract class DatabaseUpgrade {
}
