/*
 * Shows a paged list of search results for a keyword that arrives as an intent extra and is placed
 * in the search field. initView sets up the list and refresh layout before asking the presenter
 * for the first request. The presenter answers through appendResults, showResults or
 * showEmptyResult, and each of these ends the pending load. appendResults and showResults also
 * decide whether more pages may be pulled. Only manual pull-up loading is enabled, and it calls
 * presenter.loadMore. A global layout listener tracks the soft keyboard, and a tap on the list
 * hides it.
 */
package com.teltero.human.view.activity;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.been.human.HumanSearchEntity;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.adapter.HumanSearchListAdp;
import com.teltero.human.clicklisten.HomeSearchResultActClickRestriction;
import com.teltero.human.contract.HomeSearchResultActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROTextView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.HomeSearchResultActPresenter;
import toast.ToastUtils;

/**
 * 首页搜索结果
 */
@Route(path = "/home_search_result/teltero/activity/")
public class HomeSearchResultActivity extends HomeSearchResultActContract.View {
    @BindView(R2.id.home_search_result_back_iv)
    ImageView iv_back;
    @BindView(R2.id.home_search_result_search_ed)
    TELTEROEditText et_search;
    @BindView(R2.id.home_search_result_search_tv)
    TELTEROTextView tv_search;
    @BindView(R2.id.home_search_result_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.home_search_result_list_rv)
    RecyclerView rv_list;
    @BindView(R2.id.home_search_result_base_layout_ll)
    LinearLayout ll_baseLayout;

    @Inject
    protected HomeSearchResultActPresenter presenter;//presenter实例

    /**
     * Created in setupRecyclerView. showResults, appendResults and getResultList use it, so they
     * must not run before that setup.
     */
    private HumanSearchListAdp adapter;
    /**
     * Written only by the global layout listener and read through isKeyboardShown.
     */
    private boolean isKeyboardShown = false;

    /**
     * recyclerview初始化
     */
    private void setupRecyclerView() {
        // 创建一个线性布局的 LinearLayoutManager 对象
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置 LayoutManager 为垂直方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置 recyclerView 的 LayoutManager
        rv_list.setLayoutManager(layoutManager);
        //禁止当有数据刷新时按透明度动画闪烁问题
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        // Removes the animator altogether. The cast call above must run first, because it works on
        // the current animator.
        rv_list.setItemAnimator(null);
        rv_list.setHasFixedSize(true);

        adapter = new HumanSearchListAdp(new ArrayList<>());
        rv_list.setAdapter(adapter);

        ClassicsFooter footer = new ClassicsFooter(this);
        // A zero finish duration closes the footer with no delay once a load ends.
        footer.setFinishDuration(0);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(footer);
        // More rows load only on a manual pull up. With refresh disabled, a pull down never
        // reaches onRefresh below.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        // 设置下拉刷新回调
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // 设置手动上拉加载回调
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadMore();
            }
        });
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
                    // Uses the same rule as the home search screen: a hidden height above a fifth
                    // of the root height counts as the keyboard being shown. Example: 600 hidden
                    // out of 1800 is above 360, so the keyboard counts as shown.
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

    @Override
    public HomeSearchResultActPresenter getPresenter() {
        return presenter;
    }

    /**
     * 上拉加载更多
     */
    public void loadMore() {
        presenter.loadMore();
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        presenter.refresh();
    }

    @Override
    protected void initOnClicked() {
        //设置 OnClick 监听
        HomeSearchResultActClickRestriction.getInstance().initPresenter(presenter);
        iv_back.setOnClickListener(HomeSearchResultActClickRestriction.getInstance());
        tv_search.setOnClickListener(HomeSearchResultActClickRestriction.getInstance());
        ll_baseLayout.setOnClickListener(HomeSearchResultActClickRestriction.getInstance());

        //点击列表时隐藏软键盘
        rv_list.setOnTouchListener(new View.OnTouchListener() {
            float downX;
            float downY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Keeps the down point so the up event can tell a tap from a scroll.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                }
                // A tap is an up event within 5 px of the down point on both axes. For example,
                // down at (100,200) and up at (103,198) is a tap, while up at (100,260) is a
                // scroll.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only when isKeyboardShown is true, meaning the keyboard is up, does a tap call
                    // hideKeyboard, which hides the keyboard.
                    if (view.getId() != 0 && Math.abs(downX - event.getX()) <= 5 && Math.abs(downY - event.getY()) <= 5
                            && isKeyboardShown()) {
                        hideKeyboard();
                    }
                }
                // Returns false so the RecyclerView still receives the event, which keeps
                // scrolling and item clicks working.
                return false;
            }
        });
        et_search.setOnEditorActionListener(HomeSearchResultActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        //默认打开页面时获取焦点
        et_search.requestFocus();
        et_search.setTextCursorDrawable(getResources().getDrawable(com.teltero.chat.R.drawable.base_shape_edittext_white_cursor));
        setupKeyboardListener();

        //获取搜索到的关键字
        String keyword = getIntent().getStringExtra("INTENT_HOME_SEARCH_MSG_KEY");
        // Puts the keyword in the field before presenter.refresh, so getSearchKeyword returns it
        // for the first request. An absent or empty extra leaves the field as laid out.
        if (!TextUtils.isEmpty(keyword)) {
            et_search.setText(keyword);
        }
        // The adapter must exist before the first request, because the result callbacks write into
        // it.
        setupRecyclerView();
        presenter.refresh();
    }

    @Override
    public void inject(ActivityComponent injector) {
        injector.inject(this);
    }

    @Override
    public void showResults(List<HumanSearchEntity.RowsDTO> list) {
        super.showResults(list);
        if (smartRefreshLayout != null) {
            //加载结束
            smartRefreshLayout.finishLoadMore();
        }
        // Appends these rows to those already shown, whereas appendResults replaces them.
        adapter.addData(list);
        //返回的数据对于一页的个数少则隐藏上拉按钮，多则显示
        smartRefreshLayout.setNoMoreData(false);
        // A page shorter than 20 rows is treated as the last one: 20 rows leave pull-up loading
        // on, and 12 rows switch it off. The reset just above turns loading back on first, so a
        // full page that follows a short one works again.
        if (list.size() < 20) {
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public List<HumanSearchEntity.RowsDTO> getResultList() {
        // Returns the adapter's data, which holds the rows currently shown.
        return adapter.getData();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.home_search_result_activity;
    }

    @Override
    public String getSearchKeyword() {
        return et_search.getText().toString();
    }

    @Override
    public boolean isKeyboardShown() {
        return isKeyboardShown;
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        try {
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Errors from hiding the keyboard are swallowed after the base hideKeyboard has run.
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void appendResults(List<HumanSearchEntity.RowsDTO> list) {
        super.appendResults(list);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
        // Replaces the shown rows with this list.
        adapter.replaceData(list);
        //返回的数据对于一页的个数少则隐藏上拉按钮，多则显示
        smartRefreshLayout.setNoMoreData(false);
        // A null or empty list shows the no-result toast, and the check below also switches off
        // further loading. For example, 0 rows shows the toast and ends paging, while 15 rows only
        // ends paging.
        if (list == null || list.size() == 0) {
            ToastUtils.show(getResources().getString(R.string.search_result_null_tips));
        }
        if (list == null || list.size() < 20) {
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showEmptyResult() {
        super.showEmptyResult();
        // Ends both the load-more that showResults and appendResults end and the refresh, so
        // neither pending state is left open.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }
}
