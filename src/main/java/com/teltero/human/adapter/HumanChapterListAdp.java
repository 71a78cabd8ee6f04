/*
 * Binds chapter rows into human_chapter_item views. Each row loads a cover image, shows the chat
 * count, picks a title by chapter type and a badge by availability type. The reset icon shows only
 * when the current user owns the character. That check needs both setUserInfo and setHumanDetails
 * to have been called. The setters only assign fields, so rows already bound keep their old reset
 * visibility until they are bound again. Every reset icon shares one singleton click listener,
 * which can tell rows apart only by the position stored in the view tag.
 */
package com.teltero.human.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.human.HumanChapterListEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.human.R;
import com.teltero.human.clicklisten.UserHumanDetailClickRestriction;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.List;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * 主页人物章节内容列表
 */
public class HumanChapterListAdp extends BaseRecycleAdapter<HumanChapterListEntity.RowsDTO> {

    private UserHumanDetailsEntity humanDetails = null;
    private UserInfoEntity userInfo;

    public HumanChapterListAdp(List<HumanChapterListEntity.RowsDTO> list) {
        super(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.human_chapter_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, HumanChapterListEntity.RowsDTO item) {
        super.bindData(holder, position, item);
        TELTEROImageView chapterIconImg = holder.getView(R.id.human_chapter_icon_img);
        TELTEROImageView chapterTabIconImg = holder.getView(R.id.human_chapter_tab_icon_img);
        TELTEROTextView chapterChatContentTv = holder.getView(R.id.human_chapter_chat_content_tv);
        TELTEROImageView chapterResetIconImg = holder.getView(R.id.human_chapter_reset_icon_img);
        TELTEROTextView chapterTitleTv = holder.getView(R.id.human_chapter_title_tv);

        // Uses coverImg when it is non-empty and falls back to backgroundImg otherwise; Glide
        // cross-fades the loaded drawable into the view.
        Glide.with(chapterIconImg.getContext()).
                load(TextUtils.isEmpty(item.getCoverImg()) ? item.getBackgroundImg() : item.getCoverImg()).
                transition(new DrawableTransitionOptions().crossFade()).
                into(chapterIconImg);
        // Visibility is set on every bind, so a recycled holder never keeps a stale state from an
        // earlier row.
        chapterResetIconImg.setVisibility(isOwner() ? View.VISIBLE : View.GONE);
        chapterChatContentTv.setText(item.getChatCount());
        // The tag is rewritten on each bind because holders are recycled; the shared listener
        // reads it to know which row's reset icon was tapped.
        chapterResetIconImg.setTag(position);
        chapterResetIconImg.setOnClickListener(UserHumanDetailClickRestriction.getInstance());
        // For type 0 the title is always shown: an empty title falls back to the
        // human_chapter_birth_title_tv string. Every other type hides the title view when the
        // title is empty.
        switch (item.getChapterType()) {
            case 0:
                if (TextUtils.isEmpty(item.getTitle())) {
                    chapterTitleTv.setText(chapterTitleTv.getContext().getString(R.string.human_chapter_birth_title_tv));
                } else {
                    chapterTitleTv.setText(item.getTitle());
                }
                chapterTitleTv.setVisibility(View.VISIBLE);
                break;
            default:
                chapterTitleTv.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
                chapterTitleTv.setText(item.getTitle());
                break;
        }

        // Type 0 clears both backgrounds. Type 1 picks the used or subscribe look from
        // hasFollowed, and type 2 picks the used or buy look from isOwned. Any other value sets
        // nothing, so a recycled holder keeps the previous row's backgrounds.
        switch (item.getAvailableType()) {
            case 0:
                holder.getView(R.id.human_chapter_tab_icon_layout).setBackgroundResource(R.color.transparent_color);
                chapterTabIconImg.setBackgroundResource(R.color.transparent_color);
                break;
            case 1:
                if (item.getHasFollowed()) {
                    holder.getView(R.id.human_chapter_tab_icon_layout).setBackgroundResource(R.drawable.human_shape_chapter_used);
                    chapterTabIconImg.setBackgroundResource(R.mipmap.human_ic_chapter_sub);
                } else {
                    holder.getView(R.id.human_chapter_tab_icon_layout).setBackgroundResource(R.drawable.human_shape_chapter_sub);
                    chapterTabIconImg.setBackgroundResource(R.mipmap.human_ic_chapter_un_sub);
                }
                break;
            case 2:

                if (item.getIsOwned()) {
                    holder.getView(R.id.human_chapter_tab_icon_layout).setBackgroundResource(R.drawable.human_shape_chapter_used);
                    chapterTabIconImg.setBackgroundResource(R.mipmap.human_ic_chapter_buy);
                } else {
                    holder.getView(R.id.human_chapter_tab_icon_layout).setBackgroundResource(R.drawable.human_shape_chapter_buy);
                    chapterTabIconImg.setBackgroundResource(R.mipmap.human_ic_chapter_un_buy);
                }
                break;
        }

    }

    /**
     * Returns false when either the user info or the human details is missing. Otherwise it
     * compares the user's ownerId with the details' ownedOwnerId using equals, so matching ids
     * return true.
     */
    public Boolean isOwner() {
        if (userInfo == null) return false;
        if (humanDetails == null) return false;
        return userInfo.getOwnerId().equals(humanDetails.getOwnedOwnerId());
    }

    public void setHumanDetails(UserHumanDetailsEntity humanDetails) {
        this.humanDetails = humanDetails;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }
}
