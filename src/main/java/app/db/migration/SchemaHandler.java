package app.db.migration;

/**
 * Base of schema builders such as SchemaCreator. Declares nothing.
 */
public abstract class SchemaHandler {
}
