/*
 * Shows a screen where the user picks either a membership tier or a point pack, then acts on that
 * choice through a shared click handler and an injected presenter. In initView, cached package
 * JSON is rendered at once. Each onResume asks the presenter to reload, and showPackage renders
 * whatever package entity it receives. Selection state lives in the two list adapters, and the
 * save button's tag records which kind was picked last (0 for a member, 1 for a point pack).
 * getDot reads that tag to build the purchase entity, and the equity list follows either the
 * selected member's level or the account's VIP level.
 */
package com.teltero.subscription.view.activity;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.teltero.been.subscription.SubscriptionDotPackageEntity.AdditionalListDTO;
import com.teltero.been.subscription.SubscriptionDotPackageEntity.MemberListDTO;
import com.teltero.been.subscription.SubscriptionDotPackageEquityEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.SubscriptionPackageKolaDialog;
import com.teltero.subscription.R;
import com.teltero.subscription.adapter.SubscriptionPackageDotListAdp;
import com.teltero.subscription.adapter.SubscriptionPackageJurisdictionListAdp;
import com.teltero.subscription.adapter.SubscriptionPackageVipListAdp;
import com.teltero.subscription.clicklisten.SubscriptionDotPackageActClickRestriction;
import com.teltero.subscription.contract.SubscriptionDotPackageActContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.DotPackagePresenter;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 会员套餐与点数套餐页面
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/subscription_dot_package/teltero/activity/")
public class SubscriptionDotPackageActivity extends SubscriptionDotPackageActContract.View {
    /**
     * Filled by attachView through the Dagger component. onResume, initOnClicked and
     * updateButtonAndPermissions dereference it, so it must be injected before they run.
     */
    @Inject
    protected DotPackagePresenter mPresenter;

    /**
     * ButterKnife fills each annotated field with the layout view whose resource id is given.
     */
    @BindView(5971)
    TELTEROTextView subscriptionPackageDotPlanTv;
    @BindView(5969)
    TELTEROTextView subscriptionPackageDotOnceTv;
    @BindView(5967)
    TELTEROTextView subscriptionPackageDotMonthlyTv;
    @BindView(5959)
    LinearLayout subscriptionPackageDotCardLayout;
    @BindView(5966)
    RecyclerView subscriptionPackageDotList;
    @BindView(5982)
    RecyclerView subscriptionPackageDotVipList;
    @BindView(5978)
    RecyclerView subscriptionPackageDotVipJurisdictionList;
    @BindView(5957)
    TELTEROImageView subscriptionPackageDotBalanceImg;
    @BindView(5958)
    TELTEROTextView subscriptionPackageDotBalanceTv;
    @BindView(5990)
    LinearLayout subscriptionPackageNoteLayout;
    @BindView(5934)
    TELTEROButton subscriptionConfigSaveBt;
    @BindView(5991)
    TELTEROTextView subscriptionPackageNoteTv;
    @BindView(5336)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(5335)
    TELTEROImageView baseTitleBackImg;
    @BindView(6157)
    TELTEROShadeTextView titleBarTv;
    @BindView(6148)
    TELTEROTextView titleBarCenterTv;
    @BindView(6151)
    TELTEROTextView titleBarLeftTv;
    @BindView(6149)
    TELTEROImageView titleBarIcon;
    @BindView(6155)
    TELTEROImageView titleBarSubmitImg;
    @BindView(6156)
    TELTEROTextView titleBarSubmitTv;
    @BindView(5940)
    TELTEROImageView subscriptionDotPackageCardImg;
    @BindView(5975)
    TELTEROTextView tv_vipInfo;
    @BindView(5941)
    RelativeLayout subscriptionDotPackageCardLayout;

    /**
     * Hidden in initView, yet it still gets the shared click listener in initOnClicked.
     */
    @BindView(5970)
    ImageView iv_payQuestion;

    /**
     * The adapters own the selection state that getDot, updateButtonAndPermissions and showPackage
     * read back; initRecyclerViews creates them.
     */
    private SubscriptionPackageVipListAdp vipListAdapter;
    private SubscriptionPackageDotListAdp dotListAdapter;
    private SubscriptionPackageJurisdictionListAdp jurisdictionListAdapter;
    /**
     * True from onResume until onPause, and exposed to callers through isLoading.
     */
    private boolean resumed;
    /**
     * Set only in showPackage, to the member whose monthlyUse is 1. It stays null if none ever is,
     * and a later tap on another card does not change it.
     */
    private MemberListDTO selectedMember;
    /**
     * These three defaults last until showPackage sees a non-null value. A null field in a later
     * entity leaves the previous value in place.
     */
    private int vipStatus = 1;
    private int vipLevel = 1;
    private String expireTime = "";

    @Override
    protected int setLayoutResourceID() {
        return R.layout.subscription_dot_package_activity;
    }

    @Override
    public void attachView(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * initRecyclerViews must run before the cached package is shown, because showPackage reads and
     * refreshes the adapters it creates.
     */
    @Override
    protected void initView() {
        super.initView();
        AdjustTools.eventAdjust(ApiApplication.getApplication(),
                "BU-0007\u8fdb\u5165\u70b9\u6570\u5546\u57ce\uff08\u6211\u7684\uff09");
        initDispatchFalse(true);
        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
        initRecyclerViews();

        if (VariableConfig.APP_LANGUAGE.contains("zh")) {
            iv_payQuestion.setVisibility(View.GONE);
        } else {
            iv_payQuestion.setVisibility(View.GONE);
        }

        // A parse failure is swallowed, so a corrupt or missing cache just leaves the placeholder
        // cards. packageReady is true here, so Google Pay is initialised from the cached lists.
        String json = SPHelper.getSpDotPackageData();
        if (!TextUtils.isEmpty(json)) {
            try {
                SubscriptionDotPackageEntity entity = GsonTools.getInstance().fromJson(json, SubscriptionDotPackageEntity.class);
                if (entity != null) {
                    showPackage(entity, true);
                }
            } catch (Exception ignored) {
            }
        }


        // Builds the note as HTML so that only the second string resource is drawn in white after
        // the first.
        subscriptionPackageNoteTv.setText(Html.fromHtml(getString(R.string.subscription_package_dot_note_one_tv) + "<font color=#FFFFFF> " + getString(R.string.subscription_package_dot_note_two_tv) + "</font> "));
    }

    /**
     * Seeds placeholder items (four members, three point packs, five equities) so the lists have
     * shape before real data arrives. refresh later replaces them.
     */
    private void initRecyclerViews() {
        ArrayList<MemberListDTO> initMemberList = new ArrayList<>();
        initMemberList.add(new MemberListDTO());
        initMemberList.add(new MemberListDTO());
        initMemberList.add(new MemberListDTO());
        initMemberList.add(new MemberListDTO());

        // The VIP adapter gets the same click-restriction singleton that handles the screen's
        // other clicks.
        vipListAdapter = new SubscriptionPackageVipListAdp(initMemberList, SubscriptionDotPackageActClickRestriction.getInstance());

        // A two-column grid, so the four member cards lay out as two rows of two.
        GridLayoutManager vipLayoutManager = new GridLayoutManager(this, 2);
        subscriptionPackageDotVipList.setLayoutManager(vipLayoutManager);
        subscriptionPackageDotVipList.setAdapter(vipListAdapter);
        vipListAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                AdjustTools.eventAdjust(ApiApplication.getApplication(), "BU-0009\u70b9\u51fb\u4f1a\u5458\u5361\u7247");
                new StringBuilder().append("position: ").append(position);

                // Positions 0 to 3 each send their own analytics event. Any other position sends
                // only the general card event above.
                if (position == 0) {
                    AdjustTools.eventAdjust(ApiApplication.getApplication(), "VIP-0003\u70b9\u51fb\u666e\u901a\u4f1a\u5458");
                } else if (position == 1) {
                    AdjustTools.eventAdjust(ApiApplication.getApplication(), "VIP-0004\u70b9\u51fb\u94dc\u4f1a\u5458");
                } else if (position == 2) {
                    AdjustTools.eventAdjust(ApiApplication.getApplication(), "VIP-0005\u70b9\u51fb\u94f6\u4f1a\u5458");
                } else if (position == 3) {
                    AdjustTools.eventAdjust(ApiApplication.getApplication(), "VIP-0006\u70b9\u51fb\u91d1\u4f1a\u5458");
                }

                // Clearing both adapters first leaves at most one selection across the two lists.
                // That keeps the adapter getDot reads, chosen by the button tag, in step with what
                // the user tapped.
                clearSelections();
                selectVipPackage(position);
            }
        });

        ArrayList<AdditionalListDTO> initAddList = new ArrayList<>();
        initAddList.add(new AdditionalListDTO());
        initAddList.add(new AdditionalListDTO());
        initAddList.add(new AdditionalListDTO());

        dotListAdapter = new SubscriptionPackageDotListAdp(initAddList);
        LinearLayoutManager hll = new LinearLayoutManager(this);
        hll.setOrientation(RecyclerView.HORIZONTAL);
        subscriptionPackageDotList.setLayoutManager(hll);
        subscriptionPackageDotList.setAdapter(dotListAdapter);
        dotListAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AdjustTools.eventAdjust(ApiApplication.getApplication(),
                        "BU-0010\u70b9\u51fb\u70b9\u6570\u5957\u9910\u5361\u7247");
                // Same clear-then-select order as the member list, so picking a point pack drops
                // any member selection.
                clearSelections();
                selectDotPackage(position);
            }
        });

        ArrayList<SubscriptionDotPackageEquityEntity> initJurisdictionList = new ArrayList<>();
        initJurisdictionList.add(new SubscriptionDotPackageEquityEntity());
        initJurisdictionList.add(new SubscriptionDotPackageEquityEntity());
        initJurisdictionList.add(new SubscriptionDotPackageEquityEntity());
        initJurisdictionList.add(new SubscriptionDotPackageEquityEntity());
        initJurisdictionList.add(new SubscriptionDotPackageEquityEntity());

        jurisdictionListAdapter = new SubscriptionPackageJurisdictionListAdp(initJurisdictionList);
        LinearLayoutManager hlls = new LinearLayoutManager(this);
        hlls.setOrientation(RecyclerView.HORIZONTAL);
        subscriptionPackageDotVipJurisdictionList.setLayoutManager(hlls);
        subscriptionPackageDotVipJurisdictionList.setAdapter(jurisdictionListAdapter);
        jurisdictionListAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            // Marks only the tapped equity as selected, then sends the whole list as JSON to the
            // equity screen. The selection flag travels inside the JSON.
            @Override
            public void onItemClick(int position) {
                List<SubscriptionDotPackageEquityEntity> list = jurisdictionListAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(position == i);
                }
                AdjustTools.eventAdjust(ApiApplication.getApplication(),
                        "BU-0013\u70b9\u51fb\u7279\u6743\uff0c\u5524\u8d77\u7279\u7279\u6743\u8be6\u60c5\u5f39\u7a97");

                ARouter.getInstance()
                        .build("/subscription_equity/teltero/activity/")
                        .withString("SUBSCRIPTION_PAY_EQUITY_KEY", GsonTools.getInstance().toJson(list))
                        .navigation();
            }
        });
    }

    /**
     * Rebuilds the current selection through getDot and does nothing when there is no package data
     * or no selected item.
     */
    private void updateButtonAndPermissions() {
        SubscriptionDotEntity subscriptionDotEntity = getDot();
        SubscriptionDotPackageEntity mDataEntity = mPresenter.getPackageData();
        if (mDataEntity == null) {
            return;
        }
        if (subscriptionDotEntity == null) {
            return;
        }

        // The label follows monthlyUse: null gives the pay text, 1 gives the in-use text with the
        // unselected style, and any other value gives the open text.
        if (subscriptionDotEntity.getMonthlyUse() == null) {
            subscriptionConfigSaveBt.setText(getString(R.string.subscription_package_dot_pay_tv));
            subscriptionConfigSaveBt.setBackgroundResource(R.drawable.base_create_shape_selected_round_bg);
            subscriptionConfigSaveBt.setTextColor(getResources().getColor(R.color.tv_theme_color));
        } else if (subscriptionDotEntity.getMonthlyUse() == 1) {
            subscriptionConfigSaveBt.setText(getString(R.string.subscription_package_dot_use_tv));
            subscriptionConfigSaveBt.setBackgroundResource(R.drawable.base_create_shape_un_selected_round_bg);
            subscriptionConfigSaveBt.setTextColor(getResources().getColor(R.color.five_white));
        } else {
            subscriptionConfigSaveBt.setText(getString(R.string.subscription_package_dot_open_tv));
            subscriptionConfigSaveBt.setBackgroundResource(R.drawable.base_create_shape_selected_round_bg);
            subscriptionConfigSaveBt.setTextColor(getResources().getColor(R.color.tv_theme_color));
        }

        // Only a member selection (payType 0) changes the equity list, chosen by its subLevel. For
        // example, subLevel 3 loads the level-3 equities, and an unknown level falls back to level
        // 1. A point pack leaves the list as it was.
        switch (subscriptionDotEntity.getPayType()) {
            case 0:
                switch (subscriptionDotEntity.getSubLevel()) {
                    case 1:
                        jurisdictionListAdapter.refresh(mDataEntity.getPermissionsMap().getLevel1Equities());
                        break;
                    case 2:
                        jurisdictionListAdapter.refresh(mDataEntity.getPermissionsMap().getLevel2Equities());
                        break;
                    case 3:
                        jurisdictionListAdapter.refresh(mDataEntity.getPermissionsMap().getLevel3Equities());
                        break;
                    case 4:
                        jurisdictionListAdapter.refresh(mDataEntity.getPermissionsMap().getLevel4Equities());
                        break;
                    default:
                        jurisdictionListAdapter.refresh(mDataEntity.getPermissionsMap().getLevel1Equities());
                        break;
                }
                break;
        }
    }

    /**
     * Hides and disables the button only for the first member card. For example, payType 0 with
     * position 0 hides it, while payType 1 with position 0 shows it. The tag must be set before
     * updateButtonAndPermissions, because getDot reads it to choose the adapter.
     */
    private void updateSaveButton(int payType, int selectPosition) {
        subscriptionConfigSaveBt.setVisibility(payType == 0 && selectPosition == 0 ? View.GONE : View.VISIBLE);
        subscriptionConfigSaveBt.setEnabled(payType != 0 || selectPosition != 0);
        subscriptionConfigSaveBt.setTag(payType);
        updateButtonAndPermissions();
    }

    private void clearSelections() {
        dotListAdapter.clearSelection();
        vipListAdapter.clearSelection();
    }

    /**
     * Stores the index in the adapter before updating the button, so getDot finds the new point
     * pack.
     */
    private void selectDotPackage(int position) {
        dotListAdapter.setSelectedPosition(position);
        updateSaveButton(1, position);

    }

    /**
     * Stores the index first for the same reason; updateSaveButton then rebuilds the button and
     * the equities from this member.
     */
    private void selectVipPackage(int position) {
        vipListAdapter.setSelectedIndex(position);
        updateSaveButton(0, position);
        updateButtonAndPermissions();
    }

    @Override
    public DotPackagePresenter getPresenter() {
        return mPresenter;
    }


    /**
     * The singleton needs the presenter before any click can reach it. Every view here shares that
     * one listener instance.
     */
    @Override
    protected void initOnClicked() {
        SubscriptionDotPackageActClickRestriction.getInstance().initPresenter(mPresenter);
        baseTitleBackImg.setOnClickListener(SubscriptionDotPackageActClickRestriction.getInstance());
        subscriptionPackageDotPlanTv.setOnClickListener(SubscriptionDotPackageActClickRestriction.getInstance());
        subscriptionPackageNoteTv.setOnClickListener(SubscriptionDotPackageActClickRestriction.getInstance());
        subscriptionConfigSaveBt.setOnClickListener(SubscriptionDotPackageActClickRestriction.getInstance());

        subscriptionPackageDotBalanceImg.setOnClickListener(SubscriptionDotPackageActClickRestriction.getInstance());
        iv_payQuestion.setOnClickListener(SubscriptionDotPackageActClickRestriction.getInstance());
        tv_vipInfo.setOnClickListener(SubscriptionDotPackageActClickRestriction.getInstance());
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Reloads package data each time the screen returns. resumed is set before refreshState(false)
     * runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.loadPackageData();
        resumed = true;
        mPresenter.refreshState(false);
    }

    @Override
    public MemberListDTO getSelectedMember() {
        return selectedMember;
    }


    /**
     * Builds a new entity on each call from the item selected in the adapter named by the button
     * tag. The tag is cast to Integer, so updateSaveButton must have set it first. Returns null
     * when that adapter has no selection.
     */
    @Override
    public SubscriptionDotEntity getDot() {

        SubscriptionDotEntity mSubscriptionDotEntity = new SubscriptionDotEntity();
        mSubscriptionDotEntity.setPayType((Integer) subscriptionConfigSaveBt.getTag());

        // A member also carries its VIP name, and a point pack its point value as a string. A tag
        // other than 0 or 1 yields an entity with only payType set.
        switch ((Integer) subscriptionConfigSaveBt.getTag()) {
            case 0:
                MemberListDTO member = vipListAdapter.getSelectedItem();
                if (member == null) {
                    return null;
                }
                mSubscriptionDotEntity.setGoogleProductId(member.getGoogleProductId());
                mSubscriptionDotEntity.setMonthlyUse(member.getMonthlyUse());
                mSubscriptionDotEntity.setCanSub(member.getCanSub());
                mSubscriptionDotEntity.setCanSub0Toast(member.getCanSub0Toast());
                mSubscriptionDotEntity.setPriceStr(member.getPriceStr());
                mSubscriptionDotEntity.setSubLevel(member.getSubLevel());
                mSubscriptionDotEntity.setProductIdInternal(member.getProductIdInternal());
                mSubscriptionDotEntity.setVipName(member.getVipName());
                break;
            case 1:
                AdditionalListDTO dotAdditional = dotListAdapter.getSelectedItem();
                if (dotAdditional == null) {
                    return null;
                }
                mSubscriptionDotEntity.setGoogleProductId(dotAdditional.getGoogleProductId());
                mSubscriptionDotEntity.setMonthlyUse(dotAdditional.getMonthlyUse());
                mSubscriptionDotEntity.setCanSub(dotAdditional.getCanSub());
                mSubscriptionDotEntity.setCanSub0Toast(dotAdditional.getCanSub0Toast());
                mSubscriptionDotEntity.setPriceStr(dotAdditional.getPriceStr());
                mSubscriptionDotEntity.setSubLevel(dotAdditional.getSubLevel());
                mSubscriptionDotEntity.setProductIdInternal(dotAdditional.getProductIdInternal());
                mSubscriptionDotEntity.setPointStr(dotAdditional.getPointValue() + "");
                break;
        }

        return mSubscriptionDotEntity;
    }

    /**
     * Returns the cached vipStatus, which defaults to 1 until showPackage overwrites it.
     */
    @Override
    public int getColumnCount() {
        return vipStatus;
    }

    /**
     * Returns the cached vipLevel, which defaults to 1.
     */
    @Override
    public int getCurrentPage() {
        return vipLevel;
    }

    /**
     * Returns the cached expiry day string, which is empty until showPackage receives one.
     */
    @Override
    public String getDefaultTitle() {
        return expireTime;
    }

    @Override
    public boolean isLoading() {
        return resumed;
    }

    /**
     * 展示套餐数据
     */
    @Override
    public void showPackage(SubscriptionDotPackageEntity entity, boolean packageReady) {
        super.showPackage(entity, packageReady);

        if (entity.getVipStatus() != null) {
            vipStatus = entity.getVipStatus();
        }

        if (entity.getVipLevel() != null) {
            vipLevel = entity.getVipLevel();
        }

        if (!TextUtils.isEmpty(entity.getVipExpireTimeStrFormatDay())) {
            expireTime = entity.getVipExpireTimeStrFormatDay();
        }

        // member
        Integer vipSelected = vipListAdapter.getSelectedIndex();
        if (vipSelected != null && entity.getMemberList() != null) {
            if (vipSelected < entity.getMemberList().size()) {
                entity.getMemberList().get(vipSelected).setSelect(true);
            }
        }

        // additional
        Integer additionalSelected = dotListAdapter.getSelectedPosition();
        if (additionalSelected != null && entity.getAdditionalList() != null) {
            if (additionalSelected < entity.getAdditionalList().size()) {
                entity.getAdditionalList().get(additionalSelected).setSelect(true);
            }
        }

        // Google Pay is initialised with both product lists only when the caller marks the package
        // ready.
        if (packageReady) {
            GooglePayTools.getInstance().initGooglePay(entity.getAdditionalList(), entity.getMemberList());
        }

        // Concatenating with an empty string turns whatever getBalanceStr returns into text for
        // the view.
        subscriptionPackageDotBalanceTv.setText(entity.getBalanceStr() + "");

        vipListAdapter.refresh(entity.getMemberList());

        dotListAdapter.refresh(entity.getAdditionalList());

        // Each member whose monthlyUse is 1 becomes the selection, and each pass clears the
        // previous one, so the last match wins. For example, if members 1 and 3 both match, member
        // 3 is selected and stored in selectedMember.
        for (int i = 0; entity.getMemberList() != null && i < entity.getMemberList().size(); i++) {
            if (entity.getMemberList().get(i).getMonthlyUse() != null && entity.getMemberList().get(i).getMonthlyUse() == 1) {
                clearSelections();
                this.selectVipPackage(i);
                selectedMember = entity.getMemberList().get(i);
            }
        }

        Glide.with(subscriptionDotPackageCardImg.getContext())
                .load(entity.getVipLogoUrl())
                .into(subscriptionDotPackageCardImg);


        // A null level is set to 1 on the entity before the switch, which avoids unboxing null.
        // The vipLevel field, set earlier only from a non-null value, keeps its old value.
        if (entity.getVipLevel() == null) {
            entity.setVipLevel(1);
        }
        // The account level overrides the equities that selectVipPackage just loaded from the
        // member's subLevel, and it also picks the card background. Level 1 and unknown levels
        // share the default background.
        switch (entity.getVipLevel()) {
            case 1:
                jurisdictionListAdapter.refresh(entity.getPermissionsMap().getLevel1Equities());
                // 背景
                subscriptionDotPackageCardLayout.setBackgroundResource(R.drawable.base_shape_dot_package_duf_card);
                break;
            case 2:
                jurisdictionListAdapter.refresh(entity.getPermissionsMap().getLevel2Equities());
                subscriptionDotPackageCardLayout.setBackgroundResource(R.drawable.base_shape_dot_package_copper_card);
                break;
            case 3:
                jurisdictionListAdapter.refresh(entity.getPermissionsMap().getLevel3Equities());
                subscriptionDotPackageCardLayout.setBackgroundResource(R.drawable.base_shape_dot_package_silver_card);
                break;
            case 4:
                jurisdictionListAdapter.refresh(entity.getPermissionsMap().getLevel4Equities());
                subscriptionDotPackageCardLayout.setBackgroundResource(R.drawable.base_shape_dot_package_gold_card);
                break;
            default:
                jurisdictionListAdapter.refresh(entity.getPermissionsMap().getLevel1Equities());
                subscriptionDotPackageCardLayout.setBackgroundResource(R.drawable.base_shape_dot_package_duf_card);
                break;
        }

    }


    /**
     * Shows the error text in a dialog. Cancelling it runs the base cancel first, then opens the
     * Google Pay package screen with the dialog flag set to true.
     */
    @Override
    public void showError(String error) {
        super.showError(error);
        new SubscriptionPackageKolaDialog(this) {
            @Override
            public void dialogCancel() {
                super.dialogCancel();
                ARouter.getInstance()
                        .build("/subscription_package_google_pay/teltero/activity/")
                        .withBoolean("INTENT_KOLA_SHOW_DIALOG_KEY", true)
                        .navigation();
            }

        }.setContent(error).show();
    }
}
