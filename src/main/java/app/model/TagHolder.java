package app.model;

import java.util.Set;

/**
 * Holds a set of tags.
 */
public class TagHolder {
    /**
     * Keeps the caller's set itself, so later changes to that set show here.
     */
    public final Set<String> tags;

    public TagHolder(Set<String> tags) {
        this.tags = tags;
    }
}
