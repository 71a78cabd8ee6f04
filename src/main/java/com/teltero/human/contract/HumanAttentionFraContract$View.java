package com.teltero.human.contract;

import com.teltero.human.base.contract.BaseHumanFrgContract$View;

/**
 * Adds no members; it gives the attention fragment a view type of its own.
 */
public abstract class HumanAttentionFraContract$View extends BaseHumanFrgContract$View {
}
