/*
 * Shows a credits-progress screen: earned credits measured against a limit, a progress bar,
 * pending credits, and an agreement row whose checkbox gates a join button. initView reads the
 * human id, a visibility flag and an avatar URL from the launching Intent, draws the default
 * state, then asks the presenter to load data. The presenter's reply arrives in showStarPlanInfo,
 * which stores the status, fills the texts and progress bar, and sets creditsReached once earned
 * credits reach the limit. The status, agreementChecked and creditsReached fields are read by
 * updateStatusViews and updateJoinButton, so each change to them is followed by a call to one of
 * these. Clicks on the four interactive views go through one shared listener holding the
 * presenter, and the join dialog's confirm passes control back to the presenter.
 */
package com.teltero.human.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.been.human.HumanStarPlanInfoEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.clicklisten.HumanStarPlanActClickRestriction;
import com.teltero.human.contract.HumanStarPlanActContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.MsgCenterJoinStarPlanDialog;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.HumanStarPlanPresenter;

/**
 * Route path under which the router can open this screen; callers are expected to pass the three
 * Intent extras read in initView.
 */
@Route(path = "/human_star_plan/teltero/activity/")
public class HumanStarPlanActivity extends HumanStarPlanActContract.View {
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;

    @BindView(R2.id.human_star_plan_user_header_shader_iv)
    ImageView iv_userHeaderShader;
    @BindView(R2.id.human_star_plan_user_header_shape_tv)
    TextView tv_userHeaderShape;

    @BindView(R2.id.human_star_plan_user_header_iv)
    TELTERORoundImageView iv_userHeader;
    @BindView(R2.id.human_star_plan_integral_num_tv)
    TextView tv_integralNum;
    @BindView(R2.id.human_star_plan_progress_pb_ll)
    LinearLayout ll_pbLayout;
    @BindView(R2.id.human_star_plan_progress_pb)
    ProgressBar pb_progress;
    @BindView(R2.id.human_star_plan_pb_hint_tv)
    TextView tv_pbHint;
    @BindView(R2.id.human_star_plan_integral_to_num_ll)
    LinearLayout ll_toIntegeralNum;
    @BindView(R2.id.human_star_plan_integral_to_num_tv)
    TextView tv_toIntegralNum;
    @BindView(R2.id.human_star_plan_title_question_iv)
    ImageView iv_question;

    @BindView(R2.id.human_star_plan_join_status_tv)
    TextView tv_joinStatus;
    @BindView(R2.id.human_star_plan_not_join_bottom_ll)
    LinearLayout ll_notJoin;
    @BindView(R2.id.huamn_star_plan_agrement_ll)
    LinearLayout ll_agrement;
    @BindView(R2.id.huamn_star_plan_agrement_iv)
    ImageView iv_agrement;
    @BindView(R2.id.huamn_star_plan_agrement_tv)
    TextView tv_agrement;
    @BindView(R2.id.huamn_star_plan_join_tv)
    TELTEROTextView tv_join;
    @BindView(R2.id.human_star_plan_not_join_bottom_tv)
    TextView tv_joinBottom;
    @BindView(R2.id.human_star_plan_join_num_status_tv)
    TextView tv_joinNumStatus;

    /**
     * Kept so showJoinDialog can tell whether a dialog is already showing, and so onDestroy can
     * dismiss it.
     */
    private MsgCenterJoinStarPlanDialog joinStarPlanDialog;
    @Inject
    protected HumanStarPlanPresenter presenter;
    /**
     * Server status string; "0" and "1" each get their own layout in updateStatusViews and
     * updateJoinButton, and every other value falls through to the last branch.
     */
    private String status = "0";
    /**
     * Flipped by each toggleAgreement call; it is one of the two conditions that must hold before
     * the join button is enabled.
     */
    private boolean agreementChecked = false;
    /**
     * The next three fields come from the launching Intent; getStringExtra returns null when an
     * extra is absent, which replaces these defaults.
     */
    private String humanId = "";
    private String vcVisible = "0";
    private String avatarUrl = "";

    /**
     * Set to 1 in showStarPlanInfo when earned credits reach the limit, and never reset to 0, so
     * it stays 1 for the rest of this activity's life.
     */
    private int creditsReached = 0;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initOnClicked() {
        // The same listener instance serves all four views, and it gets the presenter first so its
        // click handling can reach it.
        HumanStarPlanActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(HumanStarPlanActClickRestriction.getInstance());
        iv_question.setOnClickListener(HumanStarPlanActClickRestriction.getInstance());
        iv_agrement.setOnClickListener(HumanStarPlanActClickRestriction.getInstance());
        tv_join.setOnClickListener(HumanStarPlanActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        baseTitleBackImgSrc.setImageResource(com.teltero.chat.R.mipmap.base_ic_back_white_side);
        // The keys must match those the launching code puts into the Intent; these values are
        // later handed to the presenter through getHumanId and getVcVisible.
        humanId = getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
        vcVisible = getIntent().getStringExtra("INTENT_VC_VISIBLE_KEY");
        avatarUrl = getIntent().getStringExtra("INTENT_HUMAN_AVATARURL_ID_KEY");
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(this).load(avatarUrl).error(R.mipmap.user_human_top_header_default).into(iv_userHeader);
        }
        // Starts the avatar ring in its not-reached look; showStarPlanInfo switches it on only
        // when the credit limit is met.
        updateHeaderShader(false);
        setupAgreementText();
        // Runs before any data arrives, with status "0" and both flags false, so the join button
        // starts disabled with the agreement box unchecked.
        updateJoinButton();
        // Loading is started last so the views above are set up before the presenter can call
        // showStarPlanInfo.
        presenter.loadStarPlanInfo();
    }

    @Override
    public void inject(ActivityComponent activityInjector) {
        activityInjector.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a showing dialog from outliving its window; the field is nulled so
        // showJoinDialog builds a fresh one if it is called again.
        if (joinStarPlanDialog != null) {
            joinStarPlanDialog.dismiss();
            joinStarPlanDialog = null;
        }
    }

    @Override
    public void toggleAgreement() {
        super.toggleAgreement();
        // The button state is derived, so it is recomputed immediately after the toggle rather
        // than set directly.
        agreementChecked = !agreementChecked;
        updateJoinButton();
    }

    @Override
    public void openAgreement() {
        super.openAgreement();
        String agremmentUrl = "";
        // Matching uses contains on the language string and is checked in this order, so any value
        // holding "zh" wins before "ja" or "ko"; anything else falls back to the English document.
        if (VariableConfig.APP_LANGUAGE.contains("zh")) {
            agremmentUrl = "https://docs.example/star-plan/zh";
        } else if (VariableConfig.APP_LANGUAGE.contains("ja")) {
            agremmentUrl = "https://docs.example/star-plan/ja";
        } else if (VariableConfig.APP_LANGUAGE.contains("ko")) {
            agremmentUrl = "https://docs.example/star-plan/ko";
        } else {
            agremmentUrl = "https://docs.example/star-plan/en";
        }
        // Hands the link to whatever app handles ACTION_VIEW for that Uri, usually a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(agremmentUrl));
        startActivity(intent);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.human_star_plan_activity;
    }

    @Override
    public String getHumanId() {
        return humanId;
    }

    @Override
    public String getVcVisible() {
        return vcVisible;
    }

    /**
     * 展示星钻计划信息
     *
     * @param entity 星钻计划信息
     */
    @Override
    public void showStarPlanInfo(HumanStarPlanInfoEntity entity) {
        super.showStarPlanInfo(entity);
        if (entity != null) {
            status = entity.getStatus();
            updateStatusViews();
            // Each text has a "0" fallback, so a null or empty field from the server never leaves
            // stale text behind.
            if (!TextUtils.isEmpty(entity.getEarnedCreditsStr())) {
                tv_integralNum.setText(entity.getEarnedCreditsStr());
            } else {
                tv_integralNum.setText("0");
            }

            // The resource string carries an "XXX" placeholder that is replaced with the limit, or
            // with "0" when the limit is missing.
            String integralHintStr = getResources().getString(R.string.human_star_plan_integral_pb_hint_tv);
            if (!TextUtils.isEmpty(entity.getNonJoinedCreditsLimitStr())) {
                integralHintStr = integralHintStr.replace("XXX", entity.getNonJoinedCreditsLimitStr() + "");
                tv_pbHint.setText(integralHintStr);
            } else {
                integralHintStr = integralHintStr.replace("XXX", "0");
                tv_pbHint.setText(integralHintStr);
            }

            String integralBottomHintStr = getResources().getString(R.string.human_star_plan_content_title3_hint2_tv);
            if (!TextUtils.isEmpty(entity.getNonJoinedCreditsLimitStr())) {
                integralBottomHintStr = integralBottomHintStr.replace("XXX", entity.getNonJoinedCreditsLimitStr());
                tv_joinBottom.setText(integralBottomHintStr);
            } else {
                integralBottomHintStr = integralBottomHintStr.replace("XXX", "0");
                tv_joinBottom.setText(integralBottomHintStr);
            }

            // Reset to 0 first, so the bar shows empty when either numeric field is missing.
            pb_progress.setProgress(0);
            if (!TextUtils.isEmpty(entity.getEarnedCredits()) && !TextUtils.isEmpty(entity.getNonJoinedCreditsLimit())) {
                int earnedCredits = Integer.parseInt(entity.getEarnedCredits());
                int nonJoinedCreditsLimit = Integer.parseInt(entity.getNonJoinedCreditsLimit());
                // Percentage rounded to the nearest whole number. For example, earned 30 and limit
                // 200 gives 30*100.0/200 = 15.0, so 15. Earned 250 gives 125, which ProgressBar
                // clamps to its max.
                int progressInt = (int) Math.round((earnedCredits * 100.0 / nonJoinedCreditsLimit));
                pb_progress.setProgress(progressInt);
                // Reaching the limit swaps the hint text for the highlighted version, lights the
                // avatar ring, and marks creditsReached so updateJoinButton can enable joining.
                if (earnedCredits >= nonJoinedCreditsLimit) {
                    setupProgressHint();
                    updateHeaderShader(true);
                    creditsReached = 1;
                }
            }
            if (!TextUtils.isEmpty(entity.getPendingCreditsStr())) {
                tv_toIntegralNum.setText(entity.getPendingCreditsStr());
            } else {
                tv_toIntegralNum.setText("0");
            }
            // Called last because it reads the status and creditsReached values set above.
            updateJoinButton();
        }
    }

    @Override
    public void showJoinDialog() {
        super.showJoinDialog();
        // A new dialog is built only when none is showing, so repeated calls do not stack dialogs.
        // Its confirm button (the dialog's callBackCancel) is passed on to the presenter.
        if (joinStarPlanDialog == null || !joinStarPlanDialog.isShowing()) {
            joinStarPlanDialog = new MsgCenterJoinStarPlanDialog(this) {
                @Override
                public void callBackCancel() {
                    super.callBackCancel();
                    presenter.onJoinConfirmed();
                }
            };
            joinStarPlanDialog.show();
        }
    }

    @Override
    public HumanStarPlanPresenter getPresenter() {
        return presenter;
    }

    /**
     * Visibility only. With "0" the agreement row, join button and progress show; with "1" the
     * agreement row is hidden; with any other value the join area and progress are hidden, and the
     * joined-status text and pending credits show instead.
     */
    private void updateStatusViews() {
        if (status.equals("0")) {
            tv_join.setVisibility(View.VISIBLE);
            ll_notJoin.setVisibility(View.VISIBLE);
            ll_agrement.setVisibility(View.VISIBLE);
            tv_joinStatus.setVisibility(View.GONE);
            ll_pbLayout.setVisibility(View.VISIBLE);
            ll_toIntegeralNum.setVisibility(View.GONE);
        } else if (status.equals("1")) {
            tv_joinStatus.setVisibility(View.GONE);
            tv_join.setVisibility(View.VISIBLE);
            ll_notJoin.setVisibility(View.VISIBLE);
            ll_pbLayout.setVisibility(View.VISIBLE);
            ll_toIntegeralNum.setVisibility(View.GONE);
            ll_agrement.setVisibility(View.GONE);
        } else {
            tv_joinStatus.setVisibility(View.VISIBLE);
            tv_join.setVisibility(View.GONE);
            ll_notJoin.setVisibility(View.GONE);
            ll_pbLayout.setVisibility(View.GONE);
            ll_toIntegeralNum.setVisibility(View.VISIBLE);
            ll_agrement.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the agreement sentence as HTML so the title part is underlined and coloured, and is a
     * link when the placeholder is absent.
     */
    private void setupAgreementText() {
        String agreementContent = getResources().getString(R.string.human_star_plan_agrement_tv);
        String agreementContentTitle = getResources().getString(R.string.human_star_plan_agrement_title_tv);
        // split drops trailing empty strings, so a placeholder at the very end also gives length 1
        // and the title is appended. With two or more placeholders neither branch matches, and
        // viewStr stays empty.
        String[] strArray = agreementContent.split("XXX");
        String viewStr = "";
        String agremmentUrl = "";
        if (VariableConfig.APP_LANGUAGE.contains("zh")) {
            agremmentUrl = "https://docs.example/star-plan/zh";
        } else if (VariableConfig.APP_LANGUAGE.contains("ja")) {
            agremmentUrl = "https://docs.example/star-plan/ja";
        } else if (VariableConfig.APP_LANGUAGE.contains("ko")) {
            agremmentUrl = "https://docs.example/star-plan/ko";
        } else {
            agremmentUrl = "https://docs.example/star-plan/en";
        }
        if (strArray.length == 1) {
            viewStr = strArray[0] + "<u><font color = \'#B8ADF0\'><a href=" + agremmentUrl + ">" + agreementContentTitle + "</a></font></u>";
            // Html.fromHtml collapses plain newlines, so they are turned into br tags to keep the
            // resource's line breaks.
            viewStr = viewStr.replace("\n", "<br/>");
        } else if (strArray.length == 2) {
            viewStr = strArray[0] + "<u><font color = \'#B8ADF0\'>" + agreementContentTitle + "</font></u>" + strArray[1];
            viewStr = viewStr.replace("\n", "<br/>");
        }
        // FROM_HTML_MODE_LEGACY is an API 24 overload of fromHtml.
        Spanned spanned = Html.fromHtml(viewStr, Html.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);

        // Collects the anchor spans produced by the a tag, then clears every span from the
        // builder, including the underline and colour, before adding a custom span over each link
        // range.
        URLSpan[] spans = spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class);
        spannableStringBuilder.clearSpans();
        for (URLSpan span : spans) {
            spannableStringBuilder.setSpan(new AgreementClickableSpan(), spanned.getSpanStart(span), spanned.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_agrement.setText(spanned);
        tv_agrement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A link span that draws its text without the default underline; its click does nothing.
     */
    private class AgreementClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The underline is turned off before super.updateDrawState runs, which applies the
            // link colour from the TextPaint.
            ds.setUnderlineText(false);

            super.updateDrawState(ds);
        }
    }

    /**
     * Replaces the progress hint once the limit is reached. It splits on "XXX" the same way as
     * setupAgreementText, putting a coloured sub-title at the end (length 1) or at the placeholder
     * (length 2).
     */
    private void setupProgressHint() {
        String integralHintStr = getResources().getString(R.string.human_star_plan_integral_pb_hint2_tv);
        String integralSubHintStr = getResources().getString(R.string.human_star_plan_integral_subb_title_tv);

        String[] strArray = integralHintStr.split("XXX");
        String viewStr;
        if (strArray.length == 1) {
            viewStr = strArray[0] + "<font color = \'#B8ADF0\'>" + integralSubHintStr + "</font>";
            viewStr = viewStr.replace("\n", "<br/>");
            tv_pbHint.setText(Html.fromHtml(viewStr, Html.FROM_HTML_MODE_LEGACY));
        } else if (strArray.length == 2) {
            viewStr = strArray[0] + "<font color = \'#B8ADF0\'>" + integralSubHintStr + "</font>" + strArray[1];
            viewStr = viewStr.replace("\n", "<br/>");
            tv_pbHint.setText(Html.fromHtml(viewStr, Html.FROM_HTML_MODE_LEGACY));
        }
    }

    /**
     * Resets the status line to its default text and colour first, so a later call never keeps the
     * highlighted look from an earlier one.
     */
    private void updateJoinButton() {
        tv_joinNumStatus.setText(getResources().getString(R.string.human_star_plan_join_status3_tv));
        tv_joinNumStatus.setTextColor(getResources().getColor(R.color.five_white));
        if (status.equals("0")) {
            tv_join.setText(getResources().getString(R.string.human_star_plan_join_title_tv));
            // When the limit is reached in status "0", the status line reuses the join title text
            // in a highlight colour.
            if (creditsReached == 1) {
                tv_joinNumStatus.setText(getResources().getString(R.string.human_star_plan_join_title_tv));
                tv_joinNumStatus.setTextColor(getResources().getColor(R.color.user_invite_desc_tips_color));
            }
            // The join button is enabled only when status is "0", the agreement is checked and
            // creditsReached is 1; every other combination here disables it.
            if (agreementChecked) {
                iv_agrement.setImageResource(R.mipmap.human_star_plan_agrement_selected);
                if (creditsReached == 1) {
                    tv_join.setEnabled(true);
                } else {
                    tv_join.setEnabled(false);
                }
            } else {
                iv_agrement.setImageResource(R.mipmap.human_star_plan_agrement_unselected);
                tv_join.setEnabled(false);
            }
        } else if (status.equals("1")) {
            tv_join.setText(getResources().getString(R.string.human_star_plan_join_status2_tv));
            tv_join.setEnabled(false);
        }
    }

    /**
     * The shape view stays visible in both cases and only its background changes; the separate
     * overlay image is shown only when isShow is true.
     */
    private void updateHeaderShader(boolean isShow) {
        if (isShow) {
            tv_userHeaderShape.setVisibility(View.VISIBLE);
            tv_userHeaderShape.setBackgroundResource(R.drawable.human_star_plan_user_header_shape_white);
            iv_userHeaderShader.setVisibility(View.VISIBLE);
        } else {
            tv_userHeaderShape.setVisibility(View.VISIBLE);
            tv_userHeaderShape.setBackgroundResource(R.drawable.human_star_plan_user_header_shape_white_default);
            iv_userHeaderShader.setVisibility(View.GONE);
        }
    }
}
