/*
 * Abstract base for activity-side views in this module, built on BaseDynamicActivity.
 */
package com.teltero.dynamic.base.contract;

import com.teltero.dynamic.base.view.BaseDynamicActivity;

public abstract class BaseDynamicActContract$View extends BaseDynamicActivity {
}
