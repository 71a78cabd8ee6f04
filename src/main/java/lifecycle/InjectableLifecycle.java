package lifecycle;

/**
 * Injection and teardown hooks of the launch module's base views.
 */
public interface InjectableLifecycle {
    default void injectComponent() {
    }

    default void onDestroy() {
    }
}
