/*
 * Shows picked local media (images or videos) as thumbnail rows, each with a delete icon and a
 * tappable preview. Both click targets share the one ChatMainActClickRestriction listener, and
 * view tags carry what each tap refers to: the delete icon holds the row position, and the
 * thumbnail holds every item's path plus that position. Because each row's tag embeds the whole
 * list, any change to the data needs every row bound again.
 */
package com.teltero.chat.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.utils.GsonTools;
import com.teltero.chat.R;
import com.teltero.chat.clicklisten.ChatMainActClick;
import com.teltero.chat.clicklisten.ChatMainActClickRestriction;
import com.teltero.src.widget.TELTEROImageView;
import com.luck.picture.lib.entity.LocalMedia;

import mvp.ChatMainPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChatIssueListAdp extends BaseRecycleAdapter<LocalMedia> {
    private ChatMainActClickRestriction clickRestriction;
    private ChatMainActClick chatClick;

    public ChatIssueListAdp(List<LocalMedia> dataList,
                            ChatMainActClickRestriction clickRestriction,
                            ChatMainActClick chatClick, ChatMainPresenter mRequertP) {
        super(dataList);
        this.clickRestriction = clickRestriction;
        this.chatClick = chatClick;
    }

    /**
     * Inserts at the front and rebinds every row instead of notifying a single insert, because
     * every existing row's position and its tag listing all paths both shift.
     */
    public void addMediaFirst(LocalMedia entity) {
        getData().add(0, entity);
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_issue_img_item;
    }

    @Override
    public void refresh(List<LocalMedia> dataList) {
        super.refresh(dataList);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, LocalMedia entity) {
        super.bindData(holder, position, entity);
        TELTEROImageView pic_img = holder.getView(R.id.chat_issue_img);
        // A MIME type containing "video" shows the video overlay. The else branch hides it again
        // because a recycled row keeps the visibility left by the item bound before it.
        if (entity.getMimeType().contains("video")) {
            holder.getView(R.id.chat_issue_video_Img).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.chat_issue_video_Img).setVisibility(View.GONE);
        }
        holder.getView(R.id.chat_issue_delete_img).setVisibility(View.VISIBLE);
        // The position tag lets the single shared listener instance serve the delete icon of every
        // row.
        holder.getView(R.id.chat_issue_delete_img).setTag(position);
        holder.getView(R.id.chat_issue_delete_img).setOnClickListener(clickRestriction);
        Glide.with(pic_img.getContext())
                .load(entity.getAvailablePath())
                .into(pic_img);

        // Rebuilt on each bind from the current list, so with items p0 and p1 and a tap on row 1
        // the tag reads ["p0","p1"]####1.
        ArrayList<String> previewUrlList = new ArrayList<>();
        for (LocalMedia media : getData()) {
            previewUrlList.add(media.getAvailablePath());
        }
        // Tag holds the JSON list of all preview paths and the clicked position, separated by "####"
        pic_img.setTag(GsonTools.getInstance().toJson(previewUrlList) + "####" + position);
        pic_img.setOnClickListener(clickRestriction);
    }


    /**
     * Rows already bound keep the listener they were given until they are bound again.
     */
    public void setClickListeners(ChatMainActClick chatClick, ChatMainActClickRestriction clickRestriction) {
        this.clickRestriction = clickRestriction;
        this.chatClick = chatClick;
    }

}
