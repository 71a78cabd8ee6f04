package com.teltero.human.contract;

import com.teltero.human.base.contract.BaseHumanActContract$View;

/**
 * @Type 我的关注组口
 */
public abstract class HumanAttentionActContract$View extends BaseHumanActContract$View {
}
