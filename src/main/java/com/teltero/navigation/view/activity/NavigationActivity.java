/*
 * Launch screen that plays a bundled intro video across the full screen and shows a countdown on a
 * text view. During setup the shared click listener is bound to that text, and then the presenter
 * starts before the video plays. On stop, the video and the presenter are torn down and
 * ActivityHelper is asked to finish the activity.
 */
package com.teltero.navigation.view.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.KeyEvent;
import android.view.WindowManager;

import butterknife.BindView;

import com.teltero.api.base.view.fragment.BaseFragment;
import com.teltero.api.player.impl.TELTEROExoPlayer;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.navigation.clicklisten.NavigationActClickRestriction;
import com.teltero.navigation.contract.NavigationActContract$View;
import com.teltero.player.widget.TELTEROVideoView;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.landalix.ai.R;

import presentation.NavigationPresenter;
import com.teltero.api.dagger.component.ActivityComponent;
import cover.CoverManager;
import datasource.UriDataSource;

import javax.inject.Inject;

/**
 * 启动页面
 */
@SuppressLint("NonConstantResourceId")
public class NavigationActivity extends NavigationActContract$View {

    /**
     * Set by the activity component in inject, and needed before initOnClicked and initView use
     * it.
     */
    @Inject
    protected NavigationPresenter presenter;

    @BindView(R.id.navigation_img)
    TELTEROImageView navigationImg;
    @BindView(R.id.navigation_close_img)
    TELTEROImageView navigationCloseImg;
    @BindView(R.id.navigation_tv)
    TELTEROTextView navigationTv;
    @BindView(R.id.navigation_video)
    TELTEROVideoView navigationVideo;

    @Override
    public void inject(ActivityComponent activityInjector) {
        activityInjector.inject(this);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.navigation_activity_main;
    }

    @Override
    protected void initOnClicked() {
        // The presenter is handed over before the listener is attached, because clicks reach it
        // through the singleton.
        NavigationActClickRestriction.getInstance()
                .initPresenter(presenter);
        navigationTv.setOnClickListener(NavigationActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        // On API 28 and up, the window may draw into the short-edge display cutout, so the video
        // can cover the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        presenter.start();
        playVideo("asset:///teltero_launch.mp4");
    }

    /**
     * Returns without calling super, so no key, including back, reaches the base key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 禁用物理返回键
        return false;
    }

    @Override
    public BaseFragment initFragment() {
        return null;
    }

    @Override
    protected void onStop() {
        // The player is stopped before it is destroyed, and then the presenter stops. The activity
        // is then finished, so leaving the screen ends it instead of pausing it.
        super.onStop();
        navigationVideo.stop();
        navigationVideo.destroy();
        presenter.stop();
        ActivityHelper.getInstance().finishActivity(this);
    }

    @Override
    public void setCountdown(long countdown) {
        // The view may be missing from the layout or already cleared by unbind, and then the value
        // is dropped.
        if (navigationTv == null) {
            return;
        }
        // A countdown of 3 shows as "3 S".
        navigationTv.setText(countdown+" S");
    }

    @Override
    public NavigationPresenter getPresenter() {
        return presenter;
    }

    public void playVideo(String path) {
        // The player is bound first, because the cover manager and the renderer below are reached
        // through getPlayer and getRenderer.
        navigationVideo.bindPlayer(new TELTEROExoPlayer(this));
        CoverManager coverManager = new CoverManager();
        navigationVideo.getPlayer().setCoverManager(coverManager);
        navigationVideo.setRenderer(0);
        navigationVideo.getRenderer().setAspectRatio(TELTEROVideoView.ASPECT_FILL);
        UriDataSource dataSource = new UriDataSource(path);
        navigationVideo.setDataSource(dataSource);
        navigationVideo.play();
        // Looping is turned off after play is called, so the clip runs once.
        navigationVideo.setLooping(false);

    }
}
