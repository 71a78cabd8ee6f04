/*
 * Shows the intimacy levels a user has with a target, highlights the current level, and lets the
 * user lock a level or cancel the lock through a bottom dialog. Level data first comes from a JSON
 * string in the launching intent. It is then replaced when the presenter calls showIntimacyInfo,
 * which also saves the intimacy part through SPHelper. The adapter and the intimacy field are the
 * shared state: refreshIntimacyView, showIntimacyLevel and showLockDialog all read or rewrite
 * them. Clicks on the back button and the lock row go to one shared click-restriction instance
 * that is given the presenter.
 */
package com.teltero.human.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.adapter.IntimacyLockDialogListAdapter;
import com.teltero.human.adapter.UserHumanIntimacyListAdapter;
import com.teltero.human.clicklisten.UserHumanIntimacyActClickRestriction;
import com.teltero.human.contract.UserHumanIntimacyActContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.dialog.impl.IntimacyLockBottomDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import presenter.UserHumanIntimacyPresenter;
import com.teltero.api.dagger.component.ActivityComponent;

/**
 * 1.亲密度界面
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/user_human_intimacy/teltero/activity/")
public class UserHumanIntimacyActivity extends UserHumanIntimacyActContract.View {
    /**
     * Filled by inject(). It is handed to the click singleton in initOnClicked and called from the
     * lock dialog's confirm callback.
     */
    @Inject
    protected UserHumanIntimacyPresenter presenter;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;

    @BindView(R2.id.user_human_intimacy_lock_ll)
    LinearLayout ll_lock;
    @BindView(R2.id.user_human_intimacy_lock_title_tv)
    TextView tv_lockTitle;
    @BindView(R2.id.user_human_intimacy_lock_title2_tv)
    TextView tv_lockTitle2;
    @BindView(R2.id.user_human_intimacy_list_rv)
    RecyclerView rv_list;

    private UserHumanIntimacyListAdapter adapter;
    /**
     * The last intimacy payload received, null until the intent JSON parses or showIntimacyInfo
     * runs. showLockDialog reads it to preselect the current level.
     */
    private UserHumanDetailsEntity.IntimacyDTO intimacy;

    @Override
    public void inject(ActivityComponent activityInjector) {
        activityInjector.inject(this);
    }

    @Override
    protected void initView() {
        getWindow().setNavigationBarColor(Color.BLACK);
        super.initView();
        super.initDispatchFalse(true);
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        initRecyclerView();
        // initRecyclerView must come first, because refreshIntimacyView, reached from here, calls
        // adapter.replaceData without a null check.
        loadIntimacyFromIntent();
    }

    @Override
    protected void initOnClicked() {
        // The singleton gets the presenter before it is attached as a listener, so both views
        // share one listener instance that already holds it.
        UserHumanIntimacyActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(UserHumanIntimacyActClickRestriction.getInstance());
        ll_lock.setOnClickListener(UserHumanIntimacyActClickRestriction.getInstance());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public UserHumanIntimacyPresenter getPresenter() {
        return presenter;
    }

    /**
     * Uses level directly as a list index, so it must be non-null and within zero to size minus
     * one. The copied list holds the same item objects as the adapter, so setSelected changes the
     * adapter's items too before replaceData redraws them.
     */
    @Override
    public void showIntimacyLevel(Integer level) {
        super.showIntimacyLevel(level);
        if (adapter != null) {
            List<UserHumanDetailsEntity.IntimacyDetailsDTO> copyStoryList = new ArrayList<>();
            copyStoryList.addAll(adapter.getData());
            for (int i = 0; i < copyStoryList.size(); i++) {
                copyStoryList.get(i).setSelected(false);
            }
            copyStoryList.get(level).setSelected(true);
            adapter.replaceData(copyStoryList);
        }
    }

    /**
     * Prefers the INTENT_HUMAN_ID_KEY extra when the extras contain that key, even if its value is
     * null, and otherwise falls back to the parent's id.
     */
    @Override
    public String getTargetId() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("INTENT_HUMAN_ID_KEY")) {
                return getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
            }
        }
        return super.getTargetId();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_human_intimacy_activity;
    }

    private void initRecyclerView() {
        LinearLayoutManager linear = new LinearLayoutManager(this);
        linear.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linear);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_list.setItemAnimator(null);
        rv_list.setHasFixedSize(true);
        adapter = new UserHumanIntimacyListAdapter(this, new ArrayList<>());
        rv_list.setAdapter(adapter);
    }

    /**
     * A malformed JSON string is swallowed by the catch, which leaves intimacy unchanged and the
     * list empty until the presenter delivers data.
     */
    private void loadIntimacyFromIntent() {
        try {
            if (getIntent() != null) {
                String intimacyInfo = getIntent().getStringExtra("INTENT_INTIMACY_INFO_KEY");
                if (!TextUtils.isEmpty(intimacyInfo)) {
                    intimacy = GsonTools.getInstance().fromJson(intimacyInfo, UserHumanDetailsEntity.IntimacyDTO.class);
                    refreshIntimacyView();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showIntimacyInfo(UserHumanDetailsEntity entity) {
        super.showIntimacyInfo(entity);
        // Saves the JSON of the intimacy part before the screen is refreshed from the same object.
        SPHelper.saveIntimacyInfo(GsonTools.getInstance().toJson(entity.getIntimacy()));
        intimacy=entity.getIntimacy();
        refreshIntimacyView();
    }

    /**
     * Does nothing while intimacy is null. The first replaceData shows the list even when it is
     * empty, and the second one redraws it after the selection flags change.
     */
    private void refreshIntimacyView() {
        if (intimacy != null) {
            List<UserHumanDetailsEntity.IntimacyDetailsDTO> data = new ArrayList<>();
            if (intimacy.getIntimacyDetails() != null) {
                data.addAll(intimacy.getIntimacyDetails());
            }
            adapter.replaceData(data);
            String currentIntimacyId = intimacy.getCurrentIntimacy() != null ? intimacy.getCurrentIntimacy().getIntimacyId() : null;
            // The locked title with the level name appears only when locked is TRUE and the
            // current level has both a non-empty id and a non-empty name. Any other case shows the
            // plain lock text and hides the second label.
            if (intimacy.getLocked() != null && intimacy.getLocked() && !TextUtils.isEmpty(currentIntimacyId) && !TextUtils.isEmpty(intimacy.getCurrentIntimacy().getLevelName())) {
                tv_lockTitle2.setVisibility(View.VISIBLE);
                tv_lockTitle.setText(getString(R.string.user_human_intimacy_locking) + " ");
                tv_lockTitle2.setText(intimacy.getCurrentIntimacy().getLevelName() + "");
            } else {
                tv_lockTitle2.setVisibility(View.GONE);
                tv_lockTitle.setText(getString(R.string.user_human_intimacy_lock));
            }
            if (data.size() > 0) {
                // For example, with item ids a, b and c and a current id of b, the selected
                // position is 1. A current id of x, or no current level at all, selects position
                // 0.
                int selectedPosition = 0;
                if (currentIntimacyId != null) {
                    selectedPosition = indexOfIntimacy(data, currentIntimacyId);
                }

                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(false);
                }
                data.get(selectedPosition).setSelected(true);
                adapter.replaceData(data);
            }
        }
    }

    /**
     * A linear search that returns 0 when nothing matches, so the first item is highlighted
     * instead of none. intimacyId must be non-null because equals is called on it.
     */
    private int indexOfIntimacy(List<UserHumanDetailsEntity.IntimacyDetailsDTO> data, String intimacyId) {
        for (int i = 0; i < data.size(); i++) {
            if (intimacyId.equals(data.get(i).getIntimacyId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Opens only when the adapter has items. It prepends a synthetic "not locked" entry with id
     * "0" to the current items, and a confirm call then either cancels the lock or locks the
     * chosen id.
     */
    @Override
    public void showLockDialog() {
        super.showLockDialog();

        if (adapter != null && adapter.getData().size() > 0) {
            List<UserHumanDetailsEntity.IntimacyDetailsDTO> intimacyDTOList = new ArrayList<>();
            UserHumanDetailsEntity.IntimacyDetailsDTO intimacyDetailsDTO = new UserHumanDetailsEntity.IntimacyDetailsDTO();
            intimacyDetailsDTO.setIntimacyId("0");
            intimacyDetailsDTO.setImgUrl("");
            intimacyDetailsDTO.setLevelName(getString(R.string.user_human_intimacy_not_lock));
            intimacyDetailsDTO.setLevelValue(0);
            intimacyDetailsDTO.setLevelDesc("");
            intimacyDetailsDTO.setIsAllowHotChat(false);
            intimacyDetailsDTO.setActivate(true);
            intimacyDetailsDTO.setActivateTime(null);
            intimacyDTOList.add(intimacyDetailsDTO);
            intimacyDTOList.addAll(adapter.getData());

            final List<UserHumanDetailsEntity.IntimacyDetailsDTO> items = intimacyDTOList;
            IntimacyLockDialogListAdapter lockAdapter = new IntimacyLockDialogListAdapter(UserHumanIntimacyActivity.this, items);
            IntimacyLockBottomDialog bottomDialog = new IntimacyLockBottomDialog(this) {
                @Override
                public void callBackNext() {
                    super.callBackNext();
                    // "0" is the "not locked" entry added above
                    if (lockAdapter.getSelectedId().equals("0")) {
                        presenter.cancelIntimacyLock(lockAdapter.getSelectedId());
                    } else {
                        presenter.lockIntimacy(lockAdapter.getSelectedId());
                    }
                }
            };
            bottomDialog.show();
            // Preselects the current level after the dialog is shown and before the adapter is
            // attached. With no current level, the adapter keeps its own default selection.
            if (intimacy != null && intimacy.getCurrentIntimacy() != null) {
                lockAdapter.setSelectedId(intimacy.getCurrentIntimacy().getIntimacyId());
            }
            bottomDialog.setAdapter(lockAdapter);
            lockAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes items, which includes the synthetic entry. For example,
                    // position 0 selects id "0", and position 1 selects the first real level.
                    lockAdapter.setSelectedId(items.get(position).getIntimacyId());
                    lockAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
