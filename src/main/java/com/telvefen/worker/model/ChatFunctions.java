package com.telvefen.worker.model;

/**
 * 聊天功能 (/lawyer/chatFunctions): which chat features are open with this client, and the order
 * behind the chat (null when there is none).
 */
public class ChatFunctions {

    private FunctionsEntity functions;
    private OrderBean order;

    public FunctionsEntity getFunctions() {
        return functions;
    }

    public OrderBean getOrder() {
        return order;
    }

    /**
     * Each value is 1 when allowed. valid is 1 while the service is running.
     */
    public static class FunctionsEntity {
        private int video;
        private int tel;
        private int image;
        private int photo;
        private int valid;

        public int getVideo() {
            return video;
        }

        public int getTel() {
            return tel;
        }

        public int getImage() {
            return image;
        }

        public int getPhoto() {
            return photo;
        }

        public int getValid() {
            return valid;
        }
    }
}
