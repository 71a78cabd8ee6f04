/*
 * Stand-in for the legacy support library's android.support.v4.app.Fragment, which the served arouter-api names
 * when it hands arguments to a fragment route. The app's fragments are androidx fragments, never this class, so
 * it only has to exist for that check.
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
