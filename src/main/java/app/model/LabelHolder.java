package app.model;

/**
 * Holds a label string.
 */
public class LabelHolder {
    /**
     * Final and set only by the constructor; nothing here rejects null.
     */
    public final String text;

    public LabelHolder(String text) {
        this.text = text;
    }
}
