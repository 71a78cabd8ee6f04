/*
 * Shows a three-column grid of exchange entries for the user's integral points, filled by an
 * injected presenter. Dagger supplies the presenter through inject, and initOnClicked hands it to
 * a shared click-restriction singleton. initView builds the grid before asking the presenter to
 * start and load the list, so the adapter exists before any result reaches it. Results come back
 * through showExchangeList, which swaps the adapter's data, or through showExchangeError, which
 * shows a fixed hint.
 */
package com.teltero.user.view.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.been.user.UserIntegralExchangeEntity;
import com.teltero.user.adapter.UserIntegralExchangeListAdapter;
import com.teltero.user.clicklisten.UserIntegralExchangeFrgClickRestriction;
import com.teltero.user.contract.UserIntegralExchangeFrgContract;
import com.teltero.users.R;
import com.teltero.users.R2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenters.UserIntegralExchangePresenter;
import toast.ToastUtils;

@SuppressLint("NonConstantResourceId")
@Route(path = "/user_integral_exchange/teltero/fragment/")
public class UserIntegralExchangeFragment extends UserIntegralExchangeFrgContract.View {

    @Inject
    protected UserIntegralExchangePresenter presenter;
    @Override
    public int bindLayoutId() {
        return R.layout.user_integral_exchange_fragment;
    }
    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectIntegralExchange(this);
    }
    @Override
    protected void initOnClicked() {
        UserIntegralExchangeFrgClickRestriction.getSingleton().initPresenter(presenter);
    }
    @Override
    protected void initView(View contentView) {
        setupRecyclerView();
        getPresenter().start();
        getPresenter().loadExchangeList();
    }
    @Override
    protected void initData() {
    }
    @BindView(R2.id.user_integral_history_exchange_rv_list)
    RecyclerView rv_list;
    private UserIntegralExchangeListAdapter adapter;
    private void setupRecyclerView() {
        // The adapter starts with an empty list; only showExchangeList fills it.
        adapter = new UserIntegralExchangeListAdapter(getContext(),new ArrayList<>());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rv_list.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations were already disabled on the default animator; the animator is now
        // removed outright, so replaced data redraws without animation.
        rv_list.setItemAnimator(null);
        // Tells RecyclerView that adapter changes do not alter the list's own size, so it can skip
        // re-measuring on updates.
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(adapter);
    }
    @Override
    public UserIntegralExchangePresenter getPresenter() {
        return presenter;
    }
    @Override
    public void showExchangeList(List<UserIntegralExchangeEntity.RowsDTO> rowsDtoList) {
        // The base contract call runs first; a null list is then ignored, leaving the grid's
        // current rows in place.
        super.showExchangeList(rowsDtoList);
        if (rowsDtoList != null){
            adapter.replaceData(rowsDtoList);
        }
    }
    @Override
    public void showExchangeError(String msg) {
        super.showExchangeError(msg);
        // msg only reaches the base class call; the toast always shows the same localized hint
        // string.
        ToastUtils.show(getContext().getResources().getString(R.string.user_integral_exchange_hint_tv));
    }
}
