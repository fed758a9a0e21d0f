// 占位实现 / stand-in for the youth banner library's OnBannerListener: 点击第 position 页。
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
