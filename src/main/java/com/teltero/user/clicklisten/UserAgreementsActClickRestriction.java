/*
 * Singleton click handler for the agreements screen. View clicks on the policy, privacy,
 * subscription and monthly-payment rows each open a fixed WebUrl address with an ACTION_VIEW
 * intent, and the title back button finishes the activity. It also receives the switch callback
 * and the two bottom-pop callbacks, which start photo capture or gallery picking through
 * OpenSystemIntent.
 */
package com.teltero.user.clicklisten;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.constans.WebUrl;
import com.teltero.src.widget.TELTEROSwitchButton;
import com.teltero.src.widget.pop.BottomItemPop;
import com.teltero.users.R;

import presenter.UserAgreementsPresenter;

public class UserAgreementsActClickRestriction extends BaseRestrictionOnClick<UserAgreementsPresenter>
        implements TELTEROSwitchButton.SwitchChangedListener, BottomItemPop.OnPopTopItemClickListener, BottomItemPop.OnPopDownItemClickListener {

    private UserAgreementsActClickRestriction() {
    }

    private static UserAgreementsActClickRestriction instance;
    /**
     * Lazily creates one shared instance; synchronized so concurrent first calls cannot build two.
     */
    public static synchronized UserAgreementsActClickRestriction getSingleton() {
        if (instance == null) {
            instance = new UserAgreementsActClickRestriction();
        }
        return instance;
    }


    @Override
    protected void onViewClick(View view){
        if (view.getId() == R.id.user_main_protocol_layout) {
            // 用户协议
            Intent protocolIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(WebUrl.TELTERO_POLICY_URL));
            // The intent is started from the clicked view's context, which opens the address in
            // whatever app handles it.
            view.getContext().startActivity(protocolIntent);
        } else if (view.getId() == R.id.user_main_privacy_layout) {
            // 隐私声明
            Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(WebUrl.TELTERO_PRIVATE_URL));
            view.getContext().startActivity(privacyIntent);
        } else if (view.getId() == R.id.user_main_sub_layout) {
            // 订阅规则
            Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(WebUrl.TELTERO_SUBSCRIPTION_URL));
            view.getContext().startActivity(privacyIntent);
        } else if (view.getId() == R.id.user_main_month_layout) {
            // 月付规则
            Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(WebUrl.TELTERO_PAYMENT_ORDER_URL));
            view.getContext().startActivity(privacyIntent);
        } else if (view.getId() == R.id.base_title_back_img) {
            // 返回
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        }
    }

    @Override
    public void switchChanged(Integer integer, boolean b) {

    }

    @Override
    public void onTopItemClick(Context portraitPop) {
//拍照
        OpenSystemIntent.takePhoto((Activity) portraitPop);
    }

    @Override
    public void onDownItemClick(Context portraitPop) {
//相册
        OpenSystemIntent.usePhoto((Activity) portraitPop);
    }
}
