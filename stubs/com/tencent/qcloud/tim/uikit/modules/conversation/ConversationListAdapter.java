// Stand-in for the chat UI kit's conversation list adapter (TUIKit), written from this app's calls.
// Subclasses (the app's SessionListAdapter) create and bind the rows.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public abstract class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ConversationProvider provider;

    public void setDataProvider(ConversationProvider provider) {
        this.provider = provider;
        provider.attachAdapter(this);
        notifyDataSetChanged();
    }

    public ConversationInfo getItem(int position) {
        return provider.getDataSource().get(position);
    }

    @Override
    public int getItemCount() {
        return provider == null ? 0 : provider.getDataSource().size();
    }
}
