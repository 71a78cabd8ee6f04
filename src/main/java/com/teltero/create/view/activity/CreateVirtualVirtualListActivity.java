/*
 * Shows a pull-to-refresh list of UserSiyaEntity.RowsDTO rows. It first fills the adapter from a
 * JSON list cached in shared preferences, then asks the injected CreateVirtualListPresenter for
 * fresh rows when stored user data exists. A pull-down calls requestVirtualList and a pull-up
 * calls requestMoreVirtualList. The contract callbacks below stop the refresh indicators and hand
 * rows to the adapter. Clicks on the close image and the gray top bar go to a shared
 * click-restriction singleton that holds the presenter.
 */
package com.teltero.create.view.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.adapter.CreateVirtualVirtualListAdapter;
import com.teltero.create.clicklisten.CreateVirtualVirtualListActClickRestriction;
import com.teltero.create.contract.CreateVirtualVirtualListActContract;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.teltero.api.dagger.component.ActivityComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import presenter.CreateVirtualListPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @description 创建虚拟对象列表（虚拟角色列表）
 */
@Route(path = "/create_virtual_list/teltero/activity/")
public class CreateVirtualVirtualListActivity extends CreateVirtualVirtualListActContract.View {
    private final String TAG = "CreateVirtualVirtualListActivity";

    /*布局 start*/
    //关闭图片
    @BindView(R2.id.create_virtual_list_close_iv)
    ImageView iv_close;

    //顶部灰色条
    @BindView(R2.id.create_virtual_list_top_tv)
    TextView tv_grayTop;

    //刷新
    @BindView(R2.id.create_virtual_list_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    //虚拟列表
    @BindView(R2.id.create_virtual_list_rv_list)
    RecyclerView rv_list;
    /*布局 end*/


    /*数据 start*/
    private CreateVirtualVirtualListAdapter adapter;
    /**
     * Starts at 20 and is overwritten by getSelectedVirtualPosition.
     */
    int pageSize = 20;
    /*数据 end*/


    @Inject
    protected CreateVirtualListPresenter presenter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_virtual_virtual_list_activity;
    }

    @Override
    protected void initOnClicked() {
        // The presenter is handed over before the singleton is set as the listener, so a click can
        // reach it.
        CreateVirtualVirtualListActClickRestriction.getInstance().initPresenter(presenter);
        iv_close.setOnClickListener(CreateVirtualVirtualListActClickRestriction.getInstance());
        tv_grayTop.setOnClickListener(CreateVirtualVirtualListActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        Window window = getWindow();
        window.setNavigationBarColor(Color.BLACK);


        // This runs before loadInitialData so that the adapter exists when showVirtualList or
        // appendVirtualList dereference it.
        initRecyclerAndRefresh();

        loadInitialData();
    }

    @Override
    public void injectComponent5(ActivityComponent fragmentComponent) {
        // Fills the @Inject presenter field from the Dagger component.
        fragmentComponent.inject(this);
    }

    /**
     * 初始化虚拟列表
     */
    private void initRecyclerAndRefresh() {
        //列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(layoutManager);
        // The cast assumes the RecyclerView's current animator is a SimpleItemAnimator, as the
        // default one is. Setting null right after removes item animation entirely.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) rv_list.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        rv_list.setItemAnimator(null);
        rv_list.setHasFixedSize(true);
        List<UserSiyaEntity.RowsDTO> rowsDTOList = new ArrayList<>();
        String userDataList = getDataManager().getSharePreferenceHelper().getUserDataList();
        // With no cached list, the adapter starts on an empty ArrayList. Otherwise the cached JSON
        // is parsed and its rows show before any request returns.
        if (TextUtils.isEmpty(userDataList)) {
            adapter = new CreateVirtualVirtualListAdapter(this, rowsDTOList);
        } else {
            UserSiyaEntity userSiyaEntity = GsonTools.getInstance().fromJson(userDataList, UserSiyaEntity.class);
            adapter = new CreateVirtualVirtualListAdapter(this, userSiyaEntity.getRows());
        }

        rv_list.setAdapter(adapter);

        //尾部样式
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        // A zero finish duration lets the footer close with no delay once loading ends.
        classicsFooter.setFinishDuration(0);

        //刷新头部样式
        MaterialHeader materialHeader = new MaterialHeader(this);
        //设置刷新颜色
        materialHeader.setColorSchemeColors(0xFF222222, 0xFF666666, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);
        smartRefreshLayout.setRefreshHeader(materialHeader);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        // Load-more then fires only on an explicit pull-up, not when the list is scrolled to its
        // end.
        smartRefreshLayout.setEnableAutoLoadMore(false);

        //设置下拉刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        //设置加载更多监听
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
    }

    public void refreshData() {
        presenter.requestVirtualList();
    }

    /**
     * 用户数据不为空时请求列表数据
     */
    public void loadInitialData() {
        String userData = getDataManager().getSharePreferenceHelper().getUserData();
        // With no stored user data, no request is made, and the list keeps whatever
        // initRecyclerAndRefresh loaded from the cache.
        if (!TextUtils.isEmpty(userData)) {
            presenter.requestVirtualList();
        }
    }

    /**
     * 加载更多数据
     */
    public void loadMoreData() {
        presenter.requestMoreVirtualList();
    }

    @Override
    public CreateVirtualListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showVirtualList(List<UserSiyaEntity.RowsDTO> result, Integer page) {
        // When smartRefreshLayout is null, only the indicator step is skipped. Non-null rows still
        // go to adapter.addData.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
        if (result != null) {
            adapter.addData(result);
        }
    }

    @Override
    public int getSelectedVirtualPosition() {
        // Returns the adapter's item count but never less than 20, and stores the same value in
        // pageSize. For example, 7 items give 20 and 35 items give 35.
        pageSize = Math.max(adapter.getItemCount(), 20);
        return Math.max(adapter.getItemCount(), 20);
    }

    @Override
    public List<UserSiyaEntity.RowsDTO> getVirtualItems() {
        return adapter.getData();
    }

    @Override
    public void appendVirtualList(List<UserSiyaEntity.RowsDTO> result, Integer page) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        if (result != null) {
            adapter.replaceData(result);
        }
    }

    @Override
    public void showVirtualEmpty() {
        // Stops both indicators, because either a pull-down or a pull-up can lead here. The
        // adapter's rows are left untouched.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }
}
