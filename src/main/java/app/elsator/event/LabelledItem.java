/*
 * Abstract base requiring subclasses to supply a text label and an int id.
 */
package app.elsator.event;

public abstract class LabelledItem {
    public abstract String getLabel();

    public abstract int getId();
}
