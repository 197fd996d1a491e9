package app.db.migration;

/**
 * Declares nothing. Each subclass defines its own migrate, which SchemaOpenHelper calls directly.
 */
public abstract class MigrationStep {

}
