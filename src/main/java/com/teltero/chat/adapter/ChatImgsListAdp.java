/*
 * Binds one message's pictures: each cell stores its URL as the plain tag and the owning message's
 * row under tag_second. The cell then takes the listener for clicks and, through
 * LongItemClickUtils, for long presses, and Glide loads the picture.
 */
package com.teltero.chat.adapter;

import android.os.Handler;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.utils.LongItemClickUtils;
import com.teltero.chat.R;
import com.teltero.chat.clicklisten.ChatMainActClickRestriction;
import com.teltero.src.widget.TELTEROImageView;

import java.util.List;

/**
 * Pictures sent with a text message. Each picture's tag is its URL (a tap previews it) and its
 * tag_second the message's row (a long press opens the message's actions).
 */
public class ChatImgsListAdp extends BaseRecycleAdapter<String> {
    private final ChatMainActClickRestriction clickListener;
    /**
     * The same value for every cell, so a long press on any picture of this list points at the one
     * message.
     */
    private final int messagePosition;
    private final Handler handler;

    public ChatImgsListAdp(List<String> list, ChatMainActClickRestriction clickListener, int messagePosition, Handler handler) {
        super(list);
        this.clickListener = clickListener;
        this.messagePosition = messagePosition;
        this.handler = handler;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_text_img_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, String url) {
        TELTEROImageView imageView = holder.getView(R.id.chat_text_img);
        imageView.setTag(url);
        imageView.setTag(R.id.tag_second, messagePosition);
        imageView.setOnClickListener(clickListener);
        // Passes the handler and this listener to the utility together with 300 and null, so long
        // presses reach the same object as clicks.
        LongItemClickUtils.setLongClick(handler, imageView, 300, clickListener, null);
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
