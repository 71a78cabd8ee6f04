package baseview;

/**
 * MVP base view of the user module: hooks the user screens share for injection and teardown.
 */
public interface BaseUserView {
    default void injectComponent() {
    }

    default void onDestroy() {
    }
}
