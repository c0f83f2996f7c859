/*
 * Holds one named int constant; the private constructor blocks instantiation.
 */
package app.elsator;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 0x7f0d0000;

    private R$plurals() {
    }
}
