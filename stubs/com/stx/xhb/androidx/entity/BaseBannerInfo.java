// Stand-in for XBanner's BaseBannerInfo (com.stx.xhb.androidx.entity), written from this app's calls.
package com.stx.xhb.androidx.entity;

/** A banner item: what the page shows and its title. */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
