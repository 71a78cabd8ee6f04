/*
 * Abstract fragment base that adds nothing to BaseCreateFragment.
 */
package com.teltero.create.base.contract;

import com.teltero.create.base.view.BaseCreateFragment;

public abstract class BaseCreateFrgContract$View extends BaseCreateFragment {
}
