/*
 * Pairs a single String in dataUrlList with a selected index that starts at 0; both fields are
 * public and also have plain accessors with no range check.
 */
package com.teltero.been.base;

public class BasePicSelectTagEntity {

    public String dataUrlList;
    public int selectIndex = 0;

    public String getDataUrlList() {
        return dataUrlList;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setDataUrlList(String dataUrlList) {
        this.dataUrlList = dataUrlList;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
