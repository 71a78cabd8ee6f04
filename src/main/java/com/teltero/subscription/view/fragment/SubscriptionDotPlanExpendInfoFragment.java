/*
 * Shows a paged list of expenditure rows in a vertical RecyclerView with a footer, filled by the
 * injected PackageExpendInfoPresenter. initView builds the list and adapter, then initializes the
 * presenter and asks it for data. Results come back through showExpendInfo, which adds rows to the
 * adapter, or appendExpendInfo, which replaces them. Each result also stores the entity's last id
 * and end date, which getSubtitle and getTitle return, and compares its row count with the page
 * size of 10 to decide whether the adapter shows its add-more control.
 */
package com.teltero.subscription.view.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.been.subscription.SubscriptionDotPlanExpendInfoEntity;
import com.teltero.subscription.R;
import com.teltero.subscription.R2;
import com.teltero.subscription.adapter.SubscriptionPackageExpendInfoAdapter;
import com.teltero.subscription.clicklisten.SubscriptionPackageExpendInfoFrgClickRestriction;
import com.teltero.subscription.contract.SubscriptionDotPlanExpendInfoFraContract;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.PackageExpendInfoPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

@Route(path = "/subscription_dot_plan_expend_info/teltero/fragment/")
@SuppressLint("NonConstantResourceId")
public class SubscriptionDotPlanExpendInfoFragment extends SubscriptionDotPlanExpendInfoFraContract.View {

    private SubscriptionPackageExpendInfoAdapter adapter;

    private View footerView;

    @Inject
    protected PackageExpendInfoPresenter presenter;

    @BindView(R2.id.subscription_plan_expend_info_dot_list)
    RecyclerView rv_list;
    /**
     * Both start empty, so getSubtitle and getTitle return empty strings until the first non-null
     * result arrives; a null entity leaves the previous values in place.
     */
    private String lastId = "";
    private String endDate = "";


    private void initExpendInfoList() {
        adapter = new SubscriptionPackageExpendInfoAdapter(getContext(),new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        // Removes the animator after its change animations were turned off, so added and replaced
        // rows appear without any animation.
        rv_list.setItemAnimator(null);
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(adapter);
        // Inflated against rv_list with attachToRoot false, so it gets the list's layout params
        // without being attached directly; the adapter decides where the footer is shown.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.subscription_dot_plan_expend_info_footer, rv_list,false);
        adapter.setFooterView(footerView);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.subscription_plan_expend_info_dot_fragment;
    }

    @Override
    protected void initOnClicked() {
        // Hands this fragment's injected presenter to the shared singleton instance, so that
        // instance works with this fragment's presenter.
        SubscriptionPackageExpendInfoFrgClickRestriction.getInstance().initPresenter(presenter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View baseView) {
        // The adapter must exist before the request, because every result handler writes into it.
        initExpendInfoList();
        presenter.init();
        presenter.requestExpendInfo();
    }


    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }


    @Override
    public void showExpendInfo(SubscriptionDotPlanExpendInfoEntity entity) {
        super.showExpendInfo(entity);
        if (entity != null) {
            lastId = entity.getLastId();
            endDate = entity.getEndDate();
            if (entity.getRows() != null) {
                adapter.addData(entity.getRows());
                // Fewer rows than a page means nothing more to load: 7 rows gives 7 < 10 and hides
                // add more, exactly 10 shows it, and an empty list hides it. Null rows leave both
                // the adapter and the flag unchanged.
                if (entity.getRows().size() < getPageSize()){
                    adapter.setShowAddMore(false);
                }else{
                    adapter.setShowAddMore(true);
                }
            }
        }

    }

    @Override
    public String getTitle() {
        return endDate;
    }

    @Override
    public String getSubtitle() {
        return lastId;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public void appendExpendInfo(SubscriptionDotPlanExpendInfoEntity entity) {
        super.appendExpendInfo(entity);
        if (entity != null) {
            lastId = entity.getLastId();
            endDate = entity.getEndDate();
            if (entity.getRows() != null) {
                // Unlike showExpendInfo, the new rows replace what the adapter holds instead of
                // being added after it; the add-more rule that follows is the same.
                adapter.replaceData(entity.getRows());
                if (entity.getRows().size() < getPageSize()){
                    adapter.setShowAddMore(false);
                }else {
                    adapter.setShowAddMore(true);
                }
            }
        }
    }

    @Override
    public PackageExpendInfoPresenter getPresenter() {
        return presenter;
    }
}
