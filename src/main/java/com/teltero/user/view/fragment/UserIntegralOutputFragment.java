/*
 * Shows the user's integral output records as a vertical list with an empty-state text and pull-up
 * paging, using the history entity's row type. initView wires the list and SmartRefreshLayout,
 * then has the presenter start and load the first page. showOutputList replaces the rows and
 * toggles the empty text, while loadMore asks the presenter for more and appendOutputList adds
 * rows and ends the load-more state. Unlike the history screen there is no footer row, and the
 * list itself stays visible when empty.
 */
package com.teltero.user.view.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.been.user.UserIntegralHistoryItemEntity;
import com.teltero.user.adapter.UserIntegralOutputListAdapter;
import com.teltero.user.clicklisten.UserIntegralOutputFrgClickRestriction;
import com.teltero.user.contract.UserIntegralOutputFrgContract;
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
import presenters.UserIntegralOutputPresenter;

@SuppressLint("NonConstantResourceId")
@Route(path = "/user_integral_output/teltero/fragment/")
public class UserIntegralOutputFragment extends UserIntegralOutputFrgContract.View {

    @Inject
    protected UserIntegralOutputPresenter presenter;
    @Override
    public int bindLayoutId() {
        return R.layout.user_integral_output_fragment;
    }
    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectIntegralOutput(this);
    }
    @Override
    protected void initOnClicked() {
        UserIntegralOutputFrgClickRestriction.getSingleton().initPresenter(presenter);
    }
    @Override
    protected void initView(View contentView) {
        setupViews();
        presenter.start();
        presenter.loadOutputList();
    }
    @Override
    protected void initData() {
    }
    @BindView(R2.id.user_integral_output_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.user_integral_output_list)
    RecyclerView rv_list;
    @BindView(R2.id.user_integral_output_none_tv)
    TextView tv_none;
    private UserIntegralOutputListAdapter adapter;
    private void setupViews() {
        // Starts empty; rows come only from showOutputList and appendOutputList.
        adapter = new UserIntegralOutputListAdapter(getContext(), new ArrayList<>());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rv_list.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations were disabled on the default animator first, then the animator is
        // dropped, so data updates do not animate.
        rv_list.setItemAnimator(null);
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(adapter);
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        // A finish duration of 0 lets the footer reset as soon as finishLoadMore runs.
        classicsFooter.setFinishDuration(0);

        MaterialHeader materialHeader = new MaterialHeader(getContext());
        materialHeader.setColorSchemeColors(0xFF222222, 0xFF666666, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);

        smartRefreshLayout.setRefreshHeader(materialHeader);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        // With auto load-more off, the next page is requested only by pulling up the footer.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        // Pull-down is disabled, and refresh is empty anyway, so only load-more is active.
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
    public UserIntegralOutputPresenter getPresenter() {
        return presenter;
    }
    /**
     * Empty, so a refresh callback changes nothing.
     */
    public void refresh() {
    }

    /**
     * Called from the pull-up listener; the fragment keeps no paging state, it only forwards the
     * request.
     */
    public void loadMore() {
        presenter.loadMoreOutput();
    }
    @Override
    public void appendOutputList(List<UserIntegralHistoryItemEntity.RowsDTO> rowsDtoList) {
        super.appendOutputList(rowsDtoList);
        // Ends the load-more state before checking the rows, so a null page still stops it; the
        // null check covers calls after the views were unbound.
        if (smartRefreshLayout != null){
            smartRefreshLayout.finishLoadMore();
        }
        if (rowsDtoList != null) {
            adapter.addData(rowsDtoList);
        }
    }
    @Override
    public void showOutputList(List<UserIntegralHistoryItemEntity.RowsDTO> rowsDtoList) {
        super.showOutputList(rowsDtoList);
        // Only tv_none is checked, so a result arriving after unbind is dropped; rv_list is never
        // touched here.
        if (tv_none == null){
            return;
        }
        // Non-null rows hide the empty text, and an empty list shows it again; either way the
        // adapter gets the list, so 0 rows clears old ones while rv_list stays visible.
        if (rowsDtoList != null){
            tv_none.setVisibility(View.GONE);
            if (rowsDtoList.size() == 0){
                tv_none.setVisibility(View.VISIBLE);
            }
            adapter.replaceData(rowsDtoList);
        }else {
            // A null result keeps the previous rows in the adapter and only shows the empty text
            // over them.
            tv_none.setVisibility(View.VISIBLE);
        }
    }
}
