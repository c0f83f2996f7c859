// Stand-in for DoKit (DoraemonKit, a debug tool panel; not served by any reachable registry): only what this app uses.
package com.didichuxing.doraemonkit.kit;

import android.content.Context;

/** One tool of the debug panel: its name and icon resources, its group, and what a tap does. */
public interface IKit {
    int getName();

    int getIcon();

    int getCategory();

    void onClick(Context context);

    void onAppInit(Context context);
}
