package app.ids.main;

/**
 * Supplies a text label.
 */
public interface Labeled {

    /**
     * Retrieve this object's label.
     *
     * @return The label
     */
    String getLabel();
}
