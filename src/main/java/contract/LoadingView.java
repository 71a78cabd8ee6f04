package contract;

/**
 * MVP base view of the create module: hooks its screens share for injection and teardown.
 */
public interface LoadingView {
    default void injectComponent() {
    }

    default void onDestroy() {
    }
}
