/*
 * Shows the user's integral history as a vertical list with a footer row, an empty-state text and
 * pull-up paging through SmartRefreshLayout. After Dagger injects the presenter, initView wires
 * the list and the refresh layout before calling start and loadHistoryList. The first page arrives
 * through showHistoryList, which replaces the data and toggles the empty text. Later pages are
 * requested by loadMore when the user pulls up, and arrive through appendHistoryList, which also
 * ends the load-more state. Pull-down refresh is switched off and refresh does nothing.
 */
package com.teltero.user.view.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.been.user.UserIntegralHistoryItemEntity;
import com.teltero.user.adapter.UserIntegralHistoryListAdapter;
import com.teltero.user.clicklisten.UserIntegralHistoryFrgClickRestriction;
import com.teltero.user.contract.UserIntegralHistoryFrgContract;
import com.teltero.users.R;
import com.teltero.users.R2;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenters.UserIntegralHistoryPresenter;

@SuppressLint("NonConstantResourceId")
@Route(path = "/user_integral_history/teltero/fragment/")
public class UserIntegralHistoryFragment extends UserIntegralHistoryFrgContract.View {

    @Inject
    protected UserIntegralHistoryPresenter presenter;
    @Override
    public int bindLayoutId() {
        return R.layout.user_integral_history_fragment;
    }
    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectIntegralHistory(this);
    }
    @Override
    protected void initOnClicked() {
        UserIntegralHistoryFrgClickRestriction.getSingleton().initPresenter(presenter);
    }
    @Override
    protected void initView(View contentView) {
        setupViews();
        presenter.start();
        presenter.loadHistoryList();
    }
    @Override
    protected void initData() {
    }
    @BindView(R2.id.user_integral_history_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.user_integral_history_list)
    RecyclerView rv_list;
    @BindView(R2.id.user_integral_history_none_tv)
    TextView tv_none;
    /**
     * Inflated once in setupViews and handed to the adapter as its footer.
     */
    private View footerView;
    private UserIntegralHistoryListAdapter adapter;
    private void setupViews() {
        adapter = new UserIntegralHistoryListAdapter(getContext(), new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_list.setItemAnimator(null);
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(adapter);
        // Inflated with rv_list as parent so its layout params suit the list, but not attached
        // (false); the adapter places it.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.user_integral_history_info_footer,rv_list,false);
        adapter.setFooterView(footerView);
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        // A finish duration of 0 makes the footer reset as soon as finishLoadMore is called.
        classicsFooter.setFinishDuration(0);
        MaterialHeader materialHeader = new MaterialHeader(getContext());
        materialHeader.setColorSchemeColors(0xFF222222, 0xFF666666, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);
        smartRefreshLayout.setRefreshHeader(materialHeader);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        // With auto load-more off, a new page is requested only when the user pulls up the footer,
        // not on merely reaching the end.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        // Pull-down refresh is disabled, so the header and the refresh listener below are not
        // triggered by a gesture.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }
    @Override
    public UserIntegralHistoryPresenter getPresenter() {
        return presenter;
    }
    /**
     * Empty, so the refresh callback has no effect.
     */
    public void refresh() {
    }

    /**
     * Called from the pull-up listener; the fragment keeps no page counter of its own.
     */
    public void loadMore() {
        presenter.loadMoreHistory();
    }
    @Override
    public void appendHistoryList(List<UserIntegralHistoryItemEntity.RowsDTO> rowsDtoList) {
        super.appendHistoryList(rowsDtoList);
        // The load-more state is ended even when rowsDtoList is null, so a failed page does not
        // leave the footer loading; the null check covers calls after unbind cleared the field.
        if (smartRefreshLayout != null){
            smartRefreshLayout.finishLoadMore();
        }
        if (rowsDtoList != null) {
            adapter.addData(rowsDtoList);
        }
    }
    @Override
    public void showHistoryList(List<UserIntegralHistoryItemEntity.RowsDTO> rowsDtoList) {
        super.showHistoryList(rowsDtoList);
        // rv_list and tv_none become null once the bindings are cleared, so a late result is dropped.
        if (rv_list == null || tv_none == null){
            return;
        }
        // A non-null list first shows the list and hides the empty text, then an empty list flips
        // both back; e.g. 0 rows leaves rv_list INVISIBLE and tv_none VISIBLE, yet the adapter
        // still gets the empty list, so old rows are cleared.
        if (rowsDtoList != null){
            rv_list.setVisibility(View.VISIBLE);
            tv_none.setVisibility(View.GONE);
            if (rowsDtoList.size() == 0){
                rv_list.setVisibility(View.INVISIBLE);
                tv_none.setVisibility(View.VISIBLE);
            }
            adapter.replaceData(rowsDtoList);
        }else {
            // A null result shows the empty text but leaves the adapter's previous rows untouched
            // behind the hidden list.
            rv_list.setVisibility(View.INVISIBLE);
            tv_none.setVisibility(View.VISIBLE);
        }
    }
}
