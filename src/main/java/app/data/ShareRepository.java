package app.data;

/**
 * Holds the event posted once the config's share settings are stored. Nothing in the app
 * subscribes to it.
 */
public class ShareRepository {

    /**
     * Declares no fields or methods; instances carry only their type.
     */
    public static class EmptyState {
    }
}
