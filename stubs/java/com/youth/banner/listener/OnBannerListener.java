/* Stand-in for banner 1.4 (com.youth.banner), not served by any registry: only the members this app calls. */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** A click on the page at position. */
    void OnBannerClick(int position);
}
