/*
 * RecyclerView adapter that binds feed posts into cards for a two-column grid. bindData themes
 * each card by post type, shows a blur overlay according to the post's visibility and follow
 * state, fills in the text and like count, and sizes the media image. The image height is the
 * column width times the image's height-to-width ratio, clamped to a fixed range. Every clickable
 * child shares one listener and carries a tag: the row as JSON, the sender id or the post id. Each
 * position is its own view type, and the image view's tag stores the position it was last sized
 * for; together these let a rebind skip resizing.
 */
package com.teltero.dynamic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.IsVoiceTools;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.dynamic.R;
import com.teltero.dynamic.clicklisten.DynamicMomentWorldFrgClickRestriction;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.passwordview.tools.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class DynamicMomentWorldListAdp extends BaseRecycleAdapter<DynamicListEntity.RowsDTO> {

    /**
     * The one listener attached to the collect, chapter, avatar, name, more and like views; the
     * tag set on each view is the only thing that differs between them.
     */
    private DynamicMomentWorldFrgClickRestriction clickListener;
    private HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    Handler handler;
    /**
     * Clamp bounds for the height/width ratio; a 1080x1920 portrait image (ratio 1.78) is cut to
     * 1.3, and a 1920x1080 landscape image (0.56) is raised to 0.75.
     */
    public final float maxImageRatio=1.3f;
    public final float minImageRatio=0.75f;
    /**
     * Used only as the width bound when decoding the cover bitmap.
     */
    private int screenWidth;
    /**
     * Width of one grid column in pixels; for example, a 1080px screen with 40dp = 120px gives
     * (1080 - 120) / 2 = 480.
     */
    private int imageColumnWidth;

    public DynamicMomentWorldListAdp(ArrayList<DynamicListEntity.RowsDTO> datas, DynamicMomentWorldFrgClickRestriction clickListener, Context context) {
        super(datas);
        this.clickListener = clickListener;
        screenWidth = DensityUtil.getScreenWidth(context);
        imageColumnWidth = (screenWidth - AutoSizeUtils.dp2px(context,40)) / 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type means the RecycledViewPool hands a holder back
        // only to the same position, so the position stored in the image tag reliably tells
        // whether that view was already sized.
        return position;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position, DynamicListEntity.RowsDTO data) {
        super.bindData(viewHolder, position, data);
        LinearLayout contentLayout=viewHolder.getView(R.id.dynamic_moment_world_layout);
        TELTERORoundImageView iconImg=viewHolder.getView(R.id.dynamic_container_world_icon_img);
        TELTERORoundImageView wvImg=viewHolder.getView(R.id.dynamic_container_world_attestation_img);
        TELTEROTextView nameTv=viewHolder.getView(R.id.dynamic_container_world_name_tv);
        TELTEROImageView likeImg=viewHolder.getView(R.id.dynamic_container_world_like_img);
        LinearLayout likeLayout= viewHolder.getView(R.id.dynamic_container_world_like_layout);
        TELTEROTextView likeTv= viewHolder.getView(R.id.dynamic_container_world_like_tv);
        TELTEROTextView contentTv= viewHolder.getView(R.id.dynamic_container_world_content_tv);
        TELTEROTextView newContentTv= viewHolder.getView(R.id.dynamic_container_world_content_tv2);
        TELTEROTextView titleTv= viewHolder.getView(R.id.dynamic_container_world_title_tv);
        TELTEROImageView playIcon=viewHolder.getView(R.id.dynamic_moment_world_voice_img);
        TELTEROTextView moreTv= viewHolder.getView(R.id.dynamic_container_world_more_tv);
        RelativeLayout contentRl= viewHolder.getView(R.id.dynamic_moment_gauss_layout);

        LinearLayout collectLl= viewHolder.getView(R.id.dynamic_container_world_collect_layout);
        // The collect button carries the whole row serialized to JSON as its tag.
        collectLl.setTag(GsonTools.getInstance().toJson(data));
        collectLl.setOnClickListener(clickListener);

        // Type "1" gets the violet background, theme-colored name and collect button with the like
        // button hidden; any other non-empty type gets the dark card, a light name, and the like
        // button in place of collect. An empty or null type only resets the background and leaves
        // the rest as laid out or last bound.
        if (!TextUtils.isEmpty(data.getPostType())) {
            contentLayout.setBackgroundResource(data.getPostType().equals("1") ? R.color.bg_theme_violet_light_color : R.color.black_card_background_color);
            likeLayout.setVisibility(data.getPostType().equals("1") ? View.GONE : View.VISIBLE);
            collectLl.setVisibility(data.getPostType().equals("1") ? View.VISIBLE : View.GONE);
            nameTv.setTextColor(data.getPostType().equals("1") ? nameTv.getContext().getResources().getColor(R.color.tv_theme_color) : nameTv.getContext().getResources().getColor(R.color.forty_white));

        } else {
            contentLayout.setBackgroundResource(R.color.black_card_background_color);
        }
        LinearLayout chapterLl= viewHolder.getView(R.id.dynamic_container_world_chapter_layout);
        TELTEROImageView chapterImg=viewHolder.getView(R.id.dynamic_container_world_chapter_img);
        TELTEROShadeTextView chapterTv=viewHolder.getView(R.id.dynamic_container_world_chapter_tv);
        // The constant-first equals is null-safe. Type "2" shows the chapter block and hides both
        // like and collect, overriding what the block above set.
        if ("2".equals(data.getPostType())) {
            chapterLl.setVisibility(View.VISIBLE);
            likeLayout.setVisibility(View.GONE);
            collectLl.setVisibility(View.GONE);
            if (data.getChapter() != null) {
                // The chat count comes from the chapter object; when the chapter is missing, the
                // count falls back to "0".
                chapterTv.setText(data.getChapter().getChatCount() + "");
            } else {
                chapterTv.setText("0");
            }
        } else {
            chapterLl.setVisibility(View.GONE);
        }
        chapterLl.setTag(GsonTools.getInstance().toJson(data));
        chapterLl.setOnClickListener(clickListener);

        RelativeLayout contentRl2= viewHolder.getView(R.id.dynamic_world_img_gauss_layout);
        TELTEROImageView img=viewHolder.getView(R.id.dynamic_moment_world_img);
        // The KOL badge is touched only when the flag is non-null; a null flag leaves the badge at
        // its current visibility.
        if(data.getKolCertification()!=null) {
            wvImg.setVisibility(data.getKolCertification().booleanValue() ? View.VISIBLE : View.GONE);
        }
        // With no title, the content may take two lines; with a title, both take one, which keeps
        // the text block at two lines either way.
        if (TextUtils.isEmpty(data.getTitle())) {
            titleTv.setMaxLines(1);
            contentTv.setMaxLines(2);
        } else {
            titleTv.setMaxLines(1);
            contentTv.setMaxLines(1);
        }
        // Blur overlay over the image area; the rule is in setGaussVisibilityByVisibility.
        setGaussVisibilityByVisibility(data, contentRl2);
        // Made visible first because setImgVisibility may hide it again when there is no usable
        // media.
        img.setVisibility(View.VISIBLE);
        setImgVisibility(data, img, playIcon,position, contentTv, newContentTv);


        Glide.with(iconImg.getContext()).load(data.getSenderAvatarUrl()).error(R.mipmap.base_ic_default_avr).into(iconImg);
        // The avatar and name are tagged with the sender id rather than the JSON row.
        iconImg.setTag(data.getSenderId());
        iconImg.setOnClickListener(clickListener);
        nameTv.setTag(data.getSenderId());
        nameTv.setText(data.getSenderNickname());
        nameTv.setOnClickListener(clickListener);
        // Type "1" titles use the theme color; other types use ninety_white. Both statements give
        // the same color, so the second simply replaces the first.
        if (!TextUtils.isEmpty(data.getPostType())) {
            titleTv.setTextColor(data.getPostType().equals("1") ? contentTv.getContext().getResources().getColor(R.color.tv_theme_color) : contentTv.getContext().getResources().getColor(R.color.ninety_white));
            titleTv.setTextColor(data.getPostType().equals("1") ? newContentTv.getContext().getResources().getColor(R.color.tv_theme_color) : newContentTv.getContext().getResources().getColor(R.color.ninety_white));
        }
        titleTv.setText(data.getTitle());
        titleTv.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
        contentTv.setTag(position);
        // No content hides both text views and the content overlay. The more button still gets the
        // JSON tag, so it stays clickable.
        if (TextUtils.isEmpty(data.getContent())) {
            contentTv.setNullText();
            contentTv.setVisibility(View.GONE);
            newContentTv.setNullText();
            newContentTv.setVisibility(View.GONE);
            contentRl.setVisibility(View.GONE);

            setContentTagByVisibilith(data, moreTv);
        } else {
            // Both text views get the content; setImgVisibility has already chosen which of them
            // is visible (the first when there is usable media, the second otherwise).
            contentTv.setText(data.getContent());
            newContentTv.setText(data.getContent());
            if (!TextUtils.isEmpty(data.getPostType())) {
                contentTv.setTextColor(data.getPostType().equals("1") ? contentTv.getContext().getResources().getColor(R.color.tv_theme_color) : contentTv.getContext().getResources().getColor(R.color.eight_white));
                newContentTv.setTextColor(data.getPostType().equals("1") ? newContentTv.getContext().getResources().getColor(R.color.tv_theme_color) : newContentTv.getContext().getResources().getColor(R.color.eight_white));
            }
            setGaussAndContentTagByVisibility(data, contentRl, moreTv);
        }
        moreTv.setOnClickListener(clickListener);

        Glide.with(likeImg.getContext()).load(data.getLike().booleanValue() ? R.mipmap.dynamic_ic_liked : R.mipmap.dynamic_ic_un_like).into(likeImg);
        // A null count would render as "null", but the check below hides the text in that case; a
        // zero count is hidden too.
        likeTv.setText(data.getLikeCount() + "");
        // The like button is tagged with the post id only, unlike the JSON tags elsewhere.
        likeLayout.setTag(data.getPostId());
        likeLayout.setOnClickListener(clickListener);
        if (data.getLikeCount() == null) {
            likeTv.setVisibility(View.GONE);
        } else {
            likeTv.setVisibility(data.getLikeCount()==0?View.GONE: View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_moment_world_item;
    }



    /**
     * Every branch sets the same JSON tag, so the result does not depend on ownership, visibility
     * or follow state.
     */
    private void setContentTagByVisibilith(DynamicListEntity.RowsDTO data, TELTEROTextView view) {
        if (data.getMine()) {
            view.setTag(GsonTools.getInstance().toJson(data));
        } else {
            if (data.getVisibility() == 0) {
                view.setTag(GsonTools.getInstance().toJson(data));
            } else if (data.getVisibility() == 1) {
                if (data.getHasFollowed()) {
                    view.setTag(GsonTools.getInstance().toJson(data));
                } else {
                    view.setTag(GsonTools.getInstance().toJson(data));
                }
            } else if (data.getVisibility() == 2) {
                view.setTag(GsonTools.getInstance().toJson(data));
            } else {
                view.setTag(GsonTools.getInstance().toJson(data));
            }
        }
    }

    /**
     * The overlay is hidden for the user's own posts, for visibility 0, and for visibility 1 when
     * the sender is followed. It is shown for visibility 1 when not followed, for 2, and for any
     * other value.
     */
    private void setGaussVisibilityByVisibility(DynamicListEntity.RowsDTO data, RelativeLayout view) {
        if (data.getMine()) {
            view.setVisibility(View.GONE);
        } else {
            if (data.getVisibility() == 0) {
                view.setVisibility(View.GONE);
            } else if (data.getVisibility() == 1) {
                if (data.getHasFollowed()) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            } else if (data.getVisibility() == 2) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies the same overlay rule as setGaussVisibilityByVisibility and, in every branch, tags
     * the more button with the row JSON.
     */
    private void setGaussAndContentTagByVisibility(DynamicListEntity.RowsDTO data, RelativeLayout view, TELTEROTextView tagView) {
        if (data.getMine()) {
            view.setVisibility(View.GONE);
            tagView.setTag(GsonTools.getInstance().toJson(data));
        } else {
            if (data.getVisibility() == 0) {
                view.setVisibility(View.GONE);
                tagView.setTag(GsonTools.getInstance().toJson(data));
            } else if (data.getVisibility() == 1) {
                if (data.getHasFollowed()) {
                    view.setVisibility(View.GONE);
                    tagView.setTag(GsonTools.getInstance().toJson(data));
                } else {
                    view.setVisibility(View.VISIBLE);
                    tagView.setTag(GsonTools.getInstance().toJson(data));
                }
            } else if (data.getVisibility() == 2) {
                view.setVisibility(View.VISIBLE);
                tagView.setTag(GsonTools.getInstance().toJson(data));
            } else {
                view.setVisibility(View.VISIBLE);
                tagView.setTag(GsonTools.getInstance().toJson(data));
            }
        }
    }

    @Override
    public void addData(List<DynamicListEntity.RowsDTO> lstData) {
        // Captured before appending so the inserted range starts at the old end; for example, 20
        // rows plus 10 new ones notifies positions 20 to 29.
        int sizeBeforeAdd = getData().size();
        getData().addAll(lstData);
        notifyItemRangeInserted(sizeBeforeAdd, lstData.size());
    }

    @Override
    public void refresh(List<DynamicListEntity.RowsDTO> newData) {
        // Replaces the whole list and notifies a full change; the rows are copied into the
        // existing backing list rather than swapped for a new one.
        getData().clear();
        getData().addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the first row with a matching post id, or null; a null argument
     * matches nothing.
     */
    public DynamicListEntity.RowsDTO findByPostId(String postId) {
        for (DynamicListEntity.RowsDTO item : getData()) {
            if (item.getPostId().equals(postId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Same scan as findByPostId, but returns the index, or -1 when no row matches.
     */
    public int indexOfPostId(String postId) {
        for(int i=0;i<this.getData().size();i++){
            DynamicListEntity.RowsDTO item = getData().get(i);
            if (item.getPostId().equals(postId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Picks which text view shows and sizes and loads the image. Three cases have no usable first
     * media entry: the list is null, the list is empty, or the first entry lacks a height, width
     * or url. These hide the image and play icon, show the second text view and go through
     * loadCoverImage. Otherwise the first text view shows and the first entry's own dimensions set
     * the height.
     */
    private void setImgVisibility(final DynamicListEntity.RowsDTO data, TELTEROImageView img, TELTEROImageView playview,final int position, TELTEROTextView tv1, TELTEROTextView tv2) {

        img.setAdjustViewBounds(true);
        // Bounds applied on every bind: maximum 1.95 and minimum 1.25 column widths, for example
        // 936px and 600px for a 480px column. The sizing below raises or lowers the minimum
        // afterwards.
        img.setMaxHeight((int) (imageColumnWidth * 1.95));
        img.setMinimumHeight((int) (imageColumnWidth * 1.25));

        if (data.getMultimediaDetails() == null) {
            playview.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            loadCoverImage(data, img, playview, position);
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.VISIBLE);
        } else if (data.getMultimediaDetails().size() == 0) {
            playview.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            loadCoverImage(data, img, playview, position);
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.VISIBLE);
        } else if (data.getMultimediaDetails().get(0).getHeight() == null || data.getMultimediaDetails().get(0).getWidth() == null || TextUtils.isEmpty(data.getMultimediaDetails().get(0).getUrl())) {
            playview.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            loadCoverImage(data, img, playview, position);
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.VISIBLE);
        } else {
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.GONE);
            // A frame url, when present, is loaded instead of the media url, and its presence
            // alone decides whether the play icon shows.
            String imgUrl=TextUtils.isEmpty(data.getMultimediaDetails().get(0).getFrameUrl())?data.getMultimediaDetails().get(0).getUrl():data.getMultimediaDetails().get(0).getFrameUrl();

            playview.setVisibility(TextUtils.isEmpty(data.getMultimediaDetails().get(0).getFrameUrl())? View.GONE: View.VISIBLE);

            // Already sized for this position: just load the image
            if (img.getTag() != null && (int) img.getTag() == position) {
                Glide.with(img.getContext()).load(imgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
                return;
            }
            img.setTag(position);

            // For example, an 800x1200 image gives 1.5, which is clamped to 1.3, and 480 * 1.3 =
            // 624px. A zero width with a positive height gives Infinity, which clamps to 1.3; zero
            // for both gives NaN, which passes both checks and casts to a height of 0.
            float ratio = (float) data.getMultimediaDetails().get(0).getHeight().intValue() / data.getMultimediaDetails().get(0).getWidth().intValue();
            if (ratio >= maxImageRatio) {
                ratio = maxImageRatio;
            }
            if (ratio <= minImageRatio) {
                ratio = minImageRatio;
            }
            int newHeight=(int) (imageColumnWidth * ratio);

            // Both the minimum height and the layout height are set, so the cell reserves its
            // final size before the image arrives.
            img.setMinimumHeight(newHeight);
            ViewGroup.LayoutParams vlp = img.getLayoutParams();
            vlp.height=newHeight;
            img.setLayoutParams(vlp);

            Glide.with(img.getContext()).load(imgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img);


        }
    }

    // Loads the first multimedia url, or the sender avatar when there is none
    private void loadCoverImage(final DynamicListEntity.RowsDTO data, TELTEROImageView img, TELTEROImageView playview, final int position) {
        // Starts from the avatar and keeps it unless the first multimedia url exists and is
        // non-empty.
        String imgUrl = data.getSenderAvatarUrl();
        if (data.getMultimediaUrls() == null) {
            imgUrl = data.getSenderAvatarUrl();
        } else if (data.getMultimediaUrls().size() == 0) {
            imgUrl = data.getSenderAvatarUrl();
        } else if (TextUtils.isEmpty(data.getMultimediaUrls().get(0))) {
            imgUrl = data.getSenderAvatarUrl();
        } else {
            imgUrl = data.getMultimediaUrls().get(0);
        }
        // The play icon follows IsVoiceTools' verdict on the chosen url.
        if(IsVoiceTools.getIsVoiceTools().isVoice(imgUrl)) {
            playview.setVisibility(View.VISIBLE);
        }else{
            playview.setVisibility(View.GONE);
        }
        // A final copy so the anonymous target can load the same url later.
        final String targetUrl = imgUrl;
        if (img.getTag() != null && ((int)img.getTag()) == position) {
            Glide.with(img.getContext()).load(targetUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
            return;
        }
        // The position is recorded before the asynchronous decode, so a rebind during the decode
        // takes the shortcut above. Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so only the
        // width is bounded, by the screen width.
        img.setTag(position);
        // Decode the bitmap first to size the view from its aspect ratio
        Glide.with(img.getContext())
                .asBitmap()
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(screenWidth, Integer.MIN_VALUE)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The decoded bitmap is used only for its dimensions; applyBitmapSize
                        // loads the url into the view again.
                        applyBitmapSize(resource, img, targetUrl);
                    }

                    // Nothing to release, because the bitmap is not kept after onResourceReady.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                });
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Same clamp as the media path, applied to the decoded bitmap; for example, 1080x720 gives
     * 0.67, raised to 0.75, and 480 * 0.75 = 360px. The second load uses DiskCacheStrategy.ALL
     * like the decode, so it can be served from Glide's disk cache.
     */
    private void applyBitmapSize(Bitmap bitmap, TELTEROImageView img, String targetUrl) {
        int targetWidth = imageColumnWidth;
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        float ratio = (float) imageHeight / imageWidth;
        if (ratio >= maxImageRatio) {
            ratio = maxImageRatio;
        }
        if (ratio <= minImageRatio) {
            ratio = minImageRatio;
        }
        int newHeight=(int) (imageColumnWidth * ratio);

        img.setMinimumHeight(newHeight);

        ViewGroup.LayoutParams param = img.getLayoutParams();
        param.height=newHeight;
        img.setLayoutParams(param);
        Glide.with(img.getContext()).load(targetUrl).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
    }


}
