/*
 * Shows a preview of a chapter under creation, filled from the HumanChapterCreateEntity the
 * presenter holds: an introduction line, the greeting text, a voice row shown only when a greeting
 * voice URL exists, a vertical list of instant replies and a background image. initData asks the
 * presenter to request data, but initView reads the entity synchronously, so the entity must be
 * available before the view is set up. Back, submit and voice-row clicks all go to one shared
 * listener instance, which is handed the presenter first. After the reply list is laid out, a
 * posted task copies its container's height onto the background layer, and every pause releases
 * the MediaManager singleton.
 */
package com.teltero.human.view.activity;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.audio.MediaManager;
import com.teltero.been.human.HumanChapterCreateEntity;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.adapter.HumanChapterRecommendMsgAdapter;
import com.teltero.human.clicklisten.HumanChapterPreActClickRestriction;
import com.teltero.human.contract.HumanChapterDetailsPreActContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import presenter.HumanChapterDetailsPrePresenter;
import com.teltero.api.dagger.component.ActivityComponent;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

@SuppressLint("NonConstantResourceId")
@Route(path = "/human_chapter_pre/teltero/activity/")
public class HumanChapterDetailsPreActivity extends HumanChapterDetailsPreActContract.View {

    /**
     * Set by inject(); initView and initOnClicked both dereference it, so injection has to happen
     * before either of them runs.
     */
    @Inject
    protected HumanChapterDetailsPrePresenter presenter;

    @BindView(R2.id.human_chapter_details_pre_bg_layout)
    RelativeLayout humanChapterDetailsPreBgLayout;
    @BindView(R2.id.human_chapter_details_pre_introduce_tv)
    TELTEROTextView humanChapterDetailsPreIntroduceTv;
    @BindView(R2.id.human_chapter_details_pre_introduce_layout)
    CardView humanChapterDetailsPreIntroduceLayout;
    @BindView(R2.id.human_chapter_details_pre_tv)
    TELTEROTextView humanChapterDetailsPreTv;
    @BindView(R2.id.human_chapter_details_pre_voice_time_img)
    TELTEROImageView humanChapterDetailsPreVoiceTimeImg;
    @BindView(R2.id.human_chapter_details_pre_voice_time_tv)
    TELTEROTextView humanChapterDetailsPreVoiceTimeTv;
    @BindView(R2.id.human_chapter_details_pre_voice_pro_layout)
    LinearLayout humanChapterDetailsPreVoiceProLayout;
    @BindView(R2.id.human_chapter_details_pre_tv_layout)
    LinearLayout humanChapterDetailsPreTvLayout;
    @BindView(R2.id.human_chapter_details_pre_layout)
    LinearLayout humanChapterDetailsPreLayout;
    @BindView(R2.id.human_chapter_details_pre_talk_auto_bg_layout)
    RelativeLayout humanChapterDetailsPreTalkAutoBgLayout;
    @BindView(R2.id.human_chapter_details_pre_talk_auto_list)
    RecyclerView humanChapterDetailsPreTalkAutoList;
    @BindView(R2.id.human_chapter_details_pre_talk_auto_layout)
    LinearLayout humanChapterDetailsPreTalkAutoLayout;
    @BindView(R2.id.human_chapter_details_pre_bg)
    TELTEROImageView humanChapterDetailsPreBg;

    /**
     * Title bar views; this class configures only the back image, the left text and the submit
     * text.
     */
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.title_bar_left_tv)
    TELTEROTextView titleBarLeftTv;
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;

    @Override
    public void inject(ActivityComponent injector) {
        injector.inject(this);
    }

    @Override
    protected int setLayoutResourceID() {
        // Every R2 id bound above must exist in this layout, because each binding is a required
        // lookup that fails when its view is missing.
        return R.layout.human_chapter_details_pre_activity;
    }


    @Override
    public HumanChapterDetailsPrePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initData() {
        super.initData();
        // The base setup runs first, then the presenter is asked for data; what it fetches and how
        // results reach the view is decided in the presenter.
        presenter.requestData();
    }

    @Override
    protected void initOnClicked() {
        // The presenter is handed to the shared listener before the listener is attached, so it is
        // in place by the time any of the three views can be clicked.
        HumanChapterPreActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImgSrc.setOnClickListener(HumanChapterPreActClickRestriction.getInstance());
        titleBarSubmitTv.setOnClickListener(HumanChapterPreActClickRestriction.getInstance());
        humanChapterDetailsPreVoiceProLayout.setOnClickListener(HumanChapterPreActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        titleBarLeftTv.setText(getString(R.string.base_pre_view_tv));
        titleBarLeftTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        // SP units make the submit label follow the user's font-size setting as well as screen
        // density.
        titleBarSubmitTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleBarSubmitTv.setBackgroundResource(R.drawable.user_shape_nft_pre);
        // Padding is 18 dp left and right and 4 dp top and bottom, converted to pixels for this
        // context; at a density of 3.0 that is 54 px and 12 px.
        titleBarSubmitTv.setPadding(
                AutoSizeUtils.dp2px(this, 18), AutoSizeUtils.dp2px(this, 4),
                AutoSizeUtils.dp2px(this, 18), AutoSizeUtils.dp2px(this, 4));
        titleBarSubmitTv.setText(getString(R.string.dynamic_issue_tv));
        titleBarSubmitTv.setTextColor(getResources().getColor(R.color.tv_theme_black_color));
        // Read synchronously; if the presenter has no entity yet, the getOverview call below
        // throws a NullPointerException.
        HumanChapterCreateEntity humanChapterCreateEntity = presenter.getChapterEntity();
        // Only the label and its full-width colon are wrapped in the white font tag; the overview
        // is appended after it and goes through Html.fromHtml too, so any markup in it is
        // interpreted rather than shown as text.
        String html = "<font  color=#FFFFFF>" + getString(R.string.create_true_explain_tv) + "：" + "</font> " + humanChapterCreateEntity.getOverview();
        humanChapterDetailsPreIntroduceTv.setText(Html.fromHtml(html));
        humanChapterDetailsPreTv.setText(humanChapterCreateEntity.getGreeting());
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the voice
        // row and, with it, the voice click target bound in initOnClicked.
        humanChapterDetailsPreVoiceProLayout.setVisibility(TextUtils.isEmpty(humanChapterCreateEntity.getGreetingVoiceUrl()) ? View.GONE : View.VISIBLE);
        ArrayList<String> list = humanChapterCreateEntity.getInstantReplies();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        humanChapterDetailsPreTalkAutoList.setLayoutManager(layoutManager);
        HumanChapterRecommendMsgAdapter adapter = new HumanChapterRecommendMsgAdapter(list);
        humanChapterDetailsPreTalkAutoList.setAdapter(adapter);
        // Posted so it runs later on the UI thread, once the container has had a chance to be
        // measured; called directly here, its measured height would still be 0.
        humanChapterDetailsPreTalkAutoList.post(() -> syncTalkAutoBgHeight());
        // The background image is loaded through the image view's own context and cross-faded in
        // when it arrives.
        Glide.with(humanChapterDetailsPreBg.getContext()).load(humanChapterCreateEntity.getBackgroundImg()).
                transition(new DrawableTransitionOptions().crossFade())
                .into(humanChapterDetailsPreBg);
    }

    /**
     * 同步Layout高度
     */
    private void syncTalkAutoBgHeight() {
        // Copies the measured height of the reply list's container to the background layer behind
        // it; a container measured at 420 px gives the background an lp.height of 420 px.
        int height = humanChapterDetailsPreTalkAutoLayout.getMeasuredHeight();
        // The cast requires this layout's parent to be a FrameLayout; any other parent makes it
        // throw ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) humanChapterDetailsPreTalkAutoBgLayout.getLayoutParams();
        lp.height = height;
        // Setting the params again requests a new layout, so the changed height is applied.
        humanChapterDetailsPreTalkAutoBgLayout.setLayoutParams(lp);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, not only on exit, so whatever the MediaManager singleton holds is
        // released whenever this screen leaves the foreground.
        MediaManager.getInstance().release();
    }
}
