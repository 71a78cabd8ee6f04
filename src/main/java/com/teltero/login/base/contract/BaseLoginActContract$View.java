/*
 * Abstract type that adds nothing to BaseLoginActivity.
 */
package com.teltero.login.base.contract;

import com.teltero.login.base.view.BaseLoginActivity;

public abstract class BaseLoginActContract$View extends BaseLoginActivity {
}
