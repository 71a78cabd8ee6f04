/*
 * Fills one square cell for each media URL of a single post, choosing a video-style thumbnail or a
 * plain image load, and covering the cell with a blur layout according to the post's visibility
 * code and whether the viewer owns the profile. bindData calls updateVisibility for every cell,
 * and that relies on isOwner. setUserInfo must therefore run before binding for the owner path to
 * apply; until then every viewer is handled as a non-owner. The image view's tag carries the
 * serialized URL list, the cell index and the serialized post when the cell is uncovered, and is
 * null when it is covered.
 */
package com.teltero.human.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.IsVoiceTools;
import com.teltero.api.utils.LongItemClickUtils;
import com.teltero.been.human.HumanPostEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.human.R;
import com.teltero.human.clicklisten.UserHumanPostFrgClickRestriction;
import com.teltero.src.widget.TELTEROImageView;

import thumbnail.VideoThumbLoader;

public class UserHumanImgListAdp extends BaseRecycleAdapter<String> {

    /**
     * The post whose multimedia URL list is this adapter's data; its visibility code and follow
     * flag decide the cover state in updateVisibility.
     */
    private final HumanPostEntity.RowsDTO post;
    /**
     * Handed to the long-press helper for every cell.
     */
    private final Handler handler;
    //用户详情数据
    private final UserHumanDetailsEntity userDetails;
    //当前帖子位置
    private final int position;
    //图片大小
    private final int imageSize;

    //用户信息
    private UserInfoEntity userInfo;

    /**
     * The post's URL list goes to the base adapter as its data, so each URL becomes one cell in
     * list order; imageSize is applied as both width and height of each cell's card, in pixels as
     * layout params use.
     */
    public UserHumanImgListAdp(Handler handler, HumanPostEntity.RowsDTO post, int position, int imageSize, UserHumanDetailsEntity userDetails) {
        super(post.getMultimediaUrls());
        this.post = post;
        this.handler = handler;
        this.userDetails = userDetails;
        this.position = position;
        this.imageSize = imageSize;
    }

    /**
     * 视图可见
     *
     * @param userDynamicItemGaussLayout    模糊视图
     * @param userDynamicItemGaussSubLayout 布局文本提示信息
     * @param imgView                       图片显示
     * @param position                      图片位置
     */
    private void updateVisibility(RelativeLayout userDynamicItemGaussLayout, LinearLayout userDynamicItemGaussSubLayout,
                                  TELTEROImageView imgView, int position) {
        //如果是自己则直接设置图片标签
        if (isOwner()) {
            // For the owner only the tag is set and the blur views are not touched. The tag joins
            // the JSON of all URLs, this cell's index and the JSON of the post with "####", e.g.
            // ["a.jpg","b.mp4"]####1####{...} for the second cell.
            imgView.setTag(GsonTools.getInstance().toJson(getData()) + "####" + position + "####" + GsonTools.getInstance().toJson(post));
            return;
        }

        //如果不是自己
        //公开
        if (post.getVisibility() == 0) {
            //模糊布局不显示
            userDynamicItemGaussLayout.setVisibility(View.GONE);
            userDynamicItemGaussSubLayout.setVisibility(View.GONE);
            imgView.setTag(GsonTools.getInstance().toJson(getData()) + "####" + position + "####" + GsonTools.getInstance().toJson(post));
            //关注可见
        } else if (post.getVisibility() == 1) {

            if (post.getHasFollowed()) {
                //模糊布局不显示
                userDynamicItemGaussLayout.setVisibility(View.GONE);
                userDynamicItemGaussSubLayout.setVisibility(View.GONE);
                imgView.setTag(GsonTools.getInstance().toJson(getData()) + "####" + position + "####" + GsonTools.getInstance().toJson(post));
            } else {
                //模糊布局显示
                userDynamicItemGaussLayout.setVisibility(View.VISIBLE);
                userDynamicItemGaussSubLayout.setVisibility(View.VISIBLE);
                // A null tag marks a covered cell, so the view holds no post data while the blur
                // shows.
                imgView.setTag(null);

            }


            //亲密度可见
        } else if (post.getVisibility() == 2) {

            if (isOwner()) {
                //模糊布局不显示
                userDynamicItemGaussLayout.setVisibility(View.GONE);
                userDynamicItemGaussSubLayout.setVisibility(View.GONE);
                imgView.setTag(GsonTools.getInstance().toJson(getData()) + "####" + position + "####" + GsonTools.getInstance().toJson(post));

            } else {
                //模糊布局显示
                userDynamicItemGaussLayout.setVisibility(View.VISIBLE);
                userDynamicItemGaussSubLayout.setVisibility(View.GONE);
                imgView.setTag(null);
            }

        } else {
            // Any visibility code other than 0, 1 or 2 is handled as hidden: blur layout shown,
            // hint layout hidden, tag cleared.
            userDynamicItemGaussLayout.setVisibility(View.VISIBLE);
            userDynamicItemGaussSubLayout.setVisibility(View.GONE);

            imgView.setTag(null);
        }
    }

    /**
     * 绑定数据，位置
     *
     * @param holder        holder
     * @param index         index
     * @param multimediaUrl multimediaUrl
     */
    @Override
    protected void bindData(BaseViewHolder holder, int index, String multimediaUrl) {
        super.bindData(holder, index, multimediaUrl);
        TELTEROImageView userDynamicItemImg = (TELTEROImageView) holder.getView(R.id.user_dynamic_item_img);
        ImageView userDynamicIsVideoImg = (TELTEROImageView) holder.getView(R.id.user_dynamic_is_video_Img);

        //模糊布局
        RelativeLayout userDynamicItemGaussLayout = (RelativeLayout) holder.getView(R.id.user_dynamic_item_gauss_layout);
        LinearLayout userDynamicItemGaussSubLayout = (LinearLayout) holder.getView(R.id.user_dynamic_item_gauss_sub_layout);

        // The card is resized to a square of imageSize on every bind; the cast needs the card's
        // parent in the item layout to be a LinearLayout.
        CardView sash = (CardView) holder.getView(R.id.dynamic_moment_layout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sash.getLayoutParams();
        params.height = imageSize;
        params.width = imageSize;
        sash.setLayoutParams(params);
        // Runs on every bind, so a recycled view always receives the tag of the cell it now shows.
        updateVisibility(userDynamicItemGaussLayout, userDynamicItemGaussSubLayout, userDynamicItemImg, index);

        // URLs that isVoice accepts show the video marker and get a thumbnail through
        // VideoThumbLoader; every other URL is loaded by Glide and the marker is hidden.
        if (IsVoiceTools.getIsVoiceTools().isVoice(multimediaUrl)) {
            userDynamicIsVideoImg.setVisibility(View.VISIBLE);
            VideoThumbLoader.loadThumb(userDynamicItemImg.getContext(), multimediaUrl, userDynamicItemImg, 1L);
        } else {
            userDynamicIsVideoImg.setVisibility(View.GONE);
            Glide.with(userDynamicItemImg.getContext())
                    .load(multimediaUrl)
                    .into(userDynamicItemImg);
        }
        // Installs long-press handling on the image, passing the shared handler, 800L and the
        // restriction singleton, which is the same object for every cell.
        LongItemClickUtils.setLongClick(handler, userDynamicItemImg, 800L,
                UserHumanPostFrgClickRestriction.getInstance(), null);
    }

    /**
     * 是否是用户自己
     *
     * @return 是否是用户自己
     */
    public Boolean isOwner() {
        // Returns false whenever either the user info or the profile details are missing;
        // otherwise it is true only when the user's owner id equals the profile's owned owner id
        // by equals().
        if (userInfo == null) {
            return false;
        } else if (userDetails == null) {
            return false;
        }
        return userInfo.getOwnerId().equals(userDetails.getOwnedOwnerId());
    }

    /**
     * Not set by the constructor. Setting it does not rebind cells already shown; only later binds
     * see the new owner state.
     */
    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_dynamic_item_img_layout;
    }
}
