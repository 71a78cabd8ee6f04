/*
 * Runs the account-deletion warning screen, which fills two text views with a warning and a
 * confirmation hint. initView parses the stored login JSON into a warning entity. It hands the
 * entity to the presenter only when the stored text is non-empty and the parse yields an object.
 * Every onResume then asks the presenter to refresh. showWarning and showConfirmHint are the view
 * methods that put text on screen.
 */
package com.teltero.user.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.user.UserLogoffWarningEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.user.clicklisten.UserLogoffWarningActClickRestriction;
import com.teltero.user.contract.UserLogoffWarningActContract;
import com.teltero.users.R;
import com.teltero.users.R2;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenters.UserLogoffWarningPresenter;

/**
 * 注销警告页面
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/user_logoff_warning/teltero/activity/")
public class UserLogoffWarningActivity extends UserLogoffWarningActContract.View {
    /**
     * Set by inject. initView and onResume use it directly, so injection must come first.
     */
    @Inject
    protected UserLogoffWarningPresenter presenter;

    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;

    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;

    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;

    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;

    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;

    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;

    @BindView(R2.id.title_bar_tv)
    TELTEROTextView titleBarTv;

    @BindView(R2.id.user_logoff_warning_one_tv)
    TELTEROTextView userLogoffWarningOneTv;

    @BindView(R2.id.user_logoff_warning_app_list)
    RecyclerView userLogoffWarningAppList;

    @BindView(R2.id.user_logoff_warning_two_tv)
    TELTEROTextView userLogoffWarningTwoTv;

    @BindView(R2.id.user_logoff_warning_next_tv)
    TELTEROTextView userLogoffWarningNextTv;

    /**
     * Stays null when the stored login string is empty or parses to null. In that case the
     * presenter receives no entity.
     */
    private UserLogoffWarningEntity entity;

    @Override
    public void inject(ActivityComponent userComponent) {
        userComponent.inject(this);
    }

    @Override
    protected void initOnClicked() {
        // The shared handler receives this screen's presenter before it becomes the listener for
        // back and next.
        UserLogoffWarningActClickRestriction.getInstance().initPresenter(getPresenter());
        baseTitleBackImg.setOnClickListener(UserLogoffWarningActClickRestriction.getInstance());
        userLogoffWarningNextTv.setOnClickListener(UserLogoffWarningActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        ApiApplication app = ApiApplication.getApp();
        // This reads the login data entry, not the user data entry that the verification screen
        // parses.
        String strData = app.getAppComponent().getDataManager().getSharePreferenceHelper().getUserLoginData();
        if (!TextUtils.isEmpty(strData)) {
            entity = GsonTools.getInstance().fromJson(strData, UserLogoffWarningEntity.class);
            if (null != entity) {
                presenter.setEntity(entity);
            }
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_logoff_warning_activity;
    }

    @Override
    public UserLogoffWarningPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to the screen, so a refresh is requested each
        // time.
        presenter.refresh();
    }

    @Override
    public void showWarning(String warning) {
        // Sets the upper warning text; showConfirmHint sets the lower one.
        userLogoffWarningOneTv.setText(warning);
    }

    @Override
    public void showConfirmHint(String confirmHint) {
        userLogoffWarningTwoTv.setText(confirmHint);
    }
}
