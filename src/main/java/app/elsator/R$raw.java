/*
 * Exposes a single int identifier through a class nobody can instantiate.
 */
package app.elsator;

public final class R$raw {
    public static final int chinahigh = 0x7f0e0000;

    private R$raw() {
    }
}
