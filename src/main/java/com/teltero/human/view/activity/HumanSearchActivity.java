/*
 * Runs a keyword search screen whose results fill a RecyclerView, while a routed fragment in the
 * bottom area plays video whenever the list is empty. Taps, the editor action and item clicks all
 * go to the HumanSearchActClickRestriction singleton, which is handed the injected presenter.
 * Results come back through showSearchResult, which replaces the list, and addSearchHistory, which
 * appends to it; both end in updateEmptyState. finish() is overridden so that it first clears any
 * shown results.
 */
package com.teltero.human.view.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.view.fragment.BaseFragment;
import com.teltero.api.frgbridge.FragmentBridgeImpl;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.human.HumanSearchEntity;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.human.adapter.HumanSearchListAdp;
import com.teltero.human.clicklisten.HumanSearchActClickRestriction;
import com.teltero.human.clicklisten.HumanSearchEndScrollListener;
import com.teltero.human.contract.HumanSearchActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.HumanSearchPresenter;
import toast.ToastUtils;

@Route(path = "/human_search/teltero/activity/")
@SuppressLint("NonConstantResourceId")
public class HumanSearchActivity extends HumanSearchActContract.View {
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.human_search_ed)
    TELTEROEditText humanSearchEd;
    @BindView(R2.id.human_search_tv)
    TELTEROTextView humanSearchTv;
    @BindView(R2.id.human_search_list)
    RecyclerView humanSearchList;
    /**
     * Filled by the Dagger component in inject(). initList and initOnClicked pass it on, so it has
     * to be injected before they run.
     */
    @Inject
    protected HumanSearchPresenter presenter;
    private HumanSearchListAdp adapter;
    private HumanSearchEndScrollListener scrollListener;
    /**
     * Set in initFragment. updateEmptyState and clearKeyword use it without a null check, so it
     * must exist before any results arrive.
     */
    private BaseFragment fragment;

    /**
     * 初始化显示列表 recyclerView
     */
    private void initList() {
        adapter = new HumanSearchListAdp(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        humanSearchList.setLayoutManager(manager);
        humanSearchList.setAdapter(adapter);
        // The end-of-list listener shares the list's layout manager and gets the presenter. It is
        // reset every time the list is replaced rather than appended to.
        scrollListener = new HumanSearchEndScrollListener(manager).setPresenter(presenter);
        humanSearchList.addOnScrollListener(scrollListener);
    }

    /**
     * 列表为空时显示底部 fragment 并开始播放视频，否则隐藏
     */
    private void updateEmptyState() {
        List<HumanSearchEntity.RowsDTO> data = adapter.getData();
        // A null list counts as empty, so a refresh with null rows also brings the fragment back.
        boolean empty = data == null || data.size() == 0;
        if (empty) {
            // Showing the fragment and starting its video happen together, but hiding does not
            // stop the video; only clearKeyword stops it.
            new FragmentBridgeImpl(this).show(fragment).commit();
            fragment.startVideo();
        } else {
            new FragmentBridgeImpl(this).hide(fragment).commit();
        }
        // INVISIBLE rather than GONE keeps the bottom container's space in the layout while
        // results are shown.
        findViewById(R.id.human_search_bottom_layout).setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A back press or any other finish() call while results are listed clears them, resets the
     * scroll listener and shows the bottom fragment again. The activity really closes only when
     * the list is already empty or the adapter was never created. Example: with 12 rows, the first
     * call empties the list and the second call closes the screen.
     */
    @Override
    public void finish() {
        List<HumanSearchEntity.RowsDTO> list = null;
        if (adapter != null) {
            list = adapter.getData();
        }
        boolean empty = list == null || list.size() == 0;
        if (empty) {
            super.finish();
        } else {
            adapter.refresh(new ArrayList<>());
            scrollListener.reset();
            updateEmptyState();
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.human_search_activity;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public BaseFragment initFragment() {
        BaseFragment fragment = (BaseFragment) ARouter.getInstance().build("/human_adventure/teltero/fragment/").navigation();
        this.fragment = fragment;
        return fragment;
    }

    @Override
    public int initFragmentId() {
        return R.id.human_search_bottom_layout;
    }

    @Override
    protected void initView() {
        new StringBuilder().append("isLogin: ").append(SPHelper.isLogin());
        initList();
        humanSearchEd.requestFocus();
    }

    @Override
    protected void initOnClicked() {
        HumanSearchActClickRestriction.getInstance().initPresenter(presenter);
        // One singleton serves every listener and relies on the presenter passed just above. The
        // adapter line needs initList to have already run.
        humanSearchTv.setOnClickListener(HumanSearchActClickRestriction.getInstance());
        baseTitleBackImgSrc.setOnClickListener(HumanSearchActClickRestriction.getInstance());
        adapter.setItemClickListener(HumanSearchActClickRestriction.getInstance());
        humanSearchEd.setOnEditorActionListener(HumanSearchActClickRestriction.getInstance());
        humanSearchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void addSearchHistory(HumanSearchEntity entity) {
        adapter.addData(entity.getRows());
        updateEmptyState();
    }

    int pageSize = 20;

    @Override
    public int getSearchType() {
        // Returns the current row count with a floor of 20, and stores the same value in pageSize.
        // For example, 0 or 12 rows give 20, and 35 rows give 35.
        pageSize = Math.max(adapter.getData().size(), 20);
        return Math.max(adapter.getData().size(), 20);
    }

    @Override
    public String getKeyword() {
        // Returns the raw text without trimming. requireNonNull throws if the field has no
        // Editable.
        return Objects.requireNonNull(humanSearchEd.getText()).toString();
    }

    @Override
    public void showSearchResult(HumanSearchEntity entity) {
        if (entity != null) {
            if (entity.getRows() != null) {
                if (entity.getRows().size() == 0) {
                    ToastUtils.show(getString(R.string.human_search_null_tv));
                }
            } else {
                ToastUtils.show(getString(R.string.human_search_null_tv));
            }
        } else {
            ToastUtils.show(getString(R.string.human_search_null_tv));
        }
        // A null entity, null rows and zero rows all show the same toast above. The list is then
        // replaced, not appended: a null entity becomes an empty list, while null rows are passed
        // on as they are.
        adapter.refresh(entity != null ? entity.getRows() : new ArrayList<>());
        scrollListener.reset();
        updateEmptyState();
    }

    @Override
    public void clearKeyword() {
        super.clearKeyword();
        // Stops the bottom fragment's video after the base class has cleared the keyword.
        fragment.stopVideo();
    }

    @Override
    public HumanSearchPresenter getPresenter() {
        return presenter;
    }

}
