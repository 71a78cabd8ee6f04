/*
 * Abstract Binder base for the receiving side of the install-referrer interface.
 */
package installreferrer;

import android.os.Binder;

public abstract class InstallReferrerStub extends Binder implements InstallReferrerInterface {
    public static final int STUB_CODE = 0;
}
