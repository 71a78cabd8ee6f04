/*
 * Shows a two-column grid of people under a scrolling cloud of tags, inside a collapsing app bar
 * whose header shows the current tag's colour and name. The grid first shows a list cached as JSON
 * in shared preferences, and the presenter then fills it. onTagForHumanLoaded replaces the rows
 * and resets paging, while showTagForHuman appends the next page that the end-of-list scroll
 * listener requests. Picking a tag, by a click or through selectTag, asks the presenter for page 1
 * of that tag and remembers the tag so the header can change once results arrive. The tag cloud
 * scrolls only while the fragment is visible and the app bar is fully expanded.
 */
package com.teltero.human.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.common.reflect.TypeToken;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.audio.MediaManager;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.human.HumanTagEntity;
import com.teltero.been.human.HumanTagForHumanEntity;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.adapter.HumanAdventureListAdp;
import com.teltero.human.clicklisten.HumanAdventureEndScrollListener;
import com.teltero.human.clicklisten.HumanAdventureFrgClickRestriction;
import com.teltero.human.contract.HumanAdventureFrgContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.tag.TagCloudView;
import com.teltero.src.widget.tag.TagRoundImageView;

import java.util.ArrayList;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenters.HumanAdventurePresenter;
import tags.HumanTagAdapter;

@Route(path = "/human_adventure/teltero/fragment/")
@SuppressLint("NonConstantResourceId")
public class HumanAdventureFragment extends HumanAdventureFrgContract.View {

    /**
     * Filled by component.injectAdventure in inject().
     */
    @Inject
    protected HumanAdventurePresenter presenter;
    @BindView(R2.id.human_adventure_list)
    RecyclerView humanAdventureList;
    private HumanAdventureListAdp adapter;
    @BindView(R2.id.human_adventure_search_img)
    TELTEROImageView humanAdventureSearchImg;
    @BindView(R2.id.human_adventure_tag_view)
    TagCloudView humanAdventureTagView;
    private HumanTagAdapter tagAdapter;
    @BindView(R2.id.human_adventure_app_bar)
    AppBarLayout humanAdventureAppBar;
    @BindView(R2.id.human_adventure_collapsing_layout)
    CollapsingToolbarLayout humanAdventureCollapsingLayout;
    /**
     * Null until setTagList gets data; tag clicks and selectTag do nothing while it is null.
     */
    private ArrayList<HumanTagEntity> tagList;
    @BindView(R2.id.human_adventure_header_icon)
    TagRoundImageView humanAdventureHeaderIcon;
    @BindView(R2.id.human_adventure_header_title_tv)
    TELTEROTextView humanAdventureHeaderTitleTv;
    @BindView(R2.id.human_adventure_roam_layout)
    LinearLayout humanAdventureRoamLayout;
    private HumanAdventureEndScrollListener endScrollListener;
    /**
     * Starts at 20, the smallest size getReloadSize can return.
     */
    int loadCount = 20;
    /**
     * Tag of the most recent request; onTagForHumanLoaded redraws the header from it.
     */
    private HumanTagEntity selectedTag;

    @Override
    public int bindLayoutId() {
        return R.layout.human_adventure_fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void inject(ActivityComponent component) {
        component.injectAdventure(this);
    }

    @Override
    protected void initView(View view) {
        // initHumanList runs before loadInitialData because it creates adapter and
        // endScrollListener, which getReloadSize, showTagForHuman and onTagForHumanLoaded
        // dereference.
        initParams();
        initHumanList();
        presenter.loadInitialData();
        initExtra();
    }

    @Override
    protected void initOnClicked() {
        // The object from getInstance gets the presenter before it is set as the listener on the
        // search icon and the roam layout.
        HumanAdventureFrgClickRestriction.getInstance().initPresenter(presenter);
        humanAdventureSearchImg.setOnClickListener(HumanAdventureFrgClickRestriction.getInstance());
        humanAdventureRoamLayout.setOnClickListener(HumanAdventureFrgClickRestriction.getInstance());
        humanAdventureTagView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                if(tagList == null){
                    return;
                }
                //防止重复点击
                if (!FastClickUtil.isFastClick()) {
                    return;
                }
                //未登录，点击tag热门按钮
                if (!SPHelper.isLogin()) {
                    AdjustTools.eventAdjust(ApiApplication.getApplication(), "SI-0010未登录时，奇遇页点击tag");
                }
                //点击聚类tag热门按钮
                AdjustTools.eventAdjust(ApiApplication.getApplication(), "ME-0002奇遇》点击聚类tag");
                // Reloads from page 1 with at least 20 rows or the current row count, so a grid
                // showing 50 rows asks for 50 rows of the new tag; the header changes later, in
                // onTagForHumanLoaded.
                presenter.requestHumansByTag(tagList.get(position).getTagId(), 1, getReloadSize(), false);
                selectedTag = tagList.get(position);
            }
        });
        humanAdventureAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                try {
                    // An offset of 0 means the bar is fully expanded; any collapse, even a partial
                    // one, pauses the cloud, and exceptions from the cloud are ignored.
                    if (verticalOffset != 0) {
                        humanAdventureTagView.stopScroll();
                    } else {
                        //说明展开发生了变化
                        humanAdventureTagView.startScroll();
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    private void initExtra() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            // On becoming visible, the tags are read again from preferences, so the cloud and the
            // header follow whatever list was last stored there.
            if (!hidden) {
                setTagList(null);
                humanAdventureTagView.startScroll();
            } else {
                humanAdventureTagView.stopScroll();
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the cloud and frees the shared media player when the fragment leaves the
        // foreground; onResume restarts the cloud only if the fragment is not hidden.
        humanAdventureTagView.stopScroll();
        MediaManager.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!isHidden()) {
                setTagList(null);
                humanAdventureTagView.startScroll();
            } else {
                humanAdventureTagView.stopScroll();
            }
        } catch (Exception ignored) {

        }
    }

    private void initParams() {
    }

    private void initHumanList() {
        ArrayList<HumanTagForHumanEntity.RowsDTO> data = new ArrayList<>();
        // Cached JSON of the first page; if it is empty or has no rows, the grid starts with an
        // empty list rather than null.
        String firstHumanList = getActivityComponent().dataManager().getSharePreferenceHelper().getFirstHumanList();
        if (!TextUtils.isEmpty(firstHumanList)) {
            HumanTagForHumanEntity entity = GsonTools.getInstance().fromJson(firstHumanList, HumanTagForHumanEntity.class);
            if (entity.getRows() != null) {
                data = entity.getRows();
            }
        }

        adapter = new HumanAdventureListAdp(data);
        // The scroll listener is built on this same two-column layout manager.
        GridLayoutManager lim = new GridLayoutManager(requireActivity(), 2);
        humanAdventureList.setLayoutManager(lim);
        humanAdventureList.setAdapter(adapter);
        endScrollListener = new HumanAdventureEndScrollListener(lim).setPresenter(presenter);
        humanAdventureList.addOnScrollListener(endScrollListener);
    }

    private void selectPermanentTag(ArrayList<HumanTagEntity> datas) {
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            return;
        }
        Integer res = null;
        // Takes the first tag marked permanent, or else the first tag; for tags [A, B permanent, C
        // permanent] the header shows B.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getPermanent()) {
                res = i;
                break;
            }
        }
        if (res == null) {
            res = 0;
        }
        updateTagHeader(datas.get(res));
    }

    @Override
    public HumanAdventurePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showTagForHuman(HumanTagForHumanEntity rows) {
        adapter.addData(rows.getRows());
    }

    @Override
    public int getReloadSize() {
        // Returns the request size and also stores it for getPageSize. For example, 35 items shown
        // gives 35, and 8 items gives 20.
        loadCount = Math.max(adapter.getData().size(), 20);
        return Math.max(adapter.getData().size(), 20);
    }

    @Override
    public int getPageSize() {
        // Holds the value last computed by getReloadSize, and 20 before the first call.
        return loadCount;
    }

    @Override
    public void startVideo() {
        super.startVideo();
        // Skipped when the views have been unbound.
        if (humanAdventureTagView != null) {
            humanAdventureTagView.startScroll();
        }

    }

    @Override
    public void stopVideo() {
        super.stopVideo();
        if (humanAdventureTagView != null) {
            humanAdventureTagView.stopScroll();
        }
    }

    // 获取标签列表
    @Override
    public ArrayList<HumanTagEntity> getTagList() {
        return tagList;
    }

    @Override
    public void onTagForHumanLoaded(HumanTagForHumanEntity rows) {
        // Replaces the rows and resets the scroll listener's paging to match the fresh list.
        adapter.refresh(rows.getRows());
        endScrollListener.resetPaging();
        // The header is redrawn only after results come back, from the tag stored when the request
        // was made.
        if (selectedTag != null)
            updateTagHeader(selectedTag);
    }

    @Override
    public void setTagList(ArrayList<HumanTagEntity> data) {
        try {
            // A null argument means reload from shared preferences; an empty stored string leaves
            // tagList, the cloud and the header as they were.
            if (data == null) {
                ArrayList<HumanTagEntity> datas = new ArrayList<>();
                String humeTagList = getDataManager().getSharePreferenceHelper().getHumeTagList();
                if (!TextUtils.isEmpty(humeTagList)) {
                    datas = (ArrayList<HumanTagEntity>) GsonTools.getInstance()
                            .fromJson(humeTagList, new TypeToken<ArrayList<HumanTagEntity>>() {
                            }.getType());
                    tagList = datas;
                    tagAdapter = new HumanTagAdapter(requireActivity(), datas);
                    humanAdventureTagView.setAdapter(tagAdapter);
                    selectPermanentTag(datas);
                }

            } else {
                // Tags passed in directly replace the cloud but do not change the header, unlike
                // the preference path.
                tagAdapter = new HumanTagAdapter(requireActivity(), data);
                humanAdventureTagView.setAdapter(tagAdapter);
                tagList = data;
            }
        } catch (Exception e) {

        }

    }

    //选择tag
    @Override
    public void selectTag(HumanTagEntity submit) {
        // Makes the same request as a tag click, but without the fast-click check or the analytics
        // events.
        if (tagList == null) {
            return;
        }
        presenter.requestHumansByTag(submit.getTagId(), 1, getReloadSize(), false);
        selectedTag = submit;
    }

    //更新头部的tag图标和标题
    @Override
    public void updateTagHeader(HumanTagEntity data) {
        if (data == null) {
            return;
        }
        // Each view is null-checked because the binding's unbind sets these fields to null.
        if (humanAdventureHeaderIcon != null)
            humanAdventureHeaderIcon.setColor(data.getBallColors());
        if (humanAdventureHeaderTitleTv != null) {
            // getFontColor must return a string that Color.parseColor accepts, such as #RRGGBB;
            // otherwise it throws.
            humanAdventureHeaderTitleTv.setTextColor(Color.parseColor(data.getFontColor()));
            humanAdventureHeaderTitleTv.setText(data.getName());
        }
    }

    @Override
    public void onFilterReset() {
        super.onFilterReset();
        // Same teardown as onPause.
        humanAdventureTagView.stopScroll();
        MediaManager.getInstance().release();
    }

    @Override
    public void onTagsReset() {
        super.onTagsReset();

        // Same as onResume, but without a try block, so an exception from startScroll or
        // stopScroll propagates.
        if (!isHidden()) {
            setTagList(null);
            humanAdventureTagView.startScroll();
        } else {
            humanAdventureTagView.stopScroll();
        }
    }

    @Override
    public void resetView() {
    }
}
