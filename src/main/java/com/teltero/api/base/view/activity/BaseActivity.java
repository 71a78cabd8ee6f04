/*
 * Abstract base screen whose onCreate runs a fixed sequence for each subclass: portrait,
 * edge-to-edge and keep-screen-on window settings, language selection, layout inflation, view
 * binding, an optional hosted fragment, then a chain of init hooks. The language code saved in
 * shared preferences is the shared state behind both the locale and initData, which copies
 * per-language role, constellation, MBTI and web address values into static fields of
 * VariableConfig and WebUrl. Back keys, activity results, permission results and touch events are
 * handled here and passed on to fragments or EasyPermissions. Two switches change this behaviour:
 * setOnBackPressed for back handling and initDispatchFalse for touch tracking. Subclasses must
 * supply the layout id and the pre-view and click hooks, and may override initFragment and
 * initFragmentId to host a fragment.
 */
package com.teltero.api.base.view.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.language.MultiLanguages;
import com.teltero.api.R;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.base.view.fragment.BaseFragment;
import com.teltero.api.dagger.component.AppComponent;
import com.teltero.api.dagger.helper.SharePreferenceHelper;
import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.api.frgbridge.FragmentBridgeImpl;
import com.teltero.api.net.http.exception.FactoryException;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.constans.VariableConfig;
import com.teltero.constans.VideoConfig;
import com.teltero.constans.WebUrl;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * activity基础类
 *
 */

public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Set by bindButterKnife during onCreate and released in onDestroy; stays null if onCreate
     * throws before binding, which is why onDestroy checks for null.
     */
    protected Unbinder unbinder;
    /**
     * Taken from the app component in onCreate; null until then, and also if an earlier step in
     * onCreate throws, since getDataManager just returns this field.
     */
    private DataManager mDataManager;
    private Context mContext;

    /**
     * Holds the value of initFragment() when a subclass supplies a fragment; null for activities
     * that host none.
     */
    private BaseFragment baseFragment;

    /**
     * Layout id inflated by setContentView in onCreate, after initBeforeViewCreated and before
     * ButterKnife binding.
     */
    protected abstract int setLayoutResourceID();

    /**
     * Runs once the data manager and context fields are set but before the layout exists, so view
     * lookups here would find nothing.
     */
    protected abstract void initBeforeViewCreated();


    /**
     * Bundle reference stored by onSaveInstanceStateTrue; this class never fills it itself, so
     * getOutState returns null until a subclass calls that method.
     */
    private Bundle outState;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Every step runs inside one try block: an exception in any step is logged and all later
        // steps are skipped, leaving the screen partly set up rather than crashing.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Clearing the translucent flag and enabling system-bar backgrounds lets
            // setStatusBarColor take effect; with the layout flags below, content draws under a
            // transparent status bar.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // The language is applied before super.onCreate and before the layout is inflated.
            initAppLanguage();
            super.onCreate(savedInstanceState);
            // Runs on every creation and rewrites the shared static video path each time.
            initProjectDirInit();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Both fields must be set before initBeforeViewCreated, because that hook and the
            // later ones may call getDataManager or getAPPContext.
            mDataManager = getAppComponent().getDataManager();
            mContext = getAppComponent().getContext();
            initBeforeViewCreated();
            setContentView(setLayoutResourceID());
            // Binding must come after setContentView; ButterKnife can only find views that are
            // already inflated.
            bindButterKnife();
            // A subclass opts in by returning a fragment from initFragment and a container id from
            // initFragmentId; with the default null, nothing is added and baseFragment stays null.
            if (initFragment() != null) {
                baseFragment = initFragment();
                new FragmentBridgeImpl(this).init(initFragment(), initFragmentId()).addFragment().commit();
            }
            // initData reads the VariableConfig.APP_LANGUAGE value that initAppLanguage set above,
            // so it must stay after that call; the remaining hooks run in this order once the view
            // and fragment exist.
            initData();
            initBeforeView();
            initView();
            initAfterView();
            initOnClicked();
        } catch (Exception e) {
            Log.e("BaseActivity", "screen setup failed", e);
        }
    }

    /**
     * 视频资源目录
     */
    private void initProjectDirInit() {
        // getFilesDir is the app's private internal storage; an example result is
        // <filesDir>/TELTERO_VIDEO_SOURCE.
        VideoConfig.VIDEO_BASE_DIR_PATH = getFilesDir() + "/TELTERO_VIDEO_SOURCE";
    }

    public void initFirebaseAnalytics() {
    }

    /**
     * Runs before onCreate, so the wrapped context is already in place when initAppLanguage runs
     * and the layout is inflated.
     */
    @Override
    protected void attachBaseContext(Context context) {
        //绑定语言
        super.attachBaseContext(MultiLanguages.attach(context));
    }

    /**
     * setTo overwrites every field of the passed object in place, so uiMode is read first and
     * written back. For example, a night-mode uiMode from the caller survives while the locale and
     * other fields come from the base context. A null configuration goes to super unchanged.
     */
    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        // 保留传入的 uiMode，其余沿用当前配置
        if (configuration != null) {
            int uiMode = configuration.uiMode;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }


    /**
     * onSaveInstanceState 方法逻辑
     *
     * @param savedInstanceState
     */
    protected void onSaveInstanceStateTrue(Bundle savedInstanceState) {
        // Keeps only the reference, not a copy, so later writes to that bundle are visible through
        // getOutState.
        outState = savedInstanceState;
    }

    public Bundle getOutState() {
        return outState;
    }

    /**
     * ButterKnifr 绑定视图
     */
    protected void bindButterKnife() {
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Optional hooks that onCreate runs in the order initBeforeView, initView, initAfterView,
     * after initData and before initOnClicked.
     */
    protected void initBeforeView() {
    }

    protected void initView() {
    }

    protected void initAfterView() {
    }

    /**
     * Last step of onCreate, so every bound view and the hosted fragment exist when click
     * listeners are attached.
     */
    protected abstract void initOnClicked();


    /**
     * 获取Application Context
     *
     * @return
     */
    public Context getAPPContext( ) {
        // Returns the context taken from the app component in onCreate; null if called before that
        // point.
        return mContext;
    }

    /**
     * Resolves the language in two stages: make sure a code is saved, then map it to a Locale.
     * Example: with no saved value and a system language of ja, it saves "ja", reads it back and
     * sets Locale.JAPANESE.
     */
    public void initAppLanguage() {
        SharePreferenceHelper sharePreferenceHelper = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper();
        //读取保存的语言
        VariableConfig.APP_LANGUAGE = sharePreferenceHelper.getAppLanguage();
        // A code is derived from the system language only when nothing is saved yet; a stored
        // choice always wins.
        if (TextUtils.isEmpty(VariableConfig.APP_LANGUAGE)) {
            //获取语言
            try {
                // Any Chinese system language is saved as zh-TW by this branch.
                if (MultiLanguages.getSystemLanguage(this).getLanguage().contains("zh")) {
                    sharePreferenceHelper.saveAppLanguage("zh-TW");
                } else if (MultiLanguages.getSystemLanguage(this).getLanguage().contains("ja")) {
                    sharePreferenceHelper.saveAppLanguage("ja");
                } else if (MultiLanguages.getSystemLanguage(this).getLanguage().contains("ko")) {
                    sharePreferenceHelper.saveAppLanguage("ko");
                } else {
                    sharePreferenceHelper.saveAppLanguage("en");
                }
            } catch (Exception e) {
                // Any failure while reading the system language falls back to English by saving
                // en.
                sharePreferenceHelper.saveAppLanguage("en");
                VariableConfig.APP_LANGUAGE = "en";
            }
            // Reading back from preferences makes the saved value, not the branch taken above, the
            // value of APP_LANGUAGE.
            VariableConfig.APP_LANGUAGE = sharePreferenceHelper.getAppLanguage();
        }
        //程序语言
        if (!TextUtils.isEmpty(VariableConfig.APP_LANGUAGE)) {
            // These are substring checks: any code containing zh, including zh-Hans, maps to
            // Locale.TRADITIONAL_CHINESE, and codes containing none of zh, ja or ko, such as th or
            // id, get Locale.ENGLISH.
            if (VariableConfig.APP_LANGUAGE.contains("zh")) {
                MultiLanguages.setAppLanguage(this, Locale.TRADITIONAL_CHINESE);
            } else if (VariableConfig.APP_LANGUAGE.contains("ja")) {
                MultiLanguages.setAppLanguage(this, Locale.JAPANESE);
            } else if (VariableConfig.APP_LANGUAGE.contains("ko")) {
                MultiLanguages.setAppLanguage(this, Locale.KOREA);
            } else {
                MultiLanguages.setAppLanguage(this, Locale.ENGLISH);
            }
        }
    }

    /**
     * Copies one language's set of role, constellation, MBTI and web address values into the
     * shared static fields, then initializes FactoryException logging. Branches test with contains
     * in a fixed order, so zh-Hans is checked before zh-TW and the first match wins; a code
     * matching none of them, such as en, takes the last branch.
     */
    protected void initData() {
        //设置角色设置
        if (VariableConfig.APP_LANGUAGE.contains("zh-Hans")) {
            // ROLE_TYPE is only filled when null, so once set it keeps its first value across
            // later screens and language changes, while every other field below is overwritten on
            // each call.
            if (VariableConfig.ROLE_TYPE == null) {
                VariableConfig.ROLE_TYPE = VariableConfig.ROLE_TYPE_CN;
            }
            //星座配置
            VariableConfig.CONSTELLATION_TYPE = VariableConfig.CONSTELLATION_TYPE_CN;
            VariableConfig.CONSTELLATION_SUN_TYPE = VariableConfig.CONSTELLATION_SUN_TYPE_CN;
            VariableConfig.CONSTELLATION_MOON_TYPE = VariableConfig.CONSTELLATION_MOON_TYPE_CN;
            VariableConfig.CONSTELLATION_RISE_TYPE = VariableConfig.CONSTELLATION_RISE_TYPE_CN;
            //MBTI 配置
            VariableConfig.MBTI_TYPE = VariableConfig.MBTI_TYPE_CN;
            VariableConfig.MBTI_TITLE_TYPE = VariableConfig.MBTI_TITLE_TYPE_CN;
            //链接配置
            WebUrl.TELTERO_POLICY_URL = WebUrl.TELTERO_POLICY_URL_CHINA;
            WebUrl.TELTERO_CANCEL_ORDER_URL = WebUrl.TELTERO_CANCEL_ORDER_URL_CN;
            WebUrl.TELTERO_SUBSCRIPTION_URL = WebUrl.TELTERO_SUBSCRIPTION_URL_CN;
            WebUrl.TELTERO_PAYMENT_ORDER_URL = WebUrl.TELTERO_PAYMENT_ORDER_URL_CN;
            WebUrl.TELTERO_PRIVATE_URL = WebUrl.TELTERO_PRIVATE_URL_CHINA;
            WebUrl.TELTERO_CANCEL_IOS_ORDER_URL = WebUrl.TELTERO_CANCEL_IOS_ORDER_URL_CN;
        } else if (VariableConfig.APP_LANGUAGE.contains("zh-TW")) {
            if (VariableConfig.ROLE_TYPE == null) {
                VariableConfig.ROLE_TYPE = VariableConfig.ROLE_TYPE_TW;
            }
            //星座配置
            VariableConfig.CONSTELLATION_TYPE = VariableConfig.CONSTELLATION_TYPE_TW;
            VariableConfig.CONSTELLATION_SUN_TYPE = VariableConfig.CONSTELLATION_SUN_TYPE_TW;
            VariableConfig.CONSTELLATION_MOON_TYPE = VariableConfig.CONSTELLATION_MOON_TYPE_TW;
            VariableConfig.CONSTELLATION_RISE_TYPE = VariableConfig.CONSTELLATION_RISE_TYPE_TW;
            //MBTI 配置
            VariableConfig.MBTI_TYPE = VariableConfig.MBTI_TYPE_TW;
            VariableConfig.MBTI_TITLE_TYPE = VariableConfig.MBTI_TITLE_TYPE_TW;
            //链接配置
            WebUrl.TELTERO_POLICY_URL = WebUrl.TELTERO_POLICY_URL_CHINA;
            WebUrl.TELTERO_CANCEL_ORDER_URL = WebUrl.TELTERO_CANCEL_ORDER_URL_CN;
            WebUrl.TELTERO_SUBSCRIPTION_URL = WebUrl.TELTERO_SUBSCRIPTION_URL_CN;
            WebUrl.TELTERO_PAYMENT_ORDER_URL = WebUrl.TELTERO_PAYMENT_ORDER_URL_CN;
            WebUrl.TELTERO_PRIVATE_URL = WebUrl.TELTERO_PRIVATE_URL_CHINA;
            WebUrl.TELTERO_CANCEL_IOS_ORDER_URL = WebUrl.TELTERO_CANCEL_IOS_ORDER_URL_CN;
        } else if (VariableConfig.APP_LANGUAGE.contains("ja")) {
            if (VariableConfig.ROLE_TYPE == null) {
                VariableConfig.ROLE_TYPE = VariableConfig.ROLE_TYPE_EN;
            }
            //星座配置
            VariableConfig.CONSTELLATION_TYPE = VariableConfig.CONSTELLATION_TYPE_JP;
            VariableConfig.CONSTELLATION_SUN_TYPE = VariableConfig.CONSTELLATION_SUN_TYPE_JP;
            VariableConfig.CONSTELLATION_MOON_TYPE = VariableConfig.CONSTELLATION_MOON_TYPE_JP;
            VariableConfig.CONSTELLATION_RISE_TYPE = VariableConfig.CONSTELLATION_RISE_TYPE_JP;
            //MBTI 配置
            VariableConfig.MBTI_TYPE = VariableConfig.MBTI_TYPE_JP;
            VariableConfig.MBTI_TITLE_TYPE = VariableConfig.MBTI_TITLE_TYPE_JP;
            //链接配置
            WebUrl.TELTERO_POLICY_URL = WebUrl.TELTERO_POLICY_URL_INS;
            WebUrl.TELTERO_CANCEL_ORDER_URL = WebUrl.TELTERO_CANCEL_ORDER_URL_JP;
            WebUrl.TELTERO_SUBSCRIPTION_URL = WebUrl.TELTERO_SUBSCRIPTION_URL_EN;
            WebUrl.TELTERO_PAYMENT_ORDER_URL = WebUrl.TELTERO_PAYMENT_ORDER_URL_JP;
            WebUrl.TELTERO_PRIVATE_URL = WebUrl.TELTERO_PRIVATE_URL_INS;
            WebUrl.TELTERO_CANCEL_IOS_ORDER_URL = WebUrl.TELTERO_CANCEL_IOS_ORDER_URL_EN;

        } else if (VariableConfig.APP_LANGUAGE.contains("th")) {
            if (VariableConfig.ROLE_TYPE == null) {
                VariableConfig.ROLE_TYPE = VariableConfig.ROLE_TYPE_TH;
            }
            //星座配置
            VariableConfig.CONSTELLATION_TYPE = VariableConfig.CONSTELLATION_TYPE_TH;
            VariableConfig.CONSTELLATION_SUN_TYPE = VariableConfig.CONSTELLATION_SUN_TYPE_TH;
            VariableConfig.CONSTELLATION_MOON_TYPE = VariableConfig.CONSTELLATION_MOON_TYPE_TH;
            VariableConfig.CONSTELLATION_RISE_TYPE = VariableConfig.CONSTELLATION_RISE_TYPE_TH;
            //MBTI 配置
            VariableConfig.MBTI_TYPE = VariableConfig.MBTI_TYPE_TH;
            VariableConfig.MBTI_TITLE_TYPE = VariableConfig.MBTI_TITLE_TYPE_TH;
            //链接配置
            WebUrl.TELTERO_POLICY_URL = WebUrl.TELTERO_POLICY_URL_INS;
            WebUrl.TELTERO_CANCEL_ORDER_URL = WebUrl.TELTERO_CANCEL_ORDER_URL_EN;
            WebUrl.TELTERO_SUBSCRIPTION_URL = WebUrl.TELTERO_SUBSCRIPTION_URL_EN;
            WebUrl.TELTERO_PAYMENT_ORDER_URL = WebUrl.TELTERO_PAYMENT_ORDER_URL_TH;
            WebUrl.TELTERO_PRIVATE_URL = WebUrl.TELTERO_PRIVATE_URL_INS;
            WebUrl.TELTERO_CANCEL_IOS_ORDER_URL = WebUrl.TELTERO_CANCEL_IOS_ORDER_URL_EN;
        } else if (VariableConfig.APP_LANGUAGE.contains("id")) {
            if (VariableConfig.ROLE_TYPE == null) {
                VariableConfig.ROLE_TYPE = VariableConfig.ROLE_TYPE_ID;
            }
            //星座配置
            VariableConfig.CONSTELLATION_TYPE = VariableConfig.CONSTELLATION_TYPE_ID;
            VariableConfig.CONSTELLATION_SUN_TYPE = VariableConfig.CONSTELLATION_SUN_TYPE_ID;
            VariableConfig.CONSTELLATION_MOON_TYPE = VariableConfig.CONSTELLATION_MOON_TYPE_ID;
            VariableConfig.CONSTELLATION_RISE_TYPE = VariableConfig.CONSTELLATION_RISE_TYPE_ID;
            //MBTI 配置
            VariableConfig.MBTI_TYPE = VariableConfig.MBTI_TYPE_ID;
            VariableConfig.MBTI_TITLE_TYPE = VariableConfig.MBTI_TITLE_TYPE_ID;
            //链接配置
            WebUrl.TELTERO_POLICY_URL = WebUrl.TELTERO_POLICY_URL_INS;
            WebUrl.TELTERO_CANCEL_ORDER_URL = WebUrl.TELTERO_CANCEL_ORDER_URL_EN;
            WebUrl.TELTERO_SUBSCRIPTION_URL = WebUrl.TELTERO_SUBSCRIPTION_URL_EN;
            WebUrl.TELTERO_PAYMENT_ORDER_URL = WebUrl.TELTERO_PAYMENT_ORDER_URL_ID;
            WebUrl.TELTERO_PRIVATE_URL = WebUrl.TELTERO_PRIVATE_URL_INS;
            WebUrl.TELTERO_CANCEL_IOS_ORDER_URL = WebUrl.TELTERO_CANCEL_IOS_ORDER_URL_EN;
        } else if (VariableConfig.APP_LANGUAGE.contains("ko")) {
            if (VariableConfig.ROLE_TYPE == null) {
                VariableConfig.ROLE_TYPE = VariableConfig.ROLE_TYPE_KR;
            }
            //星座配置
            VariableConfig.CONSTELLATION_TYPE = VariableConfig.CONSTELLATION_TYPE_KR;
            VariableConfig.CONSTELLATION_SUN_TYPE = VariableConfig.CONSTELLATION_SUN_TYPE_KR;
            VariableConfig.CONSTELLATION_MOON_TYPE = VariableConfig.CONSTELLATION_MOON_TYPE_KR;
            VariableConfig.CONSTELLATION_RISE_TYPE = VariableConfig.CONSTELLATION_RISE_TYPE_KR;
            //MBTI 配置
            VariableConfig.MBTI_TYPE = VariableConfig.MBTI_TYPE_KR;
            VariableConfig.MBTI_TITLE_TYPE = VariableConfig.MBTI_TITLE_TYPE_KR;
            //链接配置
            WebUrl.TELTERO_POLICY_URL = WebUrl.TELTERO_POLICY_URL_INS;
            WebUrl.TELTERO_CANCEL_ORDER_URL = WebUrl.TELTERO_CANCEL_ORDER_URL_KO;
            WebUrl.TELTERO_SUBSCRIPTION_URL = WebUrl.TELTERO_SUBSCRIPTION_URL_EN;
            WebUrl.TELTERO_PAYMENT_ORDER_URL = WebUrl.TELTERO_PAYMENT_ORDER_URL_KO;
            WebUrl.TELTERO_PRIVATE_URL = WebUrl.TELTERO_PRIVATE_URL_INS;
            WebUrl.TELTERO_CANCEL_IOS_ORDER_URL = WebUrl.TELTERO_CANCEL_IOS_ORDER_URL_EN;

        } else {
            if (VariableConfig.ROLE_TYPE == null) {
                VariableConfig.ROLE_TYPE = VariableConfig.ROLE_TYPE_EN;
            }
            //星座配置
            VariableConfig.CONSTELLATION_TYPE = VariableConfig.CONSTELLATION_TYPE_EN;
            VariableConfig.CONSTELLATION_SUN_TYPE = VariableConfig.CONSTELLATION_SUN_TYPE_EN;
            VariableConfig.CONSTELLATION_MOON_TYPE = VariableConfig.CONSTELLATION_MOON_TYPE_EN;
            VariableConfig.CONSTELLATION_RISE_TYPE = VariableConfig.CONSTELLATION_RISE_TYPE_EN;
            //MBTI 配置
            VariableConfig.MBTI_TYPE = VariableConfig.MBTI_TYPE_EN;
            VariableConfig.MBTI_TITLE_TYPE = VariableConfig.MBTI_TITLE_TYPE_EN;
            //链接配置
            WebUrl.TELTERO_POLICY_URL = WebUrl.TELTERO_POLICY_URL_INS;
            WebUrl.TELTERO_CANCEL_ORDER_URL = WebUrl.TELTERO_CANCEL_ORDER_URL_EN;
            WebUrl.TELTERO_SUBSCRIPTION_URL = WebUrl.TELTERO_SUBSCRIPTION_URL_EN;
            WebUrl.TELTERO_PAYMENT_ORDER_URL = WebUrl.TELTERO_PAYMENT_ORDER_URL_EN;
            WebUrl.TELTERO_PRIVATE_URL = WebUrl.TELTERO_PRIVATE_URL_INS;
            WebUrl.TELTERO_CANCEL_IOS_ORDER_URL = WebUrl.TELTERO_CANCEL_IOS_ORDER_URL_EN;
        }
        // Runs after the language branches, on every path through this method.
        FactoryException.initLogConfig(this);
    }

    /*******************************************************Fragment*******************************************************************/
    public BaseFragment getBaseFragment() {
        // Null unless onCreate added a fragment from initFragment.
        return baseFragment;
    }

    /**
     * 初始化加载Fragment
     *
     * @return
     */
    public BaseFragment initFragment() {
        // The default of null means no fragment is hosted; a subclass that overrides this must
        // also return a valid container id from initFragmentId.
        return null;
    }

    /**
     * 初始化加载Fragment id
     *
     * @return
     */
    public int initFragmentId() {
        return 0;
    }

    /*******************************************************下面的补充生命周期***********************************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Passes the result to every non-null fragment in the support manager, and handleResult
        // recurses into each fragment's children, so nested fragments at any depth receive it too.
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fm.getFragments().size(); i++) {
            Fragment frag = fm.getFragments().get(i);
            if (frag != null) {
                handleResult(frag, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Depth-first: a fragment gets the result before its child fragments do. Example: for activity
     * -> A -> A1, the result goes to A, then to A1.
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();

        for (Fragment childFragment : fragments) {
            if (childFragment != null) {
                handleResult(childFragment, requestCode, resultCode, data);
            }
        }
    }

    /**
     * When true, both back-key paths below do nothing, leaving back handling to the subclass; the
     * default false finishes the activity through ActivityHelper.
     */
    Boolean isOnBackPressed = false;

    /**
     * 设置是否重写返回键值
     *
     * @param onBackPressed
     */
    public void setOnBackPressed(Boolean onBackPressed) {
        this.isOnBackPressed = onBackPressed;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every path returns false, so the key is never reported as consumed here; with the flag
        // off, back finishes this activity through ActivityHelper.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isOnBackPressed) {
                    return false;
                }
                ActivityHelper.getInstance().finishActivity(this);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (isOnBackPressed) {
            return;
        }
        // super.onBackPressed is not called; the activity is closed only through
        // ActivityHelper.finishActivity.
        ActivityHelper.getInstance().finishActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate failed before binding; unbinding happens before super so the view
        // references are released first.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 动作监听初始化
     *
     * @param event
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With dispatch turned on by initDispatchFalse(true), events go straight to super and no
        // velocity tracking happens.
        if (isDispatch != null && isDispatch) {
            return super.dispatchTouchEvent(event);
        }
        // Each event is added to the tracker first; the tracker is created lazily on the first
        // event after it was recycled.
        createVelocityTracker(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下时，记录按下时的坐标
                xDown = event.getRawX();
                yDown = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                xMove = event.getRawX();
                yMove = event.getRawY();
                // Computes the vertical speed from the movements added so far.
                getScrollVelocity();
                break;

            case MotionEvent.ACTION_UP:
                // Recycled at the end of each gesture, so the next ACTION_DOWN starts a fresh
                // tracker.
                recycleVelocityTracker();
                break;

            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private VelocityTracker mVelocityTracker;

    /**
     * 创建VelocityTracker对象，并将触摸界面的滑动事件加入到VelocityTracker当中。
     *
     * @param event
     */
    private void createVelocityTracker(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * 回收VelocityTracker对象
     */
    private void recycleVelocityTracker() {
        // Returns the tracker to the pool; the field is cleared so createVelocityTracker obtains a
        // new one next time.
        mVelocityTracker.recycle();
        mVelocityTracker = null;
    }

    private static final int YSPEED_MIN = 1000;
    private static final int XDISTANCE_MIN = 50;    // x轴滑动的距离
    private static final int YDISTANCE_MIN = 66;    // y轴滑动的距离
    /**
     * Written by the timer thread and read on the main thread, hence volatile.
     */
    private volatile Boolean isExit = false;
    private float xDown, yDown, xMove, yMove;

    /**
     * 获取手指在content界面滑动的速度。
     *
     * @return 滑动速度，以每秒钟移动了多少像素值为单位。
     */
    private int getScrollVelocity() {
        // A unit of 1000 gives pixels per second; only the Y component is used and its sign is
        // dropped, so a 1500 px/s upward fling returns 1500.
        mVelocityTracker.computeCurrentVelocity(1000);
        int velocity = (int) mVelocityTracker.getYVelocity();
        return Math.abs(velocity);
    }

    /**
     * The first call opens a 2000 ms window; a second call inside it runs exitApp, while a call
     * after the timer has reset isExit opens a new window. Example: presses at 0 ms and 1200 ms
     * exit, but presses at 0 ms and 2500 ms do not.
     */
    protected void exitBy2Click() {
        //两次返回退出程序
        if (!isExit) {
            isExit = true;
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    isExit = false;
                    // Cancelling inside the task ends this one-shot Timer's background thread.
                    timer.cancel();
                }
            }, 2000);
        } else {
            exitApp();
        }
    }

    public void exitApp() {
        // Finishes all tracked activities first, then System.exit(0) ends the process, so nothing
        // after this call runs.
        ActivityHelper.getInstance().finishAllActivity();
        System.exit(0);
    }


    /*****************************************************权限部分*********************************************************************/

    /**
     * 请求权限成功回调是否,请求权限是否的做UI处理
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }


    /**
     * 请求权限的失败回调
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Joins the denied permissions with newlines and strips the trailing one; for [A, B] the
        // result is A\nB. An empty list skips the trim.
        StringBuffer stringBuffer = new StringBuffer();
        for (String onePermission : perms) {
            stringBuffer.append(onePermission);
            stringBuffer.append("\n");
        }
        //移除最后换行字符
        if (stringBuffer.length() > 0) {
            stringBuffer.replace(stringBuffer.length() - 1, stringBuffer.length(), "");
        }
        // The dialog pointing the user to app settings is shown only when at least one permission
        // is permanently denied; ordinary denials show nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale(getString(R.string.base_need_permission_tv))
                    .setPositiveButton(getString(R.string.base_ok_tv))
                    .setNegativeButton(getString(R.string.base_cancel_tv)).build()
                    .show();
        }
    }

    /**
     * 注册权限回调
     *
     * @param requestCode
     * @param permissions  期望权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // EasyPermissions sorts the results and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //设置权限回调到procedure处理一些逻辑 传递当前的执行权限
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    /**
     * 退回到主界面
     */
    public void goToIdle() {
        // Resolves which activity answers the home intent, then launches that activity's component
        // through a launcher intent, which sends the user to the home screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ActivityInfo activityInfo = getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
        startActivitySafely(intent);
    }

    /**
     * 跳转到某个action界面
     *
     * @param intent
     */
    public void startActivitySafely(Intent intent) {
        // NEW_TASK is added to every intent passed in; any exception from startActivity is caught
        // and ignored, so the caller gets no sign that the launch failed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    protected AppComponent getAppComponent() {
        // Reads the component from the application on each call rather than caching it.
        return ApiApplication.getApp().getAppComponent();
    }

    /**
     * An empty override with no super call, so nothing is written into the bundle here; subclasses
     * that need to keep a bundle use onSaveInstanceStateTrue.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void postTalkAbout(SIYAChatDataEntity messageEntity){

    }

    /**
     * Passing true makes dispatchTouchEvent skip velocity tracking; passing false restores it.
     */
    public void initDispatchFalse(boolean isDispatch) {
        this.isDispatch = isDispatch;
    }

    /**
     * A boxed Boolean, checked for null in dispatchTouchEvent before it is unboxed.
     */
    private Boolean isDispatch = false;
}
