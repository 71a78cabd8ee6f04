/*
 * Guide step that asks which gender of role the user is interested in. It offers three options and
 * stores the pick as the string "0", "1" or "2" in the shared GuideCharacterEntity basic record.
 * initView reads the IS_SETTING extra and the stored pick. onClick then either changes the pick or
 * hands navigation to the injected presenter, passing the flag along. The close button behaves
 * differently depending on that flag.
 */
package com.teltero.login.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.been.create.GuideCharacterEntity;
import com.teltero.login.R;
import com.teltero.login.R2;
import com.teltero.login.contract.GuideHomeRoleGenderActContract;
import com.teltero.src.widget.TELTEROImageView;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.GuideRoleGenderPresenter;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
@Route(path = "/login_guide_home_role_gender/teltero/activity/")
public class GuideHomeRoleGenderActivity extends GuideHomeRoleGenderActContract.View implements View.OnClickListener {
    @Inject
    protected GuideRoleGenderPresenter presenter;

    @BindView(R2.id.guide_home_role_gender_close_img)
    TELTEROImageView iv_close;
    @BindView(R2.id.guide_home_role_gender_man_ll)
    LinearLayout ll_man;
    @BindView(R2.id.guide_home_role_gender_man_iv)
    ImageView iv_man;
    @BindView(R2.id.guide_home_role_gender_man_tv)
    TextView tv_man;

    @BindView(R2.id.guide_home_role_gender_girl_ll)
    LinearLayout ll_gril;
    @BindView(R2.id.guide_home_role_gender_girl_iv)
    ImageView iv_gril;
    @BindView(R2.id.guide_home_role_gender_girl_tv)
    TextView tv_gril;


    @BindView(R2.id.guide_home_role_gender_all_ll)
    LinearLayout ll_all;
    @BindView(R2.id.guide_home_role_gender_all_iv)
    ImageView iv_all;
    @BindView(R2.id.guide_home_role_gender_all_tv)
    TextView tv_all;
    @BindView(R2.id.guide_home_role_gender_next_iv)
    ImageView iv_next;

    /**
     * Set by Next and never cleared. Once true, close navigates with step 3, the same as Next.
     */
    private boolean hasClickedNext = false;

    /**
     * Resets all three options to the unselected color and background, then highlights the one
     * matching gender and stores it as a string. Values other than 0, 1 and 2 leave everything
     * unselected and the stored value unchanged.
     */
    private void updateRoleGenderSelection(int gender) {
        tv_man.setTextColor(Color.parseColor("#33FFFFFF"));
        tv_gril.setTextColor(Color.parseColor("#33FFFFFF"));
        tv_all.setTextColor(Color.parseColor("#33FFFFFF"));
        iv_man.setBackgroundResource(R.drawable.guide_home_role_gender_un_select);
        iv_gril.setBackgroundResource(R.drawable.guide_home_role_gender_un_select);
        iv_all.setBackgroundResource(R.drawable.guide_home_role_gender_un_select);

        if (gender == 0) {
            tv_man.setTextColor(Color.parseColor("#D8FFFFFF"));
            iv_man.setBackgroundResource(R.drawable.guide_home_role_gender_selected);
            GuideCharacterEntity.guideInstance().getBasic().setRoleGender("0");
        }
        if (gender == 1) {
            tv_gril.setTextColor(Color.parseColor("#D8FFFFFF"));
            iv_gril.setBackgroundResource(R.drawable.guide_home_role_gender_selected);
            GuideCharacterEntity.guideInstance().getBasic().setRoleGender("1");
        }
        if (gender == 2) {
            tv_all.setTextColor(Color.parseColor("#D8FFFFFF"));
            iv_all.setBackgroundResource(R.drawable.guide_home_role_gender_selected);
            GuideCharacterEntity.guideInstance().getBasic().setRoleGender("2");
        }
    }

    @Override
    public void injectComponent(ActivityComponent appComponent) {
        appComponent.injectRoleGenderActivity(this);
    }

    @Override
    protected void initOnClicked() {
        iv_close.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        ll_man.setOnClickListener(this);
        ll_gril.setOnClickListener(this);
        ll_all.setOnClickListener(this);
    }

    /**
     * Read from the IS_SETTING extra in initView, defaulting to false; GuideHomeGenderActivity
     * starts this screen without that extra.
     */
    private boolean isSettingMode;
    @Override
    protected void initView() {
        super.initView();
        isSettingMode = getIntent().getBooleanExtra("IS_SETTING", false);
        iv_next.setImageResource(R.mipmap.guide_home_finish_img);
        // The stored value goes through Integer.parseInt, so it has to be a decimal string like
        // the ones this class writes. An empty value falls back to 0, which also writes "0" into
        // the record before the user picks anything.
        if (!TextUtils.isEmpty(GuideCharacterEntity.guideInstance().getBasic().getRoleGender())) {
            updateRoleGenderSelection(Integer.parseInt(GuideCharacterEntity.guideInstance().getBasic().getRoleGender()));
        } else {
            updateRoleGenderSelection(0);
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_guide_home_role_gender;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close has three outcomes. After Next, it navigates with step 3. Before Next outside
        // setting mode, it navigates with step 2. Before Next in setting mode, it finishes this
        // screen and the two earlier guide screens by name without calling the presenter.
        if (id == R.id.guide_home_role_gender_close_img) {
            if (hasClickedNext) {
                presenter.navigate(isSettingMode,3); // 如果 hasClickedNext 为 true，调用另一个逻辑
            }else if (!isSettingMode){
                presenter.navigate(isSettingMode, 2);
            }else {
                ActivityHelper.getInstance().finishActivity(GuideHomeRoleGenderActivity.class);
                ActivityHelper.getInstance().finishActivity("GuideHomeGenderActivity");
                ActivityHelper.getInstance().finishActivity("GuideHomeActivity");
            }
            return;
        }
        if (id == R.id.guide_home_role_gender_next_iv) {
            // Next always navigates with step 3 and passes the setting flag through unchanged.
            hasClickedNext = true;
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "GU-0006兴趣性别-下一步");
            presenter.navigate(isSettingMode,3);
            return;
        }
        if (id == R.id.guide_home_role_gender_man_ll) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "GU-0005兴趣性别-选中任意性别");
            updateRoleGenderSelection(0);
            return;
        }
        if (id == R.id.guide_home_role_gender_girl_ll) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "GU-0005兴趣性别-选中任意性别");
            updateRoleGenderSelection(1);
            return;
        }
        if (id == R.id.guide_home_role_gender_all_ll) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "GU-0005兴趣性别-选中任意性别");
            updateRoleGenderSelection(2);
            return;
        }
    }

    /**
     * Finishes the same three screens as the setting-mode close branch, but only after the base
     * finishGuide runs.
     */
    @Override
    public void finishGuide() {
        super.finishGuide();
        ActivityHelper.getInstance().finishActivity(GuideHomeRoleGenderActivity.class);
        ActivityHelper.getInstance().finishActivity("GuideHomeGenderActivity");
        ActivityHelper.getInstance().finishActivity("GuideHomeActivity");
    }
}
