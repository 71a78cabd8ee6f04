/*
 * Abstract activity base that adds nothing to BaseCreateActivity.
 */
package com.teltero.create.base.contract;

import com.teltero.create.base.view.BaseCreateActivity;

public abstract class BaseCreateActContract$View extends BaseCreateActivity {
}
