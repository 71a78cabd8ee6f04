/*
 * Shows the people found for one tag as a two-column grid with pull-to-refresh and load-more. The
 * tag arrives as JSON in the fragment arguments, set by HomeSearchFragment.initTabs; initView
 * parses it, asks the presenter for the first results, and builds the list, seeded either from a
 * cached first-tag list or with six blank rows. The presenter answers through showTagItems,
 * showMoreTags and showTagError, which end the refresh or load-more animation and set the
 * no-more-data state when fewer than getSpanCount rows arrive. A layout listener tracks whether
 * the soft keyboard is open, for isKeyboardShown.
 */
package com.teltero.human.view.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.human.HumanTagEntity;
import com.teltero.been.human.HumanTagForHumanEntity;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.adapter.HumanAdventureListAdp;
import com.teltero.human.clicklisten.HomeSearchTagFrgClickRestriction;
import com.teltero.human.contract.HomeSearchTagFrgContract;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.teltero.api.dagger.component.ActivityComponent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import presenters.HomeSearchTagPresenter;

/**
 * Title:人类列表--根据标签ID检索
 * <p>
 * Description:人类列表--根据标签ID检索
 */
@Route(path = "/home_search_tag/teltero/fragment/")
public class HomeSearchTagFragment extends HomeSearchTagFrgContract.View {
    /**
     * tag entity
     */
    private HumanTagEntity tagEntity;
    @Inject
    protected HomeSearchTagPresenter presenter;

    /**
     * Created in initList; showTagItems passes results to addData, and showMoreTags passes them to
     * replaceData.
     */
    private HumanAdventureListAdp adapter;

    @BindView(R2.id.home_search_tag_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.home_search_tag_list_rv)
    RecyclerView rv_list;
    @BindView(R2.id.home_search_tag_base_layout_rl)
    RelativeLayout rl_baseLayout;

    /**
     * Threshold returned by getSpanCount: a response with fewer rows than this, for example 4 of
     * 6, sets the no-more-data state.
     */
    private final int pageSize = 6;

    /**
     * Last keyboard state computed by the layout listener; isKeyboardShown returns it.
     */
    private boolean isKeyboardVisible = false;

    @Override
    public HomeSearchTagPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int bindLayoutId() {
        return R.layout.home_search_tag_fragment;
    }

    @Override
    protected void initOnClicked() {
        // The shared click handler only receives the presenter here; no views in this fragment are
        // attached to it.
        HomeSearchTagFrgClickRestriction.getInstance().initPresenter(presenter);

    }

    @Override
    protected void initView(View rootView) {
        // Reads the tag JSON that HomeSearchFragment.initTabs stored under this key; while
        // tagEntity is null, refreshTags and loadMoreTags skip their presenter calls.
        String data = getArguments().getString("INTENT_HOME_SEARCH_TAG_KEY");
        if (!TextUtils.isEmpty(data)) {
            tagEntity = GsonTools.getInstance().fromJson(data, HumanTagEntity.class);
            if (tagEntity != null) {
                // Requests the first page for this tag as soon as the tag is known.
                presenter.refreshTags(tagEntity.getTagId());
            }
        }
        registerKeyboardListener();
        initList();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void injectComponent(ActivityComponent injector) {
        injector.inject(this);
    }

    @Override
    public int getSpanCount() {
        return pageSize;
    }

    private void registerKeyboardListener() {
        // Uses the same one-fifth test as the home fragment: for example, 700px hidden out of a
        // 2000px root exceeds 400px, so the keyboard counts as open.
        rl_baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // Get the rectangular area of the root view
                    Rect r = new Rect();
                    getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                    // Get the height of the root view
                    int screenHeight = getActivity().getWindow().getDecorView().getRootView().getHeight();

                    // Calculate the keyboard height
                    int keypadHeight = screenHeight - r.bottom;

                    // Determine whether the keyboard pops up or hides
                    boolean isKeyboardVisible = keypadHeight > screenHeight / 5; // Judged by the proportion of the keyboard height

                    if (isKeyboardVisible) {
                        if (!HomeSearchTagFragment.this.isKeyboardVisible) {
                            HomeSearchTagFragment.this.isKeyboardVisible = true;
                            // The keyboard just popped up, you can do some UI update or other operations
                        }
                    } else {
                        if (HomeSearchTagFragment.this.isKeyboardVisible) {
                            HomeSearchTagFragment.this.isKeyboardVisible = false;
                            // Keyboard has just been hidden, you can do some UI update or other operations
                        }
                    }
                } catch (Exception e) {

                }

            }
        });
    }


    private void initList() {
        // Seeds the grid. The cached first-tag list is used only when it is non-empty and
        // SPHelper's first tag ID equals this tag's ID; otherwise six empty rows are shown.
        ArrayList<HumanTagForHumanEntity.RowsDTO> rowsDTOList = new ArrayList<>();
        String humanListJson = getActivityComponent().dataManager().getSharePreferenceHelper().getFirstHumanList();
        if (!TextUtils.isEmpty(humanListJson) && SPHelper.getFirstTagId().equals(tagEntity.getTagId())) {
            HumanTagForHumanEntity humanTagForHumanEntity = GsonTools.getInstance().fromJson(humanListJson, HumanTagForHumanEntity.class);
            if (humanTagForHumanEntity.getRows() != null) {
                rowsDTOList = humanTagForHumanEntity.getRows();
            }
        }
        if(rowsDTOList.size() == 0){
            rowsDTOList.add(new HumanTagForHumanEntity.RowsDTO());
            rowsDTOList.add(new HumanTagForHumanEntity.RowsDTO());
            rowsDTOList.add(new HumanTagForHumanEntity.RowsDTO());
            rowsDTOList.add(new HumanTagForHumanEntity.RowsDTO());
            rowsDTOList.add(new HumanTagForHumanEntity.RowsDTO());
            rowsDTOList.add(new HumanTagForHumanEntity.RowsDTO());
        }
        // Two columns. Change animations are switched off and then the item animator is removed
        // entirely, so updates redraw without animation; setHasFixedSize tells the RecyclerView
        // that adapter changes do not alter its own size.
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
        rv_list.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_list.setItemAnimator(null); // disable item animations
        rv_list.setHasFixedSize(true);
        adapter = new HumanAdventureListAdp(rowsDTOList);
        rv_list.setAdapter(adapter);

        // configure refreshing and loading more controls
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        // The footer finishes with no delay, and auto load-more is off, so more rows load only on
        // an explicit pull past the end.
        classicsFooter.setFinishDuration(0);
        MaterialHeader classicsHeader = new MaterialHeader(getContext());
        classicsHeader.setColorSchemeColors(
                 0xFF222222,
                 0xFF666666,
                 0xFF669900,
                 0xFFAA66CC,
                 0xFFFF8800
        );
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        // Pulling down refreshes and pulling up loads more for the current tag, through
        // refreshTags and loadMoreTags.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshTags();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreTags();
            }
        });
    }

    /**
     * Load more
     */
    public void loadMoreTags() {
        if (tagEntity != null) {
            presenter.loadMoreTags(tagEntity.getTagId());
        }
    }

    /**
     * refresh tags
     */
    public void refreshTags() {
        if (tagEntity != null) {
            presenter.refreshTags(tagEntity.getTagId());
        }
    }

    @Override
    public void showTagItems(List<HumanTagForHumanEntity.RowsDTO> tagHumanList) {
        // Ends the refresh animation, appends the rows and clears the no-more-data state; fewer
        // rows than getSpanCount, for example 3 of 6, switches the footer to no more data.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        adapter.addData(tagHumanList);
        smartRefreshLayout.setNoMoreData(false);
        if (tagHumanList.size() < getSpanCount()) {
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public boolean isKeyboardShown() {
        // Returns the state cached by the layout listener.
        return isKeyboardVisible;
    }

    @Override
    public void hideKeyboard() {
        // Hides the input method for the window that holds the root layout; errors such as a
        // detached activity are caught.
        super.hideKeyboard();
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rl_baseLayout.getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    @Override
    public void showMoreTags(List<HumanTagForHumanEntity.RowsDTO> moreItems) {
        // Ignores results that arrive after the fragment is no longer added to its activity.
        // Otherwise it ends the load-more animation, replaces the adapter data with moreItems, and
        // sets the no-more-data state the same way as showTagItems.
        if (isAdded()) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
            }
            adapter.replaceData(moreItems);
            smartRefreshLayout.setNoMoreData(false);
            if (moreItems.size() < getSpanCount()) {
                smartRefreshLayout.setNoMoreData(true);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showTagError() {
        // On failure both animations are stopped so that neither indicator keeps running; the list
        // data is left unchanged.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

}
