/*
 * Shows one post's picture details: a sender header, title and text, and a ViewPager2 of media
 * with dots and an "n/total" counter. initData parses the post row from the arguments into
 * rowsDto, which every other method reads, so it must run before initView. initView fills the
 * header and sizes the pager, either from the stored dimensions of the first media item or from a
 * bitmap loaded with Glide, and only then creates the adapter. Each onResume asks the presenter
 * for fresh details. showPicDetails writes the follow state, gender and publish time back into
 * rowsDto and refreshes the views that depend on them.
 */
package com.teltero.dynamic.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.view.activity.BaseActivity;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.LongItemClickUtils;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.been.dynamic.DynamicPostDetailsEntity;
import com.teltero.dynamic.R;
import com.teltero.dynamic.adapter.DynamicDetailsPagerAdapter;
import com.teltero.dynamic.clicklisten.DynamicDetailsPicFrgClickRestriction;
import com.teltero.dynamic.contract.DynamicDetailsPicFrgContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.passwordview.tools.DensityUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import presenter.DynamicDetailsPicPresenter;
import com.teltero.api.dagger.component.ActivityComponent;

/**
 * @desc 图片详情
 */
@Route(path = "/dynamic_details_pic/teltero/fragment/")
@SuppressLint("NonConstantResourceId")
public class DynamicDetailsPicFragment extends DynamicDetailsPicFrgContract.View {

    /**
     * Created on the thread that builds the fragment and passed to LongItemClickUtils for the
     * long-press timing.
     */
    Handler handler = new Handler();

    @BindView(5337)
    LinearLayout baseTitleBarGroup;
    @BindView(5335)
    TELTEROImageView baseTitleBackImg;
    @BindView(5336)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(5630)
    TELTEROImageView dynamicDetailsFullImg;

    @BindView(6143)
    TELTEROTextView titleBarSubmitTv;
    @BindView(6142)
    TELTEROImageView titleBarSubmitImg;

    @BindView(6135)
    TELTEROTextView titleBarCenterTv;
    @BindView(6136)
    TELTEROImageView titleBarIcon;
    @BindView(6138)
    TELTEROTextView titleBarLeftTv;

    @BindView(6144)
    TELTEROShadeTextView titleBarTv;
    @BindView(5632)
    TELTERORoundImageView dynamicDetailsIconImg;
    @BindView(5644)
    TELTEROImageView dynamicDetailsSexImg;
    @BindView(5643)
    TELTEROTextView dynamicDetailsNameTv;
    @BindView(5648)
    TELTEROTextView dynamicDetailsTimeTv;
    @BindView(5624)
    LinearLayout dynamicDetailsDefaultLayout;
    @BindView(5625)
    TELTEROTextView dynamicDetailsDefaultTv;
    @BindView(5628)
    TELTEROTextView dynamicDetailsDetailsTitleTv;
    @BindView(5629)
    TELTEROTextView dynamicDetailsDetailsTv;
    @BindView(5626)
    LinearLayout dynamicDetailsDetailsDo;
    @BindView(5627)
    ViewPager2 dynamicDetailsDetailsPager;
    @BindView(5631)
    RelativeLayout dynamicDetailsGaussLayout;
    @BindView(5640)
    LinearLayout dynamicDetailsMemoryLayout;
    @BindView(5641)
    TELTEROTextView dynamicDetailsMemoryTv;
    @BindView(5634)
    TELTEROTextView dynamicDetailsIndexTv;
    @BindView(5633)
    CardView dynamicDetailsIndexLayout;

    /**
     * Filled by inject(ActivityComponent); initOnClicked hands it to the shared click handler, and
     * onResume uses it.
     */
    @Inject
    protected DynamicDetailsPicPresenter presenter;
    /**
     * Null when there are no arguments. loadCoverImage may replace its URL list, and
     * showPicDetails overwrites several of its fields.
     */
    private DynamicListEntity.RowsDTO rowsDto;
    /**
     * Stays null until adjustPagerHeight builds it, yet the page-scroll callback dereferences it.
     */
    private DynamicDetailsPagerAdapter pagerAdapter;
    /**
     * Must be set before loadCoverImage, because both the pager height and the Glide target width
     * are derived from it.
     */
    private int screenWidth;

    /**
     * 最大高度比例
     */
    public final float maxHeightRatio = 1.36f;
    /**
     * 最小高度比例
     */
    public final float minHeightRatio = 0.5f;

    @Override
    public int bindLayoutId() {
        return R.layout.dynamic_details_pic_fragment;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            String initDataString = getArguments().getString("SIYA_DYNAMIC_DETAILS_KEY");
            // The row arrives as a JSON string under this argument key and is parsed with Gson
            // into a RowsDTO.
            rowsDto = GsonTools.getInstance().fromJson(initDataString, DynamicListEntity.RowsDTO.class);
        }
    }

    @Override
    protected void initOnClicked() {
        // The click handler is a single shared instance, so it receives the presenter before any
        // listener can fire.
        DynamicDetailsPicFrgClickRestriction.getInstance().initPresenter(presenter);
        dynamicDetailsIconImg.setOnClickListener(DynamicDetailsPicFrgClickRestriction.getInstance());
        dynamicDetailsDefaultTv.setOnClickListener(DynamicDetailsPicFrgClickRestriction.getInstance());
        baseTitleBackImg.setOnClickListener(DynamicDetailsPicFrgClickRestriction.getInstance());
        dynamicDetailsMemoryLayout.setOnClickListener(DynamicDetailsPicFrgClickRestriction.getInstance());
        // A press of 800 ms on the content or name text counts as a long click and goes to the
        // same handler.
        LongItemClickUtils.setLongClick(handler, dynamicDetailsDetailsTv, 800L, DynamicDetailsPicFrgClickRestriction.getInstance(), null);
        LongItemClickUtils.setLongClick(handler, dynamicDetailsNameTv, 800L, DynamicDetailsPicFrgClickRestriction.getInstance(), null);

        //viewpager2 选中切换监听
        dynamicDetailsDetailsPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // This fires continually during a drag with the leftmost visible page, so the dots
                // and the counter track the swipe. For example, with three images and position 1,
                // the counter reads "2/3".
                pagerAdapter.selectDot(position);
                dynamicDetailsIndexTv.setText((position + 1) + "/" + rowsDto.getMultimediaUrls().size());
            }

            @Override
            public void onPageSelected(int position) {
                // position != 0 passes true for every page after the first. For example, page
                // index 2 passes true, while index 0 passes false, as in onPause.
                super.onPageSelected(position);
                ((BaseActivity) requireActivity()).initDispatchFalse(position != 0); //第一个可以左滑弹出activity
            }
        });
    }

    @Override
    protected void initView(View view) {
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        ((BaseActivity) requireActivity()).initDispatchFalse(false);
        //获取屏幕宽度
        screenWidth = DensityUtil.getScreenWidth(requireActivity());
        // screenWidth is already set at this point, so the pager height calculation inside can use
        // it.
        loadCoverImage();
        showKolCertification();
        //头像
        Glide.with(dynamicDetailsIconImg.getContext())
                .load(rowsDto.getSenderAvatarUrl())
                .error(R.mipmap.base_ic_default_avr)
                .into(dynamicDetailsIconImg);
        // The sender id is kept on the avatar view as its tag.
        dynamicDetailsIconImg.setTag(rowsDto.getSenderId());

        //姓名
        dynamicDetailsNameTv.setText(rowsDto.getSenderNickname());
        //标题
        dynamicDetailsDetailsTitleTv.setText(rowsDto.getTitle());
        // Empty title or content hides its view entirely, while an empty time only turns invisible
        // so the header keeps its height.
        dynamicDetailsDetailsTitleTv.setVisibility(TextUtils.isEmpty(rowsDto.getTitle()) ? View.GONE : View.VISIBLE);
        //内容
        dynamicDetailsDetailsTv.setText(rowsDto.getContent());
        dynamicDetailsDetailsTv.setVisibility(TextUtils.isEmpty(rowsDto.getContent()) ? View.GONE : View.VISIBLE);
        //时间（发布时间）
        dynamicDetailsTimeTv.setText(rowsDto.getPublishTime());
        dynamicDetailsTimeTv.setVisibility(TextUtils.isEmpty(rowsDto.getPublishTime()) ? View.INVISIBLE : View.VISIBLE); //占位显示

        // This does nothing while hasFollowed is null; onPicReady and showPicDetails call it again
        // later.
        updateFollowButton(rowsDto, dynamicDetailsDefaultTv);
        // The mask covers the pictures unless the post is the viewer's own, public, or fans-only
        // with the sender followed.
        updateGaussVisibility(rowsDto, dynamicDetailsGaussLayout);

        //adjust统计
        AdjustTools.eventAdjust(ApiApplication.getApplication(), "MM-0011\u8fdb\u5165\u56fe\u6587\u6837\u5f0f\u8be6\u60c5\u9875");
    }

    @Override
    public void inject(ActivityComponent fragmentComponent) {
        // Fills the injected presenter field from the activity component.
        fragmentComponent.inject(this);
    }

    @Override
    public void onPause() {
        // Resets the dispatch flag that onPageSelected may have set to true, so leaving the
        // fragment on a later page does not carry that flag over.
        super.onPause();
        ((BaseActivity) requireActivity()).initDispatchFalse(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first; the response comes back through
        // showPicDetails.
        presenter.requestPostDetails(rowsDto.getPostId());
    }

    @Override
    public boolean isPicEnabled() {
        // Pictures count as enabled only while the mask is GONE.
        return dynamicDetailsGaussLayout.getVisibility() == View.GONE;
    }

    @Override
    public void onPicReady() {
        super.onPicReady();
        // Applies the follow button again, because rowsDto may have gained a follow state since
        // initView.
        updateFollowButton(rowsDto, dynamicDetailsDefaultTv);
    }

    @Override
    public void showPicDetails(DynamicPostDetailsEntity dynamicPostDetailsEntity) {
        super.showPicDetails(dynamicPostDetailsEntity);
        // The memory layout stays as it was only for the viewer's own post with a non-null memory
        // status; every other case hides it.
        if (dynamicPostDetailsEntity.getMine()) {
            if (dynamicPostDetailsEntity.getMemoryStatus() == null)
                dynamicDetailsMemoryLayout.setVisibility(View.GONE);
        } else {
            dynamicDetailsMemoryLayout.setVisibility(View.GONE);
        }
        // Writing the result into rowsDto first lets updateFollowButton store the server's follow
        // state in the button tag.
        rowsDto.setHasFollowed(dynamicPostDetailsEntity.getHasFollowed());
        updateFollowButton(rowsDto, dynamicDetailsDefaultTv);
        // The + "" turns each value into a String, so a null gender becomes the text "null".
        rowsDto.setSenderGender(dynamicPostDetailsEntity.getSenderGender() + "");
        rowsDto.setSenderCustomizeGender(dynamicPostDetailsEntity.getSenderCustomizeGender() + "");
        // This can only show the badge: when the new data has no certification, an already shown
        // badge stays.
        showKolCertification();
        rowsDto.setPublishTime(dynamicPostDetailsEntity.getPublishTime());
        dynamicDetailsTimeTv.setText(rowsDto.getPublishTime());
        dynamicDetailsTimeTv.setVisibility(TextUtils.isEmpty(rowsDto.getPublishTime()) ? View.INVISIBLE : View.VISIBLE); //占位显示
    }

    @Override
    public DynamicDetailsPicPresenter getPresenter() {
        return presenter;
    }

    /**
     * 显示kol认证标识
     */
    private void showKolCertification() {
        // Both null and false leave the badge view untouched.
        if (rowsDto.getKolCertification() == null || !rowsDto.getKolCertification()) return;

        dynamicDetailsSexImg.setVisibility(View.VISIBLE);
        // The badge goes in the background and the foreground is set to a transparent colour so
        // only the badge shows.
        dynamicDetailsSexImg.setBackgroundResource(R.mipmap.base_ic_attestation);
        dynamicDetailsSexImg.setImageResource(R.color.transparent_color);
    }

    /**
     * 调整pager高度
     *
     * @param bitmap Bitmap
     */
    private void adjustPagerHeight(Bitmap bitmap) {
        float bitmapHeightY;
        int bitmapWidthX;

        // A null bitmap means the stored width and height of the first media item are used. Any
        // missing value returns early, so no adapter is built.
        if (bitmap == null) {
            if (rowsDto.getMultimediaDetails() == null) return;

            DynamicListEntity.RowsDTO.MultimediaDetails multimediaDetails = rowsDto.getMultimediaDetails().get(0);
            if (multimediaDetails == null) return;
            if (multimediaDetails.getWidth() == null) return;
            if (multimediaDetails.getHeight() == null) return;

            bitmapHeightY = multimediaDetails.getHeight();
            bitmapWidthX = multimediaDetails.getWidth();
        } else {
            bitmapHeightY = bitmap.getHeight();
            bitmapWidthX = bitmap.getWidth();
        }
        // The division is in float because bitmapHeightY is a float. For example, 1080x1920 gives
        // 1.78, which is capped to 1.36, and a screenWidth of 1080 then gives 1468. A 1000x200
        // image gives 0.2, which is raised to 0.5. A zero width gives Infinity, which is capped,
        // but 0/0 gives NaN, which passes both checks and casts to height 0.
        float h_w = bitmapHeightY / bitmapWidthX; //高度比例
        // h/w 限制在最小与最大高度倍数之间
        if (h_w >= maxHeightRatio) h_w = maxHeightRatio; //最大高度
        if (h_w <= minHeightRatio) h_w = minHeightRatio; //最小高度

        //得到变换后的显示高度
        int resultHeight = (int) (screenWidth * h_w);
        ViewGroup.LayoutParams layoutParams = dynamicDetailsDetailsPager.getLayoutParams();
        layoutParams.height = resultHeight;
        dynamicDetailsDetailsPager.setLayoutParams(layoutParams);
        // A new adapter is built on each call from the current URL list, which may be the avatar
        // fallback.
        pagerAdapter = new DynamicDetailsPagerAdapter(rowsDto.getMultimediaUrls());
        pagerAdapter.setEntity(rowsDto);
        // RecyclerView only allows stable ids to be switched before the adapter gets observers, so
        // this has to come before setAdapter.
        pagerAdapter.setHasStableIds(true);
        pagerAdapter.showDots(dynamicDetailsDetailsDo);
        dynamicDetailsDetailsPager.setAdapter(pagerAdapter);
        dynamicDetailsIndexLayout.setVisibility(View.VISIBLE);
        dynamicDetailsDetailsDo.setVisibility(View.VISIBLE);
        // The counter starts at page 1; the dots and counter are made visible even when the URL
        // list is null.
        if (rowsDto.getMultimediaUrls() != null)
            dynamicDetailsIndexTv.setText("1" + "/" + rowsDto.getMultimediaUrls().size());
    }

    /**
     * 获取封面图
     */
    private void loadCoverImage() {
        //本地计算
        if (rowsDto.getMultimediaDetails() != null && rowsDto.getMultimediaDetails().size() != 0
                && rowsDto.getMultimediaDetails().get(0).getHeight() != null && rowsDto.getMultimediaDetails().get(0).getWidth() != null) {
            // Takes the local path only when the first entry has both a height and a width.
            adjustPagerHeight(null);
            // The local path skips the network load; the remaining code only runs when the stored
            // size is incomplete.
            return;
        }
        //网络计算
        String dynamicImg;
        // A null or empty URL list leaves no cover URL.
        if (rowsDto.getMultimediaUrls() == null || rowsDto.getMultimediaUrls().size() <= 0)
            dynamicImg = null;
        else dynamicImg = rowsDto.getMultimediaUrls().get(0);

        // With no media URL, the sender avatar becomes the only pager item, so the counter reads
        // "1/1".
        if (TextUtils.isEmpty(dynamicImg)) {
            dynamicImg = rowsDto.getSenderAvatarUrl(); //用户头像
            ArrayList<String> urlList = new ArrayList<>();
            urlList.add(dynamicImg);
            rowsDto.setMultimediaUrls(urlList);
        }
        // The request is tied to this fragment's lifecycle. It asks for screen width and original
        // height; only the height-to-width ratio of the result is used.
        Glide.with(this)
                .asBitmap()
                .load(dynamicImg)
                .override(screenWidth, Target.SIZE_ORIGINAL)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // The pager is sized and the adapter built only once the bitmap arrives; a
                        // failed load never builds them.
                        adjustPagerHeight(bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    /**
     * 跟新关注按钮
     *
     * @param rowsDto         数据
     * @param dynamicFollowTv 按钮
     */
    private void updateFollowButton(DynamicListEntity.RowsDTO rowsDto, TELTEROTextView dynamicFollowTv) {
        // A null follow state leaves the button and its layout exactly as they are, hidden until a
        // known state arrives.
        if (rowsDto.getHasFollowed() == null) return;

        if (rowsDto.getHasFollowed()) {
            dynamicDetailsDefaultLayout.setBackgroundResource(R.drawable.dynamic_shape_subing_round_bg);
            // The two branches switch the background, the text and the colour together.
            dynamicFollowTv.setText(dynamicFollowTv.getContext().getString(R.string.user_archives_attention_tv) + "");
            dynamicFollowTv.setTextColor(dynamicFollowTv.getContext().getResources().getColor(R.color.tv_theme_violet_light_color));
        } else {
            dynamicDetailsDefaultLayout.setBackgroundResource(R.drawable.dynamic_shape_sub_round_bg);
            dynamicFollowTv.setText(dynamicFollowTv.getContext().getString(R.string.user_main_attention_tag_tv));
            dynamicFollowTv.setTextColor(dynamicFollowTv.getContext().getResources().getColor(R.color.tv_theme_color));
        }
        dynamicDetailsDefaultLayout.setVisibility(View.VISIBLE);
        // The tag is a fresh JSON snapshot of the whole row on each call, so it follows the latest
        // follow state.
        dynamicFollowTv.setTag(GsonTools.getInstance().toJson(rowsDto));
    }

    /**
     * 更新遮罩
     *
     * @param rowsDto 数据
     */
    private void updateGaussVisibility(DynamicListEntity.RowsDTO rowsDto, RelativeLayout dynamicGauss) {
        // The viewer's own post is never masked, whatever its visibility value.
        if (rowsDto.getMine()) {
            //如果是自己的直接显示
            dynamicGauss.setVisibility(View.GONE);
        } else {
            // Codes 0, 1 and 2 follow the inline comments; any other value is masked.
            if (rowsDto.getVisibility() == 0) { //公开
                dynamicGauss.setVisibility(View.GONE);
            } else if (rowsDto.getVisibility() == 1) { //粉丝
                if (rowsDto.getHasFollowed()) { //已经关注
                    dynamicGauss.setVisibility(View.GONE);
                } else { //没有关注
                    dynamicGauss.setVisibility(View.VISIBLE);
                }
            } else if (rowsDto.getVisibility() == 2) { //私密
                dynamicGauss.setVisibility(View.VISIBLE);
            } else {
                dynamicGauss.setVisibility(View.VISIBLE); //默认私有
            }
        }
    }
}
