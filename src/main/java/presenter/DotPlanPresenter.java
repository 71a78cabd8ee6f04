/*
 * Passes the dot plan screen's tab and title actions straight to its view, and sends balance
 * events from the default EventBus to the view's header. The presenter registers with the bus when
 * it is built and unregisters when the view's lifecycle reaches onDestroy, so balances arrive only
 * while the view lives.
 */
package presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.been.event.EventDotPlanDataEntity;
import com.teltero.subscription.contract.SubscriptionDotPlanActContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * Presenter of the dot plan page: switches between the entries, the expenses and the expense
 * details, and shows in the header the balances that the record pages report (EventDotPlanDataEntity)
 * while the page lives.
 */
public class DotPlanPresenter implements SubscriptionDotPlanActContract.Presenter {
    private final SubscriptionDotPlanActContract.View view;
    private final BaseModel model;

    @Inject
    public DotPlanPresenter(SubscriptionDotPlanActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
        // Registration happens in the constructor, so each instance subscribes once; the lifecycle
        // observer below is the only place that unregisters it.
        EventBus.getDefault().register(this);
        view.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                EventBus.getDefault().unregister(DotPlanPresenter.this);
            }
        });
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the view can be updated directly
     * whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalance(EventDotPlanDataEntity balance) {
        view.showBalance(balance);
    }

    @Override
    public void onTitleRightClick() {
        view.openHelpPage();
    }

    @Override
    public void showEntryRecords() {
        view.selectEntryTab();
    }

    @Override
    public void showExpendInfo() {
        view.selectExpendInfoTab();
    }

    @Override
    public void showExpendRecords() {
        view.selectExpendTab();
    }
}
