/*
 * Names a kind of file together with the icon resource drawn for it and the file extensions it
 * covers, and it can be written to and rebuilt from a Parcel so it travels inside FileEntity. The
 * adapters compare its name with "IMG" to choose between a thumbnail and the icon.
 */
package com.teltero.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FileType implements Parcelable {
    private String name; //名称
    private int iconRes; //图标
    public String[] extensions; //文件扩展名

    public FileType(String name, String[] extensions, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
        this.extensions = extensions;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeInt(iconRes);
        out.writeStringArray(extensions);
    }

    protected FileType(Parcel in) {
        name = in.readString();
        iconRes = in.readInt();
        // createStringArray pairs with writeStringArray; a null array written out is read back as
        // null.
        extensions = in.createStringArray();
    }

    public static final Parcelable.Creator<FileType> CREATOR = new Creator<FileType>() {
        @Override
        public FileType createFromParcel(Parcel source) {
            return new FileType(source);
        }

        @Override
        public FileType[] newArray(int size) {
            return new FileType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
