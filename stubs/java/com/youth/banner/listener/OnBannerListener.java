// Stand-in for the Banner library's (com.youth.banner) OnBannerListener, written from this app's callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** Called with the position of the page shown when the banner is clicked. */
    void OnBannerClick(int position);
}
