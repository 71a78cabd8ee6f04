package baseview;

/**
 * MVP base view of the human module: hooks its screens share for injection and teardown.
 */
public interface BaseView {
    default void injectComponent() {
    }

    default void onDestroy() {
    }
}
