package navigation;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's router over ARouter: {@code router().build(path)}, its extras, then {@code navigate()}.
 * A fragment route's new fragment gets the route's extras as its arguments (ARouter itself hands
 * them only to the support library's fragment class, which the app's androidx fragments are not).
 */
public final class RouterNavigator {
    private static final RouterNavigator INSTANCE = new RouterNavigator();

    private RouterNavigator() {
    }

    public static RouterNavigator router() {
        return INSTANCE;
    }

    public Route build(String path) {
        return new Route(ARouter.getInstance().build(path));
    }

    public static final class Route {
        private final Postcard postcard;

        private Route(Postcard postcard) {
            this.postcard = postcard;
        }

        public Route withString(String key, String value) {
            postcard.withString(key, value);
            return this;
        }

        /** Opens the route; for a fragment route returns the new fragment, its arguments set. */
        public Object navigate() {
            Object target = postcard.navigation();
            if (target instanceof Fragment) {
                ((Fragment) target).setArguments(postcard.getExtras());
            }
            return target;
        }
    }
}
