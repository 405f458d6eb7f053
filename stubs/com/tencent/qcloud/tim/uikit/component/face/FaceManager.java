// Stand-in for the chat UI kit's face (emoji) table (TUIKit), written from this app's calls. The
// kit's face images are not here; each face token maps to a Unicode emoji at the same index.
package com.tencent.qcloud.tim.uikit.component.face;

public class FaceManager {
    private static final String[] EMOJI_FILTERS = {
            "[微笑]", "[大笑]", "[流泪]", "[惊讶]", "[发怒]", "[爱心]", "[强]", "[OK]"
    };
    private static final String[] EMOJI_FILTERS_VALUES = {
            "\uD83D\uDE42", "\uD83D\uDE04", "\uD83D\uDE22", "\uD83D\uDE2E", "\uD83D\uDE20", "\u2764\uFE0F", "\uD83D\uDC4D", "\uD83D\uDC4C"
    };

    public static String[] getEmojiFilters() {
        return EMOJI_FILTERS;
    }

    public static String[] getEmojiFiltersValues() {
        return EMOJI_FILTERS_VALUES;
    }
}
