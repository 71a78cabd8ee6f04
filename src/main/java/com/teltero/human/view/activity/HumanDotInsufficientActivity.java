/*
 * Shows a small screen with a close image and a text action. Setting up the view reports a
 * tracking event through AdjustTools. Tapping close only finishes the activity. Tapping the text
 * reports a second event, opens the subscription dot package route through ARouter and then
 * finishes this activity.
 */
package com.teltero.human.view.activity;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.view.activity.BaseActivity;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 点数不足弹窗
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/human_dot_insufficient/teltero/activity/")
public class HumanDotInsufficientActivity extends BaseActivity {
    @BindView(R2.id.human_dot_insufficient_close_img)
    TELTEROImageView humanDotInsufficientCloseImg;
    @BindView(R2.id.human_dot_insufficient_tv)
    TELTEROTextView humanDotInsufficientTv;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.human_dot_insufficient_activity;
    }

    @Override
    protected void initBeforeViewCreated() {
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initOnClicked() {
        humanDotInsufficientCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHelper.getInstance().finishActivity(HumanDotInsufficientActivity.this);
            }
        });
        humanDotInsufficientTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reported before navigating, with the application object as context rather than
                // this activity.
                AdjustTools.eventAdjust(ApiApplication.getApplication(),
                        "BU-0008\u8fdb\u5165\u70b9\u6570\u5546\u57ce\uff08\u4f59\u989d\u4e0d\u8db3\u5f39\u7a97\uff09");
                // The next screen is requested before this one finishes, so the user moves on to
                // it rather than back to the screen underneath.
                ARouter.getInstance().build("/subscription_dot_package_google_pay/teltero/activity/").navigation();
                ActivityHelper.getInstance().finishActivity(HumanDotInsufficientActivity.this);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Sent each time initView runs, before initExtra.
        AdjustTools.eventAdjust(ApiApplication.getApplication(),
                "VIP-0013\u89e6\u53d1\u70b9\u6570\u4f59\u989d\u4e0d\u8db3\u5f39\u7a97");
        initExtra();
    }

    private void initExtra() {
    }
}
