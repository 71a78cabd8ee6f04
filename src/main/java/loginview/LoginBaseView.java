package loginview;

/**
 * MVP base view of the login module: hooks the login screens share for injection and teardown.
 */
public interface LoginBaseView {
    default void injectComponent() {
    }

    default void onDestroy() {
    }
}
