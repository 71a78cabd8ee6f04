package com.teltero.create.contract;

import android.net.Uri;

import com.teltero.create.base.contract.BaseCreateFrgContract$View;

/**
 * 身体真实创建 View
 *
 */
public abstract class CreateBodyTrueFrgContract$View extends BaseCreateFrgContract$View {


    /**
     * 加载
     */
    public void showBodyTrueLoading(){}
    /**
     * 显示身体真实信息
     */
    public void showBodyTrueInfo(String name, String cover, int depth){}

    /**
     * 身体真实上传
     */
    public void onBodyTrueUploaded(String name, String description, String cover, Uri inputUri, boolean keepStyle){}

}
