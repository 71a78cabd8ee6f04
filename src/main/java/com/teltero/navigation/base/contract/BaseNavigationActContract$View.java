/*
 * Abstract activity base for navigation views that adds nothing to its parent.
 */
package com.teltero.navigation.base.contract;

import com.teltero.navigation.base.view.BaseNavigationIQBActivity;

public abstract class BaseNavigationActContract$View extends BaseNavigationIQBActivity {}
