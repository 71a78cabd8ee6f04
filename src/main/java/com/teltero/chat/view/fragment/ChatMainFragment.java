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
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.common.reflect.TypeToken;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.chat.ChatListEntity;
import com.teltero.been.chat.ChatUnReadEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.adapter.ChaSessionAdapter;
import com.teltero.chat.clicklisten.ChatMainFrgClickRestriction;
import com.teltero.chat.contract.ChatMainFrgContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.dialog.impl.MomentBottomDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.teltero.api.dagger.component.ActivityComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import presenter.ChatMainFrgPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Session list page, opened by its route path. ChatMainHomeFragment creates it by that path, so
 * the path and the route there must stay identical.
 */
@Route(path = "/chat_main/teltero/fragment/")
@SuppressLint("NonConstantResourceId")
public class ChatMainFragment extends ChatMainFrgContract.View {
    private final String tag = ChatMainFragment.class.getSimpleName();
    @BindView(R2.id.chat_session_list_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.chat_session_list_rv)
    RecyclerView rv_list;
    private ChaSessionAdapter adapter;
    @BindView(R2.id.chat_setting_tv)
    TELTEROImageView chatSettingTv;
    @BindView(R2.id.chat_main_frg_layout)
    RelativeLayout chatMainFrgLayout;
    Handler handler = new Handler();

    private ArrayList<ChatUnReadEntity> unReadList = new ArrayList<>();

    @Inject
    protected ChatMainFrgPresenter presenter;//依赖注入

    private Integer page = 0;
    int pageSize = 20;
    @BindView(R2.id.chat_main_null_layout)
    RelativeLayout chatMainNullLayout;

    @Override
    public int bindLayoutId() {
        return R.layout.chat_session_fragment;
    }

    /**
     * The adapter is used here, so setFollowList must already have created it. The shared click
     * restriction gets the presenter before any listener can fire.
     */
    @Override
    protected void initOnClicked() {
        //Prevent rapid clicks
        ChatMainFrgClickRestriction.getInstance().initPresenter(presenter);
        chatSettingTv.setOnClickListener(ChatMainFrgClickRestriction.getInstance());
        adapter.setItemClickListener(ChatMainFrgClickRestriction.getInstance());
        adapter.setItemLongClickListener(ChatMainFrgClickRestriction.getInstance());
        chatMainFrgLayout.setOnClickListener(ChatMainFrgClickRestriction.getInstance());
    }

    @Override
    protected void initView(View view) {
        presenter.init();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        // Reapplies cached last messages and unread counts to the rows already shown, then asks
        // the presenter for fresh data.
        super.onResume();
        onLoadFinished();
        presenter.refresh();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void appendFollowList(List<ChatListEntity.RowsDTO> data) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
        // The whole adapter list is cached after the append, not only the new page.
        this.loadUnReadCache();
        adapter.addData(data);
        updateLoadMoreState();
        presenter.saveSessionCache(GsonTools.getInstance().toJson(adapter.getData()));
    }

    @Override
    public List<ChatListEntity.RowsDTO> getFollowList() {
        List<ChatListEntity.RowsDTO> list = adapter.getData();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns the row count with a floor of 20 and sets pageSize to the same value. For example,
     * 35 rows give 35 and 5 rows give 20. getPageSize only reflects the current count after this
     * has run.
     */
    @Override
    public int getReloadSize() {
        pageSize = Math.max(adapter.getData().size(), 20);
        return Math.max(adapter.getData().size(), 20);
    }

    /**
     * page is never reassigned in this class, so this always returns "0".
     */
    @Override
    public String getSearchKeyword() {
        return page + "";
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Creates the adapter. The unread cache and last messages are applied after that, since both
     * return early while adapter is null.
     */
    @Override
    public void setFollowList(List<ChatListEntity.RowsDTO> list) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        rv_list.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_list.setItemAnimator(null);
        rv_list.setHasFixedSize(true);
        adapter = new ChaSessionAdapter(list);
        this.loadUnReadCache();
        adapter.setHandler(handler);
        updateLastMessage();
        rv_list.setAdapter(adapter);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(getContext());
        mClassicsFooter.setFinishDuration(0);
        MaterialHeader mMaterialHeader = new MaterialHeader(getContext());
        mMaterialHeader.setColorSchemeColors(0xff222222, 0xff666666, 0xff669900, 0xffaa66cc, 0xffff8800);
        smartRefreshLayout.setRefreshHeader(mMaterialHeader);
        smartRefreshLayout.setRefreshFooter(mClassicsFooter);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        // The first listener reloads the list through refreshSessions. The second pages through
        // loadMoreSessions. Both delegate to the presenter.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshSessions();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreSessions();
            }
        });
    }

    @Override
    public void onLoadFinished() {
        // Until setFollowList has built the adapter, this does nothing beyond the base class.
        super.onLoadFinished();
        if (adapter == null) {
            return;
        }
        updateLastMessage();
        this.loadUnReadCache();
        adapter.notifyDataSetChanged();
    }

    /**
     * position is a row index. It must be at least 0. With 3 rows, indices 0 to
     * 2 open a chat and 3 or more return.
     */
    @Override
    public void openChatAt(int position) {
        if (adapter == null) {
            return;
        }
        if (adapter.getData().size() - 1 < position) {
            return;
        }
        String humanId = String.valueOf(adapter.getData().get(position).getVirtualCharacterId());
        humanId = "" + humanId;
        String sessionId = "" + adapter.getData().get(position).getSessionId();
        if (TextUtils.isEmpty(humanId)) {
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        String roleType = "";
        if (adapter.getData().get(position) != null && !TextUtils.isEmpty(adapter.getData().get(position).getRoleType())) {
            roleType = adapter.getData().get(position).getRoleType();
        }

        UserHumanDetailsEntity entity = new UserHumanDetailsEntity();
        entity.setName(adapter.getData().get(position).getName());
        entity.setAvatarUrl(adapter.getData().get(position).getAvatarUrl());

        // These extras match those in onItemClick; change both together.
        ARouter.getInstance()
                .build("/chat_dialogue_main/teltero/activity/")
                .withString("INTENT_CHAT_INTENT_TYPE", "INTENT_CHAT_INTENT_TYPE")
                .withString("INTENT_HUMAN_ID_KEY", humanId)
                .withString("INTENT_SESSION_ID_KEY", sessionId)
                .withBoolean("SIYA_CHAT_NATURE_KEY", adapter.getData().get(position).getEnableNaturalChat())
                .withString("INTENT_ROLETYPE_KEY", roleType)
                .withString("SIYA_CHAT_HUMAN_DATA_INFO_KEY", GsonTools.getInstance().toJson(entity))
                .navigation();
        AdjustTools.eventAdjust(ApiApplication.getApplication(),
                "CH-0005\u53d1\u8d77\u804a\u5929\uff08\u804a\u5929\u5217\u8868\u9875\u70b9\u51fb\u8fdb\u5165\uff09");
    }

    /**
     * Opens the dialogue page for the tapped row with the same extras as openChatAt.
     */
    @Override
    public void onItemClick(ChatListEntity.RowsDTO item) {
        super.onItemClick(item);
        if (adapter == null) {
            return;
        }

        String humanId = String.valueOf(item.getVirtualCharacterId());
        humanId = "" + humanId;
        String sessionId = "" + item.getSessionId();
        if (TextUtils.isEmpty(humanId)) {
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        String roleType = "";
        if (!TextUtils.isEmpty(item.getRoleType())) {
            roleType = item.getRoleType();
        }

        UserHumanDetailsEntity entity = new UserHumanDetailsEntity();
        entity.setName(item.getName());
        entity.setAvatarUrl(item.getAvatarUrl());

        ARouter.getInstance()
                .build("/chat_dialogue_main/teltero/activity/")
                .withString("INTENT_CHAT_INTENT_TYPE", "INTENT_CHAT_INTENT_TYPE")
                .withString("INTENT_HUMAN_ID_KEY", humanId)
                .withString("INTENT_SESSION_ID_KEY", sessionId)
                .withBoolean("SIYA_CHAT_NATURE_KEY", item.getEnableNaturalChat())
                .withString("INTENT_ROLETYPE_KEY", roleType)
                .withString("SIYA_CHAT_HUMAN_DATA_INFO_KEY", GsonTools.getInstance().toJson(entity))
                .navigation();
    }

    @Override
    public void refreshFollowList(List<ChatListEntity.RowsDTO> list) {
        // Any exception inside is dropped, so a failure skips the remaining steps without notice.
        try {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
            }
            this.loadUnReadCache();

            // The empty layout shows for both a null and an empty list.
            if (list == null) {
                chatMainNullLayout.setVisibility(View.VISIBLE);
            } else if (list.size() == 0) {
                chatMainNullLayout.setVisibility(View.VISIBLE);
            } else {
                chatMainNullLayout.setVisibility(View.GONE);
            }
            updateLastMessage();
            adapter.refresh(list);
            updateLoadMoreState();
            presenter.saveSessionCache(GsonTools.getInstance().toJson(adapter.getData()));
        } catch (Exception e) {

        }
    }

    /**
     * C(true) is always applied first, then replaced by C(false) when fewer than 20 rows are
     * loaded. For example, 19 rows give false and 20 give true.
     */
    private void updateLoadMoreState() {
        if (adapter != null && smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadMore(true);
            if (adapter.getData().size() < 20) {
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Last messages come from shared preferences, not from the server rows.
     */
    private void updateLastMessage() {
        if (adapter == null) {
            return;
        }
        adapter.setLastMessages(getDataManager().getSharePreferenceHelper().getLastMessage());
    }

    @Override
    public void showEmptyView() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    public void refreshSessions() {
        presenter.refresh();
    }

    public void loadMoreSessions() {
        presenter.loadMore();
    }

    /**
     * position is a row index into the list. Option 0 toggles the pin and option 1 deletes that
     * row, passing it as JSON.
     */
    @Override
    public void showSessionMenu(int position) {
        super.showSessionMenu(position);

        MomentBottomDialog momentBottomDialog = new MomentBottomDialog(getContext()) {
            @Override
            public void callSelect(int position2) {
                super.callSelect(position2);
                new StringBuilder().append("callSelect: ").append(position2);
                switch (position2) {
                    case 0:
                        presenter.togglePin(position);
                        break;
                    case 1:
                        presenter.deleteSession(GsonTools.getInstance().toJson(adapter.getData().get(position)));
                        break;
                    default:
                        break;
                }
            }
        };
        momentBottomDialog.show();
        // The top text offers pin or unpin depending on the row's current pin state.
        momentBottomDialog.setDialogTopText(!getFollowList().get(position).isPin() ? getString(R.string.chat_pin_tv) : getString(R.string.chat_un_pin_tv));
    }

    @Override
    public ChatMainFrgPresenter getPresenter() {
        return presenter;
    }

    /**
     * An empty cache still resets the adapter to an empty unread list, so old counts do not
     * linger. The cast relies on the parsed list being an ArrayList.
     */
    public void loadUnReadCache() {
        if (adapter == null) {
            return;
        }
        String unReadCache = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUnRead();
        if (!TextUtils.isEmpty(unReadCache)) {
            unReadList = (ArrayList<ChatUnReadEntity>) GsonTools.getInstance().fromJson(unReadCache, new TypeToken<List<ChatUnReadEntity>>() {
            }.getType());
            adapter.setUnReadList(unReadList);
        } else {
            adapter.setUnReadList(new ArrayList<>());
        }
    }

}
