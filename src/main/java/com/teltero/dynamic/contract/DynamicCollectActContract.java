/*
 * Pairs an abstract View for the collect screen with a Presenter that requests collect info by
 * post id and chapter, submits a collect and overturns a card. The View's no-argument
 * injectComponent first runs the base class's injection, then passes getActivityComponent() to the
 * abstract injectComponent overload.
 */
package com.teltero.dynamic.contract;

import com.teltero.been.base.BaseChapter;
import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.dynamic.DynamicCollectEntity;
import com.teltero.dynamic.base.contract.BaseDynamicActContract$View;

public class DynamicCollectActContract {

    /**
     * All hooks are optional no-ops. Collecting reports disabled unless a subclass overrides it.
     */
    public abstract static class View extends BaseDynamicActContract$View {
        public void showCollect(DynamicCollectEntity data) {
        }

        public boolean isCollectEnabled() {
            return false;
        }

        public void showCollectError() {
        }

        /**
         * This overload takes the component, and a subclass injects its own fields here.
         */
        public abstract void injectComponent(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            // Runs after super.injectComponent(), so subclass injection always comes second.
            injectComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        void requestCollectInfo(String postId, BaseChapter chapter);

        /**
         * Takes an untyped Object, so the implementation decides which kinds it accepts.
         */
        void submitCollect(Object tag);

        void overturnCard();
    }
}
