/*
 * Drives the subscription package screen. initView sets up the title bar, loads the user's avatar
 * from stored JSON, builds the package list and the agent list, then asks the presenter for the
 * web address, package info and pay type info. onResume asks for the packages again. The presenter
 * answers through view methods such as showPackage, showPackageInfo, refresh and selectRenew,
 * which rebuild the lists or open dialogs. The chosen package lives only in the select flag of
 * each item in payListAdapter's data, which getSelectedIndex reads and appendRenewList rewrites.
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
import com.teltero.subscription.clicklisten.SubscriptionPackageActClickRestriction;
import com.teltero.subscription.contract.SubscriptionPackageActContract;

import presenter.PackagePresenter;
import com.teltero.api.dagger.component.ActivityComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 订阅套餐界面
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/subscription_package/teltero/activity/")
public class SubscriptionPackageActivity extends SubscriptionPackageActContract.View {

    /**
     * Holds the package items and, through their select flags, the current choice. The same
     * instance is handed to the pay list dialog in refresh, so both views show one data set.
     */
    private SubscriptionPackageListAdp payListAdapter;

    /**
     * 虚拟支付列表
     */
    private SubscriptionPackageVirtualListAdapter virtualListAdapter;


    /**
     * True between onResume and onPause. isRenewing reports it to the contract.
     */
    private boolean resumed;

    /**
     * Copied from the latest package entity in showPackage and passed to the pay list dialog in
     * refresh. It stays empty until the first showPackage.
     */
    private String payTypeLogo = "";

    private String payTypeName = "";

    // -------------------------------------- 顶部 -------------------------------------------------------------------------

    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;

    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;

    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;

    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;

    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;

    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;

    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;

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

    // ---------------------------------------------------------------------------------------------

    @BindView(R2.id.subscription_package_virtual_list_rv)
    RecyclerView rv_virtualList;


    @BindView(R2.id.subscription_package_fragment_list)
    RecyclerView rv_payList;

    @BindView(R2.id.subscription_package_next_bt)
    TELTEROButton tv_nextPay;

    /**
     * Set by component.inject in injectComponent15. Every other method that uses it needs that
     * injection to have happened first.
     */
    @Inject
    protected PackagePresenter presenter;

    @Override
    public PackagePresenter getPresenter() {
        return presenter;
    }


    /***点击事件****/
    @Override
    protected void initOnClicked() {
        // One shared click handler from getInstance serves every view below, so it gets the
        // presenter before any listener is attached.
        SubscriptionPackageActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(SubscriptionPackageActClickRestriction.getInstance());
        subscriptionPackagePlanTv.setOnClickListener(SubscriptionPackageActClickRestriction.getInstance());
        // Needs payListAdapter to exist already; it is created in initPayListView, and a null
        // adapter here throws NullPointerException.
        payListAdapter.setItemClickListener(SubscriptionPackageActClickRestriction.getInstance());
        tv_pay.setOnClickListener(SubscriptionPackageActClickRestriction.getInstance());
        iv_aipayDesc.setOnClickListener(SubscriptionPackageActClickRestriction.getInstance());
        iv_autoPay.setOnClickListener(SubscriptionPackageActClickRestriction.getInstance());
        tv_nextPay.setOnClickListener(SubscriptionPackageActClickRestriction.getInstance());
    }

    /**
     * 初始化页面
     */
    @Override
    protected void initView() {
        super.initView();
        //------------------------------init titlebar-----------------------------
        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
        titleBarCenterTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        int titleBarHeight = DensityUtil.getScreenWidth(this) - (AutoSizeUtils.dp2px(this, 62));
        int maxTitleWidth = titleBarHeight / 2;

        titleBarCenterTv.setVisibility(View.GONE);
        titleBarLeftTv.setVisibility(View.VISIBLE);
        titleBarLeftTv.setText(getResources().getString(R.string.subscription_package_plan2_tv));

        // The stored user data is a JSON string. It is parsed only when non-empty, and the avatar
        // is loaded only when a photo URL is present. Glide shows the default avatar if loading
        // fails.
        String userInfo = getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(userInfo)) {
            UserInfoEntity userInfoEntity = GsonTools.getInstance().fromJson(userInfo, UserInfoEntity.class);
            if (userInfoEntity != null && !TextUtils.isEmpty(userInfoEntity.getPhoto())) {
                Glide.with(this).load(userInfoEntity.getPhoto()).error(R.mipmap.base_ic_default_avr).into(iv_header);
            }
        }

        // Both adapters are created before the presenter requests below, so the callbacks that
        // fill them have adapters to write into.
        initPayListView();

        initVirtualListView();

        presenter.requestWebAddress();

        presenter.requestPackageInfo();

        presenter.requestPayTypeInfo();

        getIntent().getBooleanExtra("INTENT_KOLA_SHOW_DIALOG_KEY", false);
    }

    @Override
    public void injectComponent15(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumed = true;

        // Runs on every resume, including the first, so the package list is fetched again each
        // time the screen comes back to the front.
        presenter.requestPackage(false);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.subscription_package_activity;
    }

    @Override
    public boolean isRenewing() {
        return resumed;
    }

    @Override
    public void showPackage(SubscriptionPackageEntity packageEntity, boolean isRefresh, boolean firstEnter) {

        // The notice dialog is shown only on the first entry, not on later refreshes.
        if (firstEnter) {
            showNotifyDialog(packageEntity);
        }

        payTypeLogo = packageEntity.getPayTypeLogo();
        payTypeName = packageEntity.getPayTypeName();

        // The selected index is read from the current list before it is replaced, so a refresh
        // keeps the choice. If item 2 was selected and the new list has 4 items, item 2 stays
        // selected. If the new list has only 2 items, the first item is selected instead.
        int tempIndex = getSelectedIndex();
        if (packageEntity.getNormalList() != null && tempIndex >= packageEntity.getNormalList().size()) {
            tempIndex = 0;
        }
        // Marks exactly one item of the new list as selected, or clears the list if the index does
        // not fit.
        appendRenewList(packageEntity.getNormalList(), tempIndex);
    }

    @Override
    public void showPackageInfo(SubscriptionPackageInfoEntity infoEntity) {
        //重新赋值
        subscriptionPackageBalanceTv.setText("" + infoEntity.getBalance());
        // A null agent list becomes an empty one, so entries from an earlier response are cleared
        // rather than left on screen.
        if (infoEntity.getAiPayAgentList() == null) {
            virtualListAdapter.replaceData(new ArrayList<>());
        } else {
            virtualListAdapter.replaceData(infoEntity.getAiPayAgentList());
        }
        // Only a value of exactly 1 shows the "open" icon. Null, 0 or any other value shows
        // "close".
        if (null == infoEntity.getAiAutoPurchasePoints() || infoEntity.getAiAutoPurchasePoints() != 1) {
            iv_autoPay.setImageResource(R.mipmap.chat_main_setting_chat_close);
        } else {
            iv_autoPay.setImageResource(R.mipmap.chat_main_setting_chat_open);
        }
    }

    @Override
    public void appendRenewList(List<SubscriptionPackageEntity.RenewListDTO> renewList, int selectIndex) {
        // Each entry's select flag is rewritten on the objects passed in, not on copies. Example:
        // 3 items with selectIndex 1 give flags false, true, false. A null list, or an index of -1
        // or 3 or more, leaves tempList empty, so the adapter is cleared.
        List<SubscriptionPackageEntity.RenewListDTO> tempList = new ArrayList<>();
        if (renewList != null && (selectIndex >= 0 && selectIndex < renewList.size())) {
            for (int i = 0; i < renewList.size(); i++) {
                SubscriptionPackageEntity.RenewListDTO renewEntity = renewList.get(i);
                if (i == selectIndex) {
                    renewEntity.setSelect(true);
                } else {
                    renewEntity.setSelect(false);
                }
                tempList.add(renewEntity);
            }
        }

        payListAdapter.refresh(tempList);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Every hideLoading call, after the base behaviour, opens a new agent-pay description
        // bottom sheet.
        SubscriptionAipayDescBottomDialog descBottomDialog = new SubscriptionAipayDescBottomDialog(this);
        descBottomDialog.show();
    }


    @Override
    public void refresh() {
        super.refresh();

        // Cancelling this dialog is reported back through presenter.onPayListCancel. The dialog is
        // configured only after show().
        SubscriptionPackagePayListDialog payListDialog = new SubscriptionPackagePayListDialog(this) {
            @Override
            public void callBackCancel() {
                super.callBackCancel();
                presenter.onPayListCancel();
            }
        };
        payListDialog.show();
        payListDialog.setGoogleView(false, payTypeLogo, payTypeName);
        payListDialog.setAdapter(payListAdapter);
    }

    @Override
    public void selectRenew(int position) {
        super.selectRenew(position);
        // position indexes the agent adapter's data; it is not range-checked, so an invalid value
        // throws IndexOutOfBoundsException.
        SubscriptionPackageInfoEntity.AiPayAgentListDTO tempEntity = virtualListAdapter.getData().get(position);
        // Only canCancelAuth == 1 shows the cancel option. A null or any other value hides it.
        boolean cancelAgentStatus = tempEntity.getCanCancelAuth() != null && tempEntity.getCanCancelAuth() == 1;
        SubscriptionPackageVirtualCancelDialog dialog = new SubscriptionPackageVirtualCancelDialog(this) {
            @Override
            public void dialogCancel() {
                super.dialogCancel();
                // The captured position tells the presenter which agent to cancel.
                presenter.cancelVirtualAgent(position);
            }
        };
        dialog.show();
        dialog.setShowCancelView(cancelAgentStatus);
    }

    /**
     * 查询已经选择哪个包月
     */
    @Override
    public int getSelectedIndex() {
        // Returns the first item whose flag is set. A null list, an empty list or no selected item
        // all give 0, so 0 means either "first item" or "nothing chosen".
        List<SubscriptionPackageEntity.RenewListDTO> renewList = getRenewList();
        if (renewList != null) {
            for (int i = 0; i < renewList.size(); i++) {
                SubscriptionPackageEntity.RenewListDTO renewEntity = renewList.get(i);
                if (renewEntity.isSelect()) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 获取renew列表
     */
    @Override
    public ArrayList<SubscriptionPackageEntity.RenewListDTO> getRenewList() {
        // The cast needs the adapter's data to be an ArrayList; any other List type throws
        // ClassCastException.
        return (ArrayList<SubscriptionPackageEntity.RenewListDTO>) payListAdapter.getData();
    }

    @Override
    public SubscriptionPackageEntity.RenewListDTO getRenewItem(int selectedIndex) {
        // selectedIndex is not checked; an out-of-range value throws.
        return payListAdapter.getData().get(selectedIndex);
    }

    private void showNotifyDialog(SubscriptionPackageEntity packageEntity) {
        // The dialog appears only when the entity, its notify data and a non-empty title all
        // exist. The content may still be empty.
        if (packageEntity != null && packageEntity.getNotifyData() != null && !TextUtils.isEmpty(packageEntity.getNotifyData().getTitle())) {
            SubscriptionNotifyDialog notifyDialog = new SubscriptionNotifyDialog(this) {
                @Override
                public void callBackCancel() {
                    super.callBackCancel();
                }
            };
            notifyDialog.setTitleTv(packageEntity.getNotifyData().getTitle());
            notifyDialog.setContent(packageEntity.getNotifyData().getContent());
            notifyDialog.show();
        }
    }

    /**
     * 套餐列表
     */
    private void initPayListView() {
        // Starts empty. appendRenewList fills it through refresh.
        payListAdapter = new SubscriptionPackageListAdp(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((SimpleItemAnimator) rv_payList.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_payList.setItemAnimator(null);
        // Tells the RecyclerView that adapter changes do not alter its own size, so layout can
        // skip that check.
        rv_payList.setHasFixedSize(true);
        rv_payList.setLayoutManager(linearLayoutManager);
        rv_payList.setAdapter(payListAdapter);

    }

    /**
     * 虚拟套餐
     */
    private void initVirtualListView() {
        // Set up the same way as the package list: vertical layout and no item animations.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_virtualList.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) rv_virtualList.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_virtualList.setItemAnimator(null);
        rv_virtualList.setHasFixedSize(true);

        virtualListAdapter = new SubscriptionPackageVirtualListAdapter(this, new ArrayList<>(), false);
        rv_virtualList.setAdapter(virtualListAdapter);
    }

}
