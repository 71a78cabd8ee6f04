/*
 * Shows the profile page of one human entity: a header with name, ID, follower and popularity
 * counts, tags, an intro with mentions, intimacy data, and a two-page pager of routed fragments
 * below it. initData parses the current user from the stored preference JSON, and initView looks
 * up the header views before calling presenter.onViewCreated. showUserDetails, the contract
 * callback that receives the details, stores them in userHumanDetails, fills the header and then
 * builds the pager once through showEmptyPosts and initAdapter. Every click goes to the shared
 * UserHumanActClickRestriction singleton, which is bound to the injected presenter, and onResume
 * asks the presenter to refresh each time the screen returns.
 */
package com.teltero.human.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView2;
import com.teltero.api.ait.AitpeopleUtil;
import com.teltero.api.ait.AtBean;
import com.teltero.api.audio.MediaManager;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.view.fragment.BaseFragment;
import com.teltero.api.utils.FileUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.create.IntroMentionItem;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.adapter.UserHumanPagerAdapter;
import com.teltero.human.clicklisten.UserHumanActClickRestriction;
import com.teltero.human.contract.UserHumanArchivesActContract;
import com.teltero.src.widget.TELTEROFlowLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.TELTEROViewPager;
import com.teltero.src.widget.dialog.impl.MsgCenterHideDialog;
import com.teltero.src.widget.dialog.impl.MsgCenterNotMineStarDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import me.jessyan.autosize.utils.AutoSizeUtils;
import presenter.UserHumanArchivesPresenter;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Implements the contract's View, so the presenter drives this screen through the overridden
 * callbacks below. userHumanDetails is the shared state that isOwner, initTags, initAdapter,
 * updateAddImage and getUserDetails read.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/user_human_archives/teltero/activity/")
public class UserHumanArchivesActivity extends UserHumanArchivesActContract.View {
    /**
     * Filled by Dagger in inject(ActivityComponent). initOnClicked also hands it to the click
     * singleton, so button clicks reach the same presenter instance.
     */
    @Inject
    protected UserHumanArchivesPresenter presenter;

    @BindView(R2.id.user_archives_dynamic_pager)
    TELTEROViewPager userArchivesDynamicPager;//内容页面
    @BindView(R2.id.user_dynamic_add_img)
    TELTEROImageView userDynamicAddImg;

    TELTEROImageView baseTitleBackImgSrc;
    TELTEROImageView baseTitleBackImg;
    TELTEROTextView userArchivesNameTv;
    TELTEROTextView userArchivesIdTv;
    @BindView(R2.id.etv_introduce)
    ExpandableTextView2 etv_introduce;
    LinearLayout userArchivesDataLayout;
    TELTEROFlowLayout userHumanTagLayout;
    @BindView(R2.id.iv_update)
    ImageView iv_update;
    @BindView(R2.id.iv_hide)
    ImageView iv_hide;
    /**
     * Also filled by initHeaderViews, and written by showUserDetails with the popularity, follower
     * count and owner nickname.
     */
    private TELTEROTextView messageNumTv;
    private TELTEROTextView followNumTv;
    private TELTEROTextView nicknameTv;
    @BindView(R2.id.tv_roleTitle)
    TextView tv_roleTitle;
    @BindView(R2.id.tv_dynamicTitle)
    TextView tv_dynamicTitle;
    @BindView(R2.id.user_human_chat_tv)
    TELTEROTextView userHumanChatTv;
    @BindView(R2.id.user_human_bottom_layout)
    LinearLayout userHumanBottomLayout;
    @BindView(R2.id.rl_topHeader)
    RelativeLayout rl_topHeader;
    @BindView(R2.id.iv_attention)
    ImageView iv_attention;
    @BindView(R2.id.iv_header)
    TELTEROImageView iv_header;
    @BindView(R2.id.iv_nameIcon)
    ImageView iv_nameIcon;
    @BindView(R2.id.iv_star)
    ImageView iv_star;
    @BindView(R2.id.iv_idCopy)
    ImageView iv_idCopy;
    @BindView(R2.id.tv_intimacyNum)
    TELTEROTextView tv_intimacyNum;
    @BindView(R2.id.tv_intimacyStatus)
    TELTEROTextView tv_intimacyStatus;
    @BindView(R2.id.iv_humanHeader)
    TELTERORoundImageView iv_humanHeader;
    @BindView(R2.id.iv_mineHeader)
    TELTERORoundImageView iv_mineHeader;
    @BindView(R2.id.ll_intimacy)
    LinearLayout ll_intimacy;

    /**
     * Created only once, in initAdapter. Its non-null value is the guard that stops later
     * showUserDetails calls, for example after each refresh, from rebuilding the pager.
     */
    private UserHumanPagerAdapter pagerAdapter;
    private UserInfoEntity userInfo;
    /**
     * Null until showUserDetails first runs. Every reader treats null as "details not loaded yet".
     */
    private UserHumanDetailsEntity userHumanDetails;

    private MsgCenterHideDialog hideDialog, hideDialog2;
    /**
     * Survives repeated showUserDetails calls, so a re-render after refresh keeps the intro
     * expanded if the user had expanded it.
     */
    private boolean isIntroExpanded = false;
    private MsgCenterNotMineStarDialog notMineStarDialog;

    /**
     * Passed to LongClickUtils to time the 1000 ms long press on the name.
     */
    Handler handler = new Handler();

    int pageSize = 20;

    private Intent intent;

    /**
     * Replaces the activity's intent with a new one that carries only the human id extra, so no
     * extras from the previous intent are kept. Any exception here is ignored.
     */
    public void setHumanId(String humanId) {
        try {
            intent = new Intent();
            intent.putExtra("INTENT_HUMAN_ID_KEY", humanId);
            setIntent(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public UserHumanArchivesPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_human_archives_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        // Parses the current user from the stored JSON. If that gives null, isOwner,
        // updateAddImage and the avatar load in initView all treat the user as absent.
        userInfo = GsonTools.getInstance().fromJson(ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
    }

    @Override
    protected void initOnClicked() {
        // The presenter must be set on the singleton before the listeners are attached, because
        // every click below is handled by that one shared instance.
        UserHumanActClickRestriction.getInstance().initPresenter(presenter);

        // baseTitleBackImg comes from initHeaderViews, so this needs initView to have run first,
        // otherwise the reference is null.
        baseTitleBackImg.setOnClickListener(UserHumanActClickRestriction.getInstance());
        userHumanChatTv.setOnClickListener(UserHumanActClickRestriction.getInstance());
        iv_attention.setOnClickListener(UserHumanActClickRestriction.getInstance());
        iv_update.setOnClickListener(UserHumanActClickRestriction.getInstance());
        ll_intimacy.setOnClickListener(UserHumanActClickRestriction.getInstance());
        rl_topHeader.setOnClickListener(UserHumanActClickRestriction.getInstance());
        iv_idCopy.setOnClickListener(UserHumanActClickRestriction.getInstance());
        iv_hide.setOnClickListener(UserHumanActClickRestriction.getInstance());
        tv_roleTitle.setOnClickListener(UserHumanActClickRestriction.getInstance());
        tv_dynamicTitle.setOnClickListener(UserHumanActClickRestriction.getInstance());
        userDynamicAddImg.setOnClickListener(UserHumanActClickRestriction.getInstance());
        iv_star.setOnClickListener(UserHumanActClickRestriction.getInstance());

        // A press of 1000 ms on the name goes to the same singleton. showUserDetails sets the tag
        // on this view: "TRUE" for the owner, null otherwise.
        LongClickUtils.setLongClick(handler, userArchivesNameTv, 1000L, UserHumanActClickRestriction.getInstance(), null);
        userArchivesDynamicPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the two title colours in step with swipes, and with selectTab, which
                // changes the page programmatically.
                updateTabColors(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //界面初始化
    @Override
    protected void initView() {
        getWindow().setNavigationBarColor(Color.BLACK);
        super.initView();
        super.initDispatchFalse(true);
        // Header views must exist before onViewCreated, because the presenter may call
        // showUserDetails, which writes to them.
        initHeaderViews();
        presenter.onViewCreated();
        // Shows the current user's own avatar, with the default image when the load fails.
        if (userInfo != null) {
            Glide.with(this).load(userInfo.getPhoto()).error(R.mipmap.base_ic_default_avr).into(iv_mineHeader);
        }
    }

    @Override
    public void inject(ActivityComponent injector) {
        injector.inject(this);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Returns early until details exist. Once the adapter is built, later calls do nothing.
        // Both fragments get the details serialized to JSON at this first build, so later changes
        // to the details are not passed on to them.
        if (userHumanDetails == null) {
            return;
        }
        if (pagerAdapter != null) {
            return;
        }
        List<BaseFragment> fragments = new ArrayList<>();

        // Page 0 is the role book fragment and page 1 is the posts fragment. This order matches
        // updateTabColors, where 0 highlights tv_roleTitle. The cast assumes each route resolves
        // to a BaseFragment.
        fragments.add((BaseFragment) ARouter.getInstance()
                .build("/user_role_book/teltero/fragment/")
                .withString("INTENT_HUMAN_DATA_KEY", GsonTools.getInstance().toJson(userHumanDetails))
                .navigation());

        fragments.add((BaseFragment) ARouter.getInstance()
                .build("/user_post_archives/teltero/fragment/")
                .withString("INTENT_HUMAN_DATA_KEY", GsonTools.getInstance().toJson(userHumanDetails))
                .navigation());

        pagerAdapter = new UserHumanPagerAdapter(this, fragments, null);
        userArchivesDynamicPager.setAdapter(pagerAdapter);
        // Colours are set by hand here, because selecting item 0 on a fresh adapter need not fire
        // onPageSelected.
        userArchivesDynamicPager.setCurrentItem(0);
        updateTabColors(0);
    }

    /**
     * 初始化标签
     */
    private void initTags(String state, List<UserHumanDetailsEntity.UserHumanDetailsEntityTags> tags) {
        // Rebuilds the chips from scratch on every call. The launcher chip comes first, and only
        // when the voice has a non-empty NFT uid. The state argument is not read.
        userHumanTagLayout.removeAllViews();
        if (userHumanDetails.getVoice() != null && !TextUtils.isEmpty(userHumanDetails.getVoice().getVoiceNftUid())) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4));
            View tagView = LayoutInflater.from(this).inflate(R.layout.user_human_attr_launcher_layout, null);
            userHumanTagLayout.addView(tagView, layoutParams);
        }
        // A null tag list still keeps the launcher chip added above.
        if (tags == null) {
            return;
        }
        for (int indexItem = 0; indexItem < tags.size(); indexItem++) {
            // Skips tags with an empty value or with type "0". For the list [A/type 1, ""/type 1,
            // B/type 0], only the "A" chip is shown.
            if (TextUtils.isEmpty(tags.get(indexItem).getValue()) || "0".equals(tags.get(indexItem).getType())) {
                continue;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each chip gets a 4 dp margin on every side, converted to pixels through
            // AutoSizeUtils.
            layoutParams.setMargins(AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4));
            View tagView = LayoutInflater.from(this).inflate(R.layout.user_human_attr_item_layout, null);
            TELTEROTextView userHumanAttrTitleTv = tagView.findViewById(R.id.user_human_attr_title_tv);
            userHumanAttrTitleTv.setText(tags.get(indexItem).getValue());
            userHumanTagLayout.addView(tagView, layoutParams);
        }
    }

    /**
     * 初始化头部控件
     */
    private void initHeaderViews() {
        int data_layout_id = R.id.user_archives_data_layout;
        // Every header lookup below searches inside this container. findViewById on a view matches
        // the view itself when the id is equal, so userArchivesDataLayout ends up as this same
        // container.
        View dataLayout = findViewById(data_layout_id);
        baseTitleBackImgSrc = dataLayout.findViewById(R.id.base_title_back_img_src);
        baseTitleBackImg = dataLayout.findViewById(R.id.base_title_back_img);
        userArchivesNameTv = dataLayout.findViewById(R.id.user_archives_name_tv);
        userArchivesIdTv = dataLayout.findViewById(R.id.user_archives_id_tv);
        userArchivesDataLayout = dataLayout.findViewById(data_layout_id);
        userHumanTagLayout = dataLayout.findViewById(R.id.user_human_tag_layout);
        messageNumTv = dataLayout.findViewById(R.id.user_human_archives_title_message_num);
        followNumTv = dataLayout.findViewById(R.id.user_human_archives_title_follow_num);
        nicknameTv = dataLayout.findViewById(R.id.user_human_archives_title_nickname);
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        iv_update.setImageResource(R.drawable.user_archives_updagte);
        // The intro stays hidden until showUserDetails finds a non-empty intro.
        etv_introduce.setVisibility(View.GONE);
    }


    /**
     * 更改添加图片
     *
     * @param position 位置
     */
    private void updateTabColors(int position) {
        updateAddImage();
        // Position 0 highlights the role title and dims the posts title. Any other position does
        // the reverse.
        if (position == 0) {
            tv_roleTitle.setTextColor(getResources().getColor(R.color.white_color));
            tv_dynamicTitle.setTextColor(getResources().getColor(R.color.five_white));
        } else {
            tv_roleTitle.setTextColor(getResources().getColor(R.color.five_white));
            tv_dynamicTitle.setTextColor(getResources().getColor(R.color.white_color));
        }
    }

    private void updateAddImage() {
        // Hides the add image only when both the current user and the details are loaded.
        // Otherwise its visibility is left as it is.
        if (userInfo == null || userHumanDetails == null) {
            return;
        }
        if (userHumanDetails != null) {
            userDynamicAddImg.setVisibility(View.GONE);
        }
    }

    /**
     * This clears the one-time preference flag when the current user owns the human. No dialog is
     * shown here. It calls super.showHiddenDialog(), not the override in this class.
     */
    private void showRoleBookDialogIfNeeded() {
        super.showHiddenDialog();
        // Depends on userHumanDetails already being assigned. If it is called before that,
        // isOwner() is false and the flag stays set.
        if (isOwner() && SPHelper.isShowMineRoleBookDialog()) {
            SPHelper.setShowMineRoleBookDialog(UserHumanArchivesActivity.this, false);

        }
    }

    @Override
    public String getUserIdText() {
        // Returns the whole displayed text, which is the ID label, a space and the id set in
        // showUserDetails, not only the bare id.
        if (userArchivesIdTv.getText() != null) {
            return userArchivesIdTv.getText().toString();
        } else {
            return "";
        }
    }

    @Override
    public Boolean isOwner() {
        // False when either the current user or the details are missing. Otherwise it compares the
        // current user's owner id with the human's owned owner id.
        if (userInfo == null) {
            return false;
        }
        if (userHumanDetails == null) {
            return false;
        } else {
            return userInfo.getOwnerId().equals(userHumanDetails.getOwnedOwnerId());
        }
    }

    @Override
    public void showEmptyPosts() {
        super.showEmptyPosts();
        // This is how the pager is built: the first call after details arrive creates it, and the
        // initAdapter guard makes later calls do nothing.
        initAdapter();
    }

    @Override
    public boolean isFollowing() {
        // Reads the Boolean tag that showUserDetails stores. It is false before any details have
        // loaded, because the tag is still null.
        return iv_attention.getTag() != null && (boolean) iv_attention.getTag();
    }

    @Override
    public void showUserDetails(UserHumanDetailsEntity userHuman) {
        // Stored before anything else, because isOwner(), initTags() and initAdapter() all read
        // the field.
        userHumanDetails = userHuman;
        iv_idCopy.setImageResource(R.mipmap.user_main_id_copy);
        tv_roleTitle.setText(getString(R.string.human_detail_role_title_tv));
        tv_dynamicTitle.setText(getString(R.string.user_human_archives_frg_title));
        // The owner always sees the star, coloured when the join flag is true and grey otherwise.
        // A non-owner sees it only when the flag is true.
        if (isOwner()) {
            iv_star.setVisibility(View.VISIBLE);
            if (userHumanDetails != null && userHumanDetails.getJoinSkolaPlain() != null && userHumanDetails.getJoinSkolaPlain()) {
                iv_star.setImageResource(R.mipmap.user_human_archives_star_icon);
            } else {
                iv_star.setImageResource(R.mipmap.user_archives_star_gray_icon_iv);
            }
        } else {
            if (userHumanDetails != null && userHumanDetails.getJoinSkolaPlain() != null && userHumanDetails.getJoinSkolaPlain()) {
                iv_star.setVisibility(View.VISIBLE);
                iv_star.setImageResource(R.mipmap.user_human_archives_star_icon);
            } else {
                iv_star.setVisibility(View.GONE);
            }
        }
        // Every rendering step is inside this try with an empty catch. An exception at any step
        // silently skips the steps after it, including the bottom layout and showEmptyPosts.
        try {
            // Role type "25" shows both the intimacy row and the name icon. Any other value, or an
            // empty one, hides both.
            if (userHumanDetails != null && !TextUtils.isEmpty(userHumanDetails.getRoleType()) && userHumanDetails.getRoleType().equals("25")) {
                ll_intimacy.setVisibility(View.VISIBLE);
                iv_nameIcon.setVisibility(View.VISIBLE);
            } else {
                ll_intimacy.setVisibility(View.GONE);
                iv_nameIcon.setVisibility(View.GONE);
            }
            if (userInfo != null && userHumanDetails != null) {
                String mAvatarParams;
                // The owner gets the "TRUE" name tag and a visible update button. Others get a
                // null tag and an INVISIBLE button, which keeps its layout space.
                if (userInfo.getOwnerId().equals(userHumanDetails.getOwnedOwnerId())) {
                    mAvatarParams = "TRUE";
                } else {
                    mAvatarParams = null;
                }
                userArchivesNameTv.setTag(mAvatarParams);
                iv_update.setVisibility(userInfo.getOwnerId().equals(userHumanDetails.getOwnedOwnerId()) ? View.VISIBLE : View.INVISIBLE);
            }
            // Runs after the details are stored, so the ownership check inside it can succeed.
            showRoleBookDialogIfNeeded();
            // Visibility 0 shows the follow button and hides the hidden icon. Any other non-null
            // value swaps them. Null leaves both unchanged.
            if (userHuman.getVisibility() != null) {
                if (userHuman.getVisibility() == 0) {
                    iv_hide.setVisibility(View.GONE);
                    iv_attention.setVisibility(View.VISIBLE);
                } else {
                    iv_hide.setVisibility(View.VISIBLE);
                    iv_attention.setVisibility(View.GONE);
                }
            }
            //更新用户昵称
            userArchivesNameTv.setText(userHuman.getName());
            // getHasFollowed() is unboxed here and stored as the tag that isFollowing() reads.
            if (userHuman.getHasFollowed()) {
                iv_attention.setImageResource(R.mipmap.user_human_attention_selected);
            } else {
                iv_attention.setImageResource(R.mipmap.user_human_attention_unselected);
            }
            iv_attention.setTag(userHuman.getHasFollowed());
            // An empty or null popularity, or missing statistics, shows as "0".
            if (userHuman.getStatistics() != null && !TextUtils.isEmpty(userHuman.getStatistics().getPopularity())) {
                messageNumTv.setText(userHuman.getStatistics().getPopularity() + " " + getResources().getString(R.string.user_main_mine_list_message_count_tv));
            } else {
                messageNumTv.setText("0" + " " + getResources().getString(R.string.user_main_mine_list_message_count_tv));
            }

            // A null follow count, or missing statistics, shows "0". A count of 12 shows as "12"
            // followed by a space and the followers label.
            if (userHuman.getStatistics() != null && userHuman.getStatistics().getFollowCount() != null) {
                followNumTv.setText(userHuman.getStatistics().getFollowCount() + " " + getResources().getString(R.string.base_followers_tv));
            } else {
                followNumTv.setText("0" + " " + getResources().getString(R.string.base_followers_tv));
            }
            // An empty owner nickname leaves whatever text the view already had.
            if (!TextUtils.isEmpty(userHuman.getOwnerNickname())) {
                nicknameTv.setText(userHuman.getOwnerNickname());
            }
            Glide.with(this).load(userHuman.getAvatarUrl()).error(R.mipmap.user_human_top_header_default).into(iv_header);
            // The avatar URL is kept as the header's tag for the shared click listener, which is
            // attached to rl_topHeader.
            rl_topHeader.setTag(userHuman.getAvatarUrl());
            if (!TextUtils.isEmpty(userHuman.getIntro())) {
                etv_introduce.setVisibility(View.VISIBLE);
                etv_introduce.setNeedAlwaysShowRight(false);
                String intro = userHuman.getIntro();
                List<IntroMentionItem> introList;
                // Null mentions become an empty list, so the AitpeopleUtil helpers below always
                // receive a list.
                if (userHuman.getIntroMentions() == null) {
                    introList = new ArrayList<>();
                } else {
                    introList = userHuman.getIntroMentions();
                }
                UserInfoEntity use = GsonTools.getInstance().fromJson(getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
                String intro2;
                if (use != null && !TextUtils.isEmpty(use.getNickname())) {
                    intro2 = intro.replace("{user}", use.getNickname());
                } else {
                    intro2 = intro.replace("{user}", "");
                }
                String intro3;
                if (!TextUtils.isEmpty(userHuman.getName())) {
                    intro3 = intro2.replace("{char}", userHuman.getName());
                } else {
                    intro3 = intro2.replace("{char}", "");
                }
                // The span string and the mention list are built from the same substituted text,
                // so mention positions match the content. Only the plain string is passed on, and
                // mentions come from the list.
                SpannableString spStr2 = AitpeopleUtil.getSpStr2(intro3, introList, this);
                List<AtBean> spStrListAt = AitpeopleUtil.getSpStrListAt(intro3, introList, this);
                GsonTools.getInstance().toJson(spStrListAt);
                etv_introduce.setAtBeanList(spStrListAt);
                etv_introduce.setContent(spStr2.toString());
                // Restores the expanded state after setContent, using the value that the click
                // listener below records.
                if (isIntroExpanded) {
                    etv_introduce.setCurrStatus(StatusType.STATUS_EXPAND);
                }
                etv_introduce.setExpandOrContractClickListener(new ExpandableTextView2.OnExpandOrContractClickListener() {
                    @Override
                    public void onClick(StatusType status) {
                        if (status.equals(StatusType.STATUS_CONTRACT)) {
                            isIntroExpanded = false;
                        } else {
                            isIntroExpanded = true;
                        }
                    }
                });
            } else {
                etv_introduce.setVisibility(View.GONE);
            }
            if (userHumanDetails.getIntimacy() != null) {
                if (userHumanDetails.getIntimacy().getIntimacyScore() != null) {
                    // The placeholder "XXX" in the string resource is replaced with the score's
                    // intValue(), which drops any fraction, so 37.8 shows as 37.
                    String itimacyString = getString(R.string.user_human_archives_intimacy_num).replace("XXX", userHumanDetails.getIntimacy().getIntimacyScore().intValue() + "");
                    tv_intimacyNum.setVisibility(View.VISIBLE);
                    tv_intimacyNum.setText(itimacyString);
                } else {
                    tv_intimacyNum.setVisibility(View.GONE);
                }
                // A null current intimacy leaves tv_intimacyStatus as it was.
                if (userHumanDetails.getIntimacy().getCurrentIntimacy() != null) {
                    if (!TextUtils.isEmpty(userHumanDetails.getIntimacy().getCurrentIntimacy().getLevelName())) {
                        tv_intimacyStatus.setVisibility(View.VISIBLE);
                        tv_intimacyStatus.setText(userHumanDetails.getIntimacy().getCurrentIntimacy().getLevelName());
                    } else {
                        tv_intimacyStatus.setVisibility(View.GONE);
                    }
                }
            } else {
                tv_intimacyNum.setVisibility(View.GONE);
                tv_intimacyStatus.setVisibility(View.GONE);
            }
            // Same URL as the header image, loaded into the round avatar, with a different
            // fallback image.
            Glide.with(this).load(userHuman.getAvatarUrl()).error(R.mipmap.base_ic_default_avr).into(iv_humanHeader);
            userArchivesIdTv.setText(getString(R.string.base_id_title_tv) + " " + userHuman.getSiyaId());
            initTags(userHuman.getRole(), userHuman.getTag());
            userHumanBottomLayout.setVisibility(View.VISIBLE);
            // Runs last, so the pager is built only after the header has been filled without an
            // exception.
            showEmptyPosts();
        } catch (Exception e) {
        }
    }

    @Override
    public void showHiddenDialog() {
        super.showHiddenDialog();

        // Kept in the hideDialog field, so onDestroy dismisses this dialog.
        hideDialog = new MsgCenterHideDialog(this);
        hideDialog.setDialogBg(R.drawable.base_shape_dialog_gray_theme);
        hideDialog.setContent(getString(R.string.user_virtual_title_gone_tv));
        hideDialog.setNextIsVisible(false);
        hideDialog.setCancelBt(getString(R.string.dialog_memory_content_bt));
        hideDialog.setCancelBtColor(R.color.user_invite_desc_tips_color);
        hideDialog.show();
        hideDialog.setContentVisible(false);
    }

    @Override
    public void showNotMineStarDialog() {
        super.showNotMineStarDialog();
        // Creates a new dialog only when none exists or the last one is closed, so repeated calls
        // while it is showing do not stack dialogs.
        if (notMineStarDialog == null || !notMineStarDialog.isShowing()) {
            notMineStarDialog = new MsgCenterNotMineStarDialog(this);
            notMineStarDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case OpenSystemIntent.REQUEST_ALBUM:
                // An album pick needs RESULT_OK and a non-null data URI. The URI is turned into a
                // file path before the presenter gets it.
                if (resultCode != Activity.RESULT_OK) return;
                if (data == null) {
                    return;
                }
                if (data.getData() == null) {
                    return;
                }
                Uri uri = data.getData();
                String realPath = FileUtils.getRealPathFromUri(this, uri);
                presenter.onImagePicked(realPath);
                break;
            // A camera result is ignored here. Every other request code is forwarded to the
            // presenter.
            case OpenSystemIntent.REQUEST_CAMERA:
                break;
            default:
                presenter.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialogs still held and drops the references, so none outlive the activity.
        if (hideDialog != null) {
            hideDialog.dismiss();
            hideDialog = null;
        }
        if (hideDialog2 != null) {
            hideDialog2.dismiss();
            hideDialog2 = null;
        }
        if (notMineStarDialog != null) {
            notMineStarDialog.dismiss();
            notMineStarDialog = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String humanId = intent.getStringExtra("INTENT_HUMAN_ID_KEY");
        // The intent is replaced only when the new one carries a non-empty id. initView then runs
        // the header lookup and onViewCreated again. The initAdapter guard keeps the existing
        // pager and its fragments.
        if (!TextUtils.isEmpty(humanId)) {
            setHumanId(humanId);
        }
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Releases shared audio playback when the screen leaves the foreground. Any exception
            // is ignored.
            MediaManager.getInstance().release();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so showUserDetails can be called many times.
        // That is why initAdapter and the intro state are guarded.
        presenter.onResume();
        presenter.refresh();
    }

    @Override
    public void selectTab(int currPos) {
        super.selectTab(currPos);
        // Changing the page fires onPageSelected when the item differs, and that updates the title
        // colours.
        userArchivesDynamicPager.setCurrentItem(currPos);
    }

    @Override
    public UserHumanDetailsEntity getUserDetails() {
        return userHumanDetails;
    }
}
