package com.teltero.chat.view.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.reflect.TypeToken;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.chat.ChatListEntity;
import com.teltero.been.chat.ChatUnReadEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.chat.R;
import com.teltero.chat.adapter.ChaSessionAdapter;
import com.teltero.chat.clicklisten.ChatMainFollowFrgClickRestriction;
import com.teltero.chat.contract.ChatMainFollowFrgContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.dialog.impl.MomentBottomDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import chatpresenter.ChatMainFollowFrgPresenter;
import com.teltero.api.dagger.component.ActivityComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Registered with ARouter under this path, so it is reached by path rather than by class. Shows
 * the chat session list with pull-to-refresh and load-more, and keeps rows and unread counts in
 * step with data cached in preferences.
 */
@Route(path = "/chat_main_follow/teltero/fragment/")
@SuppressLint("NonConstantResourceId")
public class ChatMainFollowFragment extends ChatMainFollowFrgContract.View {
    @BindView(R.id.chat_main_frg_layout)
    RelativeLayout chatMainFrgLayout;
    @BindView(R.id.chat_main_null_layout)
    RelativeLayout chatMainNullLayout;

    @Inject
    protected ChatMainFollowFrgPresenter presenter;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.chat_setting_tv)
    TELTEROImageView chatSettingTv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private final String tag = "ChatMainFollowFragment";

    private ChaSessionAdapter adapter;
    /**
     * With no argument, Handler binds to the looper of the thread that constructs the fragment. It
     * is handed to the adapter in setFollowList.
     */
    Handler handler = new Handler();

    private ArrayList<ChatUnReadEntity> unReadList = new ArrayList<>();

    @Override
    public int bindLayoutId() {
        return R.layout.chat_session_fragment;
    }

    @Override
    protected void initData() {

    }

    /**
     * Uses adapter without a null check, so setFollowList must already have created it. One
     * singleton listener serves every click source here and forwards to the presenter set on the
     * first line.
     */
    @Override
    protected void initOnClicked() {
        ChatMainFollowFrgClickRestriction.getInstance().initPresenter(presenter);
        chatSettingTv.setOnClickListener(ChatMainFollowFrgClickRestriction.getInstance());
        adapter.setItemClickListener(ChatMainFollowFrgClickRestriction.getInstance());
        adapter.setItemLongClickListener(ChatMainFollowFrgClickRestriction.getInstance());
        chatMainFrgLayout.setOnClickListener(ChatMainFollowFrgClickRestriction.getInstance());
    }

    @Override
    protected void initView(View view) {
        presenter.initList();
    }

    /**
     * Redraws from the cached last-message and unread data first, so the list is current before
     * the presenter's refresh returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        onLoadFinished();
        presenter.refreshList();
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Adds one page to the end of the list. The whole list, not only the new page, is then
     * serialized and saved, so the saved copy matches what is shown.
     */
    @Override
    public void appendFollowList(List<ChatListEntity.RowsDTO> data) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
        refreshUnReadData();
        adapter.addData(data);
        updateLoadMoreState();
        presenter.saveSessionList(GsonTools.getInstance().toJson(adapter.getData()));

    }

    /**
     * When the adapter holds no list, a new empty list is returned, and adding to it does not
     * reach the adapter.
     */
    @Override
    public List<ChatListEntity.RowsDTO> getFollowList() {
        List<ChatListEntity.RowsDTO> rows = adapter.getData();
        if (rows == null) {
            return new ArrayList<>();
        }
        return rows;
    }

    private Integer pageNum = 2;

    /**
     * Returns the shown row count with a floor of 20, and stores the same value in pageSize. For
     * example, 35 rows give 35 and 5 rows give 20.
     */
    @Override
    public int getReloadSize() {
        pageSize = Math.max(adapter.getData().size(), 20);
        return Math.max(adapter.getData().size(), 20);
    }

    @Override
    public String getSearchKeyword() {

        return pageNum + "";
    }

    int pageSize = 20;

    @Override
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Builds the adapter and the refresh controls. Every method that checks adapter for null does
     * nothing until this has run.
     */
    @Override
    public void setFollowList(List<ChatListEntity.RowsDTO> list) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        rv_list.setLayoutManager(layoutManager);

        SimpleItemAnimator animator = (SimpleItemAnimator) rv_list.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        rv_list.setItemAnimator(null);
        rv_list.setHasFixedSize(true);
        adapter = new ChaSessionAdapter(list);
        // Both refresh helpers return early when adapter is null, so they must come after the
        // adapter is created.
        refreshUnReadData();
        adapter.setHandler(handler);
        refreshLastMessage();
        rv_list.setAdapter(adapter);


        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        // A zero finish duration hides the footer as soon as loading ends.
        classicsFooter.setFinishDuration(0);
        MaterialHeader header = new MaterialHeader(getContext());
        header.setColorSchemeColors(0xFF222222, 0xFF666666, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        // Load-more runs only when the user pulls up past the end, never automatically on reaching
        // it.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(true);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestLoadMore();
            }
        });
    }

    /**
     * Reapplies cached last messages and unread counts to the current rows. Before setFollowList
     * has run, it only calls the parent.
     */
    @Override
    public void onLoadFinished() {
        super.onLoadFinished();
        if (adapter == null) {
            return;
        }
        refreshLastMessage();
        refreshUnReadData();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(ChatListEntity.RowsDTO bean) {
        super.onItemClick(bean);
        if (adapter == null) {
            return;
        }
        String virtualCharacterId = String.valueOf(bean.getVirtualCharacterId());
        String characterId = "" + virtualCharacterId;
        String sessionId = "" + bean.getSessionId();

        if (TextUtils.isEmpty(characterId)) {
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        String roleType = "";
        if (!TextUtils.isEmpty(bean.getRoleType())) {
            roleType = bean.getRoleType();
        }

        UserHumanDetailsEntity humanInfo = new UserHumanDetailsEntity();
        humanInfo.setName(bean.getName());
        humanInfo.setAvatarUrl(bean.getAvatarUrl());
        ARouter.getInstance().build("/chat_dialogue_main/teltero/activity/")
                .withString("INTENT_CHAT_INTENT_TYPE", "INTENT_CHAT_INTENT_TYPE")
                .withString("INTENT_HUMAN_ID_KEY", characterId)
                .withString("INTENT_SESSION_ID_KEY", sessionId)
                .withBoolean("SIYA_CHAT_NATURE_KEY", bean.getEnableNaturalChat())
                .withString("INTENT_ROLETYPE_KEY", roleType)
                .withString("SIYA_CHAT_HUMAN_DATA_INFO_KEY", GsonTools.getInstance().toJson(humanInfo))
                .navigation();
    }

    /**
     * position is an index into the adapter's rows, and an index past the last row is ignored. For
     * example, with 3 rows, position 3 returns here. Opens the same dialogue screen as onItemClick
     * and also reports an event through AdjustTools.
     */
    @Override
    public void openChatAt(int position) {
        if (adapter == null) {
            return;
        }
        if (adapter.getData().size() - 1 < position) {
            return;
        }
        String virtualCharacterId = String.valueOf(adapter.getData().get(position).getVirtualCharacterId());
        String characterId = "" + virtualCharacterId;
        String sessionId = "" + adapter.getData().get(position).getSessionId();

        if (TextUtils.isEmpty(characterId)) {
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        String roleType = "";
        if (adapter.getData().get(position) != null) {
            if (!TextUtils.isEmpty(adapter.getData().get(position).getRoleType())) {
                roleType = adapter.getData().get(position).getRoleType();
            }
        }

        UserHumanDetailsEntity humanInfo = new UserHumanDetailsEntity();
        humanInfo.setName(adapter.getData().get(position).getName());
        humanInfo.setAvatarUrl(adapter.getData().get(position).getAvatarUrl());
        ARouter.getInstance().build("/chat_dialogue_main/teltero/activity/")
                .withString("INTENT_CHAT_INTENT_TYPE", "INTENT_CHAT_INTENT_TYPE")
                .withString("INTENT_HUMAN_ID_KEY", characterId)
                .withString("INTENT_SESSION_ID_KEY", sessionId)
                .withBoolean("SIYA_CHAT_NATURE_KEY", adapter.getData().get(position).getEnableNaturalChat())
                .withString("INTENT_ROLETYPE_KEY", roleType)
                .withString("SIYA_CHAT_HUMAN_DATA_INFO_KEY", GsonTools.getInstance().toJson(humanInfo))
                .navigation();

        AdjustTools.eventAdjust(ApiApplication.getApplication(),
                "CH-0005\u53d1\u8d77\u804a\u5929\uff08\u804a\u5929\u5217\u8868\u9875\u70b9\u51fb\u8fdb\u5165\uff09");
    }

    /**
     * 刷新聊天列表.
     */
    @Override
    public void refreshFollowList(List<ChatListEntity.RowsDTO> data) {
        try {

            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
            }
            refreshUnReadData();

            // A null or empty result shows the empty-state layout. Any other size hides it.
            if (data == null) {
                chatMainNullLayout.setVisibility(View.VISIBLE);
            } else {
                if (data.size() == 0) {
                    chatMainNullLayout.setVisibility(View.VISIBLE);
                } else {
                    chatMainNullLayout.setVisibility(View.GONE);
                }

            }
            this.refreshLastMessage();
            // The unread list and last messages are set before the rows are replaced, so the
            // redraw uses the fresh cached values.
            adapter.refresh(data);
            updateLoadMoreState();
            presenter.saveSessionList(GsonTools.getInstance().toJson(adapter.getData()));

        } catch (Exception e) {
        }


    }

    /**
     * Only stops the refresh and load-more indicators. The rows and the empty-state layout stay as
     * they are.
     */
    @Override
    public void showEmptyView() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * element is the row index. Option 0 toggles pinning, and option 1 deletes the session, sent
     * as that row's JSON.
     */
    @Override
    public void showSessionMenu(int element) {
        super.showSessionMenu(element);
        MomentBottomDialog moreFollowBottomDialog = new MomentBottomDialog(getContext()) {
            @Override
            public void callSelect(int select) {
                super.callSelect(select);
                switch (select) {
                    case 0:
                        presenter.togglePin(element);
                        break;
                    case 1:
                        presenter.deleteSession(GsonTools.getInstance().toJson(adapter.getData().get(element)));
                        break;
                }
            }
        };
        moreFollowBottomDialog.show();
        // The label follows the row's current pin state: unpin text for a pinned row, pin text
        // otherwise.
        moreFollowBottomDialog.setDialogTopText(
                getString(getFollowList().get(element).isPin() ? R.string.chat_un_pin_tv : R.string.chat_pin_tv));

    }

    @Override
    public ChatMainFollowFrgPresenter getPresenter() {
        return presenter;
    }

    /**
     * Load-more is judged on the total row count after each update. For example, 19 rows turn it
     * off, while 20 or 25 keep it on.
     */
    private void updateLoadMoreState() {

        if (adapter != null && smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadMore(true);
            // fewer than one page of sessions: nothing more to load
            if (adapter.getData().size() < 20) {
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    private void refreshLastMessage() {
        if (adapter == null) {
            return;
        }
        adapter.setLastMessage(getDataManager().getSharePreferenceHelper().getLastMessage());
    }

    /**
     * Unread counts are read from preferences as a JSON list. An empty or null value gives the
     * adapter an empty list, which clears any counts shown before.
     */
    public void refreshUnReadData() {
        if (adapter == null) {
            return;
        }
        String unRead = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUnRead();

        if (!TextUtils.isEmpty(unRead)) {
            unReadList = GsonTools.getInstance().fromJson(unRead, new TypeToken<List<ChatUnReadEntity>>() {
            }.getType());
            adapter.setUnReadList(unReadList);
        } else {
            adapter.setUnReadList(new ArrayList<>());
        }


    }

    public void requestLoadMore() {
        presenter.loadMoreList();
    }

    public void requestRefresh() {
        presenter.refreshList();
    }

}
