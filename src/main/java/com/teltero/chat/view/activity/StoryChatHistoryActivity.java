/*
 * Shows the saved message history of one story chat in a pull-to-refresh list, and lets a
 * logged-in user select rows for deletion or sharing. initView parses the plot passed in the
 * intent, builds the list, then asks the presenter to load the history and check the plot. The
 * presenter answers through the View callbacks here, such as setHistoryMessages,
 * appendHistoryMessages, showPlotCheck and finishHistoryLoading. The adapter's data list is the
 * shared state: getHistoryList exposes it to the presenter, and after setHistoryMessages its row 0
 * is a plot header row. enterSelectMode and exitSelectMode swap the edit bar and the back bar, and
 * turn pull-to-refresh off and on.
 */
package com.teltero.chat.view.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.database.been.SIYAStoryChatDataEntity;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.chat.CheckPlotViewEntity;
import com.teltero.been.chat.StoryChatCreateEntity;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.adapter.StoryChatHistoryAdapter;
import com.teltero.chat.clicklisten.StoryChatHistoryActClickRestriction;
import com.teltero.chat.contract.StoryChatHistoryActContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.dialog.impl.MsgCenterBacktrackDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import presenter.StoryChatHistoryPresenter;
import com.teltero.api.dagger.component.ActivityComponent;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import navigation.RouterNavigator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 聊天界面
 */
@Route(path = "/story_chat_history/teltero/activity/")
public class StoryChatHistoryActivity extends StoryChatHistoryActContract.View {
    private final String TAG = StoryChatHistoryActivity.class.getSimpleName();
    /**
     * Set by inject() through the activity component; initView, initOnClicked and the delete path
     * all call it without a null check.
     */
    @Inject
    protected StoryChatHistoryPresenter presenter;

    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.story_chat_history_list_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.story_chat_history_list_rv)
    RecyclerView rv_list;

    @BindView(R2.id.story_chat_history_bg)
    TELTEROImageView iv_bg;

    @BindView(R2.id.story_chat_history_bot_back_ll)
    LinearLayout ll_botBack;


    @BindView(R2.id.story_chat_history_medit_rl)
    RelativeLayout rl_edit;
    @BindView(R2.id.story_chat_history_medit_sum_tv)
    TextView tv_editSum;
    @BindView(R2.id.story_chat_history_cancel_ll)
    LinearLayout ll_cancel;
    @BindView(R2.id.story_chat_history_delete_ll)
    LinearLayout ll_delete;
    @BindView(R2.id.story_chat_history_share_ll)
    LinearLayout ll_share;

    private StoryChatHistoryAdapter adapter;

    /**
     * Parsed from the INTENT_PLOT_INFO_KEY extra in initView; it stays null if that extra is empty
     * or fails to parse, so every use checks for null first.
     */
    private StoryChatCreateEntity.PlotDTO plotEntity;

    /**
     * Handed to the adapter in initRecyclerView; its handleMessage only defers to Handler.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    // Whether the delete dialog should stop showing next time
    boolean deleteDialogAgain = false;

    @Override
    public String getSessionId() {
        return getIntent().getStringExtra("INTENT_SESSION_ID_KEY");
    }

    /**
     * New rows go after the existing ones, below the header row.
     */
    @Override
    public void appendHistoryMessages(List<SIYAStoryChatDataEntity> entities) {
        super.appendHistoryMessages(entities);
        adapter.addData(entities);
    }

    @Override
    public void showPlotCheck(CheckPlotViewEntity checkPlotViewEntity) {
        super.showPlotCheck(checkPlotViewEntity);
        // Nothing changes when the goals are empty. Otherwise the plot copy is updated too, so a
        // later setHistoryMessages builds its header with the new goals.
        if (checkPlotViewEntity != null && !TextUtils.isEmpty(checkPlotViewEntity.getPlotGoals())) {
            if (plotEntity != null) {
                plotEntity.setPlotGoals(checkPlotViewEntity.getPlotGoals());
            }
            // Row 0 is taken to be the header that setHistoryMessages inserted; with goals "Find
            // the key" its content becomes the target title string followed by "Find the key".
            if (getHistoryList().size() > 0) {
                getHistoryList().get(0).setCONTENT(getString(R.string.stroy_chat_main_target_desc_title_tv) + checkPlotViewEntity.getPlotGoals());
                adapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    public void setHistoryMessages(List<SIYAStoryChatDataEntity> entities) {
        super.setHistoryMessages(entities);
        // The header row has TYPE "3", starts unselected and carries the plot title, or null when
        // no plot was parsed.
        SIYAStoryChatDataEntity siyaChatDataEntity = new SIYAStoryChatDataEntity();
        siyaChatDataEntity.setSelect(false);
        siyaChatDataEntity.setTYPE("3");
        siyaChatDataEntity.setTITLE(plotEntity != null ? plotEntity.getTitle() : null);
        if (plotEntity != null && !TextUtils.isEmpty(plotEntity.getPlotGoals())) {
            siyaChatDataEntity.setCONTENT(getString(R.string.stroy_chat_main_target_desc_title_tv) + plotEntity.getPlotGoals());
        } else {
            siyaChatDataEntity.setCONTENT(getString(R.string.stroy_chat_main_target_desc_title_tv));
        }
        // Inserting at index 0 changes the caller's list, so that list must accept adds.
        entities.add(0, siyaChatDataEntity);
        adapter.replaceData(entities);
        // Scrolls to the newest row: 10 messages plus the header give a size of 11, so the list
        // scrolls to index 10.
        rv_list.scrollToPosition(getHistoryList().size() - 1);
    }

    @Override
    public void exitSelectMode() {
        // Undoes enterSelectMode: mode 0 on the adapter, a count of 0, refresh back on, the edit
        // bar hidden and the back bar shown. Load-more stays off in both modes.
        if (adapter != null) {
            adapter.updateSelection(0,0);
            adapter.setSelectedCount(0);
            smartRefreshLayout.setEnableRefresh(true);
            smartRefreshLayout.setEnableLoadMore(false);
            rl_edit.setVisibility(View.GONE);
            ll_botBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSelectCount(int position) {
        super.setSelectCount(position);
        if (adapter != null){
            // The parameter is a count, not a row index: with 3 it shows the select label, a
            // full-width colon and "3/50".
            tv_editSum.setText(getString(R.string.base_chat_bot_select_tv)+"："+position+"/50");
            adapter.setSelectedCount(position);
        }

    }

    @Override
    public void finishHistoryLoading() {
        super.finishHistoryLoading();
        // Both the refresh and the load-more animations are stopped, because the same callback
        // ends either kind of load.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void notifyRowChanged(int index) {
        // Indexes outside 0 to itemCount - 1 are ignored, so a stale index from the presenter
        // cannot reach the adapter.
        if (adapter != null && index >= 0 && adapter.getItemCount() > index) {
            new StringBuilder().append("updateAdapter ").append(index).append(" count: ").append(adapter.getItemCount());
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public StoryChatHistoryPresenter getPresenter() {
        return presenter;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayout);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_list.setItemAnimator(null);
        rv_list.setHasFixedSize(true);
        // The adapter starts empty and is filled by setHistoryMessages.
        adapter = new StoryChatHistoryAdapter(StoryChatHistoryActivity.this, new ArrayList<>());
        adapter.setHandler(handler);
        // Keyword tags are set only when a plot was parsed.
        if (plotEntity != null) {
            adapter.setTags(plotEntity.getKeywords());
        }
        rv_list.setAdapter(adapter);

        ClassicsFooter footer = new ClassicsFooter(StoryChatHistoryActivity.this);
        footer.setFinishDuration(0);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(StoryChatHistoryActivity.this));
        smartRefreshLayout.setRefreshFooter(footer);
        // With auto and manual load-more both off, only the pull-down header triggers a load,
        // through onRefresh.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                StoryChatHistoryActivity.this.onRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                StoryChatHistoryActivity.this.onLoadMore();
            }
        });

    }

    @Override
    public void confirmDeleteSelected() {
        super.confirmDeleteSelected();
        // A logged-out user is sent to the login screen, and no rows are collected or deleted.
        if (!SPHelper.isLogin()) {
            RouterNavigator.router().build("/login_main/teltero/activity/").navigate();
            return;
        }
        List<SIYAStoryChatDataEntity> list = getHistoryList();
        List<SIYAStoryChatDataEntity> delList = new ArrayList<>();
        // delList is used only to check that at least one row is selected; deleteSelectedMessages
        // receives no list.
        for (SIYAStoryChatDataEntity entity : list) {
            if (entity.isSelect()) {
                delList.add(entity);
            }
        }
        if (delList.size() > 0) {
            // When the stored preference asks for the dialog, deletion runs from the dialog's
            // callBackCancel. Otherwise it runs at once.
            if (SPHelper.isShowStoryChatPopDeleteDialog()) {
                new MsgCenterBacktrackDialog(this) {
                    @Override
                    public void callBackCancel() {
                        super.callBackCancel();
                        // If callBackIsDefault reported true before this callback, the preference
                        // is turned off and later deletes skip the dialog.
                        if (deleteDialogAgain) {
                            SPHelper.setShowStoryChatPopDeleteDialog(getContext(), false);
                        }
                        presenter.deleteSelectedMessages();
                    }

                    @Override
                    public void callBackIsDefault(boolean isDefault) {
                        super.callBackIsDefault(isDefault);
                        deleteDialogAgain = isDefault;
                    }

                    @Override
                    public void dismiss() {
                        super.dismiss();
                    }
                }.setCenterGravity(true)
                        .setNextIsVisible(true)
                        .setDefaultTv("提醒")
                        .setContent(getString(R.string.base_chat_dialog_delete_tv))
                        .setContentColor(getResources().getColor(R.color.white_color))
                        .setCancelBt(getString(R.string.base_cancel_tv))
                        .setCancelBtColor(R.color.five_white)
                        .setNextBtTv(getString(R.string.base_delete_tv))
                        .setNextBtBgColor(R.drawable.ps_transparent_space)
                        .setNextBtColor(R.color.tv_chat_bot_share_color)
                        .setDialogBg(R.drawable.base_shape_dialog_black_theme)
                        .show();
            } else {
                presenter.deleteSelectedMessages();
            }
        }
    }

    /**
     * 点击
     *
     * @param position
     */
    @Override
    public void enterSelectMode(Integer position) {
        super.enterSelectMode(position);
        // The base hook runs before the login check; a logged-out user goes to login and select
        // mode is not entered.
        if (!SPHelper.isLogin()) {
            RouterNavigator.router().build("/login_main/teltero/activity/").navigate();
            return;
        }
        if (adapter != null){
            // Mode 1 comes with the edit bar becoming visible; exitSelectMode passes 0 and
            // hides the bar again.
            adapter.updateSelection(1,position);
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setEnableLoadMore(false);
            // The label shows the adapter's current count after updateSelection has marked the row
            // at position.
            tv_editSum.setText(getString(R.string.base_chat_bot_select_tv)+"："+getSelectedCount()+"/50");
            rl_edit.setVisibility(View.VISIBLE);
            ll_botBack.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the pull-down header listener set up in initRecyclerView.
     */
    public void onRefresh() {
        presenter.refreshHistory();
    }

    public void onLoadMore() {

    }

    @Override
    protected void initOnClicked() {
        // One shared click listener serves all five views; it receives the presenter first, so
        // injection must have run before this.
        StoryChatHistoryActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(StoryChatHistoryActClickRestriction.getInstance());
        ll_botBack.setOnClickListener(StoryChatHistoryActClickRestriction.getInstance());
        ll_cancel.setOnClickListener(StoryChatHistoryActClickRestriction.getInstance());
        ll_delete.setOnClickListener(StoryChatHistoryActClickRestriction.getInstance());
        ll_share.setOnClickListener(StoryChatHistoryActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);

        // The plot is parsed before initRecyclerView because the adapter takes its keywords from
        // plotEntity.
        String plot_info = getIntent().getStringExtra("INTENT_PLOT_INFO_KEY");
        // A parse failure is swallowed; the screen then shows no cover background and a header
        // without goals.
        if (!TextUtils.isEmpty(plot_info)) {
            try {
                plotEntity = GsonTools.getInstance().fromJson(plot_info, StoryChatCreateEntity.PlotDTO.class);
                if (plotEntity != null) {
                    Glide.with(this).load(plotEntity.getCoverImgUrl()).transition(new DrawableTransitionOptions().crossFade()).into(iv_bg);
                }
            } catch (Exception ignored) {
            }
        }
        // The adapter must exist before the presenter loads, since setHistoryMessages and
        // appendHistoryMessages use it without a null check.
        initRecyclerView();
        presenter.loadHistoryMessages();
        presenter.checkPlotView();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.story_chat_history_activity;
    }

    @Override
    public void inject(ActivityComponent mActivityComponent) {
        mActivityComponent.injectStoryChatHistory(this);
    }

    @Override
    public SIYAStoryChatDataEntity getHistoryMessage(Integer position) {
        // The position must be inside the adapter data; position 0 is the header row once history
        // is set.
        return adapter.getData().get(position);
    }

    @Override
    public List<SIYAStoryChatDataEntity> getHistoryList() {
        // Gives the adapter's own data list; before the adapter exists, or when it has no data, a
        // new empty list is returned, and rows added to that list are not shown.
        if (adapter == null) {
            return new ArrayList<>();
        } else {
            if (adapter.getData() == null) {
                return new ArrayList<>();
            }
            return adapter.getData();
        }
    }

    @Override
    public int getListType() {
        // Returns 0 until initRecyclerView has created the adapter.
        if (adapter != null) {
            return adapter.getListType();
        }
        return 0;
    }

    @Override
    public StoryChatCreateEntity.PlotDTO getCurrentPlot() {
        return plotEntity;
    }


    @Override
    public String getPlotId() {
        // Like the session and human ids, this is read from the intent on every call and is null
        // when the extra is absent.
        return getIntent().getStringExtra("INTENT_PLOT_ID_KEY");
    }

    @Override
    public String getHumanId() {
        return getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
    }

    @Override
    public int getSelectedCount() {
        // Returns 0 until the adapter exists, so an early enterSelectMode label would read 0/50.
        if (adapter != null){
            return adapter.getSelectedCount();
        }
        return 0;
    }
}
