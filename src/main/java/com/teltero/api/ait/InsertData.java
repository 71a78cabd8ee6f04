/*
 * Items that supply display text, upload text and a color.
 */
package com.teltero.api.ait;

public interface InsertData {
    /** uploadFormatText 是否是传给后台服务器的数据.用后台约定的规则生成的数据。 */
    String uploadFormatText(boolean uploadFormatText);
    String showText();
    int color();
}
