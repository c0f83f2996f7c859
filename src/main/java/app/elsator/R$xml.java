/*
 * Maps nine names to int identifiers that rise by one in declaration order from 0x7f120000, so the
 * last, util_code_provider_paths, is 0x7f120008. The private constructor keeps the class from
 * being instantiated.
 */
package app.elsator;

public final class R$xml {
    public static final int debug_provider_paths = 0x7f120000;
    public static final int network_security_config = 0x7f120001;
    public static final int rc_file_path = 0x7f120002;
    public static final int standalone_badge = 0x7f120003;
    public static final int standalone_badge_gravity_bottom_end = 0x7f120004;
    public static final int standalone_badge_gravity_bottom_start = 0x7f120005;
    public static final int standalone_badge_gravity_top_start = 0x7f120006;
    public static final int standalone_badge_offset = 0x7f120007;
    public static final int util_code_provider_paths = 0x7f120008;

    private R$xml() {
    }
}
