/*
 * Shows a two-column staggered feed of post rows, first filled from a JSON list cached in shared
 * preferences and then replaced by what the injected presenter loads. The DYNAMIC_TYPE_KEY
 * argument picks which cache is read, the attention cache or the square cache, and whether the
 * empty-state layout is used. The presenter calls back through the contract methods: showWorldList
 * replaces the rows, appendWorldList adds a page, and onWorldRefresh clears the list. Each of
 * these resets the endless scroll listener, which asks the presenter for more rows at the bottom.
 * Like changes made elsewhere arrive through the static VariableConfig.CHANGE_POST_DETAIL_LIKE and
 * are merged in onResume. initOnClicked uses clickListener and listAdapter, so initView must run
 * before it.
 */
package com.teltero.dynamic.view.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.been.dynamic.DynamicListEntity.RowsDTO;
import com.teltero.constans.VariableConfig;
import com.teltero.dynamic.R;
import com.teltero.dynamic.R2;
import com.teltero.dynamic.adapter.DynamicMomentWorldListAdp;
import com.teltero.dynamic.clicklisten.DynamicMomentWorldEndLessOnScrollListener;
import com.teltero.dynamic.clicklisten.DynamicMomentWorldFrgClickRestriction;
import com.teltero.dynamic.contract.DynamicMomentWorldFrgContract;
import com.teltero.dynamic.tools.FullyStaggeredGridLayoutManager;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import presenter.DynamicMomentWorldFrgPresenter;
import com.teltero.api.dagger.component.ActivityComponent;

@SuppressLint("NonConstantResourceId")
@Route(path = "/dynamic_world_moment/teltero/fragment/")
public class DynamicMomentWorldFragment extends DynamicMomentWorldFrgContract.View {
    private final String TAG = "DynamicMomentWorldFragment";
    @BindView(R2.id.dynamic_moment_list)
    RecyclerView dynamicMomentList;
    @BindView(R2.id.dynamic_moment_swipe)
    SwipeRefreshLayout dynamicMomentSwipe;
    @BindView(R2.id.moment_null_layout)
    RelativeLayout dynamicMomentNull;
    @Inject
    protected DynamicMomentWorldFrgPresenter presenter;
    private DynamicMomentWorldFrgClickRestriction clickListener;
    private DynamicMomentWorldListAdp listAdapter;
    private FullyStaggeredGridLayoutManager layoutManager;
    private DynamicMomentWorldEndLessOnScrollListener scrollListener;
    /**
     * Layout manager state saved just before showWorldList swaps the data, so the scroll position
     * can be restored after the swap.
     */
    Parcelable layoutState;
    /**
     * Starts at 20 and is overwritten on each getWorldReloadSize call; getWorldPageSize reads it.
     */
    int pageSize = 20;

    //更新详情点赞结果
    private void updateLikeFromDetail() {
        // Any exception is swallowed, so a row whose getPostId() returns null stops the merge and
        // leaves the list unchanged. A field that is null in the change object keeps the row's
        // current value.
        try {
            if (VariableConfig.CHANGE_POST_DETAIL_LIKE == null) return;
            List<RowsDTO> list = getWorldRows();
            if (list == null) return;
            //先找到要改变的是哪一个广场动态贴
            int position = -1;
            // There is no break, so when two rows share the postId, the last one is the row that
            // gets updated.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPostId().equals(VariableConfig.CHANGE_POST_DETAIL_LIKE.getPostId())) {
                    position = i;
                }
            }
            if (position == -1) return;
            if (position > list.size() - 1) return;
            if (VariableConfig.CHANGE_POST_DETAIL_LIKE.getLikeType() != null) {
                getWorldRows().get(position).setLike(VariableConfig.CHANGE_POST_DETAIL_LIKE.getLikeType());
            }
            if (VariableConfig.CHANGE_POST_DETAIL_LIKE.getLikeNum() != null) {
                getWorldRows().get(position).setLikeCount(VariableConfig.CHANGE_POST_DETAIL_LIKE.getLikeNum());
            }
            if (VariableConfig.CHANGE_POST_DETAIL_LIKE.getVisibility() != null) {
                getWorldRows().get(position).setVisibility(VariableConfig.CHANGE_POST_DETAIL_LIKE.getVisibility());
            }
            // Only the matched cell is rebound, and change animations are off, so the cell does
            // not flash.
            listAdapter.notifyItemChanged(position);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void initView(View view) {
        // Built first because the adapter, the swipe layout and the item clicks all receive this
        // same object, and it forwards to the presenter.
        clickListener = new DynamicMomentWorldFrgClickRestriction();
        clickListener.initPresenter(presenter);

        // The adapter is set up with the cached rows before the refresh request, so the cached
        // rows show until the presenter answers.
        initRecyclerView();
        presenter.refreshWorldList();
    }

    private void initRecyclerView() {
        ArrayList<RowsDTO> rows;
        //先读取缓存
        rows = loadCachedList();
        listAdapter = new DynamicMomentWorldListAdp(rows, clickListener, getContext());
        listAdapter.setHandler(new Handler());
        // Two vertical columns. GAP_HANDLING_NONE stops automatic gap filling, so the onScrolled
        // handler calls invalidateSpanAssignments by hand when the list is at the top.
        layoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        //防止item刷新闪烁
        ((SimpleItemAnimator) Objects.requireNonNull(dynamicMomentList.getItemAnimator())).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) (dynamicMomentList.getItemAnimator())).setSupportsChangeAnimations(false);
        dynamicMomentList.getItemAnimator().setChangeDuration(0);
        dynamicMomentList.setHasFixedSize(true);
        dynamicMomentList.setLayoutManager(layoutManager);
        dynamicMomentList.setAdapter(listAdapter);
        //触底添加
        scrollListener = new DynamicMomentWorldEndLessOnScrollListener(layoutManager).setCallback(presenter);
        // The presenter is the callback for reaching the bottom. The listener's paging state is
        // reset whenever the rows are replaced or cleared.
        dynamicMomentList.addOnScrollListener(scrollListener);
    }

    /**
     * Requires arguments that contain a non-null DYNAMIC_TYPE_KEY. Any value other than
     * DYNAMIC_TYPE_ATTENTION reads the square cache. Returns an empty list when the JSON is empty
     * or has no rows.
     */
    private ArrayList<RowsDTO> loadCachedList() {
        ArrayList<RowsDTO> rows = new ArrayList<>();
        if (getArguments().getString("DYNAMIC_TYPE_KEY").equals("DYNAMIC_TYPE_ATTENTION")) {
            String json = getDataManager().getSharePreferenceHelper().getAttentionMomentList();
            if (!TextUtils.isEmpty(json)) {
                DynamicListEntity entity = GsonTools.getInstance().fromJson(json, DynamicListEntity.class);
                if (entity.getRows() != null) {
                    rows = entity.getRows();
                }
            }
        } else {
            String json = getDataManager().getSharePreferenceHelper().getSquareMomentList();
            if (!TextUtils.isEmpty(json)) {
                DynamicListEntity entity = GsonTools.getInstance().fromJson(json, DynamicListEntity.class);
                if (entity.getRows() != null) {
                    rows = entity.getRows();
                }
            }
        }
        return rows;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOnClicked() {
        dynamicMomentSwipe.setOnRefreshListener(clickListener);
        listAdapter.setItemClickListener(clickListener);
        // Kept apart from the endless listener added with addOnScrollListener; both receive scroll
        // events.
        dynamicMomentList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Uses the top edge of the first attached child. A top of -40 means the list is
                // scrolled, so pull-to-refresh is disabled; a top of 0 or more enables it again.
                int topRowVerticalPosition = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                dynamicMomentSwipe.setEnabled(topRowVerticalPosition >= 0);
                if (topRowVerticalPosition >= 0) {
                    // Reassigns the spans to close gaps left between the columns, since automatic
                    // gap handling is off.
                    layoutManager.invalidateSpanAssignments();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public int bindLayoutId() {
        return R.layout.dynamic_moment_world_fragment;
    }

    @Override
    public void setupFragmentComponent(ActivityComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The like merge and the timed refresh run only while this page is marked visible to the
        // user.
        if(getUserVisibleHint()) {
            updateLikeFromDetail();
            // With nothing stored yet, or an old timestamp, the ten-hour window of 36,000,000 ms
            // has passed, so the first visible resume refreshes.
            long longtime = SPHelper.getDynamicMomentTime();
            long now = System.currentTimeMillis();
            //10小时刷新一次
            if (now - 1000L * 60 * 60 * 10 > longtime) {
                // The time is stored before the request, so the next automatic refresh waits ten
                // hours even if this one fails.
                SPHelper.setDynamicMomentTime(now);
                presenter.refreshWorldList();
            }
        }
    }

    @Override
    public void appendWorldList(DynamicListEntity entity) {
        listAdapter.addData(entity.getRows());
    }

    @Override
    public void onWorldRefresh() {
        // Resets the paging state so the endless listener can load from the start again.
        scrollListener.reset();
        dynamicMomentSwipe.setRefreshing(false);
        listAdapter.refresh(new ArrayList<>());
    }

    @Override
    public List<RowsDTO> getWorldRows() {
        // Returns null until initRecyclerView has created the adapter. Callers change row objects
        // in this list directly.
        BaseRecycleAdapter<RowsDTO> adapter = listAdapter;
        if (adapter == null) return null;
        return adapter.getData();
    }

    @Override
    public int getWorldReloadSize() {
        //显示多少条
        pageSize = Math.max(listAdapter.getData().size(), 20);
        // At least 20, and otherwise the number of loaded rows: 35 loaded rows give 35, and 8 give
        // 20. A reload therefore covers everything currently shown.
        return Math.max(listAdapter.getData().size(), 20);
    }

    @Override
    public DynamicListEntity getWorldEntity() {
        // Copies at most the first 20 rows into a new list and sets total to the copied count: 50
        // rows give 20. With no adapter, an empty entity is returned.
        DynamicListEntity entity = new DynamicListEntity();
        if (listAdapter != null && listAdapter.getData() != null) {
            ArrayList<RowsDTO> list = new ArrayList<>();
            if (listAdapter.getData().size() > 20) {
                list = new ArrayList<>(listAdapter.getData().subList(0, 20));
            } else {
                list = new ArrayList<>(listAdapter.getData());
            }
            entity.setRows(list);
            entity.setTotal(list.size());
        }
        return entity;
    }

    @Override
    public int getWorldPageSize() {
        // Holds the value from the last getWorldReloadSize call, or 20 before any call.
        return pageSize;
    }

    @Override
    public void scrollWorldToTop() {
        super.scrollWorldToTop();
        // Scrolls only when there are rows to scroll to.
        if (getWorldRows() != null && getWorldRows().size() > 0) {
            dynamicMomentList.smoothScrollToPosition(0);
        }
    }

    @Override
    public void showWorldList(DynamicListEntity entity) {
        //关注页面空白
        if (getArguments().getString("DYNAMIC_TYPE_KEY").equals("DYNAMIC_TYPE_ATTENTION") && dynamicMomentNull != null) {
            // On the attention tab, both null and zero rows show the empty-state layout.
            if (entity.getRows() == null) {
                dynamicMomentNull.setVisibility(View.VISIBLE);
            } else if (entity.getRows().size() == 0) {
                dynamicMomentNull.setVisibility(View.VISIBLE);
            } else {
                dynamicMomentNull.setVisibility(View.GONE);
            }

        }
        //视图还未绑定
        if (dynamicMomentList == null) return;
        // Saved before refresh and restored after it, so replacing the data keeps the reader's
        // scroll position.
        layoutState = Objects.requireNonNull(dynamicMomentList.getLayoutManager()).onSaveInstanceState();
        scrollListener.reset();

        dynamicMomentSwipe.setRefreshing(false);
        listAdapter.refresh(entity.getRows());
        if (layoutState != null) {
            dynamicMomentList.getLayoutManager().onRestoreInstanceState(layoutState);
        }
    }

    @Override
    public void onWorldLoadEnd() {
        dynamicMomentSwipe.setRefreshing(false);
    }

    @Override
    public void toggleWorldLike(LinearLayout linearLayout) {
        // The layout's tag holds the postId. Both lookups expect a row with that id; without one,
        // oldRows or the index is unusable.
        RowsDTO oldRows = listAdapter.findByPostId(linearLayout.getTag().toString());
        int position = listAdapter.indexOfPostId(linearLayout.getTag().toString());
        //判断修改类型
        listAdapter.getData().get(position).setLike(!oldRows.getLike());
        if (oldRows.getLikeCount() != null) {
            // getLike() is read after the flip. When findByPostId returns the same object as
            // getData().get(position), this is the new state: unliked with 4 likes becomes liked
            // with 5.
            listAdapter.getData().get(position).setLikeCount(oldRows.getLike() ? (oldRows.getLikeCount() + 1) : (oldRows.getLikeCount() - 1));
        }

        RowsDTO rows = listAdapter.findByPostId(linearLayout.getTag().toString());
        // The cell's own views are updated in place instead of rebinding the cell.
        TELTEROTextView noticesLab = linearLayout.findViewById(R.id.dynamic_container_world_like_tv);
        TELTEROImageView likeImg = linearLayout.findViewById(R.id.dynamic_container_world_like_img);
        Glide.with(likeImg.getContext()).load(rows.getLike() ? R.mipmap.dynamic_ic_liked : R.mipmap.dynamic_ic_un_like).into(likeImg);
        noticesLab.setText(rows.getLikeCount() + "");
        // The count is hidden when it is null or 0.
        if (rows.getLikeCount() == null) {
            noticesLab.setVisibility(View.GONE);
        } else {
            noticesLab.setVisibility(rows.getLikeCount() == 0 ? View.GONE : View.VISIBLE);
        }
    }

}
