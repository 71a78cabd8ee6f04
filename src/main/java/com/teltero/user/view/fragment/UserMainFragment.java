/*
 * Shows the signed-in user's profile page: avatar, name, id, gender, three balances, VIP-level
 * styling, and up to three virtual-character avatars followed by a create slot. The user record
 * and the virtual-character list are read as JSON from shared preferences and parsed with Gson
 * into userInfo and virtualList, which every rendering method reads. On each resume,
 * reloadUserInfo re-parses the stored user and passes it to the presenter. refreshUi then starts
 * the presenter's load and redraws from the stored JSON. The presenter side can also push a new
 * list through setVirtualList or ask for a re-read through loadUserInfo. Taps on the bound
 * controls and the two long presses all go to one shared click-restriction listener that holds the
 * presenter.
 */
package com.teltero.user.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.utils.GenderSwitchTools;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.user.clicklisten.UserMainFrgClickRestriction;
import com.teltero.user.contract.UserMainFrgContract;
import com.teltero.users.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import presenter.UserMainFrgPresenter;
import com.teltero.api.dagger.component.ActivityComponent;

/**
 * 用户首页
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/user_main/teltero/fragment/")
public class UserMainFragment extends UserMainFrgContract.View {
    /**
     * Filled by injectComponent through the activity's Dagger component. It is passed to the
     * shared click listener in initOnClicked, so injection has to happen before click wiring.
     */
    @Inject
    protected UserMainFrgPresenter presenter;

    /**
     * Parsed copy of the stored user JSON, or null when nothing is stored. While it is null,
     * refreshUi updates only the virtual-character slots and leaves the profile views as they
     * were.
     */
    private UserInfoEntity userInfo;

    @BindView(6211)
    LinearLayout userMainTitleLayout;

    @BindView(6160)
    TELTERORoundImageView userMainIconTv;

    @BindView(6197)
    TELTEROTextView userMainNameTv;

    @BindView(6208)
    TELTEROImageView userMainSexImg;

    @BindView(6198)
    TELTEROImageView userMainNotifyImg;

    @BindView(6207)
    TELTEROImageView userMainSettingImg;

    @BindView(6174)
    LinearLayout ll_kola;

    @BindView(6175)
    TextView tv_kolaNum;

    @BindView(6176)
    TextView tv_kolaTitle;

    @BindView(6164)
    LinearLayout ll_integral;

    @BindView(6165)
    TextView tv_integralNum;

    @BindView(6166)
    TextView tv_integralTitle;

    @BindView(6149)
    LinearLayout ll_dot;

    @BindView(6150)
    TextView tv_dotNum;

    @BindView(6151)
    TextView tv_dotTitle;

    @BindView(6148)
    TELTEROImageView iv_discordImg;

    @BindView(6217)
    TELTEROImageView iv_xImg;

    @BindView(6186)
    LinearLayout ll_invite;

    @BindView(6171)
    TextView tv_inviteInfo;

    @BindView(5335)
    TELTEROImageView baseTitleBackImg;

    @BindView(6215)
    LinearLayout ll_vipInfo;

    @BindView(6214)
    TELTEROTextView tv_vipDesc;

    @BindView(6216)
    TextView tv_pay;

    @BindView(6212)
    TELTEROImageView userMainUnNotifyImg;

    @BindView(6170)
    ImageView iv_redDot;

    @BindView(6194)
    LinearLayout ll_mineVirtual;

    @BindView(6195)
    LinearLayout ll_voice;

    @BindView(6190)
    TELTERORoundImageView iv_virtualImg1;

    @BindView(6191)
    TELTERORoundImageView iv_virtualImg2;

    @BindView(6192)
    TELTERORoundImageView iv_virtualImg3;

    @BindView(6193)
    TELTERORoundImageView iv_virtualImg4;

    @BindView(6158)
    TELTEROImageView userMainIconFrameImg;

    @BindView(6161)
    ImageView iv_idCopy;

    @BindView(6159)
    LinearLayout userMainIconLayout;

    @BindView(6162)
    TELTEROTextView userMainIdTv;

    /**
     * Holds at most four rows: up to three real characters plus one trailing row with id "000". It
     * is created in initView, so it must not be touched before the view is initialised.
     */
    private List<UserSiyaEntity.RowsDTO> virtualList;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment.
     * LongClickUtils receives it to time the 1000 ms long presses.
     */
    Handler handler = new Handler();

    @Override
    public int bindLayoutId() {
        return R.layout.user_main_fragment;
    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void initView(View inflate) {
        // The back button is hidden on this page, although it still gets the shared click listener
        // in initOnClicked.
        baseTitleBackImg.setVisibility(View.GONE);
        // Allocated here rather than at declaration. setVirtualList and refreshUi call clear() on
        // it, so neither may run before initView.
        virtualList = new ArrayList<>();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded only when injection has supplied a presenter.
        if (null != presenter)
            presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored user is re-read first so that refreshUi below renders the current record and
        // not the one cached at the previous resume.
        reloadUserInfo();
        // Also calls presenter.loadData() with no null check, so the presenter has to be injected
        // before the fragment resumes.
        refreshUi();
        if (null != presenter)
            presenter.onResume();
    }

    @Override
    protected void initOnClicked() {
        // The listener is a single shared instance. It is given the presenter before it is
        // attached to any view, so every routed click can reach the presenter.
        UserMainFrgClickRestriction.getInstance().initPresenter(presenter);
        this.userMainSettingImg.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.userMainIconLayout.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.ll_integral.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.ll_kola.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.userMainNotifyImg.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.baseTitleBackImg.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.ll_dot.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.iv_discordImg.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.iv_xImg.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.ll_invite.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.tv_pay.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.ll_mineVirtual.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.ll_voice.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.iv_virtualImg1.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.iv_virtualImg2.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.iv_virtualImg3.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.iv_virtualImg4.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        this.iv_idCopy.setOnClickListener(UserMainFrgClickRestriction.getInstance());
        // A press held on the id text for 1000 ms is reported to the same shared listener. The
        // null final argument is passed through as given.
        LongClickUtils.setLongClick(handler, userMainIdTv,
                1000L, UserMainFrgClickRestriction.getInstance(), null);
        LongClickUtils.setLongClick(handler, userMainNameTv,
                1000L, UserMainFrgClickRestriction.getInstance(), null);
    }

    /**
     * The id view's text is set in refreshUi as the localised label, ": " and the owner id. The
     * value returned therefore includes that prefix, and it stays empty until user data has been
     * rendered.
     */
    @Override
    public String getUserId() {
        if (null != userMainIdTv.getText())
            return userMainIdTv.getText().toString();
        else return "";
    }

    @Override
    public List<UserSiyaEntity.RowsDTO> getVirtualList() {
        return virtualList;
    }

    /**
     * Rebuilds virtualList from a list the caller supplies, keeping at most the first three rows
     * and always appending one row with id "000". Then updateVirtualImages redraws the slots. For
     * example, five rows become rows 0–2 plus the "000" row, so four slots show. Null or an empty
     * list becomes the "000" row alone, so one slot shows.
     */
    @Override
    public void setVirtualList(List<UserSiyaEntity.RowsDTO> virtualCharacters) {
        if (null != virtualCharacters && virtualCharacters.size() > 0) {
            virtualList.clear();
            // With three or more rows only indices 0–2 are kept. This caps the list at four, which
            // is the highest size updateVirtualImages draws.
            if (virtualCharacters.size() >= 3) {
                virtualList.add(virtualCharacters.get(0));
                virtualList.add(virtualCharacters.get(1));
                virtualList.add(virtualCharacters.get(2));
                UserSiyaEntity.RowsDTO emptyRow = new UserSiyaEntity.RowsDTO();
                emptyRow.setVirtualCharacterId("000");
                virtualList.add(emptyRow);
            } else {
                virtualList.addAll(virtualCharacters);
                UserSiyaEntity.RowsDTO emptyRow = new UserSiyaEntity.RowsDTO();
                emptyRow.setVirtualCharacterId("000");
                virtualList.add(emptyRow);
            }
        } else {
            virtualList.clear();
            UserSiyaEntity.RowsDTO emptyRow = new UserSiyaEntity.RowsDTO();
            emptyRow.setVirtualCharacterId("000");
            virtualList.add(emptyRow);
        }
        updateVirtualImages();
    }

    /**
     * Re-reads the stored user and redraws. Unlike reloadUserInfo it does not hand the parsed
     * record to the presenter.
     */
    @Override
    public void loadUserInfo() {
        String userDataJson = getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(userDataJson)) {
            userInfo = GsonTools.getInstance().fromJson(userDataJson, UserInfoEntity.class);
        } else {
            userInfo = null;
        }
        refreshUi();
    }


    /**
     * Starts the presenter's load and then redraws from preference data alone. The
     * virtual-character slots come from the stored list JSON, trimmed the same way as in
     * setVirtualList. The profile section is styled from userInfo.
     */
    private void refreshUi() {
        presenter.loadData();
        String userDataList = getDataManager().getSharePreferenceHelper().getUserDataList();
        // When no list JSON is stored, the page still shows one slot: the "000" row, which is
        // drawn with the create icon.
        if (TextUtils.isEmpty(userDataList)) {
            virtualList.clear();
            UserSiyaEntity.RowsDTO emptyRow = new UserSiyaEntity.RowsDTO();
            emptyRow.setVirtualCharacterId("000");
            virtualList.add(emptyRow);
        } else {
            UserSiyaEntity list = GsonTools.getInstance().fromJson(userDataList, UserSiyaEntity.class);
            // The parsed object's rows may be null or empty. Both cases fall to the single "000"
            // row below.
            if (null != list.getRows() && list.getRows().size() > 0) {
                virtualList.clear();
                if (list.getRows().size() >= 3) {
                    virtualList.add(list.getRows().get(0));
                    virtualList.add(list.getRows().get(1));
                    virtualList.add(list.getRows().get(2));
                    UserSiyaEntity.RowsDTO emptyRow = new UserSiyaEntity.RowsDTO();
                    emptyRow.setVirtualCharacterId("000");
                    virtualList.add(emptyRow);
                } else {
                    virtualList.addAll(list.getRows());
                    UserSiyaEntity.RowsDTO emptyRow = new UserSiyaEntity.RowsDTO();
                    emptyRow.setVirtualCharacterId("000");
                    virtualList.add(emptyRow);
                }
            } else {
                virtualList.clear();
                UserSiyaEntity.RowsDTO emptyRow = new UserSiyaEntity.RowsDTO();
                emptyRow.setVirtualCharacterId("000");
                virtualList.add(emptyRow);
            }
        }
        updateVirtualImages();

        // The virtual slots above are drawn even when no user is stored. Everything after this
        // depends on userInfo.
        if (null == userInfo) {
            return;
        }

        // VIP levels 1–4 map to the comment labels v0–v3. Each case sets the avatar frame, the VIP
        // banner and pay button backgrounds, the banner text, and the colours of the three numbers
        // and their titles. A level outside 1–4 matches no case and leaves whatever styling is
        // already on the views.
        switch (userInfo.getVipLevel()) {
            case 1://v0

                this.userMainIconFrameImg.setBackgroundResource(R.color.transparent_color);
                this.ll_vipInfo.setBackgroundResource(R.drawable.user_vip_level_bg_shape_v0);
                this.tv_pay.setBackgroundResource(R.drawable.user_main_vip_pay_shape_bg_v0);

                // Level 1 shows a fixed string at 12sp normal weight. Its gradient uses the same
                // colour at both ends, so it draws as one solid colour.
                tv_vipDesc.setText(getString(R.string.user_main_vip_bg_desc_tv));
                tv_vipDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv_vipDesc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                applyGradientText(tv_vipDesc, "#CCB8ADF0", "#CCB8ADF0");

                tv_dotNum.setTextColor(getResources().getColor(R.color.story_item_tag_item_tv));
                tv_kolaNum.setTextColor(getResources().getColor(R.color.story_item_tag_item_tv));
                tv_integralNum.setTextColor(getResources().getColor(R.color.story_item_tag_item_tv));

                tv_integralTitle.setTextColor(getResources().getColor(R.color.user_main_vip_level_title_0_tv));
                tv_dotTitle.setTextColor(getResources().getColor(R.color.user_main_vip_level_title_0_tv));
                tv_kolaTitle.setTextColor(getResources().getColor(R.color.user_main_vip_level_title_0_tv));
                break;
            case 2://v1

                this.userMainIconFrameImg.setBackgroundResource(R.mipmap.user_ic_frame_one_lv);
                this.ll_vipInfo.setBackgroundResource(R.drawable.user_vip_level_bg_shape_v1);
                this.tv_pay.setBackgroundResource(R.drawable.user_main_vip_pay_shape_bg_v1);

                // Levels 2–4 show the level name from userInfo in bold 14sp. The text and size are
                // set before applyGradientText, because the gradient width is worked out from
                // both.
                tv_vipDesc.setText(userInfo.getVipLevelName());
                tv_vipDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_vipDesc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                applyGradientText(tv_vipDesc, "#FFCDB08A", "#FF86612E");

                tv_dotNum.setTextColor(getResources().getColor(R.color.user_main_vip_level_1_tv));
                tv_kolaNum.setTextColor(getResources().getColor(R.color.user_main_vip_level_1_tv));
                tv_integralNum.setTextColor(getResources().getColor(R.color.user_main_vip_level_1_tv));

                tv_integralTitle.setTextColor(getResources().getColor(R.color.user_main_vip_level_title_1_tv));
                tv_dotTitle.setTextColor(getResources().getColor(R.color.user_main_vip_level_title_1_tv));
                tv_kolaTitle.setTextColor(getResources().getColor(R.color.user_main_vip_level_title_1_tv));
                break;
            case 3://v2

                this.userMainIconFrameImg.setBackgroundResource(R.mipmap.user_ic_frame_two_lv);
                this.ll_vipInfo.setBackgroundResource(R.drawable.user_vip_level_bg_shape_v2);
                this.tv_pay.setBackgroundResource(R.drawable.user_main_vip_pay_shape_bg_v2);

                tv_vipDesc.setText(userInfo.getVipLevelName());
                tv_vipDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_vipDesc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                applyGradientText(tv_vipDesc, "#FFB2C3DC", "#FF626F9B");

                tv_dotNum.setTextColor(getResources().getColor(R.color.user_main_vip_level_2_tv));
                tv_kolaNum.setTextColor(getResources().getColor(R.color.user_main_vip_level_2_tv));
                tv_integralNum.setTextColor(getResources().getColor(R.color.user_main_vip_level_2_tv));

                tv_integralTitle.setTextColor(getResources().getColor(R.color.user_main_vip_level_title_2_tv));
                tv_dotTitle.setTextColor(getResources().getColor(R.color.user_main_vip_level_title_2_tv));
                tv_kolaTitle.setTextColor(getResources().getColor(R.color.user_main_vip_level_title_2_tv));
                break;
            case 4://v3

                this.userMainIconFrameImg.setBackgroundResource(R.mipmap.user_ic_frame_three_lv);
                this.ll_vipInfo.setBackgroundResource(R.drawable.user_vip_level_bg_shape_v3);
                this.tv_pay.setBackgroundResource(R.drawable.user_main_vip_pay_shape_bg_v3);

                tv_vipDesc.setText(userInfo.getVipLevelName());
                tv_vipDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_vipDesc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                applyGradientText(tv_vipDesc, "#FFF0D9AC", "#FFEDB95F");

                tv_dotNum.setTextColor(getResources().getColor(R.color.user_main_vip_level_3_tv));
                tv_kolaNum.setTextColor(getResources().getColor(R.color.user_main_vip_level_3_tv));
                tv_integralNum.setTextColor(getResources().getColor(R.color.user_main_vip_level_3_tv));

                tv_integralTitle.setTextColor(getResources().getColor(R.color.user_main_vip_level_title_3_tv));
                tv_dotTitle.setTextColor(getResources().getColor(R.color.user_main_vip_level_title_3_tv));
                tv_kolaTitle.setTextColor(getResources().getColor(R.color.user_main_vip_level_title_3_tv));
                break;
        }

        // Glide.with(this) ties the avatar load to the fragment's lifecycle. A failed load shows
        // the default avatar resource.
        Glide.with(this).load(userInfo.getPhoto())
                .error(R.mipmap.base_ic_default_avr).into(userMainIconTv);
        userMainNameTv.setText(!TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getNickname() : "");
        // An empty nickname hides the name view completely instead of leaving an empty gap.
        userMainNameTv.setVisibility(!TextUtils.isEmpty(userInfo.getNickname()) ? View.VISIBLE : View.GONE);
        userMainIdTv.setText(requireActivity().getString(R.string.base_owner_id_label2_tv) +
                ": " + userInfo.getOwnerId());
        // The title layout is disabled whenever the owner id is non-empty, and enabled only when
        // it is empty.
        userMainTitleLayout.setEnabled(!TextUtils.isEmpty(userInfo.getOwnerId()) ? false : true);
        GenderSwitchTools.getInstance().init(this.userMainSexImg, this.userInfo.getGender());
        tv_kolaNum.setText(this.userInfo.getBalanceStr());
        tv_integralNum.setText(this.userInfo.getCreditBalanceStr());
        // Only the points balance falls back to "0" when it is empty. The two other balances are
        // shown exactly as the entity returns them.
        if (!TextUtils.isEmpty(userInfo.getPointsBalanceStr())) {
            tv_dotNum.setText(userInfo.getPointsBalanceStr());
        } else {
            tv_dotNum.setText("0");
        }
        // Shown only when the record reports a new notification. Otherwise it is removed from the
        // layout.
        this.userMainUnNotifyImg.setVisibility(userInfo.isHasNewNotification() ? View.VISIBLE : View.GONE);
    }

    /**
     * Draws the virtual-character slots by list size, treating the last row as the create slot
     * whatever its id is. For example, size 3 loads avatars for rows 0 and 1 into slots 1 and 2,
     * puts the create icon in slot 3, and keeps slot 4 hidden.
     */
    private void updateVirtualImages() {
        // All four slots are reset first so that slots left over from a longer earlier list do not
        // stay on screen. INVISIBLE keeps their layout space, so the row does not shift. A size
        // outside 1–4 leaves all four hidden.
        iv_virtualImg1.setVisibility(View.INVISIBLE);
        iv_virtualImg2.setVisibility(View.INVISIBLE);
        iv_virtualImg3.setVisibility(View.INVISIBLE);
        iv_virtualImg4.setVisibility(View.INVISIBLE);
        switch (virtualList.size()) {
            case 1:
                iv_virtualImg1.setVisibility(View.VISIBLE);
                iv_virtualImg1.setImageResource(R.mipmap.user_main_mine_virtual_create_icon);
                break;
            case 2:
                iv_virtualImg1.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(virtualList.get(0).getAvatarUrl())
                        .error(R.mipmap.base_ic_default_avr).into(iv_virtualImg1);
                iv_virtualImg2.setVisibility(View.VISIBLE);
                iv_virtualImg2.setImageResource(R.mipmap.user_main_mine_virtual_create_icon);
                break;
            case 3:
                iv_virtualImg1.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(virtualList.get(0).getAvatarUrl())
                        .error(R.mipmap.base_ic_default_avr).into(iv_virtualImg1);
                iv_virtualImg2.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(virtualList.get(1).getAvatarUrl())
                        .error(R.mipmap.base_ic_default_avr).into(iv_virtualImg2);
                iv_virtualImg3.setVisibility(View.VISIBLE);
                iv_virtualImg3.setImageResource(R.mipmap.user_main_mine_virtual_create_icon);
                break;
            case 4:
                iv_virtualImg1.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(virtualList.get(0).getAvatarUrl())
                        .error(R.mipmap.base_ic_default_avr).into(iv_virtualImg1);
                iv_virtualImg2.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(virtualList.get(1).getAvatarUrl())
                        .error(R.mipmap.base_ic_default_avr).into(iv_virtualImg2);
                iv_virtualImg3.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(virtualList.get(2).getAvatarUrl())
                        .error(R.mipmap.base_ic_default_avr).into(iv_virtualImg3);
                iv_virtualImg4.setVisibility(View.VISIBLE);
                iv_virtualImg4.setImageResource(R.mipmap.user_main_mine_virtual_create_icon);
                break;
        }
    }

    /**
     * Paints the text with a horizontal two-colour gradient through the TextView's Paint shader.
     * The gradient span is estimated as text size times character count. For example, a 42 px size
     * and a 5-character label give a 210 px span, and CLAMP holds the end colour past that point.
     * Colours use Color.parseColor's #AARRGGBB format.
     */
    private void applyGradientText(TextView textView, String startColor, String endColor) {
        float textSize = textView.getPaint().getTextSize();
        float textWidth = textSize * textView.getText().length();
        LinearGradient textShader = new LinearGradient(
                0, 0, textWidth, 0,
                Color.parseColor(startColor), Color.parseColor(endColor),
                Shader.TileMode.CLAMP
        );
        textView.getPaint().setShader(textShader);
        // The shader change goes onto the Paint directly, so the view is invalidated to redraw
        // with it.
        textView.invalidate();
    }

    @Override
    public UserMainFrgPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initData() {

    }

    /**
     * Reads the stored user JSON and, when present, both stores the parsed record on the presenter
     * and asks it to refresh from that record. When no JSON is stored, only userInfo is cleared,
     * and the presenter keeps its last record.
     */
    public void reloadUserInfo() {
        String userDataJson = getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(userDataJson)) {
            this.userInfo = GsonTools.getInstance().fromJson(userDataJson, UserInfoEntity.class);
            this.presenter.setUserInfo(this.userInfo);
            this.presenter.refreshUserInfo(this.userInfo);
        } else {
            this.userInfo = null;
        }
    }
}
