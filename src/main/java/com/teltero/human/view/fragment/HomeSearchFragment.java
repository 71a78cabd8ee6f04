/*
 * Shows the human tag search home screen: a search box, a one-item banner, and a tab strip bound
 * to a ViewPager with one HomeSearchTagFragment per tag. initView focuses the search field, builds
 * the banner, starts watching layout changes to track the soft keyboard, fills the tabs from tag
 * JSON cached in shared preferences, then asks the presenter to load data; the presenter later
 * calls showTagList and showBanners with fresh data. tagList holds the current tags and feeds both
 * the tab titles and the per-page fragments, and updateTabStyles restyles every title whenever a
 * tab is tapped or a page is selected. Drag-state flags make a toast appear once per drag at the
 * first or last tab. Clicks and the search editor action go through one shared
 * HomeSearchFrgClickRestriction instance that is given the presenter.
 */
package com.teltero.human.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.common.reflect.TypeToken;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.human.BannerEntity;
import com.teltero.been.human.HumanTagEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.adapter.HomeSearchTagViewPagerAdapter;
import com.teltero.human.clicklisten.HomeSearchFrgClickRestriction;
import com.teltero.human.contract.HomeSearchFrgContract;
import com.teltero.src.widget.TELTEROEditText;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.teltero.api.dagger.component.ActivityComponent;
import presenters.HomeSearchPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Title:人类标签搜索首页
 * <p>
 * Description:人类标签搜索首页
 */
@Route(path = "/home_search_fragment/teltero/fragment/")
public class HomeSearchFragment extends HomeSearchFrgContract.View {

    /**
     * Filled by injectComponent; initOnClicked hands it to the shared click handler, and
     * getPresenter returns it.
     */
    @Inject
    protected HomeSearchPresenter presenter;
    @BindView(R2.id.home_search_ed)
    TELTEROEditText et_search;
    @BindView(R2.id.home_search_iv)
    ImageView iv_search;
    @BindView(R2.id.home_search_tab)
    SlidingTabLayout tl_tab;
    @BindView(R2.id.home_search_vp)
    ViewPager vp_pager;
    /**
     * Root layout: its clicks go to the shared click handler, and its layout passes drive keyboard
     * detection.
     */
    @BindView(R2.id.home_search_base_layout_ll)
    LinearLayout ll_baseLayout;

    @BindView(R2.id.home_search_top_img_banner)
    Banner img_banner;
    /**
     * tag list data
     */
    private ArrayList<HumanTagEntity> tagList;
    /**
     * is last tab select
     */
    private boolean isLastTabSelected = false;
    /**
     * is first tab select
     */
    private boolean isFirstTabSelected = true;
    /**
     * is view page dragging
     */
    private boolean isPageDragging = false;
    /**
     * is view page scrolling
     */
    private boolean isPageScrolling = false;
    /**
     * is last tab scrolled to end
     */
    private boolean isLastTabNotified = true;
    /**
     * is first tab scrolled to end
     */
    private boolean isFirstTabNotified = true;

    /**
     * Last keyboard state computed by the global layout listener; isKeyboardShown returns it so a
     * tab tap can close the keyboard.
     */
    private boolean isKeyboardVisible = false;

    /**
     * Held so onDestroyView can pass it to removeOnGlobalLayoutListener and then drop the
     * reference.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    @Override
    public void onDestroyView() {
        // Skipped when no listener was registered or the fragment is detached, because
        // getActivity() would then be null.
        if (keyboardLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public HomeSearchPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int bindLayoutId() {
        return R.layout.home_search_fragment;
    }

    @Override
    protected void initOnClicked() {
        // The click handler is one shared instance, so it receives the presenter before it is
        // attached to the search icon, the root layout and the editor action.
        HomeSearchFrgClickRestriction.getInstance().initPresenter(presenter);
        iv_search.setOnClickListener(HomeSearchFrgClickRestriction.getInstance());
        ll_baseLayout.setOnClickListener(HomeSearchFrgClickRestriction.getInstance());
        et_search.setOnEditorActionListener(HomeSearchFrgClickRestriction.getInstance());
        // Tab选择监听
        tl_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Hide the soft keyboard if it is showing
                if (isKeyboardShown()) {
                    // A tab tap closes the keyboard only when the layout listener last saw it
                    // open.
                    hideKeyboard();
                }
                // 更新标签样式
                updateTabStyles(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vp_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Both flags come from the same test, so each is true only while the user is
                // dragging; leaving the drag state re-arms the matching one-shot hint flag.
                isPageDragging = state == ViewPager.SCROLL_STATE_DRAGGING;
                if (!isPageDragging) {
                    isLastTabNotified = true;
                }
                isPageScrolling = state == ViewPager.SCROLL_STATE_DRAGGING;
                if (!isPageScrolling) {
                    isFirstTabNotified = true;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Detect if at the end of the last tab
                if (isLastTabSelected && isPageDragging && positionOffsetPixels == 0) {
                    // When the last tab is selected and a drag reports a zero pixel offset, the
                    // end hint is shown once; the notified flag stays cleared until the drag ends.
                    if (isLastTabNotified) {
                        isLastTabNotified = false;
                        showLastEndHint();
                    }
                }
                // Detect if at the end of the first tab
                if (isFirstTabSelected && isPageScrolling && positionOffsetPixels == 0) {
                    // Same one-shot logic for the first tab, keyed on isPageScrolling and
                    // isFirstTabNotified.
                    if (isFirstTabNotified) {
                        isFirstTabNotified = false;
                        showFirstEndHint();
                    }
                }
            }

            @Override
            public void onPageSelected(int index) {
                // The last-tab test uses the tab strip's count, which matches the pager's page
                // count because initTabs builds both from tagList.
                isLastTabSelected = index == tl_tab.getTabCount() - 1;
                isFirstTabSelected = index == 0;
                // When switching Tab, update UI
                updateTabStyles(index);
            }
        });
    }

    @Override
    protected void initView(View rootView) {
        // Order matters here: showTagList(null) fills the tabs from cached tags right away, and
        // presenter.loadData then fetches fresh content that arrives through showTagList and
        // showBanners.
        et_search.requestFocus();
        initBanner();
        registerKeyboardListener();
        showTagList(null);
        presenter.loadData();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void injectComponent(ActivityComponent injector) {
        injector.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when getUserVisibleHint reports the fragment as visible, so hidden
        // instances skip the reload.
        if (getUserVisibleHint()) {
            presenter.refreshData();
        }
    }

    /**
     * Tab style update
     *
     * @param position selection
     */

    private void updateTabStyles(int position) {
        // Resets every tab title to the unselected style, then marks the title at position as
        // selected. Margins are 0dp on the left of the first tab and 4dp on the others, with 4dp
        // on the right of all; padding is 16dp horizontally and 4dp vertically. With a null
        // tagList the exception is caught and nothing is restyled.
        try {
            for (int i = 0; i < tagList.size(); i++) {
                TextView tabTextView = tl_tab.getTitleView(i);
                if (tabTextView != null) {
                    // The cast requires the title's layout params to be RelativeLayout params;
                    // otherwise the ClassCastException is caught and styling stops.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabTextView.getLayoutParams();
                    if (i == 0) {
                        params.leftMargin = AutoSizeUtils.dp2px(getContext(), 0);
                    } else {
                        params.leftMargin = AutoSizeUtils.dp2px(getContext(), 4);
                    }
                    params.rightMargin = AutoSizeUtils.dp2px(getContext(), 4);
                    tabTextView.setLayoutParams(params);
                    tabTextView.setPadding(AutoSizeUtils.dp2px(getContext(), 16), AutoSizeUtils.dp2px(getContext(), 4), AutoSizeUtils.dp2px(getContext(), 16), AutoSizeUtils.dp2px(getContext(), 4));
                    // Set default text color and background
                    tabTextView.setBackgroundResource(R.drawable.home_search_tag_un_select_round_bg);
                    tabTextView.setTextColor(getResources().getColor(R.color.home_search_tag_unselected_color));
                }
            }

            // Set the text style of the selected Tab
            if (position < tl_tab.getTabCount()) {
                // Guarded by the tab count, so a position past the last tab leaves every title
                // unselected.
                TextView selectedTabTextView = tl_tab.getTitleView(position);
                if (selectedTabTextView != null) {
                    // Set selected text color and background
                    selectedTabTextView.setBackgroundResource(R.drawable.home_search_tag_select_round_bg);
                    selectedTabTextView.setTextColor(getResources().getColor(R.color.home_search_tag_selected_color));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Prompt at the end of the top
     */

    private void showFirstEndHint() {
        // Shows the end-of-list message as a toast; showLastEndHint shows the same text.
        ToastUtils.show(getString(R.string.home_search_scrolled_end_tv));
    }

    private void showLastEndHint() {
        ToastUtils.show(getString(R.string.home_search_scrolled_end_tv));
    }

    /**
     * Prepare tag name array
     *
     * @return tag name array
     */
    private String[] getTagNames() {
        // Returns null rather than an empty array when tagList is null or empty, so callers test
        // for null. Example: tags named A and B give {"A", "B"} in list order.
        if (tagList != null && tagList.size() > 0) {
            List<String> tagNames = new ArrayList<>();
            for (int i = 0; i < tagList.size(); i++) {
                tagNames.add(tagList.get(i).getName());
            }
            return tagNames.toArray(new String[0]);
        }
        return null;
    }

    /**
     * Initialize Tab
     *
     * @param tagList Label list
     */
    private void initTabs(List<HumanTagEntity> tagList) {
        // Builds pages only when both the argument and the field hold tags. The loop counts
        // this.tagList but reads the argument, which lines up because showTagList refills the
        // field with the same items just before calling.
        if (tagList != null && tagList.size() > 0 && getTagNames() != null) {
            List<HomeSearchTagFragment> fragments = new ArrayList<>();
            for (int i = 0; i < this.tagList.size(); i++) {
                // Each page is a HomeSearchTagFragment created through the router path, with its
                // tag serialized to JSON under INTENT_HOME_SEARCH_TAG_KEY, which
                // HomeSearchTagFragment.initView parses back.
                fragments.add((HomeSearchTagFragment) ARouter.getInstance().build("/home_search_tag/teltero/fragment/").withString("INTENT_HOME_SEARCH_TAG_KEY", GsonTools.getInstance().toJson(tagList.get(i))).navigation());
            }
            // Pages are added to this fragment's child fragment manager.
            HomeSearchTagViewPagerAdapter adapter = new HomeSearchTagViewPagerAdapter(getChildFragmentManager(), fragments);
            vp_pager.setAdapter(adapter);
            // Keeps two pages on each side of the current one alive, so nearby tag lists are not
            // rebuilt on every swipe.
            vp_pager.setOffscreenPageLimit(2);
            // Titles come from getTagNames, so tab i labels the page for tag i; styling then
            // starts with tab 0 selected, which matches isFirstTabSelected starting true.
            tl_tab.setViewPager(vp_pager, getTagNames());
            updateTabStyles(0);
        }
    }

    /**
     * Initialize banner
     */
    private void initBanner() {
        // Builds one local banner entry whose id "000" and jump type 1 make onBindView load a
        // bundled image instead of a URL. The image is chosen by substring of
        // VariableConfig.APP_LANGUAGE, checked in the order zh, ja, ko, with English as the
        // fallback; for example, a value containing "ja" selects home_banner_ja.
        List<BannerEntity> bannerEntities = new ArrayList<>();
        BannerEntity entity = new BannerEntity();
        entity.setId("000");
        entity.setJumpType(1);
        entity.setJumpLink("");
        entity.setCoverImg("");
        if (VariableConfig.APP_LANGUAGE.contains("zh")) {
            entity.setResourceImg(R.mipmap.home_banner_cn);
        } else if (VariableConfig.APP_LANGUAGE.contains("ja")) {
            entity.setResourceImg(R.mipmap.home_banner_ja);
        } else if (VariableConfig.APP_LANGUAGE.contains("ko")) {
            entity.setResourceImg(R.mipmap.home_banner_ko);
        } else {
            entity.setResourceImg(R.mipmap.home_banner_en);
        }
        bannerEntities.add(entity);
        // Set multiple transformations, not limited to only use rounded corners
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCorners(AutoSizeUtils.dp2px(getContext(), 8))
        );
        // Each image is center-cropped and then given 8dp rounded corners, so the corners apply to
        // the cropped bounds.
        RequestOptions options = new RequestOptions()
                .transform(multi);
        img_banner.setAdapter(new BannerImageAdapter<BannerEntity>(bannerEntities) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerEntity data, int position, int size) {
                        // Only the built-in entry (id "000", jump type 1) loads the drawable
                        // resource; every other entry, such as those passed to showBanners, loads
                        // its cover image.
                        if(data.getId().equals("000") && data.getJumpType() == 1){
                            Glide.with(getContext())
                                    .load(data.getResourceImg())
                                    .apply(options)
                                    .into(holder.imageView);
                        }else{
                            Glide.with(getContext())
                                    .load(data.getCoverImg())
                                    .apply(options)
                                    .into(holder.imageView);
                        }
                    }
                }).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()), true)
                .setIndicatorSelectedColor(getResources().getColor(R.color.white_color))
                .setIndicatorNormalColorRes(R.color.five_white)
                .setIndicatorSelectedWidth(BannerConfig.INDICATOR_NORMAL_WIDTH)
                .setOnBannerListener(new OnBannerListener<BannerEntity>() {
                    @Override
                    public void OnBannerClick(BannerEntity entity, int position) {
                        // Jump type 1 is handed to the presenter. Other types open the jump link
                        // with an ACTION_VIEW intent, and an empty link does nothing.
                        if(entity.getJumpType() == 1){
                            presenter.handleBannerClick();
                        }else{
                            if(!TextUtils.isEmpty(entity.getJumpLink())){
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getJumpLink()));
                                getContext().startActivity(intent);
                            }
                        }
                    }
                });
    }

    /**
     * Show label list
     *
     * @param entityList data
     */
    @Override
    public void showTagList(List<HumanTagEntity> entityList) {
        // A null list means the cache is used: tags are parsed from the JSON stored in shared
        // preferences, and nothing changes if that string is empty. A non-null list replaces the
        // current tags. In both cases tagList is cleared and refilled before initTabs, so the
        // field and the pages stay in step, and exceptions from parsing or tab setup are caught
        // here.
        super.showTagList(entityList);
        try {
            if (entityList == null) {
                ArrayList<HumanTagEntity> localTags = new ArrayList<>();
                String localTagsJson = getDataManager().getSharePreferenceHelper().getHumeTagList();
                if (!TextUtils.isEmpty(localTagsJson)) {
                    localTags = GsonTools.getInstance().fromJson(localTagsJson, new TypeToken<ArrayList<HumanTagEntity>>() {
                    }.getType());
                    if (tagList == null) {
                        tagList = new ArrayList<>();
                    }
                    tagList.clear();
                    tagList.addAll(localTags);
                    initTabs(localTags);
                }
            } else {
                if (tagList == null) {
                    tagList = new ArrayList<>();
                }
                tagList.clear();
                // A non-null but empty list clears tagList, but initTabs then does nothing, so the
                // previous pager adapter stays in place.
                tagList.addAll(entityList);
                initTabs(entityList);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Treats the soft keyboard as open when the part of the screen below the visible window frame
     * is more than one fifth of the root view height. Example: a root height of 2000px with a
     * visible bottom of 1200px gives 800px, which is over 400px, so the keyboard counts as open; a
     * visible bottom of 1900px gives 100px, so it counts as closed.
     */
    private void registerKeyboardListener() {
        // The listener is stored in keyboardLayoutListener as it is registered, so onDestroyView
        // can remove it.
        ll_baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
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
                        // The field changes only on a transition and is left untouched on layout
                        // passes that keep the same state.
                        if (!HomeSearchFragment.this.isKeyboardVisible) {
                            HomeSearchFragment.this.isKeyboardVisible = true;
                            // The keyboard just popped up, you can do some UI update or other operations
                        }
                    } else {
                        if (HomeSearchFragment.this.isKeyboardVisible) {
                            HomeSearchFragment.this.isKeyboardVisible = false;
                            // Keyboard has just been hidden, you can do some UI update or other operations
                        }
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * @return whether the soft keyboard is showing
     */
    @Override
    public boolean isKeyboardShown() {
        // Reports the state from the last layout pass rather than querying the system, so it can
        // lag until the next pass.
        return isKeyboardVisible;
    }

    @Override
    public void hideKeyboard() {
        // After the base behaviour, the input method is asked to hide using the search field's
        // window token; failures such as a detached fragment are caught.
        super.hideKeyboard();
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    /**
     * show banners
     *
     * @param entities data
     */
    @Override
    public void showBanners(List<BannerEntity> entities) {
        // A null or empty list keeps the banner's current data, so the built-in entry stays when
        // nothing is returned.
        super.showBanners(entities);
        if (entities != null && entities.size() > 0) {
            img_banner.setDatas(entities);
        }
    }
}
