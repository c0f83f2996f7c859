/*
 * Wraps one String given to the constructor; getText returns it, null included.
 */
package app.elsator.event;

public class TextHolder {

    String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
