/*
 * Declares the result screen's contract. Its View adds only presenter access and an inject hook,
 * which is called with the activity component after the base activity injection. Its Presenter
 * starts either a chat or a human chat.
 */
package com.teltero.subscription.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;

public class SubscriptionResultActContract {

    /**
     * No methods beyond the base contract.
     */
    public abstract static class View extends BaseSubscriptionActContract$View {

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void startChat();

        void startHumanChat();
    }
}
