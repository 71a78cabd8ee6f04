/*
 * Shows a pull-to-refresh list of StoryChangeRecommendListEntity rows for a FollowListPresenter
 * and keeps a JSON copy of the list in SPHelper. initView builds the RecyclerView and refresh
 * layout, then fills the adapter from that copy, so earlier rows appear before any new request.
 * onResume and a pull-down call presenter.refresh, and a pull-up calls presenter.loadMore.
 * setRecommendList replaces the rows and rewrites the cache, while appendRecommendList adds rows
 * without caching them. Once the adapter exists, its data is the one list that getRecommendList,
 * selectItem and clearSelection read and change.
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
import com.google.common.reflect.TypeToken;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.chat.StoryChangeRecommendListEntity;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.adapter.StoryChangeRecommendListAdapter;
import com.teltero.chat.clicklisten.StoryChangeFollowListFrgClickRestriction;
import com.teltero.chat.contract.StoryChangeFollowListFrgContract;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.teltero.api.dagger.component.ActivityComponent;

import presenter.FollowListPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/story_change_follow_list/teltero/fragment/")
@SuppressLint("NonConstantResourceId")
public class StoryChangeFollowListFragment extends StoryChangeFollowListFrgContract.View {
    @BindView(R2.id.story_change_recommend_list_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.story_change_recommend_list_list_rv)
    RecyclerView rv_list;
    @BindView(R2.id.story_change_recommend_list_null_layout)
    RelativeLayout rl_null;
    @Inject
    protected FollowListPresenter presenter;
    /**
     * Created in setupViews. setRecommendList, appendRecommendList and clearSelection use it
     * without a null check.
     */
    private StoryChangeRecommendListAdapter adapter;
    private StoryChangeFollowListFrgClickRestriction clickRestriction;

    @Override
    protected void initData() {
    }

    public void refreshData() {
        presenter.refresh();
    }

    @Override
    public int bindLayoutId() {
        return R.layout.story_change_recommend_list_fragment;
    }

    @Override
    protected void initOnClicked() {
        // Passes this fragment's injected presenter to the click-restriction object, so inject
        // must already have run.
        clickRestriction = StoryChangeFollowListFrgClickRestriction.getInstance();
        clickRestriction.initPresenter(presenter);
    }

    @Override
    protected void initView(View view) {
        // setupViews must come first, because loadCachedList ends in setRecommendList, which calls
        // adapter.replaceData.
        setupViews();
        loadCachedList();
    }

    /**
     * A null or empty cached string becomes an empty list, so rl_null shows until the presenter
     * supplies rows.
     */
    private void loadCachedList() {
        String listJson = SPHelper.getStoryVirtualFollowList();
        if (!TextUtils.isEmpty(listJson)) {
            List<StoryChangeRecommendListEntity> list = (List<StoryChangeRecommendListEntity>) GsonTools.getInstance().fromJson(listJson,
                    new TypeToken<List<StoryChangeRecommendListEntity>>() {
                    }.getType());
            setRecommendList(list);
        } else {
            setRecommendList(new ArrayList<>());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks for a refresh, so the cached rows that initView shows are followed by
        // a new request.
        refreshData();
    }

    @Override
    public void inject(ActivityComponent component) {
        component.injectFollowListFragment(this);
    }

    @Override
    public void setRecommendList(List<StoryChangeRecommendListEntity> list) {
        super.setRecommendList(list);
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh();
        }
        adapter.replaceData(list);

        if (null != rl_null) {
            if (getRecommendList().size() > 0) {
                rl_null.setVisibility(View.GONE);
            } else {
                rl_null.setVisibility(View.VISIBLE);
            }
        }
        // Saves adapter.getData() rather than the argument, so the cache holds exactly the rows on
        // screen.
        SPHelper.saveStoryVirtualFollowList(GsonTools.getInstance().toJson(adapter.getData()));
    }

    private void setupViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are switched off on the default animator, and then the animator is
        // removed entirely, so notifyDataSetChanged redraws rows without item animations.
        rv_list.setItemAnimator(null);
        rv_list.setHasFixedSize(true);

        // The third argument is 1 here; the mine and recommend fragments pass 2 and 0.
        adapter = new StoryChangeRecommendListAdapter(getContext(), new ArrayList<>(), 1);
        rv_list.setAdapter(adapter);

        ClassicsFooter footer = new ClassicsFooter(getContext());
        footer.setFinishDuration(0);
        MaterialHeader header = new MaterialHeader(getContext());
        header.setColorSchemeColors(
                0xff222222,
                0xff666666,
                0xff669900,
                0xffaa66cc,
                0xffff8800
        );
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setRefreshFooter(footer);
        // With auto load-more off, the next page is requested only when the user pulls up.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
    }

    @Override
    public String getSessionId() {
        // getStringExtra returns null when the activity's intent lacks this extra.
        return requireActivity().getIntent().getStringExtra("INTENT_SESSION_ID_KEY");
    }

    @Override
    public List<StoryChangeRecommendListEntity> getRecommendList() {
        // Before setupViews this returns the base class list; afterwards it returns the adapter's
        // own list, so changing its elements changes what is displayed.
        if (null != adapter) {
            return adapter.getData();
        }
        return super.getRecommendList();
    }

    @Override
    public void finishLoading() {
        super.finishLoading();
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void appendRecommendList(List<StoryChangeRecommendListEntity> list) {
        super.appendRecommendList(list);
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishLoadMore();
        }
        adapter.addData(list);

        if (null != rl_null) {
            if (getRecommendList().size() > 0) {
                rl_null.setVisibility(View.GONE);
            } else {
                rl_null.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void selectItem(Integer index) {
        super.selectItem(index);
        // 此列表的点击逻辑，需要单选
        if (null != index) {
            if (index < getRecommendList().size() && index >= 0) {
                for (StoryChangeRecommendListEntity data : getRecommendList()) {
                    data.setSelect(false);
                }
                StoryChangeRecommendListEntity clickedData = getRecommendList().get(index);
                clickedData.setSelect(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void clearSelection() {
        // 数据都恢复为非点击状态
        super.clearSelection();
        // Unlike selectItem, this reaches the adapter unconditionally, so setupViews must have
        // run.
        for (StoryChangeRecommendListEntity data : getRecommendList()) {
            data.setSelect(false);
        }
        adapter.notifyDataSetChanged();
    }

    public void loadMoreData() {
        presenter.loadMore();
    }
}
