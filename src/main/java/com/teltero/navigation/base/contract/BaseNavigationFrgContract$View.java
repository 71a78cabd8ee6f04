/*
 * Abstract fragment base for navigation views that adds nothing to its parent.
 */
package com.teltero.navigation.base.contract;

import com.teltero.navigation.base.view.BaseNavigationIQBFragment;

public abstract class BaseNavigationFrgContract$View extends BaseNavigationIQBFragment {}
