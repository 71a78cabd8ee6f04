/*
 * Shows the signed-in user's own invite code, invite totals and up to ten invited users, and lets
 * a user who has no inviter yet enter one. Cached invite JSON from SPHelper fills the screen in
 * initView, and each onResume asks the presenter for fresh detail, which comes back through
 * showInviteDetail. That method stores the detail, splits the rows into one inviter row and the
 * visible list, and switches between the code input and the added-inviter card. All page clicks go
 * to one shared click-restriction singleton that holds the presenter, and the getters expose the
 * typed code, own code, list, detail and inviter row through the contract.
 */
package com.teltero.user.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.login.AddInviteCodeEntity;
import com.teltero.been.user.UserInviteDetailEntity;
import com.teltero.been.user.UserInviteDetailEntity.InvitedDataVo.InvitedDataDTO;
import com.teltero.src.widget.FullyLinearLayoutManager;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.MsgCenterDialog;
import com.teltero.user.adapter.UserInviteListAdapter;
import com.teltero.user.clicklisten.UserInviteActClickRestriction;
import com.teltero.user.contract.UserInviteActContract;
import com.teltero.users.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.UserInvitePresenter;

@Route(path = "/user_invite/teltero/activity/")
@SuppressLint("NonConstantResourceId")
public class UserInviteActivity extends UserInviteActContract.View {
    /**
     * Set by the global layout listener below. isKeyboardShown() returns this flag, so callers of
     * that method get keyboard visibility.
     */
    private boolean keyboardShown = false;
    /**
     * Filled by inject() through the activity component; onResume, showInviteCodeResult and the
     * shared click listener, which receives it in initOnClicked, all depend on it.
     */
    @Inject
    protected UserInvitePresenter presenter;
    @BindView(R.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R.id.user_invite_code_tv)
    TELTEROTextView tv_inviteCode;
    @BindView(R.id.user_invite_code_url_ll)
    LinearLayout ll_inviteUrl;
    @BindView(R.id.user_invite_invite_sum_tv)
    TELTEROTextView tv_inviteSum;
    @BindView(R.id.user_invite_list_rv)
    RecyclerView rv_list;
    @BindView(R.id.user_invite_code_ll)
    LinearLayout ll_inviteCode;
    @BindView(R.id.user_invite_title_desc_tv)
    TextView tv_titleDesc;
    @BindView(R.id.user_invite_top_title_tv)
    TextView tv_topTitle;
    @BindView(R.id.user_invite_code_input_et)
    TELTEROEditText et_input;
    @BindView(R.id.user_invite_code_add_tv)
    TextView tv_addCode;
    @BindView(R.id.user_invite_bottom_desc)
    TextView tv_bottomDesc;
    @BindView(R.id.user_invite_base_layout)
    RelativeLayout rl_baseLayout;
    @BindView(R.id.user_invite_code_input_ll)
    LinearLayout ll_input;
    @BindView(R.id.user_invite_code_input_add_ll)
    LinearLayout ll_inputAdd;
    @BindView(R.id.user_invite_code_input_add_img_iv)
    TELTERORoundImageView iv_addImg;
    @BindView(R.id.user_invite_code_input_add_name_tv)
    TELTEROTextView tv_addName;
    @BindView(R.id.user_invite_code_input_add_receive_status_tv)
    TELTEROTextView tv_addStatus;
    @BindView(R.id.user_invite_code_input_add_receive_rl)
    RelativeLayout rl_addReceive;
    /**
     * Built in initRecyclerView over invitedList; showInviteDetail calls notifyDataSetChanged on
     * it after refilling that list.
     */
    private UserInviteListAdapter inviteAdapter;
    @BindView(R.id.title_bar_left_tv)
    TELTEROTextView titleBarLeftTv;

    /**
     * Created in initData and never reassigned here: showInviteDetail clears and refills this same
     * object, the one handed to the adapter, and keeps it at no more than ten non-inviter rows.
     */
    private List<InvitedDataDTO> invitedList;
    /**
     * Latest detail passed to showInviteDetail, whether from the cache or the network; null until
     * the first one arrives.
     */
    private UserInviteDetailEntity inviteDetail;
    /**
     * The row whose isUpper flag equals 1, the inviter this user added; while it is null the code
     * input is shown instead of the inviter card.
     */
    private InvitedDataDTO upperInvitedData;

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The adapter gets the same click singleton as the page views, so clicks on list items
        // reach the same presenter.
        inviteAdapter = new UserInviteListAdapter(this, invitedList, UserInviteActClickRestriction.getSingleton());
        FullyLinearLayoutManager baseLinearLayoutManager = new FullyLinearLayoutManager(this);
        baseLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(baseLinearLayoutManager);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_list.setItemAnimator(null);
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(inviteAdapter);
    }

    /**
     * 初始化监听键盘弹出状态
     */
    private void initKeyboardListener() {
        // Runs on every layout pass of the root layout and compares the visible window frame with
        // the full root height to infer whether the soft keyboard is up.
        rl_baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Rect r = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                    int heightDifference = screenHeight - r.bottom;
                    // A gap larger than one fifth of the root height counts as a keyboard. With a
                    // 2000 px root and a visible bottom of 1200, the gap is 800, which is above
                    // 400, so the flag becomes true. A 100 px gap stays below the threshold and
                    // reads as hidden.
                    boolean isKeyboardShown = heightDifference > screenHeight / 5;
                    if (isKeyboardShown) {
                        if (!keyboardShown) {
                            keyboardShown = true;
                        }
                    } else {
                        if (keyboardShown) {
                            keyboardShown = false;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 初始化底部说明文字
     */
    private void initBottomDesc() {
        String desc = getResources().getString(R.string.user_invite_bottom_desc_tv);
        String desc2 = getResources().getString(R.string.user_invite_bottom_desc2_tv);
        // The main text marks where the highlighted text goes with XXX. split drops trailing empty
        // pieces, so 'Read XXX' yields one piece and takes the first branch, where desc2 is
        // appended. 'See XXX for more' yields two pieces, and desc2 goes between them. With more
        // than one XXX no branch matches and setText is not called.
        String[] split = desc.split("XXX");
        if (split.length == 1) {
            String newDesc = split[0] + "<u><font color = '#54A9FF'>" + desc2 + "</font></u>";
            // Newlines become <br/> because Html.fromHtml collapses raw line breaks into spaces.
            newDesc = newDesc.replace("\n", "<br/>");
            tv_bottomDesc.setText(Html.fromHtml(newDesc, 0));
        } else if (split.length == 2) {
            String newDesc = split[0] + "<u><font color = '#54A9FF'>" + desc2 + "</font></u>" + split[1];
            newDesc = newDesc.replace("\n", "<br/>");
            tv_bottomDesc.setText(Html.fromHtml(newDesc, 0));
        }
    }

    //返回 presenter
    @Override
    public UserInvitePresenter getPresenter() {
        return presenter;
    }

    //注入
    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectUserInviteActivity(this);
    }

    @Override
    protected void initData() {
        super.initData();
        invitedList = new ArrayList<>();
    }

    @Override
    protected void initOnClicked() {
        // The singleton receives the presenter before it is registered on any view, so it already
        // holds the presenter when the first click can arrive.
        UserInviteActClickRestriction.getSingleton().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(UserInviteActClickRestriction.getSingleton());
        ll_inviteCode.setOnClickListener(UserInviteActClickRestriction.getSingleton());
        ll_inviteUrl.setOnClickListener(UserInviteActClickRestriction.getSingleton());
        tv_addCode.setOnClickListener(UserInviteActClickRestriction.getSingleton());
        rl_baseLayout.setOnClickListener(UserInviteActClickRestriction.getSingleton());
        tv_bottomDesc.setOnClickListener(UserInviteActClickRestriction.getSingleton());
        rl_addReceive.setOnClickListener(UserInviteActClickRestriction.getSingleton());
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The add button is enabled only for non-blank input. getInviterCode() trims the
                // same way, so whitespace alone never reaches it through an enabled button.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    tv_addCode.setEnabled(true);
                    tv_addCode.setTextColor(getResources().getColor(R.color.user_invite_desc_tips_color));
                } else {
                    tv_addCode.setEnabled(false);
                    tv_addCode.setTextColor(getResources().getColor(R.color.five_white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        initKeyboardListener();
        initBottomDesc();
        // Cached invite JSON, if any, is shown at once so the page is filled before the fetch in
        // onResume returns. Any exception from parsing or display is swallowed, and the network
        // result fills the screen instead.
        if (!TextUtils.isEmpty(SPHelper.getUserInviteInfo())) {
            try {
                UserInviteDetailEntity userBean = GsonTools.getInstance().fromJson(SPHelper.getUserInviteInfo(), UserInviteDetailEntity.class);
                if (null != userBean) {
                    showInviteDetail(userBean);
                }
            } catch (Exception ignored) {

            }
        }
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every return to the foreground, not only on first creation, so the totals and
        // the inviter card follow changes made elsewhere.
        presenter.requestInviteDetail();
    }

    @Override
    public void showInviteCodeResult(AddInviteCodeEntity entity) {
        super.showInviteCodeResult(entity);
        // After a code is accepted the detail is fetched again, so the page picks up the added
        // inviter through showInviteDetail.
        presenter.requestInviteDetail();
    }

    @Override
    public void showInviteError(String info) {
        super.showInviteError(info);
        // Logs an Adjust analytics event for an invalid invite code, then shows the server's
        // message in a dialog with a single OK button.
        AdjustTools.eventAdjust(ApiApplication.getApplication(), "IV-003邀请码无效");
        new MsgCenterDialog(this) {
            @Override
            public void dismiss() {
                super.dismiss();
            }
        }.setCenterGravity(true)
                .setNextIsVisible(false)
                .setContent(info)
                .setContentColor(getResources().getColor(R.color.white_color))
                .setCancelBt(getString(R.string.base_ok_tv))
                .setCancelBtColor(R.color.tv_chat_bot_share_color)
                .setCancelBtBgColor(R.drawable.ps_transparent_space)
                .setDialogBg(R.drawable.base_shape_dialog_black_theme)
                .show();
    }

    @Override
    public UserInviteDetailEntity.InvitedDataVo.InvitedDataDTO getInvitedItem() {
        // Null when no row with isUpper 1 has been received.
        return upperInvitedData;
    }

    //设置Layout
    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_invite_activity;
    }

    @Override
    public String getInviterCode() {
        // Trimmed the same way as the check in the text watcher, so ' AB12 ' is returned as
        // 'AB12'.
        return et_input.getText().toString().trim();
    }

    @Override
    public List<InvitedDataDTO> getInvitedList() {
        return invitedList;
    }

    @Override
    public String getOwnInviteCode() {
        // Read back from the text view, so it reflects the code last set by showInviteDetail.
        return tv_inviteCode.getText().toString().trim();
    }

    @Override
    public UserInviteDetailEntity getInviteDetail() {
        return inviteDetail;
    }

    @Override
    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Uses the input field's window token to close the keyboard; any failure, such as a
            // missing service, is ignored.
            imm.hideSoftInputFromWindow(et_input.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showInviteDetail(UserInviteDetailEntity userInviteDetailEntity) {
        super.showInviteDetail(userInviteDetailEntity);
        inviteDetail = userInviteDetailEntity;
        tv_inviteCode.setText(userInviteDetailEntity.getInviterCode());
        // The XXX placeholder in each string resource is replaced by a number; for example,
        // awardPoints 50 turns 'Earn XXX' into 'Earn 50'.
        String desc = getString(R.string.base_invite_title_tips_tv).replace("XXX", userInviteDetailEntity.getAwardPoints() + "");
        tv_titleDesc.setText(desc);
        String userInviteCount = getString(R.string.base_invite_count_tv).replace("XXX", userInviteDetailEntity.getInviterCount() + "");
        String getRewards = getString(R.string.base_invite_award_tv).replace("XXX", userInviteDetailEntity.getAwardPointsSum() + "");
        tv_inviteSum.setText(userInviteCount + "  " + getRewards);
        // Cleared first so that the cached display and each onResume refresh do not stack rows on
        // top of each other.
        invitedList.clear();
        if (userInviteDetailEntity.getInvitedDataVo().getRows() != null) {
            for (InvitedDataDTO invitedDataDTO : userInviteDetailEntity.getInvitedDataVo().getRows()) {
                // The inviter row is kept apart and not listed; if several rows carry isUpper 1,
                // the last one wins.
                if (invitedDataDTO.getIsUpper() == 1) {
                    upperInvitedData = invitedDataDTO;
                    continue;
                }
                // Only the first ten other rows are kept. With twelve rows, one of them the
                // inviter, the first ten of the remaining eleven are listed and the last is
                // dropped.
                if (invitedList.size() < 10) {
                    invitedList.add(invitedDataDTO);
                }
            }
        }
        if (upperInvitedData != null) {
            ll_input.setVisibility(View.GONE);
            ll_inputAdd.setVisibility(View.VISIBLE);
            tv_addName.setText(upperInvitedData.getUsername());
            // Issue status 0 shows the receive button. Any other value hides the button and shows
            // the earned points instead; for example, awardPoints 30 renders '+30' followed by the
            // points suffix string.
            if (upperInvitedData.getIssueStatus() == 0) {
                tv_addStatus.setVisibility(View.GONE);
                rl_addReceive.setVisibility(View.VISIBLE);
            } else {
                tv_addStatus.setVisibility(View.VISIBLE);
                rl_addReceive.setVisibility(View.GONE);
                tv_addStatus.setText("+" + upperInvitedData.getAwardPoints() + getResources().getString(R.string.subscription_dot_point_tv));
            }
            // An empty photo URL falls back to the default avatar resource.
            if (!TextUtils.isEmpty(upperInvitedData.getPhoto())) {
                Glide.with(this)
                        .load(upperInvitedData.getPhoto()).into(iv_addImg);
            } else {
                Glide.with(this)
                        .load(R.mipmap.base_ic_default_avr).into(iv_addImg);
            }
        } else {
            ll_input.setVisibility(View.VISIBLE);
            ll_inputAdd.setVisibility(View.GONE);
        }
        inviteAdapter.notifyDataSetChanged();
    }
}
