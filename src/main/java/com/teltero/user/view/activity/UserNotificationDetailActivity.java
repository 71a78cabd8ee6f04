/*
 * Shows one user notification in detail. initView decodes a JSON notification from the launching
 * intent and copies its title, time and text into three text views. initOnClicked routes the back
 * button through a shared click-handler singleton that holds this screen's presenter. The
 * presenter arrives by injection through the activity component and is also returned by
 * getPresenter.
 */
package com.teltero.user.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.user.UserNotificationEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.user.clicklisten.UserNotificationActClickRestriction;
import com.teltero.user.clicklisten.UserNotificationDetailActClickRestriction;
import com.teltero.user.contract.UserNotificationDetailActContract;
import com.teltero.users.R;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.UserNotificationDetailPresenter;

@SuppressLint({"NonConstantResourceId"})
@Route(path = "/user_notification_detail/teltero/activity/")
public class UserNotificationDetailActivity extends UserNotificationDetailActContract.View {

    @Inject
    protected UserNotificationDetailPresenter presenter;

    @BindView(5335)
    TELTEROImageView baseTitleBackImg;

    @BindView(5336)
    TELTEROImageView baseTitleBackImgSrc;

    @BindView(5776)
    TextView tv_content;

    @BindView(5777)
    TextView tv_time;

    @BindView(5778)
    TextView tv_title;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectUserNotificationDetail(this);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_notification_detail_activity;
    }

    @Override
    protected void initView() {
        this.baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        // The notification arrives as JSON in the intent extras
        String notificationJson = getIntent().getStringExtra("SIYA_USER_NOTICATION_INFO_KEY");
        // A null or empty extra skips parsing entirely, leaving the views with their layout text.
        if (!TextUtils.isEmpty(notificationJson)) {
            // Any exception from parsing or setting text is caught and ignored, so bad JSON does
            // not reach the caller; views set before the failure keep their new text.
            try {
                UserNotificationEntity userNotificationEntity = GsonTools.getInstance().fromJson(notificationJson, UserNotificationEntity.class);
                if (userNotificationEntity != null) {
                    // Each field is applied only when non-empty, so a missing title, time or text
                    // leaves that view unchanged rather than blanked. For example, JSON with only
                    // a title fills tv_title alone.
                    if (!TextUtils.isEmpty(userNotificationEntity.getTitle())) {
                        this.tv_title.setText(userNotificationEntity.getTitle());
                    }
                    if (!TextUtils.isEmpty(userNotificationEntity.getNotificationTime())) {
                        this.tv_time.setText(userNotificationEntity.getNotificationTime());
                    }
                    if (!TextUtils.isEmpty(userNotificationEntity.getText())) {
                        this.tv_content.setText(userNotificationEntity.getText());
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    protected void initOnClicked() {
        // Hands this screen's presenter to the detail click singleton; the back button below gets
        // its listener from that same singleton.
        UserNotificationDetailActClickRestriction.getInstance().initPresenter(this.presenter);
        this.baseTitleBackImg.setOnClickListener(UserNotificationDetailActClickRestriction.getInstance());
    }

    @Override
    public UserNotificationDetailPresenter getPresenter() {
        // Returns the injected field, which stays null until inject has run.
        return this.presenter;
    }
}
