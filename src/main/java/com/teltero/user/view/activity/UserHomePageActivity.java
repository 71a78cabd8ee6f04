/*
 * Hosts a single fragment obtained from the router and passes the launch intent's
 * "SIYA_USER_FRG_PAGER" extra on to it. It also reacts to notification-permission events while in
 * the foreground. EventBus registration is tied to onResume and onPause, so events posted while
 * the screen is paused never reach it. An event triggers showPushDialog, which does its work only
 * while the shared VariableConfig.IS_SHOW_PUSH_DIALOG flag is unset. If notifications are off, it
 * shows a dialog whose cancel action opens the system notification settings. Otherwise, on Android
 * 13 and later, it requests POST_NOTIFICATIONS when it is neither granted nor previously refused.
 */
package com.teltero.user.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.base.view.activity.BaseActivity;
import com.teltero.api.base.view.fragment.BaseFragment;
import com.teltero.been.event.EventNotificationPermission;
import com.teltero.constans.VariableConfig;
import com.teltero.src.widget.dialog.impl.NotificationCenterDialog;
import com.teltero.users.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import navigation.RouterNavigator;

@Route(path = "/user_home_page/teltero/activity/")
public class UserHomePageActivity extends BaseActivity {
    /**
     * Caches the fragment built by initFragment, so the router is asked only once per activity
     * instance.
     */
    private BaseFragment fragment;
    //权限请求启动器
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), UserHomePageActivity::onPermissionResult);

    @Override
    protected void initBeforeViewCreated() {

    }

    @Override
    public int initFragmentId() {
        return R.id.user_home_page_layout;
    }

    @Override
    protected void initOnClicked() {

    }

    @Override
    protected void initView() {
        getWindow().setNavigationBarColor(Color.BLACK);
        super.initView();
        initDispatchFalse(true);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_home_page_activity;
    }

    @Override
    public BaseFragment initFragment() {
        // Built only on the first call. Later calls return the same instance, so the extra is read
        // once and a value arriving later does not reach the fragment.
        if (fragment == null) {
            //通过路由带过来的值
            String pagerType = getIntent().getStringExtra("SIYA_USER_FRG_PAGER");
            // The cast assumes the route resolves to a BaseFragment; any other result throws
            // ClassCastException here.
            fragment = (BaseFragment) RouterNavigator.router().build("/user_main/teltero/fragment/")
                    .withString("SIYA_USER_FRG_PAGER", pagerType)
                    .navigate();
        }
        return fragment;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register call in onResume. EventBus rejects a second registration of the
        // same subscriber, so the two calls must stay balanced.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }


    /**
     * Delivered on the main thread because showPushDialog shows a dialog and launches a permission
     * request. Any exception from showPushDialog is caught and dropped here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NewApi")
    public void eventNotificationPermission(EventNotificationPermission event) {
        try {
            showPushDialog();
        } catch (Exception ignored) {

        }
    }

    public void showPushDialog() {
        // The flag is set before any checks are made, so once one event has been handled, later
        // events return here even if nothing was shown the first time.
        if (VariableConfig.IS_SHOW_PUSH_DIALOG) {
            return;
        }
        VariableConfig.IS_SHOW_PUSH_DIALOG = true;
        if (!isNotificationEnabled()) {
            // Cancelling this dialog sends the user to the app's notification settings, after the
            // dialog's own cancel handling has run.
            NotificationCenterDialog exitDialog = new NotificationCenterDialog(this) {
                @Override
                public void callBackCancel() {
                    super.callBackCancel();
                    openAppNotificationSettings();
                }
            };
            exitDialog.show();
        } else {
            // Android versions before 13 have no runtime notification permission, so enabled
            // notifications leave nothing more to do.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return;
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                //没有通知权限的情况下检测是否拒绝过
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    //拒绝过
                } else {
                    //没拒绝过，直接请求权限
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            } else {
                //有权限
            }
        }

    }
    //请求权限结果回调
    private static void onPermissionResult(Boolean granted) {
        if (granted) {
            //允许通知了
        } else {
            //拒绝通知权限
        }
    }
    /**
     * 检测通知权限是否开启
     */
    private boolean isNotificationEnabled() {
        // Android O and later ask NotificationManager directly. Older versions call
        // AppOpsManager's checkOpNoThrow through reflection, using the value read from its
        // OP_POST_NOTIFICATION field, and compare the result with MODE_ALLOWED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            return notificationManager.areNotificationsEnabled();
        } else {
            AppOpsManager mAppOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = getApplicationInfo();
            String pkg = getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class<?> appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // OP_POST_NOTIFICATION is read as a static field, and Field.get ignores its
                // argument for static fields.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException
                     | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Reached only when a reflection step fails. Notifications are then treated as enabled, so
        // no dialog is shown.
        return true;
    }

    private void openAppNotificationSettings() {
        Intent intent = new Intent();
        // Android O and later use the documented package extra. Older versions still send this
        // action but pass the package and uid under string keys.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // This branch opens the app's details page instead, addressed by a package: URI.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
        }
        startActivity(intent);
    }

}
