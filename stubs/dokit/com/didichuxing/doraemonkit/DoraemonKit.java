// Stand-in for DoKit (DoraemonKit, a debug tool panel; not served by any reachable registry): only what this app uses.
package com.didichuxing.doraemonkit;

import android.app.Application;

import com.didichuxing.doraemonkit.kit.IKit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the app's own kits and lets each initialise; the panel that shows them is not part of
 * this stand-in, so a kit runs when its onClick is called.
 */
public final class DoraemonKit {
    private static final List<IKit> kits = new ArrayList<>();

    private DoraemonKit() {
    }

    public static void install(Application app, List<IKit> selfKits) {
        kits.clear();
        kits.addAll(selfKits);
        for (IKit kit : selfKits) {
            kit.onAppInit(app);
        }
    }

    /** The installed kits, in the order given. */
    public static List<IKit> getKits() {
        return Collections.unmodifiableList(kits);
    }
}
