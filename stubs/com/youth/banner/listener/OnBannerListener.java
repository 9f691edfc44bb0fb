// Stand-in for the Banner 1.4 library (not served): a click on the banner's page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
