/*
 * Shows one image per page from a list of URLs, loading each with Glide and tagging its image view
 * with that URL.
 */
package com.teltero.chat.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.chat.R;
import com.teltero.src.widget.TELTEROImageView;

import java.util.List;

public class ChatMsgPagerAdapter extends BaseRecycleAdapter<String> {

    public ChatMsgPagerAdapter(List<String> dataList) {
        super(dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_msg_pic_pager_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindData(BaseViewHolder holder, String entity) {

    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, String url) {
        super.bindData(holder, position, url);
        // The URL tag ties the view to its picture, independent of the row position.
        holder.getView(R.id.chat_msg_pic_pager_img).setTag(url);
        TELTEROImageView imageView = holder.getView(R.id.chat_msg_pic_pager_img);
        // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on disk,
        // so returning to a page avoids a fresh download.
        Glide.with(imageView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
