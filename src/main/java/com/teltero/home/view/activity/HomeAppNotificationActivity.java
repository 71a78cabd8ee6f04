/*
 * Shows a full-screen update, maintenance or notice message built from the JSON string in the
 * intent extra "TELTERO_APP_NOTIFICATION_UPDATE_DATA". initData parses that string into
 * updateResponse and, only for code "000000", a second time into notifyEntity. initView and
 * initOnClicked then branch on that code, so both depend on initData having run first. The main
 * button either opens a URL in an external viewer or leaves the screen. The cancel button sends
 * the user to the home screen through goToIdle.
 */
package com.teltero.home.view.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.base.view.activity.BaseActivity;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.home.HomeAppNotifyResetEntity;
import com.teltero.home.R;
import com.teltero.home.R2;
import com.teltero.src.widget.TELTEROTextView;

/**
 * AppNotification页面跳转:
 * 需要跳转信息对象：
 * 是否有网页地址
 * 如果有网页地址 就需要进行跳转
 **/
@SuppressLint("NonConstantResourceId")
@Route(path = "/home_app_notification/teltero/activity/")
public class HomeAppNotificationActivity extends BaseActivity {

    @BindView(R2.id.home_app_notification_title_tv)
    TELTEROTextView homeAppNotificationTitleTv;
    @BindView(R2.id.home_app_notification_content_tv)
    TELTEROTextView homeAppNotificationContentTv;
    @BindView(R2.id.home_app_notification_google_tv)
    LinearLayout homeAppNotificationGoogleTv;
    @BindView(R2.id.home_app_notification_cancel_tv)
    TELTEROTextView homeAppNotificationCancelTv;
    @BindView(R2.id.home_app_notification_update_tv)
    TELTEROTextView homeAppNotificationUpdateTv;

    /**
     * Holds the parsed extra, and every method here branches on its code. notifyEntity is set only
     * when that code is "000000" and stays null for every other code.
     */
    private HttpResponseBean updateResponse;
    private HomeAppNotifyResetEntity notifyEntity;

    /**
     * Fills the title and content from the update section of the response and relabels the main
     * button. For codes other than "APP001" and "MAINTAIN001" the label set in initView is kept.
     * For "MAINTAIN001", an empty updateUrl gives the plain label and a non-empty one gives the
     * details label, matching whether the click will open a page.
     */
    private void updateViews() {
        homeAppNotificationTitleTv.setText(updateResponse.getUpdateContent().getUpdateTitle());
        homeAppNotificationContentTv.setText(updateResponse.getUpdateContent().getUpdateContent());
        switch (updateResponse.getCode()) {
            case "APP001":
                homeAppNotificationUpdateTv.setText(getString(R.string.create_ai_memory_update_tv));
                break;
            case "MAINTAIN001":
                if (TextUtils.isEmpty(updateResponse.getUpdateContent().getUpdateUrl())) {
                    homeAppNotificationUpdateTv.setText(getString(R.string.dialog_memory_content_bt));
                } else {
                    homeAppNotificationUpdateTv.setText(getString(R.string.dialog_memory_content_details_bt));
                }
                break;
        }
    }

    /**
     * Looks up the default home-screen activity and launches it. This puts the app in the
     * background without finishing this screen.
     */
    @Override
    public void goToIdle() {
        ActivityInfo activityInfo = this.getPackageManager()
                .resolveActivity(
                        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0)
                .activityInfo;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
        startActivitySafely(intent);
    }

    @Override
    protected void initBeforeViewCreated() {

    }


    @Override
    protected void initData() {
        super.initData();
        String updateStr = getIntent().getStringExtra("TELTERO_APP_NOTIFICATION_UPDATE_DATA");
        updateResponse = GsonTools.getInstance().fromJson(updateStr, HttpResponseBean.class);
        // For "000000" the same JSON is parsed again into the notice type, whose title, content
        // and URL initView and the click handler read through getData().
        if (updateResponse.getCode().equals("000000")) {
            notifyEntity = GsonTools.getInstance().fromJson(updateStr, HomeAppNotifyResetEntity.class);
        }
    }

    @Override
    protected void initOnClicked() {
        homeAppNotificationCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToIdle();
            }
        });

        // The outcome depends on the code. "APP001" with a URL opens it but keeps this screen, so
        // returning shows it again. "MAINTAIN001" or "000000" with a URL opens it and then
        // finishes the screen. An empty URL sends "APP001" and "MAINTAIN001" to the home screen,
        // but finishes a "000000" screen. A "000000" response without a notice, or any other code,
        // just finishes.
        homeAppNotificationGoogleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (updateResponse.getCode()) {
                    case "APP001":
                        if (updateResponse == null) {
                            goToIdle();
                            return;
                        } else {
                            if (TextUtils.isEmpty(updateResponse.getUpdateContent().getUpdateUrl())) {
                                goToIdle();
                                return;
                            }
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateResponse.getUpdateContent().getUpdateUrl()));
                        startActivity(intent);
                        break;
                    case "MAINTAIN001":
                        if (updateResponse == null) {
                            goToIdle();
                            return;
                        } else {
                            if (TextUtils.isEmpty(updateResponse.getUpdateContent().getUpdateUrl())) {
                                goToIdle();
                                return;
                            }

                            Intent intentMaintain = new Intent(Intent.ACTION_VIEW, Uri.parse(updateResponse.getUpdateContent().getUpdateUrl()));
                            startActivity(intentMaintain);
                            ActivityHelper.getInstance().finishActivity(HomeAppNotificationActivity.this);
                        }
                        break;
                    case "000000":
                        if (notifyEntity == null) {
                            ActivityHelper.getInstance().finishActivity(HomeAppNotificationActivity.this);
                            return;
                        } else {
                            if (TextUtils.isEmpty(notifyEntity.getData().getNotifyUrl())) {
                                ActivityHelper.getInstance().finishActivity(HomeAppNotificationActivity.this);
                                return;
                            }

                            Intent intentSuccess = new Intent(Intent.ACTION_VIEW, Uri.parse(notifyEntity.getData().getNotifyUrl()));
                            startActivity(intentSuccess);
                            ActivityHelper.getInstance().finishActivity(HomeAppNotificationActivity.this);
                        }
                        break;
                    default:
                        ActivityHelper.getInstance().finishActivity(HomeAppNotificationActivity.this);
                        break;
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        setOnBackPressed(true);

        // Only "APP001" shows the cancel button. Every other code hides it, which leaves the main
        // button as the on-screen way out.
        switch (updateResponse.getCode()) {
            case "APP001":
                homeAppNotificationUpdateTv.setText(getString(R.string.create_ai_memory_update_tv));
                homeAppNotificationCancelTv.setVisibility(View.VISIBLE);
                break;
            case "MAINTAIN001": {
                homeAppNotificationUpdateTv.setText(getString(R.string.dialog_memory_content_bt));
                homeAppNotificationCancelTv.setVisibility(View.GONE);
            }
            break;
            case "000000": {
                homeAppNotificationUpdateTv.setText(getString(R.string.dialog_memory_content_bt));
                homeAppNotificationCancelTv.setVisibility(View.GONE);
            }
            break;
            default: {
                homeAppNotificationUpdateTv.setText(getString(R.string.dialog_memory_content_bt));
                homeAppNotificationCancelTv.setVisibility(View.GONE);
            }
            break;
        }

        // Example: code "000000" with a parsed notice shows the notice's title and content, and
        // picks the details label when notifyUrl is non-empty. It then returns so that updateViews
        // cannot overwrite those views. For any other code, or "000000" without a notice,
        // updateViews fills the views from the update section.
        if (updateResponse.getCode().equals("000000")) {
            if (notifyEntity != null) {
                homeAppNotificationTitleTv.setText(notifyEntity.getData().getNotifyTitle());
                homeAppNotificationContentTv.setText(notifyEntity.getData().getNotifyContent());
                if (TextUtils.isEmpty(notifyEntity.getData().getNotifyUrl())) {
                    homeAppNotificationUpdateTv.setText(getString(R.string.dialog_memory_content_bt));
                } else {
                    homeAppNotificationUpdateTv.setText(getString(R.string.dialog_memory_content_details_bt));
                }
                return;
            }
        }
        updateViews();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.home_app_notification_activity;
    }
}
