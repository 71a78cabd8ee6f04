/*
 * Marks activity contract views; all behavior comes from BaseHumanActivity unchanged.
 */
package com.teltero.human.base.contract;

import com.teltero.human.base.view.BaseHumanActivity;

public abstract class BaseHumanActContract$View extends BaseHumanActivity {

}
