// Stand-in for MagicIndicator (net.lucode.hackware, not served by any reachable registry): only the members this app calls.
package net.lucode.hackware.magicindicator.abs;

/** A navigator shown inside a MagicIndicator. */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** Called when the navigator is put into a MagicIndicator: it builds its views. */
    void onAttachToMagicIndicator();
}
