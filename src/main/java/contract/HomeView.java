package contract;

/**
 * MVP base view of the home module: hooks the home screens share for injection and teardown.
 */
public interface HomeView {
    default void injectComponent() {
    }

    default void onDestroy() {
    }
}
