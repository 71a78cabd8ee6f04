package com.teltero.create.contract;

import com.teltero.create.base.contract.BaseCreateActContract$View;

/**
 * Siya身体确认创建View
 *
 */
public abstract class CreateAISiyaBodyAffirmActContract$View extends BaseCreateActContract$View{

    /**
     * 显示身体图片
     */
    public void showBodyImage(String imgUrl){}

    /**
     * 显示身体名称
     */
    public void showBodyName(String name){}

    /**
     * 身体信息更新
     */
    public void onBodyUpdated(int code,String msg){}

    /**
     * 弹窗显示
     */
    public void showAffirmDialog(){}

    /**
     * 确认结束
     */
    public void onAffirmResult(int code,boolean isConfirm,String msg){}

    /**
     * 获取默认描述文案
     */
    public String getDefaultDescription(){
        // Returns an empty string, not null, unless a view overrides it.
        return "";
    }
}
