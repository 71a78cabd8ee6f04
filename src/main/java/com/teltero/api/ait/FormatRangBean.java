/*
 * A range whose two integer bounds go to the superclass, plus a text string read and written
 * through its accessors.
 */
package com.teltero.api.ait;

public class FormatRangBean extends RangBean {

    private String uploadFormatText;

    public FormatRangBean(int from, int to) {
        super(from, to);
    }

    public String getUploadFormatText() {
        return uploadFormatText;
    }

    public void setUploadFormatText(String uploadFormatText) {
        this.uploadFormatText = uploadFormatText;
    }

}
