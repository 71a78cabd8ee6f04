/*
 * Shows the user's used stories in a paged list with pull-to-refresh and pull-up loading, backed
 * by the injected presenter. initView builds the list and refresh layout, then fills the adapter
 * from a JSON copy stored in SPHelper, so rows appear before any reply arrives. onResume and
 * pull-down ask the presenter for the first page again, and pull-up asks for the next one. The
 * presenter answers through setUsedStoryList, which replaces the rows and rewrites the cache, or
 * appendUsedStoryList, which adds a page; both update the no-more-data state and the empty
 * placeholder.
 */
package com.teltero.chat.view.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.chat.StoryChatListEntity;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.adapter.StoryChatHotListAdapter;
import com.teltero.chat.clicklisten.StoryChatUseListFrgClickRestriction;
import com.teltero.chat.contract.StoryChatUseListFrgContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.MsgCenterStoryDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.StoryChatUseListFrgPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
@Route(path = "/story_chat_use_list/teltero/fragment/")
public class StoryChatUseListFragment extends StoryChatUseListFrgContract.View {
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.story_chat_use_list_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.title_bar_left_new_tv)
    TELTEROTextView titleBarLeftTv;
    @BindView(R2.id.story_chat_use_list_list_rv)
    RecyclerView rv_list;
    @BindView(R2.id.story_chat_use_list_null_layout)
    RelativeLayout rl_null;

    /**
     * Set by inject() through activityComponent.inject(this). It is used in initOnClicked,
     * onResume, the refresh listeners and both dialogs, so injection must come before any of them.
     */
    @Inject
    protected StoryChatUseListFrgPresenter presenter;
    private StoryChatUseListFrgClickRestriction clickRestriction;
    /**
     * Created in setupListView. From then on, its data list is what getUsedStoryList returns and
     * what gets cached.
     */
    private StoryChatHotListAdapter adapter;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.story_chat_use_list_fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOnClicked() {
        (clickRestriction = StoryChatUseListFrgClickRestriction.getInstance()).initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(clickRestriction);
    }

    @Override
    protected void initView(View view) {
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        titleBarLeftTv.setVisibility(View.VISIBLE);
        titleBarLeftTv.setText(getContext().getResources().getString(R.string.story_chat_fragment_title2));
        setupListView();
        // Must run after setupListView, because setUsedStoryList calls adapter.setData and would
        // fail on a null adapter.
        loadCachedStories();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 页面可见时刷新一次数据
        presenter.loadUseList(false);
    }

    /**
     * 加载本地缓存的已使用故事列表
     * 如果有缓存则显示缓存数据，没有则显示空列表
     */
    private void loadCachedStories() {
        // A missing or empty string means nothing is cached. The else branch then passes an empty
        // list, which shows the empty placeholder.
        String json = SPHelper.getStoryUseList();
        if (!TextUtils.isEmpty(json)) {
            // The anonymous Guava TypeToken keeps the generic List<StoryDTO> type, so Gson builds
            // StoryDTO objects rather than generic maps.
            List<StoryChatListEntity.StoryDTO> cachedList = GsonTools.getInstance()
                    .fromJson(json, new com.google.common.reflect.TypeToken<List<StoryChatListEntity.StoryDTO>>() {
                    }.getType());
            setUsedStoryList(cachedList);
        } else {
            setUsedStoryList(new ArrayList<>());
        }
    }

    private void setupListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).
                setSupportsChangeAnimations(false);
        // With no item animator, data changes redraw rows without any animation.
        rv_list.setItemAnimator(null);
        rv_list.setHasFixedSize(true);
        // Starts with no rows; setUsedStoryList and appendUsedStoryList fill it.
        adapter = new StoryChatHotListAdapter(getContext(), new ArrayList<>(), false);
        rv_list.setAdapter(adapter);

        ClassicsFooter footer = new ClassicsFooter(getContext());
        // A zero finish duration hides the footer as soon as loading ends.
        footer.setFinishDuration(0);
        MaterialHeader materialHeader = new MaterialHeader(getContext());
        materialHeader.setColorSchemeColors(0xFF222222, 0xFF666666, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);
        smartRefreshLayout.setRefreshHeader(materialHeader);
        smartRefreshLayout.setRefreshFooter(footer);
        // Reaching the bottom does not fetch the next page; the user must pull the footer up.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reloadFirstPage();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }

    public void reloadFirstPage() {
        // 下拉刷新
        presenter.loadUseList(false);
    }

    public void loadNextPage() {
        // 上拉加载更多
        presenter.loadMoreUseList();
    }

    @Override
    public void appendUsedStoryList(List<StoryChatListEntity.StoryDTO> list) {
        // A page shorter than 20 items counts as the last page. A 20-item page keeps load-more
        // enabled, while a 7-item page marks no more data. Appended pages are not written to the
        // cache, so the cache keeps only the list last passed to setUsedStoryList.
        super.appendUsedStoryList(list);
        // smartRefreshLayout is null once the bindings are cleared by unbind, so a late callback
        // skips the layout calls.
        if (smartRefreshLayout != null)
            smartRefreshLayout.finishLoadMore();
        adapter.addData(list);
        if (smartRefreshLayout == null)
            return;

        // The flag is reset first, so a full page turns load-more back on after an earlier short
        // page.
        smartRefreshLayout.setNoMoreData(false);
        if (list.size() < 20) {
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The placeholder follows the whole adapter list, not just this page.
        if (getUsedStoryList().size() > 0) {
            rl_null.setVisibility(View.GONE);
        } else {
            rl_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUseListRefresh() {
        super.onUseListRefresh();
        // autoRefresh plays the header animation and fires the OnRefreshListener, which reloads
        // the first page.
        if (smartRefreshLayout != null)
            smartRefreshLayout.autoRefresh();
    }

    @Override
    public List<StoryChatListEntity.StoryDTO> getUsedStoryList() {
        // Before setupListView the adapter is null, so the base class's list is returned.
        if (adapter != null) {
            return adapter.getData();
        }
        return super.getUsedStoryList();
    }

    @Override
    public void setUsedStoryList(List<StoryChatListEntity.StoryDTO> list) {
        // Replaces all rows. list must not be null, since its size is read, and the adapter must
        // already exist. An empty list marks no more data, shows the placeholder and caches "[]".
        super.setUsedStoryList(list);
        if (smartRefreshLayout != null)
            smartRefreshLayout.finishRefresh();
        adapter.setData(list);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setNoMoreData(false);
            if (list.size() < 20) {
                smartRefreshLayout.setNoMoreData(true);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (getUsedStoryList().size() > 0) {
                rl_null.setVisibility(View.GONE);
            } else {
                rl_null.setVisibility(View.VISIBLE);
            }
        }
        // 缓存已使用故事列表
        SPHelper.saveStoryUseList(GsonTools.getInstance().toJson(adapter.getData()));
    }

    @Override
    public void finishUseListLoading() {
        super.finishUseListLoading();
        if (smartRefreshLayout != null) {
            // Stops both indicators without touching the rows.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showDeleteDialog(Integer position) {
        super.showDeleteDialog(position);
        String deleteTv = getString(R.string.stroy_chat_user_list_delete_tv);
        // A memoryStatus of 1 picks the history wording; any other value uses the plain delete
        // text. position indexes the adapter's current rows.
        String content = getUsedStoryList().get(position).getMemoryStatus() == 1 ?
                getString(R.string.stroy_chat_user_list_delete_history_tv) : deleteTv;
        MsgCenterStoryDialog deleteStoryDialog = new MsgCenterStoryDialog(getContext()) {
            @Override
            public void callBackCancel() {
                super.callBackCancel();
                // The dialog's callBackCancel hook passes the captured position unchanged to the
                // presenter.
                presenter.deleteStory(position);
            }
        };
        deleteStoryDialog.setDialogBg(R.drawable.base_shape_dialog_gray_theme)
                .setContent(content)
                .setNextBtTv(getString(R.string.base_delete_tv))
                .setCancelBt(getString(R.string.base_cancel_tv)).show();
    }

    /**
     * Same dialog pattern as showDeleteDialog, but callBackCancel calls resetStory.
     */
    @Override
    public void showResetDialog(Integer position) {
        super.showResetDialog(position);

        MsgCenterStoryDialog deleteStoryDialog = new MsgCenterStoryDialog(getContext()) {
            @Override
            public void callBackCancel() {
                super.callBackCancel();
                presenter.resetStory(position);
            }
        };
        deleteStoryDialog.setDialogBg(R.drawable.base_shape_dialog_gray_theme)
                .setContent(getString(R.string.stroy_chat_main_reset_dialog_title_tv))
                .setNextBtTv(getString(R.string.base_ok_tv))
                .setCancelBt(getString(R.string.base_cancel_tv)).show();
    }
}
