/*
 * Lists the characters the user has blocked and lets each one be unblocked. As the view side of a
 * presenter contract, it sets up a pull-to-refresh RecyclerView and asks the presenter to init it,
 * then to refresh on every resume. The presenter answers through showBlockList for a fresh list
 * and appendBlockList for a further page. Adapter rows report taps to the shared click handler,
 * which holds the presenter. confirmUnblock shows a dialog whose two paths call back into
 * presenter.unblock or presenter.refresh.
 */
package com.teltero.user.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.been.user.UserBlockEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.MsgCenterHideDialog;
import com.teltero.user.adapter.UserBlockListAdapter;
import com.teltero.user.clicklisten.UserBlockActClickRestriction;
import com.teltero.user.contract.UserBlockActContract;
import com.teltero.users.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.teltero.api.dagger.component.ActivityComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import presenter.UserBlockPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@SuppressLint({"NonConstantResourceId"})
@Route(path = "/user_block/teltero/activity/")
public class UserBlockActivity extends UserBlockActContract.View {

    @BindView(5336) TELTEROImageView baseTitleBackImgSrc;
    @BindView(5335) TELTEROImageView baseTitleBackImg;
    @BindView(5971) TELTEROTextView titleBarLeftTv;

    @BindView(6027) SmartRefreshLayout smartRefreshLayout;
    @BindView(6026) RecyclerView rv_list;

    // Created in initRecyclerView with an empty list. showBlockList replaces its rows, and
    // appendBlockList adds to them.
    private UserBlockListAdapter adapter;

    @Inject
    protected UserBlockPresenter presenter;

    @Override
    public void inject(ActivityComponent component) {
        component.injectUserBlockActivity(this);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_block_activity;
    }

    @Override
    protected void initOnClicked() {
        // The shared handler gets the presenter here. It serves both as the back listener and as
        // the item listener passed to the adapter in initRecyclerView.
        UserBlockActClickRestriction.getSingleton().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(UserBlockActClickRestriction.getSingleton());
    }


    @Override
    protected void initView() {
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        titleBarLeftTv.setVisibility(View.VISIBLE);
        titleBarLeftTv.setText(getResources().getString(R.string.user_setting_block_title_tv));
        // The list and adapter must exist before init, because showBlockList and appendBlockList
        // write straight to the adapter.
        initRecyclerView();
        //初始化
        getPresenter().init();
    }

    @Override
    public UserBlockPresenter getPresenter() {
        return presenter;
    }

    private void initRecyclerView() {
        adapter = new UserBlockListAdapter(this, new ArrayList<>(), UserBlockActClickRestriction.getSingleton());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_list.setItemAnimator(null);
        // Tells RecyclerView that its own size does not change with the adapter's contents, so
        // data changes need not re-measure the list view itself.
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(adapter);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        // A finish duration of zero ends the footer's loaded state at once.
        classicsFooter.setFinishDuration(0);
        MaterialHeader mMaterialHeader = new MaterialHeader(this);
        // Five ARGB colours that the refresh spinner cycles through.
        mMaterialHeader.setColorSchemeColors(0xFF222222, 0xFF666666, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);

        smartRefreshLayout.setRefreshHeader(mMaterialHeader);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        // With auto load more off, a further page is requested only when the user drags up past
        // the footer, not merely on reaching the end of the list.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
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
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after initView's init, so returning to
        // this screen always asks for the current list.
        getPresenter().refresh();
    }

    /**
     * 刷新
     */
    public void refresh() {
        getPresenter().refresh();
    }

    /**
     * load more
     */
    public void loadMore() {
        getPresenter().loadMore();
    }

    @Override
    public void appendBlockList(List<UserBlockEntity.RowsDTO> rows) {
        // The null check guards against a callback arriving after unbind has nulled the view.
        // finishLoadMore stops the footer even when rows is null, and in that case the list is
        // left unchanged.
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishLoadMore();
        }
        if (null != rows) {
            adapter.addData(rows);
        }
    }

    @Override
    public void showBlockList(List<UserBlockEntity.RowsDTO> rows) {
        // finishRefresh ends the header spinner. If rows is null, the current rows stay in place.
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh();
        }
        if (null != rows) {
            adapter.replaceData(rows);
        }
    }

    @Override
    public void confirmUnblock(String characterId) {
        super.confirmUnblock(characterId);
        // A null or empty characterId shows no dialog.
        if (!TextUtils.isEmpty(characterId)) {
            // The anonymous dialog captures characterId. The path routed to callBackCancel
            // unblocks that character, while dialogCancel only reloads the list, so the cancel
            // path still ends with a fresh list.
            MsgCenterHideDialog dialog = new MsgCenterHideDialog(this) {
                @Override
                public void callBackCancel() {
                    super.callBackCancel();
                    UserBlockActivity.this.presenter.unblock(characterId);
                }

                @Override
                public void dialogCancel() {
                    super.dialogCancel();
                    UserBlockActivity.this.presenter.refresh();
                }
            };
            dialog.setDialogBg(R.drawable.base_shape_dialog_gray_theme);
            dialog.setContent(getResources().getString(R.string.user_setting_block_detail_title_tv));
            dialog.setNextBtTv(getString(R.string.user_setting_block_detail_tv));
            dialog.setCancelBt(getString(R.string.base_cancel_tv));
            dialog.setCancelBtColor(R.color.white_color);
            dialog.setNextBtColor(R.color.story_item_tag_item_tv);
            dialog.show();
            dialog.setContentVisible(false);
            dialog.setContentCenter(true);
        }
    }
}
