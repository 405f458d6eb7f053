/*
 * Gson fills the home reply, grouped into nested types for the header, the banners and the newest
 * notice. BannerBean implements the banner library's BaseBannerInfo, so a banner list can be
 * handed to that library directly. It supplies only the image; the title is always null.
 */
package com.telvefen.worker.model;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.List;

/**
 * 首页 (/lawyer/home): the lawyer's header, the banners, the unread notice count and the latest
 * system notice.
 */
public class HomeBean {

    /**
     * If the key is absent, this reads as 0.
     */
    private int unread;
    private LawyerBean lawyer;
    private List<BannerBean> banner;
    private SysmsgBean sysmsg;

    public int getUnread() {
        return unread;
    }

    public LawyerBean getLawyer() {
        return lawyer;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public SysmsgBean getSysmsg() {
        return sysmsg;
    }

    public static class LawyerBean {
        private String avatar;
        private String nickname;
        /**
         * 0 下班, 1 接单中.
         */
        private int atwork;
        /**
         * "0" 未填写, "1" 审核中, "2" 审核通过, "3" 未通过.
         */
        private String profile_data;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getAtwork() {
            return atwork;
        }

        /**
         * This is a String, so compare it as text, e.g. "2".equals(getProfile_data()), not as a
         * number; a missing key gives null.
         */
        public String getProfile_data() {
            return profile_data;
        }
    }

    /**
     * url holds the id of the article the banner opens.
     */
    public static class BannerBean implements BaseBannerInfo {
        private String image;
        private String url;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public Object getXBannerUrl() {
            // The banner draws image; url is the article id, not an image address, so the two must
            // not be swapped.
            return image;
        }

        @Override
        public String getXBannerTitle() {
            // Always null; only the image is supplied.
            return null;
        }
    }

    public static class SysmsgBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
