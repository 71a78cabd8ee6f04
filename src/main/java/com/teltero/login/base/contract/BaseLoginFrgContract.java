/*
 * Gives login fragments a View base that is BaseLoginFragment with nothing added.
 */
package com.teltero.login.base.contract;

import com.teltero.login.base.view.BaseLoginFragment;

public class BaseLoginFrgContract {

    public abstract static class View extends BaseLoginFragment {
    }
}
