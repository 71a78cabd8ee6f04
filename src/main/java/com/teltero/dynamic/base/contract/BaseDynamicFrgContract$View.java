/*
 * Abstract base for fragment-side views, built on BaseDynamicFragment.
 */
package com.teltero.dynamic.base.contract;

import com.teltero.dynamic.base.view.BaseDynamicFragment;

public abstract class BaseDynamicFrgContract$View extends BaseDynamicFragment {
}
