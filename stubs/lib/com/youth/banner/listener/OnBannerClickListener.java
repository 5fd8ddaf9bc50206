// Stand-in for the Banner library's OnBannerClickListener (com.youth.banner): position counts from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void onBannerClick(int position);
}
