/*
 * Marks fragment contract views; all behavior comes from BaseHumanFragment unchanged.
 */
package com.teltero.human.base.contract;

import com.teltero.human.base.view.BaseHumanFragment;

public abstract class BaseHumanFrgContract$View extends BaseHumanFragment {
}
