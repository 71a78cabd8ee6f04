/*
 * Binds picture URLs into cells. With a positive imgWidth, each cell's layout width and height
 * both take that value, which makes the cell square. The URL becomes the view's tag, and the
 * shared listener is attached before Glide loads the picture.
 */
package com.teltero.chat.adapter;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.chat.R;
import com.teltero.chat.clicklisten.ChatMainActClickRestriction;
import com.teltero.src.widget.TELTEROImageView;

import java.util.List;

/**
 * Pictures of a "talk about" card: square cells of the given width; a tap previews the picture
 * (the cell's tag is its URL).
 */
public class ChatCardImgListAdp extends BaseRecycleAdapter<String> {
    private final int imgWidth;
    private final ChatMainActClickRestriction clickListener;

    public ChatCardImgListAdp(List<String> list, int imgWidth, ChatMainActClickRestriction clickListener) {
        super(list);
        this.imgWidth = imgWidth;
        this.clickListener = clickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_card_img_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, String url) {
        TELTEROImageView imageView = holder.getView(R.id.chat_card_img);
        // Zero or less keeps the layout's own size; a width of 240 gives a 240 by 240 cell.
        if (imgWidth > 0) {
            imageView.getLayoutParams().width = imgWidth;
            imageView.getLayoutParams().height = imgWidth;
        }
        // Reset on each bind, since a recycled cell would otherwise keep the previous picture's
        // URL.
        imageView.setTag(url);
        imageView.setOnClickListener(clickListener);
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
