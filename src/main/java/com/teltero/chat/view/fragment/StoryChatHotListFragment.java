/*
 * Shows the hot story list in a RecyclerView inside a SmartRefreshLayout, and first shows a cached
 * JSON copy read from SPHelper. initView sets up the list and the refresh header and footer, then
 * parses the cache and passes the result, or an empty list, through setHotStoryList. Each resume
 * and each pull-down asks the presenter for the list again, and each pull-up asks for more.
 * setHotStoryList replaces the adapter data and writes it back to the cache, while
 * appendHotStoryList adds a batch. Both treat a batch of fewer than 20 items as the last page and
 * show the empty layout when the adapter holds nothing.
 */
package com.teltero.chat.view.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.reflect.TypeToken;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.chat.StoryChatListEntity;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.adapter.StoryChatHotListAdapter;
import com.teltero.chat.clicklisten.StoryChatHotListFrgClickRestriction;
import com.teltero.chat.contract.StoryChatHotListFrgContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import presenter.StoryChatHotListFrgPresenter;

import com.teltero.api.dagger.component.ActivityComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 列表
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/story_chat_hot_list/teltero/fragment/")
public class StoryChatHotListFragment extends StoryChatHotListFrgContract.View {

    /**
     * 顶部返回按钮.
     */
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    /**
     * 顶部返回按钮.
     */
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    /**
     * 顶部标题.
     */
    @BindView(R2.id.title_bar_left_new_tv)
    TELTEROTextView titleBarLeftTv;
    /**
     * 刷新列表.
     */
    @BindView(R2.id.story_chat_hot_list_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 列表.
     */
    @BindView(R2.id.story_chat_hot_list_list_rv)
    RecyclerView rv_list;
    /**
     * 无数据列表.
     */
    @BindView(R2.id.story_chat_hot_list_null_layout)
    RelativeLayout rl_null;

    /**
     * use按钮.
     */
    @BindView(R2.id.story_chat_hot_list_use_iv)
    ImageView iv_use;

    @Inject
    protected StoryChatHotListFrgPresenter presenter;

    /**
     * Created in initRecyclerAndRefresh and the real store of the list: getHotStoryList reads it
     * and setHotStoryList caches its data. setHotStoryList and appendHotStoryList call it without
     * a null check, so they need initView to have run.
     */
    private StoryChatHotListAdapter adapter;

    /**
     * Shared instance that listens for both the back button and the use button.
     */
    private StoryChatHotListFrgClickRestriction clickRestriction;

    @Override
    public int bindLayoutId() {
        return R.layout.story_chat_hot_list_fragment;
    }

    @Override
    protected void initView(View view) {
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        titleBarLeftTv.setVisibility(View.VISIBLE);
        titleBarLeftTv.setText(getContext().getResources().getString(R.string.story_chat_home_fragment_title));
        // Must come before loadLocalData, because setHotStoryList calls adapter.setData.
        initRecyclerAndRefresh();
        //加载本地数据
        loadLocalData();
    }

    //加载本地数据
    private void loadLocalData() {
        // TextUtils.isEmpty treats both null and "" as having no cache.
        String storyHotList = SPHelper.getStoryHotList();
        if (!TextUtils.isEmpty(storyHotList)) {
            // The anonymous TypeToken subclass captures List<StoryDTO>, so the parsed elements are
            // StoryDTO objects.
            List<StoryChatListEntity.StoryDTO> list = GsonTools.getInstance().fromJson(storyHotList, new TypeToken<List<StoryChatListEntity.StoryDTO>>() {
            }.getType());
            setHotStoryList(list);
        }
        else{
            // An empty list still goes through setHotStoryList. Zero is under 20, so the footer is
            // marked as having no more data, the empty layout is shown, and the empty adapter data
            // is written back to the cache.
            setHotStoryList(new ArrayList<>());
        }
    }

    private void initRecyclerAndRefresh() {
        //列表
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(manager);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        // With the animator removed, changed, added and removed items appear without animation.
        rv_list.setItemAnimator(null);
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size.
        rv_list.setHasFixedSize(true);
        adapter = new StoryChatHotListAdapter(getContext(), new ArrayList<>(), true);
        rv_list.setAdapter(adapter);

        ClassicsFooter footer = new ClassicsFooter(getContext());
        // A finish duration of zero hides the footer as soon as a load-more ends.
        footer.setFinishDuration(0);
        MaterialHeader header = new MaterialHeader(getContext());
        // The header cycles through these five colours while a refresh is running.
        header.setColorSchemeColors(0xFF222222, 0xFF666666, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setRefreshFooter(footer);
        // With auto load-more off, more items load only when the user pulls up at the end of the
        // list.
        smartRefreshLayout.setEnableAutoLoadMore(false);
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
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks the presenter for the first page again, so the cached list shown by
        // initView gets replaced once a reply arrives.
        presenter.loadHotList();
    }

    @Override
    protected void initOnClicked() {
        // getInstance returns a shared object, and initPresenter replaces any presenter it held
        // before with this one.
        clickRestriction = StoryChatHotListFrgClickRestriction.getInstance();
        clickRestriction.initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(clickRestriction);
        iv_use.setOnClickListener(clickRestriction);

    }

    @Override
    public void inject(ActivityComponent processor) {
        processor.inject(this);
    }

    @Override
    public void appendHotStoryList(List<StoryChatListEntity.StoryDTO> list) {
        super.appendHotStoryList(list);
        if (smartRefreshLayout != null) {
            // The load-more spinner stops before the batch is added.
            smartRefreshLayout.finishLoadMore();
        }
        // addData appends to the adapter's existing items rather than replacing them.
        adapter.addData(list);
        // When the views are already unbound, the data still reaches the adapter but no footer or
        // empty-layout state is updated.
        if (smartRefreshLayout == null) {
            return;
        }
        // The flag is reset before it is tested, so a full batch re-enables loading. For example,
        // 20 items keep load-more active, while 7 items mark the end and show the no-more-data
        // footer.
        smartRefreshLayout.setNoMoreData(false);
        if (list.size() < 20) {
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty layout follows the adapter's total size, not the batch size: appending 0 items
        // to a list of 20 keeps the list visible.
        if (getHotStoryList().size() > 0) {
            rl_null.setVisibility(View.GONE);
        } else {
            rl_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHotListRefresh() {
        super.onHotListRefresh();
        if (smartRefreshLayout != null) {
            // autoRefresh plays the header animation and fires the OnRefreshListener, which calls
            // refresh() and in turn presenter.loadHotList().
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public List<StoryChatListEntity.StoryDTO> getHotStoryList() {
        // Once the adapter exists it is the source of truth; before initView, the base class list
        // is returned.
        if (adapter != null) {
            return adapter.getData();
        }
        return super.getHotStoryList();
    }

    @Override
    public void setHotStoryList(List<StoryChatListEntity.StoryDTO> list) {
        super.setHotStoryList(list);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        // setData replaces the whole list, unlike addData in appendHotStoryList.
        adapter.setData(list);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setNoMoreData(false);
            // Uses the same 20-item threshold as appendHotStoryList. A cached list of 5 therefore
            // opens with load-more already ended until a longer reply arrives.
            if (list.size() < 20) {
                smartRefreshLayout.setNoMoreData(true);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (getHotStoryList().size() > 0) {
                rl_null.setVisibility(View.GONE);
            } else {
                rl_null.setVisibility(View.VISIBLE);
            }
        }
        //刷新数据保存到sp
        SPHelper.saveStoryHotList(GsonTools.getInstance().toJson(adapter.getData()));
    }

    @Override
    public void finishHotListLoading() {
        // Stops both the refresh and the load-more spinners without touching the list or the
        // no-more-data state.
        super.finishHotListLoading();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    public void loadMore() {
        // Reached from the footer's OnLoadMoreListener.
        presenter.loadMoreHotList();
    }

    public void refresh() {
        // Reached from the header's OnRefreshListener, and indirectly from onHotListRefresh
        // through autoRefresh.
        presenter.loadHotList();
    }
}
