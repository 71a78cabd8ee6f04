package com.teltero.human.contract;

import com.teltero.human.base.contract.BaseHumanActContract$View;

/** 人类章节详情 */
public abstract class HumanChapterDetailsPreActContract$View extends BaseHumanActContract$View {
}
