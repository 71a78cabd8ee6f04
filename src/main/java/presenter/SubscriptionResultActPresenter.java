package presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.subscription.contract.SubscriptionResultActContract;

import javax.inject.Inject;

/**
 * Presenter of the payment result: from a character subscription it opens the chat with that
 * character; otherwise it closes the result and returns to the screen that paid.
 */
public class SubscriptionResultActPresenter implements SubscriptionResultActContract.Presenter {
    public static final String ROUTE_CHAT = "/chat_home_main/teltero/activity/";

    private final SubscriptionResultActContract.View view;
    private final BaseModel model;

    @Inject
    public SubscriptionResultActPresenter(SubscriptionResultActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void startChat() {
        ActivityHelper.getInstance().finishActivity(view);
    }

    @Override
    public void startHumanChat() {
        ARouter.getInstance().build(ROUTE_CHAT)
                .withString("SUBSCRIPTION_HUMAN_KEY", view.getIntent().getStringExtra("SUBSCRIPTION_HUMAN_KEY"))
                .navigation(view);
        ActivityHelper.getInstance().finishActivity(view);
    }
}
