// Stand-in for youth banner 1.x (not served): called with the index of the tapped banner image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
