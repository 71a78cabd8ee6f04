/*
 * Shows a scrolling list of moment posts, taken from either the attention feed or the square feed
 * according to the DYNAMIC_TYPE_KEY argument. On view setup it fills the list from a JSON cache in
 * shared preferences and wires the adapter, pull-to-refresh and an endless-scroll listener to the
 * injected presenter. It then asks the presenter for fresh rows. The contract callbacks update the
 * list afterwards: showAttentionList replaces the rows while keeping the scroll position,
 * appendAttentionList adds a page, and the size and entity getters read back what is loaded.
 * onResume copies a like change held in VariableConfig.CHANGE_POST_DETAIL_LIKE onto the matching
 * row.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.dynamic.R;
import com.teltero.dynamic.R2;
import com.teltero.dynamic.adapter.DynamicMomentAttListAdp;
import com.teltero.dynamic.clicklisten.DynamicMomentEndLessOnScrollListener;
import com.teltero.dynamic.clicklisten.DynamicMomentFrgClickRestriction;
import com.teltero.dynamic.contract.DynamicMomentAttFrgContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import presenter.DynamicMomentPresenter;
import com.teltero.api.dagger.component.ActivityComponent;

/**
 * 关注fragment
 */

@Route(path = "/dynamic_moment/teltero/fragment/")
@SuppressLint("NonConstantResourceId")
public class DynamicMomentAttFragment extends DynamicMomentAttFrgContract.View {
    /**
     * Owns the row list. getAttentionRows, the size and entity getters, syncLikeState and
     * toggleAttentionLike all read or change its data directly.
     */
    private DynamicMomentAttListAdp momentAdapter;
    /**
     * Created in initView and handed to the adapter constructor. initOnClicked also passes it to
     * the swipe layout as the refresh listener, so it must be set before that runs. It receives
     * the presenter, so taps and refreshes reach the presenter through it.
     */
    private DynamicMomentFrgClickRestriction clickRestriction;
    /**
     * Built in initRecyclerView. onAttentionRefresh and showAttentionList call reset on it, so it
     * must exist before either of them runs.
     */
    private DynamicMomentEndLessOnScrollListener scrollListener;
    @Inject
    protected DynamicMomentPresenter presenter;
    @BindView(R2.id.dynamic_moment_list)
    RecyclerView dynamicMomentList;
    @BindView(R2.id.dynamic_moment_swipe)
    SwipeRefreshLayout dynamicMomentSwipe;
    /**
     * Layout manager state that showAttentionList saves before replacing the rows and restores
     * afterwards.
     */
    Parcelable listState;
    /**
     * This is the value getAttentionPageSize reports. It starts at 20 and getAttentionReloadSize raises it
     * to the number of loaded rows.
     */
    int pageSize = 20;
    @BindView(R2.id.moment_null_layout)
    RelativeLayout dynamicMomentNull;

    @Override
    public int bindLayoutId() {
        return R.layout.dynamic_moment_att_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClicked() {
        dynamicMomentSwipe.setOnRefreshListener(clickRestriction);
        // This listener is set with setOnScrollListener, while the endless-scroll listener is
        // added with addOnScrollListener, so RecyclerView sends scroll events to both.
        dynamicMomentList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // getChildAt(0) is the first child currently laid out, not necessarily row 0. Its
                // top is 0 when that row's edge sits at the list top and negative, for example
                // -40, when it is partly scrolled off. A list with no children counts as 0.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only when the first visible child's top is at or
                // below the list top. A drag in the middle of a row therefore scrolls instead of
                // refreshing, but a stop exactly on a row boundary also enables it.
                dynamicMomentSwipe.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    @Override
    protected void initView(View view) {
        clickRestriction = new DynamicMomentFrgClickRestriction();
        // The presenter must already be injected here, because the click restriction keeps this
        // reference.
        clickRestriction.initPresenter(presenter);

        initRecyclerView();
        // The cached rows are shown first. This request fetches fresh ones, which arrive later
        // through the contract callbacks.
        presenter.requestMomentList();
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        syncLikeState();
    }

    private void syncLikeState() {
        // Any exception, such as a row whose post id is null making equals throw, ends the sync
        // silently and leaves the remaining changes unapplied.
        try {
            if (VariableConfig.CHANGE_POST_DETAIL_LIKE == null) {
                return;
            }
            List<DynamicListEntity.RowsDTO> rowsList = getAttentionRows();
            if (rowsList == null) {
                return;
            }
            //pos 要更新的项
            int pos = -1;
            // The loop does not stop at a match, so if a post id occurs more than once the last
            // index is used.
            for (int q = 0; q < rowsList.size(); q++) {
                if (rowsList.get(q).getPostId().equals(VariableConfig.CHANGE_POST_DETAIL_LIKE.getPostId())) {
                    pos = q;
                }
            }
            if (pos == -1) {
                return;
            }
            if (pos > rowsList.size() - 1) {
                return;
            }
            // Only the non-null fields of the change are copied. A change that carries only a like
            // count leaves the row's like flag and visibility as they were.
            if (VariableConfig.CHANGE_POST_DETAIL_LIKE.getLikeType() != null) {
                getAttentionRows().get(pos).setLike(VariableConfig.CHANGE_POST_DETAIL_LIKE.getLikeType());
            }
            if (VariableConfig.CHANGE_POST_DETAIL_LIKE.getLikeNum() != null) {
                getAttentionRows().get(pos).setLikeCount(VariableConfig.CHANGE_POST_DETAIL_LIKE.getLikeNum());
            }
            if (VariableConfig.CHANGE_POST_DETAIL_LIKE.getVisibility() != null) {
                getAttentionRows().get(pos).setVisibility(VariableConfig.CHANGE_POST_DETAIL_LIKE.getVisibility());
            }
            // Only the one changed row is redrawn.
            momentAdapter.notifyItemChanged(pos);
        } catch (Exception e) {
            //ignore
        }
    }

    private void initRecyclerView() {
        // loadCachedMoments returns an ArrayList, so the cast in the adapter constructor call
        // holds.
        List<DynamicListEntity.RowsDTO> rowsDTOS = loadCachedMoments();
        // 1. 使用 items 和监听器创建适配器

        momentAdapter = new DynamicMomentAttListAdp((ArrayList<DynamicListEntity.RowsDTO>) rowsDTOS, clickRestriction, getContext());
        // A Handler built with no argument is bound to the looper of the thread that calls
        // initView.
        momentAdapter.setHandler(new Handler());
        // 2. 设置 RecyclerView 的布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        dynamicMomentList.setLayoutManager(linearLayoutManager);
        dynamicMomentList.setAdapter(momentAdapter);
        // 3. 监听加载更多事件
        //监听滚动事件
        scrollListener = new DynamicMomentEndLessOnScrollListener(linearLayoutManager).setLoadMoreListener(presenter);
        // Adds the scroll listener to RecyclerView
        dynamicMomentList.addOnScrollListener(scrollListener);
    }


    /**
     * Chooses the cache by the DYNAMIC_TYPE_KEY argument: "DYNAMIC_TYPE_ATTENTION" reads the
     * attention list and any other value reads the square list. It returns an empty list when
     * nothing is cached or the stored JSON has no rows. Arguments must be set and contain the key,
     * or the equals call throws.
     */
    private ArrayList<DynamicListEntity.RowsDTO> loadCachedMoments() {
        ArrayList<DynamicListEntity.RowsDTO> loadItems = new ArrayList<>();
        if (getArguments().getString("DYNAMIC_TYPE_KEY").equals("DYNAMIC_TYPE_ATTENTION")) {
            String momentListAtt = getDataManager().getSharePreferenceHelper().getAttentionMomentList();
            if (!TextUtils.isEmpty(momentListAtt)) {
                DynamicListEntity bind = GsonTools.getInstance().fromJson(momentListAtt, DynamicListEntity.class);
                if (bind.getRows() != null) {
                    // The cast relies on Gson having built the rows list as an ArrayList.
                    loadItems = (ArrayList<DynamicListEntity.RowsDTO>) bind.getRows();
                }
            }
        } else {
            String momentListSqu = getDataManager().getSharePreferenceHelper().getSquareMomentList();
            if (!TextUtils.isEmpty(momentListSqu)) {
                DynamicListEntity bind = GsonTools.getInstance().fromJson(momentListSqu, DynamicListEntity.class);
                if (bind.getRows() != null) {
                    loadItems = (ArrayList<DynamicListEntity.RowsDTO>) bind.getRows();
                }
            }
        }
        return loadItems;
    }

    @Override
    public void appendAttentionList(DynamicListEntity dynamicListEntity) {
        // Adds a page of rows at the end. The endless-scroll listener is not reset here, unlike in
        // showAttentionList.
        momentAdapter.addData(dynamicListEntity.getRows());
    }

    @Override
    public void onAttentionRefresh() {
        // Reset to 1st page
        scrollListener.reset();
        // Swipe-To-Refresh hide loading icons
        dynamicMomentSwipe.setRefreshing(false);
        // Empties the list at once by refreshing it with an empty list.
        momentAdapter.refresh(new ArrayList<>());
    }

    @Override
    public List<DynamicListEntity.RowsDTO> getAttentionRows() {
        // Returns null before initRecyclerView has built the adapter. syncLikeState and
        // scrollAttentionToTop check for this null.
        if (momentAdapter == null) {
            return null;
        }
        return momentAdapter.getData();
    }

    @Override
    public int getAttentionReloadSize() {
        // Returns the number of loaded rows, but at least 20: 35 rows give 35, while 5 rows give
        // 20. The same value is stored in pageSize for getAttentionPageSize.
        pageSize = Math.max(momentAdapter.getData().size(), 20);
        return Math.max(momentAdapter.getData().size(), 20);
    }

    /**
     * Returns a snapshot of at most the first 20 rows, copied into a new list. For example, 35
     * loaded rows give 20 rows with total 20, and 7 rows give 7 rows with total 7. With no adapter
     * or no data, the new entity is returned with neither rows nor total set.
     */
    @Override
    public DynamicListEntity getAttentionEntity() {
        DynamicListEntity entity = new DynamicListEntity();
        if (momentAdapter == null) {
            return entity;
        }
        if (momentAdapter.getData() == null) {
            return entity;
        }
        ArrayList<DynamicListEntity.RowsDTO> l = new ArrayList<>();
        if (momentAdapter.getData().size() > 20) {
            l = new ArrayList<>(momentAdapter.getData().subList(0, 20));
        } else {
            l = new ArrayList<>(momentAdapter.getData());
        }
        entity.setRows(l);
        entity.setTotal(l.size());
        return entity;
    }

    @Override
    public int getAttentionPageSize() {
        return pageSize;
    }

    @Override
    public void scrollAttentionToTop() {
        super.scrollAttentionToTop();
        // The scroll is skipped when the adapter is not built yet or has no rows.
        if (getAttentionRows() != null && getAttentionRows().size() > 0) {
            dynamicMomentList.smoothScrollToPosition(0);
        }
    }

    @Override
    public void showAttentionList(DynamicListEntity dynamicListEntity) {
        // The empty-state layout is managed only for the attention feed. Null or empty rows show
        // it, and any row hides it. The arguments are read first, so they must be present.
        if (getArguments().getString("DYNAMIC_TYPE_KEY").equals("DYNAMIC_TYPE_ATTENTION") && dynamicMomentNull != null) {
            if (dynamicListEntity.getRows() == null) {
                dynamicMomentNull.setVisibility(View.VISIBLE);
            } else if (dynamicListEntity.getRows().size() == 0) {
                dynamicMomentNull.setVisibility(View.VISIBLE);
            } else {
                dynamicMomentNull.setVisibility(View.GONE);
            }
        }
        // After unbind the bound views are null, so a late result is dropped here.
        if (dynamicMomentList == null) {
            return;
        }
        // The position is captured before the refresh and restored after it, so replacing the rows
        // does not jump the list back to the top. requireNonNull throws if no layout manager has
        // been set.
        listState = Objects.requireNonNull(dynamicMomentList.getLayoutManager()).onSaveInstanceState();
        // Reset to 1st page
        scrollListener.reset();
        // Swipe-To-Refresh hide loading icons
        dynamicMomentSwipe.setRefreshing(false);
        momentAdapter.refresh(dynamicListEntity.getRows());
        if (listState != null) {
            dynamicMomentList.getLayoutManager().onRestoreInstanceState(listState);
        }
    }

    @Override
    public void onAttentionLoadEnd() {
        // Swipe-To-Refresh hide loading icons
        dynamicMomentSwipe.setRefreshing(false);
    }

    @Override
    public void toggleAttentionLike(LinearLayout linearLayout) {
        // The layout's tag holds the post id. The like flag is flipped on the row at that id's
        // index. The count is then changed according to rowsOld.getLike() read after the flip:
        // true adds one (4 becomes 5), and false subtracts one. A null count is left as it is.
        DynamicListEntity.RowsDTO rowsOld = momentAdapter.findByPostId(linearLayout.getTag().toString());
        int index = momentAdapter.indexOfPostId(linearLayout.getTag().toString());
        momentAdapter.getData().get(index).setLike(!rowsOld.getLike());
        if (rowsOld.getLikeCount() != null) {
            momentAdapter.getData().get(index).setLikeCount(rowsOld.getLike() ? rowsOld.getLikeCount() + 1 : rowsOld.getLikeCount() - 1);
        }
        DynamicListEntity.RowsDTO rowsDTO = momentAdapter.findByPostId(linearLayout.getTag().toString());
        // The like text and image are looked up inside the tapped layout and redrawn from the row
        // found again by id. No adapter notify call is made.
        TELTEROTextView tvLike = linearLayout.findViewById(R.id.dynamic_container_like_tv);
        TELTEROImageView likeImg = linearLayout.findViewById(R.id.dynamic_container_like_img);
        Glide.with(likeImg.getContext()).load(rowsDTO.getLike() ? R.mipmap.dynamic_ic_liked : R.mipmap.dynamic_ic_un_like).into(likeImg);
        tvLike.setText(rowsDTO.getLikeCount() + "");
    }


}
