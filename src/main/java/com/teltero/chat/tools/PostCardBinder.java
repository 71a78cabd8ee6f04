package com.teltero.chat.tools;

import android.os.Handler;
import android.view.View;

import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.LongItemClickUtils;
import com.teltero.been.chat.ChatPostsDTO;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.chat.R;
import com.teltero.chat.clicklisten.ChatMainActClickRestriction;

/**
 * Binds a post that a character shared into the chat: the card carries the post JSON in tag_first
 * and the row position in tag_second, which the chat page's click listener reads on a tap or a
 * long press.
 */
public class PostCardBinder {

    public void bind(boolean isView, View itemView, BaseViewHolder holder, ChatPostsDTO post,
                     ChatMainActClickRestriction clickListener, int position, int screenHeight,
                     UserHumanDetailsEntity humanDetails, Handler handler) {
        View card = isView ? itemView.findViewById(R.id.chat_item_moment_layout) : holder.itemView.findViewById(R.id.chat_item_moment_layout);
        if (card == null || post == null) {
            return;
        }
        card.setVisibility(View.VISIBLE);
        card.setTag(R.id.tag_first, GsonTools.getInstance().toJson(post));
        card.setTag(R.id.tag_second, position);
        card.setOnClickListener(clickListener);
        LongItemClickUtils.setLongClick(handler, card, 300, clickListener, null);
    }
}
