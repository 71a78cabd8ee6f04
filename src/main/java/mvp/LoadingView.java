package mvp;

/**
 * MVP base view of the dynamic module: hooks its screens share for injection and teardown.
 */
public interface LoadingView {
    default void injectComponent() {
    }

    default void onDestroy() {
    }
}
