/*
 * Renders IM conversations with a custom row layout on top of the TUIKit conversation adapter.
 * onCreateViewHolder inflates item_session_list into a BaseViewHolder subclass so that
 * onBindViewHolder can use its setText and setGone helpers. Binding sets the avatar, title, unread
 * dot, last-message preview and its time, and opens ChatActivity on tap. The preview passes
 * through emojiJudge, which finds bracketed tags, swaps those found by findeEmoji in FaceManager's
 * filters for the value at the same index, and rewrites the text from the end. Html.fromHtml then
 * renders the result.
 */
package com.telvefen.worker.ui.adapter;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.worker.R;
import com.telvefen.worker.ui.activity.ChatActivity;
import com.telvefen.worker.ui.utils.GlideUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * describe：会话列表适配器
 */
public class SessionListAdapter extends ConversationListAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the TUIKit application context rather than the parent's context.
        View itemView = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.item_session_list, parent, false);
        return new SessionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // The cast holds because onCreateViewHolder only returns SessionViewHolder, which is a
        // BaseViewHolder.
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        ConversationInfo conversation = getItem(pos);
        // The listener is replaced on every bind and captures this position's conversation, so a
        // recycled row opens the right chat.
        holder.itemView.setOnClickListener(v -> ChatActivity.start(TUIKit.getAppContext(), conversation.getId(), conversation.getTitle()));
        List<Object> iconUrls = conversation.getIconUrlList();
        // Only the first icon URL is used. With no icons an empty URL is still passed, so the
        // avatar view goes through GlideUtils on every bind.
        if (!ObjectUtils.isEmpty(iconUrls)) {
            GlideUtils.loadCircleImage(TUIKit.getAppContext(), iconUrls.get(0).toString(), (ImageView) holder.getView(R.id.ivAvatar));
        } else {
            GlideUtils.loadCircleImage(TUIKit.getAppContext(), "", (ImageView) holder.getView(R.id.ivAvatar));
        }
        // The unread dot is hidden when the unread count is 0 or below.
        holder.setText(R.id.tvLawyerName, conversation.getTitle())
                .setGone(R.id.viewRemind, conversation.getUnRead() <= 0);
        // Cleared first, so a recycled row keeps no preview or time of its earlier conversation.
        holder.setText(R.id.tvMessage, "").setText(R.id.tvTime, "");
        MessageInfo lastMessage = conversation.getLastMessage();
        if (lastMessage != null) {
            // For a revoked message, the extra is replaced by a notice. There are three cases: one
            // for the user's own message, one naming the group sender, and one for a message from
            // the other party.
            if (lastMessage.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
                if (lastMessage.isSelf()) {
                    lastMessage.setExtra(TUIKit.getAppContext().getString(R.string.revoke_tips_you));
                } else if (lastMessage.isGroup()) {
                    // The group sender uses the name card when set, otherwise fromUser. It is
                    // HTML-escaped before being joined to the notice, because the preview is
                    // rendered as HTML.
                    lastMessage.setExtra(TUIKitConstants.covert2HTMLString(
                            TextUtils.isEmpty(lastMessage.getGroupNameCard()) ? lastMessage.getFromUser() : lastMessage.getGroupNameCard()) +
                            TUIKit.getAppContext().getString(R.string.revoke_tips));
                } else {
                    lastMessage.setExtra(TUIKit.getAppContext().getString(R.string.revoke_tips_other));
                }
            }
            // A null extra leaves the preview blank, as cleared above.
            if (lastMessage.getExtra() != null) {
                holder.setText(R.id.tvMessage, Html.fromHtml(emojiJudge(lastMessage.getExtra().toString())));
            }
            // The message time is in seconds; multiplying by 1000L gives Date its milliseconds in
            // long arithmetic, so 1,700,000,000 becomes 1,700,000,000,000.
            holder.setText(R.id.tvTime, DateTimeUtil.getTimeFormatText(new Date(lastMessage.getMsgTime() * 1000L)));
        }
    }

    /**
     * Exists only so inflated rows get BaseViewHolder's view helpers.
     */
    private static class SessionViewHolder extends BaseViewHolder {
        public SessionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 表情标签实体类
     */
    private static class EmojiData {

        /**
         * 该表情在文字中的终止下表
         */
        private int end;
        /**
         * 该表情在文字中的起始位置
         */
        private int start;
        /**
         * 该表情在表情列表中所代表的文本
         */
        private String emojiText;

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public String getEmojiText() {
            return emojiText;
        }

        public void setEmojiText(String emojiText) {
            this.emojiText = emojiText;
        }
    }

    /**
     * 将文本中的表情标识text转换成emoji表情
     */
    private static String emojiJudge(String text) {
        // Null or empty text yields "", never null.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Without a filter list no tag can match, so the text is returned as is.
        String[] emojiFilterArray = FaceManager.getEmojiFilters();
        if (emojiFilterArray == null || emojiFilterArray.length == 0) {
            return text;
        }
        SpannableStringBuilder ss = new SpannableStringBuilder(text);
        // Matches the shortest run of non-whitespace inside brackets: "[smile]" in "hi [smile]!"
        // matches, but "[a b]" does not.
        String regex = "\\[(\\S+?)\\]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text);
        // tempIndex holds the end of the previous tag, so indexOf searches past it and a repeated
        // tag gets its own position. In "[x][x]" the first tag spans 0..3, and the second search
        // starts at 3 and finds 3..6.
        int tempIndex = -1;
        List<EmojiData> dataList = new ArrayList<>();
        while (m.find()) {
            String tempText = m.group();
            int start;
            if (tempIndex != -1) {
                start = text.indexOf(tempText, tempIndex);
            } else {
                start = text.indexOf(tempText);
            }
            tempIndex = start + tempText.length();
            // The index is the tag's position in the filter list, or -1 when it is not listed.
            int imageIndex = findeEmoji(tempText);
            String[] emojiNames = FaceManager.getEmojiFiltersValues();
            // A listed tag's text becomes the value at the same index; an unlisted tag keeps its
            // own text, so its later replacement changes nothing.
            if (imageIndex != -1 && emojiNames != null && emojiNames.length >= imageIndex) {
                tempText = emojiNames[imageIndex];
            }
            EmojiData data = new EmojiData();
            data.setStart(start);
            data.setEnd(tempIndex);
            data.setEmojiText(tempText);
            dataList.add(data);
        }
        // No bracketed tags at all means nothing to rewrite.
        if (dataList.isEmpty()) {
            return text;
        }
        // Replaces from last to first so that a length change never shifts the offsets of tags not
        // yet replaced. In "[a][b]", swapping [b] at 3..6 first leaves [a] still at 0..3.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            EmojiData data = dataList.get(i);
            String tempText = data.getEmojiText();
            int start = data.getStart();
            int end = data.getEnd();
            // Entries with empty text or an offset of -1 are left untouched.
            if (TextUtils.isEmpty(tempText) || -1 == start || -1 == end) {
                continue;
            }
            ss.replace(start, end, tempText);
        }
        return ss.toString();
    }

    /**
     * 匹配文字是否在表情列表中
     */
    private static int findeEmoji(String text) {
        // Empty text or an absent filter list both give -1, the value emojiJudge reads as "not an
        // emoji".
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        String[] emojiFilterArray = FaceManager.getEmojiFilters();
        if (emojiFilterArray == null || emojiFilterArray.length == 0) {
            return -1;
        }
        int imageIndex = -1;
        // A linear scan that stops at the first exact match, so duplicate filters resolve to the
        // lowest index.
        for (int i = 0; i < emojiFilterArray.length; i++) {
            if (text.equals(emojiFilterArray[i])) {
                imageIndex = i;
                break;
            }
        }
        return imageIndex;
    }
}
