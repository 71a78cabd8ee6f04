/*
 * Screen where the user picks a membership card or a points package and sees the matching
 * equities, points balance and card style. initView first renders package JSON cached in SPHelper,
 * then every onResume asks the presenter for fresh package data and user status, which arrive
 * through showPackage. Picking a card or package stores a pay type in the save button's tag and
 * updates the button's label. getDot later rebuilds the chosen product from that tag and the
 * matching adapter's selection. Every click goes through one shared click-restriction singleton
 * bound to the injected presenter, and errors open a dialog whose cancel leads to another
 * subscription route.
 */
package com.teltero.subscription.view.activity;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.pay.GooglePayTools;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.subscription.SubscriptionDotEntity;
import com.teltero.been.subscription.SubscriptionDotPackageEntity;
import com.teltero.been.subscription.SubscriptionDotPackageEquityEntity;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.SubscriptionPackageKolaDialog;
import com.teltero.subscription.R;
import com.teltero.subscription.R2;
import com.teltero.subscription.adapter.SubscriptionPackageDotListAdp;
import com.teltero.subscription.adapter.SubscriptionPackageJurisdictionListAdp;
import com.teltero.subscription.adapter.SubscriptionPackageVipListAdp;
import com.teltero.subscription.clicklisten.SubscriptionDotPackageGooglePayActClickRestriction;
import com.teltero.subscription.contract.SubscriptionDotPackageGooglePayActContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.DotPackageGooglePayPresenter;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 会员开通界面.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/subscription_dot_package_google_pay/teltero/activity/")
public class SubscriptionDotPackageGooglePayActivity extends SubscriptionDotPackageGooglePayActContract.View {
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    /**
     * 基础标题栏图标
     */
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    /**
     * 基础标题左边TV
     */
    @BindView(R2.id.title_bar_left_tv)
    TELTEROTextView titleBarLeftTv;
    /**
     * 基础标题中间TV
     */
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;
    /**
     * 基础标题条后img
     */
    @BindView(R2.id.base_title_bar_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.base_title_bar_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    /**
     * 基础标题条组
     */
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    /**
     * Pay/open button: updateSaveState keeps the pay type in its tag (0 from selectVip, 1 from
     * selectAdditional), and getDot reads the tag back, so the tag has to be set before getDot
     * runs.
     */
    @BindView(R2.id.subscription_config_save_bt)
    TELTEROButton subscriptionConfigSaveBt;
    /**
     * 订阅包装盘余额TV
     */
    @BindView(R2.id.subscription_package_dot_balance_tv)
    TELTEROTextView subscriptionPackageDotBalanceTv;
    /**
     * 订阅包标记图标
     */
    @BindView(R2.id.subscription_package_dot_balance_img)
    TELTEROImageView subscriptionPackageDotBalanceImg;
    /**
     * Its text is assembled from two string resources as HTML in initView, and it also takes
     * clicks through the shared listener.
     */
    @BindView(R2.id.subscription_package_note_tv)
    TELTEROTextView subscriptionPackageNoteTv;
    /**
     * 订阅套餐NoteLayout
     */
    @BindView(R2.id.subscription_package_note_layout)
    LinearLayout subscriptionPackageNoteLayout;
    /**
     * Shows the membership logo that showPackage loads with Glide.
     */
    @BindView(R2.id.subscription_dot_package_card_img)
    TELTEROImageView subscriptionDotPackageCardImg;
    /**
     * 订阅套餐卡层
     */
    @BindView(R2.id.subscription_dot_package_card_layout)
    RelativeLayout subscriptionDotPackageCardLayout;
    @BindView(R2.id.subscription_package_dot_monthly_tv)
    TELTEROTextView subscriptionPackageDotMonthlyTv;
    /**
     * 订阅DotPlanTV
     */
    @BindView(R2.id.subscription_package_dot_plan_tv)
    TELTEROTextView subscriptionPackageDotPlanTv;
    /**
     * 订阅包DotCardLayout
     */
    @BindView(R2.id.subscription_package_dot_card_layout)
    LinearLayout subscriptionPackageDotCardLayout;
    /**
     * Two-column grid of membership cards backed by vipListAdapter.
     */
    @BindView(R2.id.subscription_package_dot_vip_list)
    RecyclerView subscriptionPackageDotVipList;
    /**
     * 订阅DotVipJurisdictionList
     */
    @BindView(R2.id.subscription_package_dot_vip_jurisdiction_list)
    RecyclerView subscriptionPackageDotVipJurisdictionList;
    /**
     * 订阅一次性TV
     */
    @BindView(R2.id.subscription_package_dot_once_tv)
    TELTEROTextView subscriptionPackageDotOnceTv;
    /**
     * 订阅DotList
     */
    @BindView(R2.id.subscription_package_dot_list)
    RecyclerView subscriptionPackageDotList;
    /**
     * 标签_VipInfo
     */
    @BindView(R2.id.tv_vipInfo)
    TELTEROTextView tv_vipInfo;

    /**
     * Filled by inject(); initOnClicked hands it to the click singleton, and refreshButtonState
     * reads the package entity from it.
     */
    @Inject
    protected DotPackageGooglePayPresenter presenter;

    /**
     * Holds the membership cards and their selected index, which showPackage stamps onto each
     * fresh member list.
     */
    private SubscriptionPackageVipListAdp vipListAdapter;
    /**
     * 点数套餐DotListAdapter
     */
    private SubscriptionPackageDotListAdp dotListAdapter;
    /**
     * 点数套餐适配器JurisdictionListAdapter
     */
    private SubscriptionPackageJurisdictionListAdp jurisdictionListAdapter;

    /**
     * 用户已开通的会员套餐
     */
    private SubscriptionDotPackageEntity.MemberListDTO selectedMember;
    /**
     * 用户会员状态
     */
    private int vipStatus = 1;
    /**
     * 会员级别
     */
    private int vipLevel = 1;

    /**
     * VIP有效期
     */
    private String vipExpireTime = "";

    @Override
    protected int setLayoutResourceID() {
        return R.layout.subscription_dot_package_activity;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        // Dagger injection fills the presenter field declared above.
        activityComponent.inject(this);
    }

    @Override
    public String getDefaultTitle() {
        // The title is the VIP expiry day string, empty until showPackage receives a non-empty
        // value.
        return vipExpireTime;
    }

    @Override
    public DotPackageGooglePayPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initOnClicked() {
        // Every view below shares this one listener instance, so it gets the presenter before any
        // view is wired to it.
        SubscriptionDotPackageGooglePayActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(SubscriptionDotPackageGooglePayActClickRestriction.getInstance());
        subscriptionPackageDotPlanTv.setOnClickListener(SubscriptionDotPackageGooglePayActClickRestriction.getInstance());
        subscriptionPackageNoteTv.setOnClickListener(SubscriptionDotPackageGooglePayActClickRestriction.getInstance());
        subscriptionConfigSaveBt.setOnClickListener(SubscriptionDotPackageGooglePayActClickRestriction.getInstance());
        subscriptionPackageDotBalanceImg.setOnClickListener(SubscriptionDotPackageGooglePayActClickRestriction.getInstance());
        tv_vipInfo.setOnClickListener(SubscriptionDotPackageGooglePayActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        // Logs an entry event through AdjustTools each time the view is initialised.
        AdjustTools.eventAdjust(ApiApplication.getApplication(), "BU-0007进入点数商城（我的）");
        initDispatchFalse(true);
        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
        // The adapters must exist before showPackage, which reads their selected positions and
        // refreshes their data.
        initAdapters();
        // Cached package JSON lets the screen render before the network reply; an empty cache
        // skips this, and a parse failure is swallowed so the screen still opens with the empty
        // entries.
        String spDotPackageData = SPHelper.getSpDotPackageData();
        if (!TextUtils.isEmpty(spDotPackageData)) {
            try {
                SubscriptionDotPackageEntity packageEntity = GsonTools.getInstance()
                        .fromJson(spDotPackageData, SubscriptionDotPackageEntity.class);
                if (packageEntity != null) {
                    // Passing true marks the data as cached, which also makes showPackage
                    // initialise GooglePayTools with the cached product lists.
                    showPackage(packageEntity, true);
                }
            } catch (Exception e) {
            }
        }
        // Only the second string sits inside the white font tag, so the two parts of the note can
        // differ in colour.
        subscriptionPackageNoteTv.setText(Html.fromHtml(getString(R.string.subscription_package_dot_note_one_tv)
                + "<font color=#FFFFFF> " + getString(R.string.subscription_package_dot_note_two_tv) + "</font> "));
    }

    /**
     * 初始化点数包装适配器
     */
    private void initAdapters() {
        // 会员套餐数据
        ArrayList<SubscriptionDotPackageEntity.MemberListDTO> memberList = new ArrayList<>();
        // Four empty members fill the grid until showPackage refreshes it with real data.
        memberList.add(new SubscriptionDotPackageEntity.MemberListDTO());
        memberList.add(new SubscriptionDotPackageEntity.MemberListDTO());
        memberList.add(new SubscriptionDotPackageEntity.MemberListDTO());
        memberList.add(new SubscriptionDotPackageEntity.MemberListDTO());
        // 创建网格布局管理器
        vipListAdapter = new SubscriptionPackageVipListAdp(memberList,
                SubscriptionDotPackageGooglePayActClickRestriction.getInstance());
        // Two columns, so the four cards form a two-by-two grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        subscriptionPackageDotVipList.setLayoutManager(layoutManager);

        subscriptionPackageDotVipList.setAdapter(vipListAdapter);

        vipListAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override public void onItemClick(int position) {
                AdjustTools.eventAdjust(ApiApplication.getApplication(), "BU-0009点击会员卡片");
                // Positions 0 to 3 each log their own tier event; any other position logs only the
                // general card event above.
                if (position == 0) {
                    AdjustTools.eventAdjust(ApiApplication.getApplication(), "VIP-0003点击普通会员");
                } else if (position == 1) {
                    AdjustTools.eventAdjust(ApiApplication.getApplication(), "VIP-0004点击铜会员");
                } else if (position == 2) {
                    AdjustTools.eventAdjust(ApiApplication.getApplication(), "VIP-0005点击银会员");
                } else if (position == 3) {
                    AdjustTools.eventAdjust(ApiApplication.getApplication(), "VIP-0006点击金会员");
                }
                // Both lists are cleared first, so only one item across the membership and points
                // lists stays selected.
                clearSelections();
                selectVip(position);
            }
        });
        // 点数套餐数据
        ArrayList<SubscriptionDotPackageEntity.AdditionalListDTO> additionalList = new ArrayList<>();
        // Three empty points packages fill the horizontal strip until real data arrives.
        additionalList.add(new SubscriptionDotPackageEntity.AdditionalListDTO());
        additionalList.add(new SubscriptionDotPackageEntity.AdditionalListDTO());
        additionalList.add(new SubscriptionDotPackageEntity.AdditionalListDTO());
        dotListAdapter = new SubscriptionPackageDotListAdp(additionalList);
        LinearLayoutManager dotLayoutManager = new LinearLayoutManager(this);
        dotLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        subscriptionPackageDotList.setLayoutManager(dotLayoutManager);
        subscriptionPackageDotList.setAdapter(dotListAdapter);

        dotListAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override public void onItemClick(int position) {
                // A points package click logs its event, then clears both lists before selecting,
                // just like a membership click.
                AdjustTools.eventAdjust(ApiApplication.getApplication(), "BU-0010点击点数套餐卡片");
                clearSelections();
                selectAdditional(position);
            }
        });
        // 创建数据源列表
        ArrayList<SubscriptionDotPackageEquityEntity> jurisdictionList = new ArrayList<>();
        // Five empty equities fill the equity strip until refreshButtonState or showPackage
        // replaces them.
        jurisdictionList.add(new SubscriptionDotPackageEquityEntity());
        jurisdictionList.add(new SubscriptionDotPackageEquityEntity());
        jurisdictionList.add(new SubscriptionDotPackageEquityEntity());
        jurisdictionList.add(new SubscriptionDotPackageEquityEntity());
        jurisdictionList.add(new SubscriptionDotPackageEquityEntity());
        //初始化点数套餐JurisdictionList适配器
        jurisdictionListAdapter = new SubscriptionPackageJurisdictionListAdp(jurisdictionList);
        LinearLayoutManager dotJurisdictionLayoutManager = new LinearLayoutManager(this);
        dotJurisdictionLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        subscriptionPackageDotVipJurisdictionList.setLayoutManager(dotJurisdictionLayoutManager);
        subscriptionPackageDotVipJurisdictionList.setAdapter(jurisdictionListAdapter);

        jurisdictionListAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override public void onItemClick(int position) {
                List<SubscriptionDotPackageEquityEntity> jurisdiction = jurisdictionListAdapter.getData();
                // The clicked equity becomes the only selected entry; for example, a click on
                // position 2 of five leaves entries 0, 1, 3 and 4 unselected.
                for (int i = 0; i < jurisdiction.size(); i++) {
                    if (position != i) {
                        jurisdiction.get(i).setSelect(false);
                    } else {
                        jurisdiction.get(i).setSelect(true);
                    }
                }
                // 特权点击
                AdjustTools.eventAdjust(ApiApplication.getApplication(), "BU-0013点击特权，唤起特特权详情弹窗");
                // The whole equity list, selection flags included, is serialised to JSON and
                // passed to the equity screen, so that screen can tell which entry was tapped.
                ARouter.getInstance().build("/subscription_equity/teltero/activity/")
                        .withString("SUBSCRIPTION_PAY_EQUITY_KEY", GsonTools.getInstance().toJson(jurisdiction)).navigation();
            }
        });
    }

    @Override
    public SubscriptionDotPackageEntity.MemberListDTO getSelectedMember() {
        // Set only in showPackage, when a member has monthlyUse 1; null until then.
        return selectedMember;
    }

    @Override
    public int getCurrentPage() {
        // Returns vipLevel, the last non-null level from showPackage, or 1 by default.
        return vipLevel;
    }

    @Override
    public int getColumnCount() {
        // Returns vipStatus, the last non-null status from showPackage, or 1 by default.
        return vipStatus;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from another screen reloads package
        // data and user status.
        presenter.requestPackageData();
        presenter.requestUserStatus();
    }

    @Override
    public ArrayList<SubscriptionDotPackageEntity.MemberListDTO> getMemberList() {
        // Casts the adapter's current data to a raw ArrayList to fit the contract's return type.
        return (ArrayList) vipListAdapter.getData();
    }

    /**
     * 刷新按钮状态
     */
    private void refreshButtonState() {
        // getDot returns null when the current pay type has nothing selected; that null, or a
        // missing package entity, leaves the button as it is.
        SubscriptionDotEntity dot = getDot();
        SubscriptionDotPackageEntity packageEntity = presenter.getPackageEntity();
        if (packageEntity == null) {
            return;
        }
        if (dot == null) {
            return;
        }
        // monthlyUse 1 shows the use text on the unselected background; any other non-null value
        // shows the open text, and null shows the pay text, both on the selected background.
        if (dot.getMonthlyUse() != null) {
            if (dot.getMonthlyUse() == 1) {
                subscriptionConfigSaveBt.setText(getString(R.string.subscription_package_dot_use_tv));
                subscriptionConfigSaveBt.setBackgroundResource(R.drawable.base_create_shape_un_selected_round_bg);
                subscriptionConfigSaveBt.setTextColor(getResources().getColor(R.color.five_white));
            } else {
                subscriptionConfigSaveBt.setText(getString(R.string.subscription_package_dot_open_tv));
                subscriptionConfigSaveBt.setBackgroundResource(R.drawable.base_create_shape_selected_round_bg);
                subscriptionConfigSaveBt.setTextColor(getResources().getColor(R.color.tv_theme_color));
            }
        } else {
            subscriptionConfigSaveBt.setText(getString(R.string.subscription_package_dot_pay_tv));
            subscriptionConfigSaveBt.setBackgroundResource(R.drawable.base_create_shape_selected_round_bg);
            subscriptionConfigSaveBt.setTextColor(getResources().getColor(R.color.tv_theme_color));
        }
        // Only membership selections (pay type 0) change the equity list, chosen by subLevel:
        // subLevel 3 shows level-3 equities, and any value outside 1 to 4 falls back to level 1.
        if (dot.getPayType() == 0) {
            switch (dot.getSubLevel()) {
                case 1:
                    jurisdictionListAdapter.refresh(packageEntity.getPermissionsMap().getLevel1Equities());
                    break;
                case 2:
                    jurisdictionListAdapter.refresh(packageEntity.getPermissionsMap().getLevel2Equities());
                    break;
                case 3:
                    jurisdictionListAdapter.refresh(packageEntity.getPermissionsMap().getLevel3Equities());
                    break;
                case 4:
                    jurisdictionListAdapter.refresh(packageEntity.getPermissionsMap().getLevel4Equities());
                    break;
                default:
                    jurisdictionListAdapter.refresh(packageEntity.getPermissionsMap().getLevel1Equities());
                    break;
            }
        }
    }

    /**
     * 更新保存状态
     * 如果 key 的值为 0 且 pos 的值也为 0，则隐藏 subscriptionConfigSaveBt 按钮；否则，显示该按钮。
     * 如果 key 的值不为 0 或者 pos 的值不为 0，则将 subscriptionConfigSaveBt 按钮启用；否则，将其禁用。
     * 将 subscriptionConfigSaveBt 按钮的标签设置为 key 的值。
     * 调用 refreshButtonState() 方法进行一些处理
     *
     * @param key 标识不同的配置项。
     * @param pos 配置项中的某个位置。
     */
    private void updateSaveState(int key, int pos) {
        // Example: selectVip(0) gives key 0 and pos 0, so the button is hidden and disabled;
        // selectAdditional(0) gives key 1 and pos 0 and keeps it visible and enabled.
        subscriptionConfigSaveBt.setVisibility(key == 0 && pos == 0 ? View.GONE : View.VISIBLE);
        subscriptionConfigSaveBt.setEnabled(!(key == 0 && pos == 0));
        // The tag becomes the pay type that getDot reads and copies into the product it builds.
        subscriptionConfigSaveBt.setTag(key);
        refreshButtonState();
    }

    private void clearSelections() {
        // Resets both adapters, so a stale selection in the other list cannot stay marked next to
        // the new one.
        dotListAdapter.clearSelection();
        vipListAdapter.clearSelection();
    }

    private void selectAdditional(int pos) {
        dotListAdapter.setSelectedPosition(pos);
        // Key 1 marks a points package; with key 1 the button stays visible for every position.
        updateSaveState(1, pos);
    }

    private void selectVip(int pos) {
        vipListAdapter.setSelectedIndex(pos);
        // Key 0 marks a membership card, so the first card (position 0) hides and disables the
        // button.
        updateSaveState(0, pos);
        refreshButtonState();
    }

    @Override
    public SubscriptionDotEntity getDot() {
        // Requires updateSaveState to have set the tag first: the tag is unboxed here, and
        // unboxing a null tag throws a NullPointerException.
        SubscriptionDotEntity subscriptionDotEntity = new SubscriptionDotEntity();
        subscriptionDotEntity.setPayType((Integer) subscriptionConfigSaveBt.getTag());
        // Tag 0 copies fields from the selected member, including vipName; tag 1 copies from the
        // selected points package, with its point value as text; any other tag returns an entity
        // with only the pay type set.
        switch ((int) subscriptionConfigSaveBt.getTag()) {
            case 0:
                SubscriptionDotPackageEntity.MemberListDTO member = vipListAdapter.getSelectedItem();
                if (member == null) {
                    // Without a selected member there is no product, so null is returned and
                    // refreshButtonState stops early.
                    return null;
                }
                subscriptionDotEntity.setGoogleProductId(member.getGoogleProductId());
                subscriptionDotEntity.setMonthlyUse(member.getMonthlyUse());
                subscriptionDotEntity.setCanSub(member.getCanSub());
                subscriptionDotEntity.setCanSub0Toast(member.getCanSub0Toast());
                subscriptionDotEntity.setPriceStr(member.getPriceStr());
                subscriptionDotEntity.setSubLevel(member.getSubLevel());
                subscriptionDotEntity.setProductIdInternal(member.getProductIdInternal());
                subscriptionDotEntity.setVipName(member.getVipName());
                break;
            case 1:
                SubscriptionDotPackageEntity.AdditionalListDTO additional = dotListAdapter.getSelectedItem();
                if (additional == null) {
                    // Without a selected package there is no product, so null is returned, just as
                    // for a membership.
                    return null;
                }
                subscriptionDotEntity.setGoogleProductId(additional.getGoogleProductId());
                subscriptionDotEntity.setMonthlyUse(additional.getMonthlyUse());
                subscriptionDotEntity.setCanSub(additional.getCanSub());
                subscriptionDotEntity.setCanSub0Toast(additional.getCanSub0Toast());
                subscriptionDotEntity.setPriceStr(additional.getPriceStr());
                subscriptionDotEntity.setSubLevel(additional.getSubLevel());
                subscriptionDotEntity.setProductIdInternal(additional.getProductIdInternal());
                subscriptionDotEntity.setPointStr(additional.getPointValue() + "");
                break;
        }
        return subscriptionDotEntity;
    }

    @Override
    public void showPackage(SubscriptionDotPackageEntity packageEntity, boolean isFromCache) {
        super.showPackage(packageEntity, isFromCache);
        // Status, level and expiry are overwritten only by non-null or non-empty values, so
        // earlier values survive a partial reply.
        if (packageEntity.getVipStatus() != null) {
            vipStatus = packageEntity.getVipStatus();
        }
        if (packageEntity.getVipLevel() != null) {
            vipLevel = packageEntity.getVipLevel();
        }
        if (!TextUtils.isEmpty(packageEntity.getVipExpireTimeStrFormatDay())) {
            vipExpireTime = packageEntity.getVipExpireTimeStrFormatDay();
        }
        // 获取选中的 VIP 方案
        Integer vipPosition = vipListAdapter.getSelectedIndex();
        // The selection index from the previous data is stamped onto the new member list before
        // refresh, so a card picked before a reload stays marked; an index past the new list's end
        // is ignored.
        if (vipPosition != null && packageEntity.getMemberList() != null
                && vipPosition < packageEntity.getMemberList().size()) {
            packageEntity.getMemberList().get(vipPosition).setSelect(true);
        }
        // 获取选中的加值方案
        Integer selectedPosition = dotListAdapter.getSelectedPosition();
        // The same carry-over applies to the points package selection, with the same bounds check.
        if (selectedPosition != null && packageEntity.getAdditionalList() != null
                && selectedPosition < packageEntity.getAdditionalList().size()) {
            packageEntity.getAdditionalList().get(selectedPosition).setSelect(true);
        }
        if (isFromCache) {
            // Only the cache path from initView passes true, so this initialisation runs here with
            // the cached product lists.
            GooglePayTools.getInstance().initGooglePay(packageEntity.getAdditionalList(), packageEntity.getMemberList());
        }
        // Appending an empty string turns the balance into text, whatever its type.
        subscriptionPackageDotBalanceTv.setText(packageEntity.getBalanceStr() + "");

        //加载会员列表和点点列表
        vipListAdapter.refresh(packageEntity.getMemberList());
        dotListAdapter.refresh(packageEntity.getAdditionalList());

        //初始化选中用户已开通的会员
        for (int i = 0; packageEntity.getMemberList() != null && i < packageEntity.getMemberList().size(); i++) {
            if (packageEntity.getMemberList().get(i).getMonthlyUse() != null
                    && (packageEntity.getMemberList().get(i).getMonthlyUse() == 1)) {
                clearSelections();
                selectVip(i);
                selectedMember = packageEntity.getMemberList().get(i);
            }
        }

        //会员图标
        Glide.with(subscriptionDotPackageCardImg.getContext()).load(packageEntity.getVipLogoUrl())
                .into(subscriptionDotPackageCardImg);
        if (packageEntity.getVipLevel() == null) {
            // A null level is written back as 1 on the entity, so the switch below never unboxes
            // null.
            packageEntity.setVipLevel(1);
        }
        // This runs after the member loop, so the equities left on screen follow the account level
        // rather than the selected card's subLevel; each level also picks a card background, and
        // unknown levels look like level 1.
        switch (packageEntity.getVipLevel()) {
            case 1:
                jurisdictionListAdapter.refresh(packageEntity.getPermissionsMap().getLevel1Equities());
                subscriptionDotPackageCardLayout.setBackgroundResource(R.drawable.base_shape_dot_package_duf_card);
                break;
            case 2:
                jurisdictionListAdapter.refresh(packageEntity.getPermissionsMap().getLevel2Equities());
                subscriptionDotPackageCardLayout.setBackgroundResource(R.drawable.base_shape_dot_package_copper_card);
                break;
            case 3:
                jurisdictionListAdapter.refresh(packageEntity.getPermissionsMap().getLevel3Equities());
                subscriptionDotPackageCardLayout.setBackgroundResource(R.drawable.base_shape_dot_package_silver_card);
                break;
            case 4:
                jurisdictionListAdapter.refresh(packageEntity.getPermissionsMap().getLevel4Equities());
                subscriptionDotPackageCardLayout.setBackgroundResource(R.drawable.base_shape_dot_package_gold_card);
                break;
            default:
                jurisdictionListAdapter.refresh(packageEntity.getPermissionsMap().getLevel1Equities());
                subscriptionDotPackageCardLayout.setBackgroundResource(R.drawable.base_shape_dot_package_duf_card);
                break;
        }
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // After the base error handling, the message is shown in a SubscriptionPackageKolaDialog.
        new SubscriptionPackageKolaDialog(this) {
            @Override
            public void dialogCancel() {
                super.dialogCancel();
                // Cancelling the dialog opens the other subscription route with
                // INTENT_KOLA_SHOW_DIALOG_KEY set to true.
                ARouter.getInstance().build("/subscription_package_google_pay/teltero/activity/")
                        .withBoolean("INTENT_KOLA_SHOW_DIALOG_KEY", true).navigation();
            }
        }.setContent(message).show();
    }
}
