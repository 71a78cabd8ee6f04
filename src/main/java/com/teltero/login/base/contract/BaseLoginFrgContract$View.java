package com.teltero.login.base.contract;

import com.teltero.login.base.view.BaseLoginFragment;

/**
 * Common base for login fragment views. It adds nothing to BaseLoginFragment.
 */
public abstract class BaseLoginFrgContract$View extends BaseLoginFragment {
}
