/*
 * Handles the main mine fragment. Clicks on the header, counters and menu rows route to other
 * screens with ARouter, open external web pages, or forward to presenter methods such as
 * openIntegral, openVipPay and copyUserId. The four virtual image views pass the fixed indices 0
 * to 3 to openVirtualImage. List item clicks, short clicks and clickRemove add nothing beyond
 * super or the interface default, and a long press opens copy text on a TELTEROTextView. One
 * instance is shared through the synchronized getInstance.
 */
package com.teltero.user.clicklisten;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;

import com.alibaba.android.arouter.launcher.ARouter;

import presenter.UserMainFrgPresenter;

public class UserMainFrgClickRestriction extends BaseRestrictionOnClick<UserMainFrgPresenter> implements LongClickUtils.ViewLongClick {
    private static UserMainFrgClickRestriction instance;

    public static synchronized UserMainFrgClickRestriction getInstance() {
        if (null == instance) {
            instance = new UserMainFrgClickRestriction();
        }
        return instance;
    }

    private UserMainFrgClickRestriction() {
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img) {
            // The back button finishes view.getContext(), so that context must be an Activity.
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.user_main_icon_layout) {//用户配置
            ARouter.getInstance().build("/user_config/teltero/activity/").navigation();
        } else if (view.getId() == R.id.user_main_setting_img) {
            // The analytics event is logged before the settings route is navigated to.
            AdjustTools.eventAdjust(ApiApplication.getApplication(),"MM-0001我的，点击设置");
            ARouter.getInstance().build("/user_main/teltero/activity/").navigation();
        } else if (view.getId() == R.id.user_main_integral_ll) {//积分
            getPresenter().openIntegral();
        } else if (view.getId() == R.id.user_main_kola_ll) {//可拉
            getPresenter().openKola();
        } else if (view.getId() == R.id.user_main_dot_ll) {
            getPresenter().openDot();
        } else if (view.getId() == R.id.user_main_notify_img) {//通知
            ARouter.getInstance().build("/user_notification/teltero/activity/").navigation();
        } else if (view.getId() == R.id.user_main_discord_img) {
            // Only two social links are handled here. Each opens with ACTION_VIEW and throws
            // ActivityNotFoundException if no installed app accepts the address.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://discord.gg/exampleinvite"));
            view.getContext().startActivity(intent);
        } else if (view.getId() == R.id.user_main_x_img) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://x.com/example_app"));
            view.getContext().startActivity(intent);
        } else if (view.getId() == R.id.user_main_mine_invite_ll) {//邀请
            ARouter.getInstance().build("/user_invite/teltero/activity/").navigation();
        } else if (view.getId() == R.id.user_main_vip_pay_tv) {//VIP
             getPresenter().openVipPay();
        } else if (view.getId() == R.id.user_main_mine_virtual_ll) {//虚拟形象
            getPresenter().openVirtual();
        } else if (view.getId() == R.id.user_main_mine_voice_ll) {//声音
            getPresenter().openVoice();
        } else if (view.getId() == R.id.user_main_mine_virtual_img_1_iv) {
            // The indices follow the image views in order, first to fourth as 0 to 3. Changing
            // which view id carries which number changes the image that opens.
            getPresenter().openVirtualImage(0);
        } else if (view.getId() == R.id.user_main_mine_virtual_img_2_iv) {
            getPresenter().openVirtualImage(1);
        } else if (view.getId() == R.id.user_main_mine_virtual_img_3_iv) {
            getPresenter().openVirtualImage(2);
        } else if (view.getId() == R.id.user_main_mine_virtual_img_4_iv) {
            getPresenter().openVirtualImage(3);
        } else if (view.getId() == R.id.user_main_id_copy) {
            getPresenter().copyUserId();
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        // This only calls super, so tapping a list item here does nothing beyond what the base
        // class does.
        super.onViewItemClick(position);
    }

    @Override
    public void clickRemove(boolean isRemove) {

    }

    /**
     * Long press casts to TELTEROTextView, so it must only be attached to one.
     */
    @Override
    public void onLongClick(View view) {
        ((TELTEROTextView)view).openCopyText();
    }

    @Override
    public void onShortClick(View view) {
        LongClickUtils.ViewLongClick.super.onShortClick(view);
    }
}
