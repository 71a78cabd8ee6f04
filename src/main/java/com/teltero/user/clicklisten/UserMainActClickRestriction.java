/*
 * Dispatches the settings screen's actions. Clicks route to other screens, call presenter methods,
 * send an email intent or open external web pages. The language switch picks a language code, and
 * the bottom photo pop-up calls the camera or photo helpers. Before opening the password page, the
 * code runs interceptUnauthorized, which checks login state, the stored user JSON and its register
 * type. Presenter work goes through getPresenter from BaseRestrictionOnClick, and one lazily
 * created instance is shared.
 */
package com.teltero.user.clicklisten;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.IntentOtherUtils;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.src.widget.TELTEROSwitchButton;
import com.teltero.src.widget.dialog.impl.MsgCenterDialog;
import com.teltero.src.widget.pop.BottomItemPop;
import com.teltero.users.R;

import com.alibaba.android.arouter.launcher.ARouter;

import presenter.UserMainPresenter;

public class UserMainActClickRestriction extends BaseRestrictionOnClick<UserMainPresenter> implements TELTEROSwitchButton.SwitchChangedListener, BottomItemPop.OnPopTopItemClickListener, BottomItemPop.OnPopDownItemClickListener {
    private static UserMainActClickRestriction instance;

    public static synchronized UserMainActClickRestriction getInstance() {
        if (null == instance) {
            instance = new UserMainActClickRestriction();
        }
        return instance;
    }
    private UserMainActClickRestriction() {
        super();
    }

    // Returns true when the password page must not be opened for the current user
    private Boolean interceptUnauthorized(View view) {
        UserInfoEntity userInfoEntity;
        // The checks run in order: login flag, then the stored user JSON, then its parse. Any
        // failure opens the login route and blocks the page.
        if (!SPHelper.isLogin()) {
            ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
            return true;
        }

        String stringuser = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData();
        // TextUtils.isEmpty treats a null string and an empty one alike, so both count as having
        // no stored user.
        if (TextUtils.isEmpty(stringuser)){
            ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
            return true;
        }
        userInfoEntity = GsonTools.getInstance().fromJson(stringuser,UserInfoEntity.class);
        if(null == userInfoEntity){
            ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
            return true;
        }

        // A user with no register type is blocked with no dialog and no navigation.
        if (null == userInfoEntity.getRegisterType()){
            return true;
        }

        // Register type 3 logs an analytics event and shows a message dialog with the next button
        // hidden. The dialog shows the user_passworld_facebook_user string and a single cancel
        // button.
        if (null != userInfoEntity.getRegisterType() && userInfoEntity.getRegisterType() == 3) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(),"SI-0027进入登录密码，弹出拦截提示");
            new MsgCenterDialog(view.getContext()) {
                @Override
                public void dismiss() {
                    super.dismiss();
                }
            }
                    .setNextIsVisible(false)
                    .setContent(view.getContext().getString(R.string.user_passworld_facebook_user))
                    .setCancelBt(view.getContext().getString(R.string.dialog_memory_content_bt))
                    .show();
            return true;
        }


        // Any other register type lets the click go on to the password reset route.
        return false;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img) {
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.user_main_safety_layout) {//安全
            // A true result ends the click here, so neither the navigation nor the analytics event
            // below fires.
            if (interceptUnauthorized(view)) {
                return;
            }
            // Passes TYPE=RESET_PHONE_PASSWORD to the reset route, and the event is logged only
            // after navigation is requested.
            ARouter.getInstance().build("/user_reset_password/teltero/activity/").withString("TYPE", "RESET_PHONE_PASSWORD").navigation();
            AdjustTools.eventAdjust(ApiApplication.getApplication(),"MM-0002我的，点击设置》登录密码");
        } else if (view.getId() == R.id.user_main_out_login_bt) {//登出
            getPresenter().logout();
        } else if (view.getId() == R.id.user_main_email_tv) {//联系客服
            IntentOtherUtils.getInstance().sendEmail(view.getContext());
        } else if (view.getId() == R.id.user_main_login_phone_layout) {//登录手机
            getPresenter().showLoginPhone();
        } else if (view.getId() == R.id.user_main_login_email_layout) {//登录邮箱
            getPresenter().showLoginEmail();
        } else if (view.getId() == R.id.user_main_interface_layout) {//界面语言
            getPresenter().showInterfaceLanguage();
        } else if (view.getId() == R.id.user_main_chat_layout) {//聊天语言
            getPresenter().showChatLanguage();
        } else if (view.getId() == R.id.user_main_clear_layout) {//清除缓存
            getPresenter().clearCache();
        } else if (view.getId() == R.id.user_main_logoff_layout) {//注销
            // Starts the account-deletion chain at the warning screen, with no login check on this
            // path.
            ARouter.getInstance().build("/user_logoff_warning/teltero/activity/").navigation();
        } else if (view.getId() == R.id.user_main_agreements_layout) {//使用协议
            ARouter.getInstance().build("/user_agreements/teltero/activity/").navigation();
        } else if (view.getId() == R.id.user_main_discord_img) {
            // Each social icon opens a fixed web address with ACTION_VIEW. startActivity throws
            // ActivityNotFoundException if nothing on the device can handle it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://discord.gg/exampleinvite"));
            view.getContext().startActivity(intent);
        } else if (view.getId() == R.id.user_main_facebook_img) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.app"));
            view.getContext().startActivity(intent);
        } else if (view.getId() == R.id.user_main_ins_img) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampleapp/"));
            view.getContext().startActivity(intent);
        } else if (view.getId() == R.id.user_main_x_img) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://x.com/example_app"));
            view.getContext().startActivity(intent);
        } else if (view.getId() == R.id.user_main_tiktok_img) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/@example.app"));
            view.getContext().startActivity(intent);
        } else if (view.getId() == R.id.user_main_block_layout) {//黑名单
            getPresenter().openBlockList();
        } else if (view.getId() == R.id.user_main_guide_layout) {//引导页
            getPresenter().openGuide();
        }
    }

    @Override
    public void switchChanged(Integer id, boolean isOn) {
        String language;
        // The switch id is ignored, so any switch sends en when on and zh when off.
        if (isOn){
            language = "en";
        }else {
            language = "zh";
        }
        getPresenter().changeLanguage(language);
    }

    @Override
    public void onDownItemClick(Context context) {
        // The bottom pop-up item calls OpenSystemIntent.usePhoto, and the context must be an
        // Activity for the cast.
        OpenSystemIntent.usePhoto((Activity) context);
    }

    @Override
    public void onTopItemClick(Context context) {
        // The top pop-up item calls OpenSystemIntent.takePhoto, with the same Activity requirement
        // as the bottom item.
        OpenSystemIntent.takePhoto((Activity) context);
    }
}
