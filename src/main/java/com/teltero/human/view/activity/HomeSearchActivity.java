/*
 * Hosts the home search screen: a search field above a row of category tabs, with one paged
 * fragment for each tag. Tags arrive through showTags, first from a JSON cache in shared
 * preferences during initView and then from any list the presenter passes back. Each such call
 * refills tagList and rebuilds the pager. Tab taps and page swipes both call updateTabStyles, so
 * the highlighted pill follows the current page. A global layout listener keeps isKeyboardShown
 * current, and tab selection reads it to hide the keyboard only while it is up.
 */
package com.teltero.human.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.common.reflect.TypeToken;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.human.HumanTagEntity;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.adapter.HomeSearchTagViewPagerAdapter;
import com.teltero.human.clicklisten.HomeSearchActClickRestriction;
import com.teltero.human.contract.HomeSearchActContract;
import com.teltero.human.view.fragment.HomeSearchTagFragment;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import me.jessyan.autosize.utils.AutoSizeUtils;
import presenter.HomeSearchActPresenter;
import toast.ToastUtils;

/**
 * 首页搜索主页
 */
@Route(path = "/home_search/teltero/activity/")
public class HomeSearchActivity extends HomeSearchActContract.View {
    @BindView(R2.id.home_search_back_iv)
    ImageView iv_back;
    @BindView(R2.id.home_search_ed)
    TELTEROEditText et_search;
    @BindView(R2.id.home_search_tv)
    TELTEROTextView tv_search;
    @BindView(R2.id.home_search_tab)
    SlidingTabLayout tl_tab;
    @BindView(R2.id.home_search_vp)
    ViewPager vp_pager;
    @BindView(R2.id.home_search_base_layout_ll)
    LinearLayout ll_baseLayout;
    @Inject
    protected HomeSearchActPresenter presenter;//presenter实例

    private boolean isLastTabSelected = false; // Default to last tab unselected
    private boolean isFirstTabSelected = true; // Default to first tab selected
    private boolean isDragging = false;
    private boolean isSettling = false;
    private boolean canShowLastTabTip = true; // For drag at last tab
    private boolean canShowFirstTabTip = true; // For drag at first tab

    /**
     * Set only by the global layout listener below. isKeyboardShown reports this flag.
     */
    private boolean isKeyboardShown = false;

    /**
     * Current tags, one entry per tab and page in the same order. showTags creates this list
     * lazily and refills it in place, and getTagNames, setupViewPager and updateTabStyles all read
     * it, so it must be filled before setupViewPager runs.
     */
    private ArrayList<HumanTagEntity> tagList;

    /**
     * 获取首页分类列表名称
     */
    private String[] getTagNames() {
        // Stays null for a null or empty tag list, and setupViewPager checks for that before
        // building anything. Otherwise the names keep list order, so title i labels page i.
        String[] strings=null;
        if (tagList != null && tagList.size() > 0) {
            List<String> list=new ArrayList<>();
            for (int i = 0; i < tagList.size(); i++) {
                String name = tagList.get(i).getName();
                list.add(name);
            }
            strings = list.toArray(new String[0]);
        }
        return strings;
    }

    /**
     * Set up the ViewPager with the tab layout.
     */
    private void setupViewPager(List<HumanTagEntity> tagList) {
        // Set up fragments for the view pager
        if(tagList!=null&&tagList.size()>0) {
            // The titles come from the field, while the fragments below are built from the
            // parameter. Callers must therefore fill the field with the same entries first, as
            // showTags does.
            String[] tagNames = getTagNames();
            if (tagNames != null) {
                List<HomeSearchTagFragment> list = new ArrayList<>();
                for (int i = 0; i < this.tagList.size(); i++) {
                    // ARouter builds each fragment from its route, and navigation() returns the
                    // instance. The whole tag is passed as a JSON string under the extra key.
                    HomeSearchTagFragment fragment = (HomeSearchTagFragment) ARouter.getInstance()
                            .build("/home_search_tag/teltero/fragment/")
                            .withString("INTENT_HOME_SEARCH_TAG_KEY", GsonTools.getInstance().toJson(tagList.get(i)))
                            .navigation();
                    list.add(fragment);
                }
                HomeSearchTagViewPagerAdapter adapter = new HomeSearchTagViewPagerAdapter(getSupportFragmentManager(), list);
                vp_pager.setAdapter(adapter);
                // Keeps two pages on each side of the current one alive, so nearby tags are not
                // rebuilt on every swipe.
                vp_pager.setOffscreenPageLimit(2);
                // Binds the tabs to the pager with explicit titles, one per fragment, so tab i and
                // page i refer to the same tag.
                tl_tab.setViewPager(vp_pager,tagNames);
                // Highlights the first tab to match the pager's starting page and the
                // isFirstTabSelected default.
                updateTabStyles(0);
            }
        }
    }

    /**
     * 判断软键盘显示
     */
    private void setupKeyboardListener() {
        ll_baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Rect r = new Rect();
                    //获取当前窗口可视区域大小
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    // Compares the part of the root view hidden below the visible frame with a
                    // fifth of the root height. Example: a height of 2000 with r.bottom at 1200
                    // leaves 800 hidden, which is above 400, so the keyboard counts as shown. With
                    // r.bottom at 1900 only 100 is hidden, so it counts as hidden.
                    int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                    //若不可视区域高度大于1/5屏幕高度，则键盘显示
                    if ((screenHeight - r.bottom) > screenHeight / 5) {
                        if (!isKeyboardShown) {
                            //键盘显示
                            isKeyboardShown = true;
                        }
                    } else if (isKeyboardShown) {
                        //键盘隐藏
                        isKeyboardShown = false;
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 设置被选中的tab
     *
     * @param position 选中位置
     */
    private void updateTabStyles(int position) {
        try {
            // Every tab is first reset to the same margins, padding and unselected background, so
            // the previously selected tab loses its highlight. Any exception is swallowed and
            // leaves the styles partly applied; examples are a null tagList or title views whose
            // layout params are not RelativeLayout params.
            for (int i = 0; i < tagList.size(); i++) {
                TextView tab = tl_tab.getTitleView(i);
                if (tab != null) {
                    //设置 tab 的内边距和外边距
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tab.getLayoutParams();
                    layoutParams.leftMargin = AutoSizeUtils.dp2px(this, 5);
                    layoutParams.rightMargin = AutoSizeUtils.dp2px(this, 5);
                    tab.setLayoutParams(layoutParams);
                    tab.setPadding(AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 5), AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 5));
                    //先设置为未选中的样式
                    tab.setBackgroundResource(R.drawable.home_search_tag_un_select_round_bg);
                }
            }
            // Skips a position that has no tab, which leaves every tab styled as unselected.
            if (position < tl_tab.getTabCount()) {
                TextView selectedTab = tl_tab.getTitleView(position);
                if (selectedTab != null) {
                    // 设置选中的样式
                    selectedTab.setBackgroundResource(R.drawable.home_search_tag_select_round_bg);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 顶部第一个tab提示
     */
    private void showFirstTabTip() {
        String s = getString(com.teltero.human.R.string.home_search_scrolled_end_tv);
        ToastUtils.show(s);
    }

    /**
     * 底部最后一个tab提示
     */
    private void showLastTabTip() {
        String s = getString(com.teltero.human.R.string.home_search_scrolled_end_tv);
        ToastUtils.show(s);
    }

    @Override
    public HomeSearchActPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initOnClicked() {
        //设置 OnClick 监听
        HomeSearchActClickRestriction.getInstance().initPresenter(presenter);
        // The presenter is handed to the shared singleton first, before that singleton is attached
        // as the listener for these views.
        iv_back.setOnClickListener(HomeSearchActClickRestriction.getInstance());
        tv_search.setOnClickListener(HomeSearchActClickRestriction.getInstance());
        ll_baseLayout.setOnClickListener(HomeSearchActClickRestriction.getInstance());
        et_search.setOnEditorActionListener(HomeSearchActClickRestriction.getInstance());

        // Only onTabSelect acts. While the keyboard is up, it calls hideKeyboard, which hides the
        // keyboard, and then restyles the tabs for position.
        tl_tab.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                if (isKeyboardShown()) {
                    hideKeyboard();
                }
                updateTabStyles(position);
            }
        });

        vp_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While the last page is selected, a drag that reports a zero pixel offset shows
                // the end tip. canShowLastTabTip then stays false until the scroll state leaves
                // dragging, so one drag gives one toast.
                if (isLastTabSelected && isDragging && positionOffsetPixels == 0 && canShowLastTabTip) {
                    canShowLastTabTip = false; // Prevent multiple toasts
                    showLastTabTip();
                }

                if (isFirstTabSelected && isSettling && positionOffsetPixels == 0 && canShowFirstTabTip) {
                    canShowFirstTabTip = false; // Prevent multiple toasts
                    showFirstTabTip();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The edge flags come from the tab count: with five tabs, position 4 is the last
                // and position 0 the first. With a single tab, both flags are set.
                isLastTabSelected = (position == (tl_tab.getTabCount() - 1));
                isFirstTabSelected = (position == 0);
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Every state other than dragging re-arms both tip flags, so the next drag at an
                // edge can show a tip again.
                isDragging = (state == ViewPager.SCROLL_STATE_DRAGGING);
                if (!isDragging) {
                    canShowLastTabTip = true;  // Reset
                }
                isSettling = (state == ViewPager.SCROLL_STATE_DRAGGING);
                if (!isSettling) {
                    canShowFirstTabTip = true;  // Reset
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        //默认打开页面时获取焦点
        et_search.requestFocus();
        setupKeyboardListener();
        // Shows the cached tags before the presenter load starts, so tabs appear without waiting.
        // A later showTags call with a list rebuilds the pager from those tags.
        showTags(null);//默认加载本地缓存
        presenter.loadTags();
    }

    @Override
    public void inject(ActivityComponent injector) {
        injector.inject(this);
    }

    @Override
    public String getKeyword() {
        return et_search.getText().toString();
    }

    @Override
    public boolean isKeyboardShown() {
        return isKeyboardShown;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.home_search_activity;
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        try {
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Errors from hiding the keyboard are swallowed. The base hideKeyboard call above has
            // already run.
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void showTags(List<HumanTagEntity> list) {
        super.showTags(list);
        try {
            // A null list means read the cached JSON from shared preferences. An empty cache
            // string leaves the current tabs untouched.
            if (list == null) {//空则加载本地的缓存
                ArrayList<HumanTagEntity> tagEntityList=new ArrayList<>();
                String tagList = getDataManager().getSharePreferenceHelper().getHumeTagList();
                if (!TextUtils.isEmpty(tagList)) {
                    // Uses a TypeToken for the generic list type. If parsing throws, the catch
                    // below swallows the error before tagList or the pager change.
                    tagEntityList = GsonTools.getInstance()
                            .fromJson(tagList, new TypeToken<ArrayList<HumanTagEntity>>() {
                            }.getType());
                    if (this.tagList == null) {
                        this.tagList = new ArrayList<>();
                    }
                    this.tagList.clear();
                    this.tagList.addAll(tagEntityList);
                    setupViewPager(tagEntityList);
                }
            } else {
                if (this.tagList == null) {
                    this.tagList = new ArrayList<>();
                }
                // Clears and refills the field in place. An empty list empties tagList, but
                // setupViewPager then does nothing, so the previous adapter stays on screen.
                this.tagList.clear();
                this.tagList.addAll(list);
                setupViewPager(list);
            }
        } catch (Exception e) {
        }
    }
}
