/*
 * Drives a subscription-package screen that shows selectable renew plans, an account balance, a
 * list of authorized agents and an auto-purchase toggle. Dagger injects the presenter; initView
 * builds both list adapters before asking the presenter to load, and onResume asks it to refresh
 * packages, package info and pay state. The presenter reports back through showPackage, which
 * marks one renew item as selected, and through showPackageInfo, which fills the balance, the
 * agent list and the toggle icon. Every click goes to one shared restriction listener that
 * forwards to the presenter, and dialogs opened here report cancel actions back to the presenter.
 */
package com.teltero.subscription.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.pay.GooglePayTools;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.subscription.SubscriptionPackageEntity;
import com.teltero.been.subscription.SubscriptionPackageInfoEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.SubscriptionAipayDescBottomDialog;
import com.teltero.src.widget.dialog.impl.SubscriptionNotifyDialog;
import com.teltero.src.widget.dialog.impl.SubscriptionPackagePayListDialog;
import com.teltero.src.widget.dialog.impl.SubscriptionPackageVirtualCancelDialog;
import com.teltero.src.widget.passwordview.tools.DensityUtil;
import com.teltero.subscription.R;
import com.teltero.subscription.R2;
import com.teltero.subscription.adapter.SubscriptionPackageListAdp;
import com.teltero.subscription.adapter.SubscriptionPackageVirtualListAdapter;
import com.teltero.subscription.clicklisten.SubscriptionPackageGooglePayActClickRestriction;
import com.teltero.subscription.contract.SubscriptionPackageGooglePayActContract;

import com.teltero.api.dagger.component.ActivityComponent;
import presenters.PackageGooglePayPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 订阅套餐
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/subscription_package_google_pay/teltero/activity/")
public class SubscriptionPackageGooglePayActivity extends SubscriptionPackageGooglePayActContract.View {
    /**
     * Filled by inject(); it receives the load and refresh calls and the cancel callbacks from the
     * dialogs opened here.
     */
    @Inject
    protected PackageGooglePayPresenter presenter;
    /**
     * Holds the renew options; the pay-list dialog opened in hideLoading is handed this same
     * adapter, so both views show the same items and selection flags.
     */
    private SubscriptionPackageListAdp payListAdapter;
    /**
     * Holds the agent entries from showPackageInfo; selectRenew reads its rows by position.
     */
    private SubscriptionPackageVirtualListAdapter virtualListAdapter;

    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;

    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    @BindView(R2.id.title_bar_left_new_tv)
    TELTEROTextView titleBarLeftTv;

    @BindView(R2.id.subscription_package_plan_tv)
    TELTEROTextView subscriptionPackagePlanTv;
    @BindView(R2.id.subscription_package_balance_tv)
    TELTEROTextView subscriptionPackageBalanceTv;
    @BindView(R2.id.subscription_package_pay_tv)
    TELTEROTextView tv_pay;
    @BindView(R2.id.subscription_package_aipay_desc_iv)
    ImageView iv_aipayDesc;
    @BindView(R2.id.subscription_package_aipay_auto_pay_iv)
    ImageView iv_autoPay;
    @BindView(R2.id.subscription_package_user_header_iv)
    TELTERORoundImageView iv_header;
    @BindView(R2.id.subscription_package_virtual_list_rv)
    RecyclerView rv_virtualList;
    @BindView(R2.id.subscription_package_fragment_list)
    RecyclerView rv_payList;
    @BindView(R2.id.subscription_package_next_bt)
    TELTEROButton tv_nextPay;

    /**
     * 当前支付方式图标
     */
    private String payTypeLogo = "";
    /**
     * 当前支付方式名称
     */
    private String payTypeName = "";

    /**
     * Builds the renew list with an empty adapter; refresh in appendRenewList later supplies the
     * rows.
     */
    private void initPayList() {
        payListAdapter = new SubscriptionPackageListAdp(new ArrayList<>());
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(this);
        linearLayoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
        ((SimpleItemAnimator) rv_payList.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_payList.setItemAnimator(null);
        rv_payList.setHasFixedSize(true);
        rv_payList.setLayoutManager(linearLayoutManagers);
        rv_payList.setAdapter(payListAdapter);
    }

    /**
     * 初始化列表
     */
    private void initVirtualList() {
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(this);
        linearLayoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
        rv_virtualList.setLayoutManager(linearLayoutManagers);
        ((SimpleItemAnimator) rv_virtualList.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_virtualList.setItemAnimator(null);
        rv_virtualList.setHasFixedSize(true);
        virtualListAdapter = new SubscriptionPackageVirtualListAdapter(this, new ArrayList<>(), true);
        rv_virtualList.setAdapter(virtualListAdapter);
    }

    /**
     * 通知对话框
     */
    private void showNotifyDialog(SubscriptionPackageEntity entity) {
        // Nothing is shown unless a notify block with a non-empty title exists; the content may
        // still be empty.
        if (entity == null || entity.getNotifyData() == null || TextUtils.isEmpty(entity.getNotifyData().getTitle())) {
            return;
        }

        // The cancel override only defers to the dialog's own handling and sends nothing to the
        // presenter.
        SubscriptionNotifyDialog notifyDialog = new SubscriptionNotifyDialog(SubscriptionPackageGooglePayActivity.this) {
            @Override
            public void callBackCancel() {
                super.callBackCancel();
            }
        };
        notifyDialog.setTitleTv(entity.getNotifyData().getTitle());
        notifyDialog.setContent(entity.getNotifyData().getContent());
        notifyDialog.show();
    }

    /**
     * 点击事件
     */
    @Override
    protected void initOnClicked() {
        // The shared listener gets the presenter before it is attached anywhere, so the first
        // click can already reach it.
        SubscriptionPackageGooglePayActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(SubscriptionPackageGooglePayActClickRestriction.getInstance());
        subscriptionPackagePlanTv.setOnClickListener(SubscriptionPackageGooglePayActClickRestriction.getInstance());
        // payListAdapter must already exist from initPayList; otherwise this line throws a
        // NullPointerException.
        payListAdapter.setItemClickListener(SubscriptionPackageGooglePayActClickRestriction.getInstance());
        tv_pay.setOnClickListener(SubscriptionPackageGooglePayActClickRestriction.getInstance());
        iv_aipayDesc.setOnClickListener(SubscriptionPackageGooglePayActClickRestriction.getInstance());
        iv_autoPay.setOnClickListener(SubscriptionPackageGooglePayActClickRestriction.getInstance());
        tv_nextPay.setOnClickListener(SubscriptionPackageGooglePayActClickRestriction.getInstance());
    }

    /**
     * 初始化界面数据
     */
    @Override
    protected void initView() {
        super.initView();
        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
        titleBarCenterTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        int payListHeight = (DensityUtil.getScreenWidth(this) - AutoSizeUtils.dp2px(this, 62)) / 2;
        titleBarCenterTv.setVisibility(View.GONE);
        titleBarLeftTv.setVisibility(View.VISIBLE);
        titleBarLeftTv.setText(getResources().getString(R.string.subscription_package_plan2_tv));
        // The stored user record is JSON; an empty string skips the avatar and leaves the layout
        // default.
        String userData = getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(userData)) {
            UserInfoEntity userInfo = GsonTools.getInstance().fromJson(userData, UserInfoEntity.class);
            // The avatar is loaded only when a photo URL exists; if loading fails, the default
            // avatar image is shown instead.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhoto())) {
                Glide.with(this).load(userInfo.getPhoto())
                        .error(R.mipmap.base_ic_default_avr)
                        .into(iv_header);
            }
        }
        // Both adapters are created before loadData because showPackage and showPackageInfo write
        // into them.
        initPayList();
        initVirtualList();
        presenter.loadData();
        getIntent().getBooleanExtra("INTENT_KOLA_SHOW_DIALOG_KEY", false);
    }

    /**
     * 依赖注入
     */
    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectPackageGooglePayActivity(this);
    }

    @Override
    protected void onResume() {
        // All three refreshes run on each resume, so the data is reloaded when the user comes back
        // from payment or another screen.
        super.onResume();
        presenter.refreshPackageList();
        presenter.refreshPackageInfo();
        presenter.refreshPayState();
    }

    /**
     * Returns the first item whose select flag is set. For example, with three items and only the
     * third selected, it returns 2; with no selection or no list, it returns 0.
     */
    @Override
    public int getSelectedIndex() {
        List<SubscriptionPackageEntity.RenewListDTO> dtoList = getRenewList();
        if (dtoList != null) {
            for (int i = 0; i < dtoList.size(); i++) {
                if (dtoList.get(i).isSelect()) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public ArrayList<SubscriptionPackageEntity.RenewListDTO> getRenewList() {
        // Returns the adapter's getData result cast to ArrayList, so it reflects the adapter's
        // current rows.
        return (ArrayList<SubscriptionPackageEntity.RenewListDTO>) payListAdapter.getData();
    }

    @Override
    public SubscriptionPackageEntity.RenewListDTO getRenewItem(int position) {
        // position must lie inside the adapter's current list.
        return payListAdapter.getData().get(position);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.subscription_package_activity;
    }

    @Override
    public void showPackage(SubscriptionPackageEntity entity, boolean isDefaultSelect, boolean showDialog) {
        if (showDialog) {
            showNotifyDialog(entity);
        }
        if (isDefaultSelect) {
            // The pay tools are set up with the new list only when the presenter asks for a
            // default selection.
            GooglePayTools.getInstance().initGooglePay(entity.getNormalList());//初始化支付方式
        }

        // These values are kept only for the pay-list dialog that hideLoading builds.
        payTypeLogo = entity.getPayTypeLogo();//当前支付方式图标
        payTypeName = entity.getPayTypeName();//当前支付方式名称
        // The previous selection index is kept. If it is out of range for the new list, the first
        // item is selected instead.
        int selectedIndex = getSelectedIndex();
        // Example: item 3 was selected before and the new list has 2 items, so 3 >= 2 and item 0
        // is selected. A null list leaves the index unchanged, and appendRenewList then shows no
        // rows.
        if (entity.getNormalList() != null && selectedIndex >= entity.getNormalList().size()) {
            selectedIndex = 0;
        }
        appendRenewList(entity.getNormalList(), selectedIndex);
    }

    @Override
    public void showPackageInfo(SubscriptionPackageInfoEntity infoEntity) {
        // The balance is shown as text built by string concatenation, with no formatting.
        subscriptionPackageBalanceTv.setText(infoEntity.getBalance() + "");
        // A missing agent list still replaces the data, so rows from an earlier load do not stay
        // on screen.
        if (infoEntity.getAiPayAgentList() == null) {
            virtualListAdapter.replaceData(new ArrayList<>());
        } else {
            virtualListAdapter.replaceData(infoEntity.getAiPayAgentList());
        }
        // The null check comes before the comparison so that a missing value shows the closed icon
        // instead of failing on unboxing; only the value 1 shows the open icon.
        if (infoEntity.getAiAutoPurchasePoints() != null && infoEntity.getAiAutoPurchasePoints() == 1) {
            iv_autoPay.setImageResource(R.mipmap.chat_main_setting_chat_open);
        } else {
            iv_autoPay.setImageResource(R.mipmap.chat_main_setting_chat_close);
        }
    }

    /**
     * Sets the select flag on the given items in place so that exactly one is selected. Example:
     * three items and position 1 give false, true, false.
     */
    @Override
    public void appendRenewList(List<SubscriptionPackageEntity.RenewListDTO> dtoList, int position) {
        List<SubscriptionPackageEntity.RenewListDTO> result = new ArrayList<>();
        if (dtoList != null && position >= 0 && position < dtoList.size()) {
            for (int i = 0; i < dtoList.size(); i++) {
                SubscriptionPackageEntity.RenewListDTO dto = dtoList.get(i);
                if (i == position) {
                    dto.setSelect(true);
                } else {
                    dto.setSelect(false);
                }
                result.add(dto);
            }
        }
        // A null list or an out-of-range position leaves result empty, so the list on screen is
        // cleared.
        payListAdapter.refresh(result);
    }

    @Override
    public void refresh() {
        // After the base refresh, this always opens the agent-pay description sheet.
        super.refresh();
        new SubscriptionAipayDescBottomDialog(this).show();
    }

    @Override
    public void hideLoading() {
        // After the base handling, a new pay-list dialog opens on every call; cancelling it is
        // reported to the presenter.
        super.hideLoading();
        SubscriptionPackagePayListDialog packagePayListDialog = new SubscriptionPackagePayListDialog(SubscriptionPackageGooglePayActivity.this) {
            @Override
            public void callBackCancel() {
                super.callBackCancel();
                presenter.onPayListDialogCancel();
            }
        };
        packagePayListDialog.show();
        // The pay-type logo and name stored by showPackage are applied once the dialog is showing,
        // together with the shared renew adapter.
        packagePayListDialog.setGoogleView(true, payTypeLogo, payTypeName);
        packagePayListDialog.setAdapter(payListAdapter);
    }

    /**
     * position indexes the agent list in virtualListAdapter, not the renew list, and must lie
     * within it.
     */
    @Override
    public void selectRenew(int position) {
        super.selectRenew(position);
        SubscriptionPackageInfoEntity.AiPayAgentListDTO payAgentListDTO = virtualListAdapter.getData().get(position);
        // The cancel option is shown only when canCancelAuth is exactly 1; a null value or any
        // other value hides it.
        boolean showView = payAgentListDTO.getCanCancelAuth() != null && payAgentListDTO.getCanCancelAuth() == 1;
        SubscriptionPackageVirtualCancelDialog cancelDialog = new SubscriptionPackageVirtualCancelDialog(SubscriptionPackageGooglePayActivity.this) {
            @Override
            public void dialogCancel() {
                super.dialogCancel();
                // Confirming sends the same agent position to the presenter, which cancels that
                // authorization.
                presenter.cancelVirtualAuth(position);
            }
        };
        cancelDialog.show();
        cancelDialog.setShowCancelView(showView);
    }

    @Override
    public PackageGooglePayPresenter getPresenter() {
        return presenter;
    }
}
