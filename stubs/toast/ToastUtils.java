// Stand-in for the toast helper library that the Views code reaches under the short package name `toast`
// (a Toaster-style ToastUtils: init once with the Application, then show(text) from anywhere); the library is not
// served by Maven Central. Members: init (for the app's start) and show(CharSequence), which the widgets call.
package toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** Shows text as a short toast on the main thread. */
    public static void show(CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
        }
    }

    /** Shows text as a short toast, as show(text) does (the context passed is not needed). */
    public static void show(android.content.Context context, CharSequence text) {
        show(text);
    }
}
