/*
 * Binds each post in a feed row: sender avatar, name and time, title and text, a collect counter,
 * a follow button, like and talk controls, and a three-column grid of its media built by a nested
 * DynamicMomentImgListAdp. Every clickable view passes its click to one shared listener and
 * carries what that listener needs in its tag. Most tags hold the post serialised as JSON; others
 * hold the post id, the sender id or the row position. The post's owner flag, visibility level and
 * follow state decide whether the gauss layout covers the text and, through the nested adapter,
 * the media. setHandler should be called before rows bind, because the handler is passed to every
 * long-press setup and to every nested adapter.
 */
package com.teltero.dynamic.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.utils.ConvertUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.LongItemClickUtils;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.dynamic.R;
import com.teltero.dynamic.clicklisten.DynamicMomentFrgClickRestriction;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.passwordview.tools.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 关注
 */
public class DynamicMomentAttListAdp extends BaseRecycleAdapter<DynamicListEntity.RowsDTO> {
    private int screenWidth, itemWidth;
    private HashMap<Integer, Boolean> checkedMap = new HashMap<>();
    private DynamicMomentFrgClickRestriction clickListener;
    /**
     * Handler used for long-press setup here and in each nested image adapter; it stays null until
     * setHandler runs.
     */
    Handler handler;

    public DynamicMomentAttListAdp(ArrayList<DynamicListEntity.RowsDTO> list, DynamicMomentFrgClickRestriction clickListener, Context context) {
        super(list);
        this.clickListener = clickListener;

        this.screenWidth = DensityUtil.getScreenWidth(context);
        // Width of one grid cell: the screen width minus 48dp, split into three. Example: on a
        // 1080 px screen where 48dp converts to 144 px, (1080 - 144) / 3 = 312 px.
        this.itemWidth = (screenWidth - AutoSizeUtils.dp2px(context, 48f)) / 3;
    }

    public void setHandler(Handler handler){
        this.handler = handler;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_moment_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, DynamicListEntity.RowsDTO item) {
        super.bindData(holder, position, item);
        ImageView iconImg = (TELTERORoundImageView) holder.getView(R.id.dynamic_container_icon_img);
        TELTEROTextView nameTv = (TELTEROTextView) holder.getView(R.id.dynamic_container_name_tv);
        TELTEROImageView sexImg = (TELTEROImageView) holder.getView(R.id.dynamic_container_sex_img);
        TELTEROTextView timeTv = (TELTEROTextView) holder.getView(R.id.dynamic_container_time_tv);
        TELTEROTextView defaultTv = (TELTEROTextView) holder.getView(R.id.dynamic_container_default_tv);
        RecyclerView imgListRv = (RecyclerView) holder.getView(R.id.dynamic_container_list);

        TELTEROImageView likeImg = (TELTEROImageView) holder.getView(R.id.dynamic_container_like_img);
        LinearLayout likeLayout = (LinearLayout) holder.getView(R.id.dynamic_container_like_layout);
        TELTEROTextView likeTv = (TELTEROTextView) holder.getView(R.id.dynamic_container_like_tv);
        TELTEROImageView talkImg = (TELTEROImageView) holder.getView(R.id.dynamic_container_talk_img);
        TELTEROShadeTextView talkTv = (TELTEROShadeTextView) holder.getView(R.id.dynamic_container_talk_tv);
        LinearLayout talkLayout = (LinearLayout) holder.getView(R.id.dynamic_container_talk_layout);

        TELTEROTextView contentTv = (TELTEROTextView) holder.getView(R.id.dynamic_container_content_tv);
        TELTEROTextView titleTv = (TELTEROTextView) holder.getView(R.id.dynamic_container_content_title_tv);
        TELTEROTextView moreTv = (TELTEROTextView) holder.getView(R.id.dynamic_container_more_tv);
        if(item.getMine()){
            // A string that does not parse as an integer counts as 0. Own posts with postType 1
            // and at least one collect hide the more button.
            if(ConvertUtils.parseIntOrZero(item.getPostType())==1&&ConvertUtils.parseIntOrZero(item.getCollectCount())>0){
                moreTv.setVisibility(View.GONE);
            }else {
                moreTv.setVisibility(View.VISIBLE);
            }
        }else {
            moreTv.setVisibility(View.VISIBLE);
        }
        RelativeLayout gaussLayout = (RelativeLayout) holder.getView(R.id.dynamic_moment_gauss_layout);
        LinearLayout collectLayout = (LinearLayout) holder.getView(R.id.dynamic_container_collect_layout);
        TELTEROTextView collectTv = (TELTEROTextView) holder.getView(R.id.dynamic_container_collect_tv);

        //标题
        titleTv.setText(item.getTitle());
        // The title is hidden when it is null or empty.
        titleTv.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
        // 收藏状态
        collectLayout.setTag(GsonTools.getInstance().toJson(item));
        collectLayout.setOnClickListener(clickListener);
        if (!TextUtils.isEmpty(item.getPostType())) {
            // Collect is shown only when postType is exactly "1"; a null or empty type hides it.
            collectLayout.setVisibility(item.getPostType().equals("1") ? View.VISIBLE : View.GONE);
        } else {
            collectLayout.setVisibility(View.GONE);
        }
        collectTv.setText(item.getCollectCount());

        // 头像
        Glide.with(iconImg.getContext())
                .load(item.getSenderAvatarUrl())
                .error(R.mipmap.base_ic_default_avr)
                .into(iconImg);

        // Avatar clicks hand the listener the sender id rather than the post.
        iconImg.setTag(item.getSenderId());
        iconImg.setOnClickListener(clickListener);

        //姓名
        nameTv.setText(item.getSenderNickname());
        //时间
        timeTv.setText(item.getPublishTime());
        // The content view keeps the row position as its tag; in both branches below, the post
        // JSON goes onto moreTv instead.
        contentTv.setTag(position);

        // With no text, the gauss layout is hidden and bindContentTag tags moreTv with the post
        // JSON. With text, bindMomentVisibility decides the overlay and tags moreTv the same way.
        if (TextUtils.isEmpty(item.getContent())) {
            contentTv.setNullText();
            contentTv.setVisibility(View.GONE);
            gaussLayout.setVisibility(View.GONE);
            bindContentTag(item, moreTv);
        }else {
            contentTv.setText(item.getContent());
            contentTv.setVisibility(View.VISIBLE);
            bindMomentVisibility(item, gaussLayout, moreTv);
        }

        // Long presses on the text and on the name are wired to the shared listener with the
        // stored handler.
        LongItemClickUtils.setLongClick(handler,contentTv,800,clickListener,null);
        LongItemClickUtils.setLongClick(handler,nameTv,800,clickListener,null);

        moreTv.setOnClickListener(clickListener);
        // The grid and talk state are bound after the visibility step, because bindTalkState reads
        // the gauss layout visibility set just above.
        bindImageList(imgListRv, item.getMultimediaUrls(), item);
        /**默认关注*/
        bindFollowButton(item, defaultTv);
        /**赞状态*/
        bindLikeState(item, likeImg, likeLayout, likeTv);
        /**状态*/
        bindTalkState(item, talkImg, talkTv, talkLayout, gaussLayout);

    }

    // 关注按钮
    private void bindFollowButton(DynamicListEntity.RowsDTO item, TELTEROTextView defaultTv) {
        // A followed sender gets the plain label in gray; otherwise the label is prefixed with "+"
        // and shown in violet. The tag carries the post JSON either way.
        if (item.getHasFollowed()) {
            defaultTv.setText(defaultTv.getContext().getString(R.string.user_main_attention_tag_tv));
            defaultTv.setTextColor(defaultTv.getContext().getResources().getColor(R.color.tv_theme_fine_gray_color));
        } else {
            defaultTv.setText("+" + defaultTv.getContext().getString(R.string.user_main_attention_tag_tv));
            defaultTv.setTextColor(defaultTv.getContext().getResources().getColor(R.color.tv_theme_violet_light_color));
        }
        defaultTv.setTag(GsonTools.getInstance().toJson(item));
        defaultTv.setOnClickListener(clickListener);
    }

    // 赞状态
    private void bindLikeState(DynamicListEntity.RowsDTO item, TELTEROImageView likeImg, LinearLayout likeLayout, TELTEROTextView likeTv) {
        // The icon follows the liked flag, and like clicks hand the listener the post id as the
        // tag.
        Glide.with(likeImg.getContext())
                .load(item.getLike() ? R.mipmap.dynamic_ic_liked : R.mipmap.dynamic_ic_un_like)
                .into(likeImg);
        likeTv.setText(item.getLikeCount() + "");
        likeLayout.setTag(item.getPostId());
        likeLayout.setOnClickListener(clickListener);
    }

    // 说说状态
    private void bindTalkState(DynamicListEntity.RowsDTO item, TELTEROImageView talkImg, TELTEROShadeTextView talkTv, LinearLayout talkLayout, RelativeLayout gaussLayout) {
        // The talk control is active only when the post has text and the gauss layout is not
        // visible. talkThis is set on the item before it is serialised, so the JSON tag carries
        // the result. Example: another user's post with text and visibility 2 has the overlay
        // visible, so it gets the gray icon and talkThis false.
        if (!TextUtils.isEmpty(item.getContent())&&gaussLayout.getVisibility() != View.VISIBLE) {
            item.setTalkThis(true);
            talkTv.setDraw(false);
            talkTv.setTextColor(new int[]{0xFFB389FE, 0xFFA0C2FD});
            Glide.with(talkImg.getContext())
                    .load(R.mipmap.dynamic_ic_talked_arrows)
                    .into(talkImg);
            talkLayout.setTag(GsonTools.getInstance().toJson(item));
        } else {
            talkTv.setDraw(false);
            talkTv.setTextColor(new int[]{0xFF999999, 0xFF999999});
            Glide.with(talkImg.getContext())
                    .load(R.mipmap.dynamic_ic_un_talk)
                    .into(talkImg);
            item.setTalkThis(false);
            talkLayout.setTag(GsonTools.getInstance().toJson(item));
        }
        talkLayout.setOnClickListener(clickListener);

    }

    // 动态权限判断
    private void bindMomentVisibility(DynamicListEntity.RowsDTO item, RelativeLayout gaussLayout, TELTEROTextView moreTv) {
        // Own posts and visibility 0 never get the overlay; visibility 1 shows it unless the
        // viewer follows the sender; visibility 2 and any other value show it. moreTv gets the
        // post JSON in every case.
        if (item.getMine()) {
            gaussLayout.setVisibility(View.GONE);
            moreTv.setTag(GsonTools.getInstance().toJson(item));
        } else {
            if (item.getVisibility() == 0) {
                gaussLayout.setVisibility(View.GONE);
                moreTv.setTag(GsonTools.getInstance().toJson(item));
            } else if (item.getVisibility() == 1) {
                if (item.getHasFollowed()) {
                    gaussLayout.setVisibility(View.GONE);
                    moreTv.setTag(GsonTools.getInstance().toJson(item));
                } else {
                    gaussLayout.setVisibility(View.VISIBLE);
                    moreTv.setTag(GsonTools.getInstance().toJson(item));
                }
            } else if (item.getVisibility() == 2) {
                gaussLayout.setVisibility(View.VISIBLE);
                moreTv.setTag(GsonTools.getInstance().toJson(item));
            } else {
                gaussLayout.setVisibility(View.VISIBLE);
                moreTv.setTag(GsonTools.getInstance().toJson(item));
            }
        }
    }

    // 图片展示
    private void bindImageList(RecyclerView rv, List<String> imageList, DynamicListEntity.RowsDTO item) {
        // Visibility alone decides whether the grid shows. A new adapter and a 3-column
        // GridLayoutManager are attached on every bind, replacing whatever the recycled row held.
        if (imageList == null) {
            rv.setVisibility(View.GONE);
        } else {
            if (imageList.size() != 0) {
                rv.setVisibility(View.VISIBLE);
            } else {
                rv.setVisibility(View.GONE);
            }
        }
        DynamicMomentImgListAdp adapter = new DynamicMomentImgListAdp(imageList, itemWidth, item, clickListener);
        adapter.setHandler(handler);
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 3));
        rv.setAdapter(adapter);
    }

    // 权限判断
    private void bindContentTag(DynamicListEntity.RowsDTO o, TELTEROTextView contentTv) {
        // Every branch sets the same JSON tag, so the result does not depend on owner or
        // visibility.
        if (o.getMine()) {
            contentTv.setTag(GsonTools.getInstance().toJson(o));
        } else {
            if (o.getVisibility() == 0) {
                contentTv.setTag(GsonTools.getInstance().toJson(o));
            } else if (o.getVisibility() == 1) {
                if (o.getHasFollowed()) {
                    contentTv.setTag(GsonTools.getInstance().toJson(o));
                } else {
                    contentTv.setTag(GsonTools.getInstance().toJson(o));
                }
            } else if (o.getVisibility() == 2) {
                contentTv.setTag(GsonTools.getInstance().toJson(o));
            } else {
                contentTv.setTag(GsonTools.getInstance().toJson(o));
            }
        }
    }

    /**
     * Scans the current data in order and returns the first post with a matching id, or null when
     * none matches.
     */
    public DynamicListEntity.RowsDTO findByPostId(String postId) {
        List<DynamicListEntity.RowsDTO> list = getData();
        for (DynamicListEntity.RowsDTO item : list) {
            if (item.getPostId().equals(postId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Same scan as findByPostId, but it returns the position, or -1 when the id is absent.
     */
    public int indexOfPostId(String postId) {
        for (int i=0;i<getData().size();i++){
            if (getData().get(i).getPostId().equals(postId)) {
                return i;
            }
        }

        return -1;
    }
}
