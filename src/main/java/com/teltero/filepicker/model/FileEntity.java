/*
 * Describes one pickable file, built either from a category, name and path, or from a path, a File
 * and a selection state. Type, subtitle, extra data and the checked flag are filled in afterwards
 * through setters. Equality and hashing depend only on path, so two entries for the same path
 * match in lists and sets whatever their selection or type. Being Parcelable, entries can travel
 * in Intents or Bundles; writeToParcel and the Parcel constructor must handle the fields in the
 * same order.
 */
package com.teltero.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class FileEntity implements Parcelable {

    private int category;
    private String name; //文件名称
    private String subtitle; //文件副标题
    private String path; //文件路径
    private String extra;
    private String extraPath;

    private FileType fileType; //文件类型
    private File file; //文件
    private boolean checked; //选中状态


    /**
     * With this constructor, file stays null and checked stays false, so getFile() returns null
     * for these entries.
     */
    public FileEntity(int category, String name, String path) {
        this.category = category;
        this.name = name;
        this.path = path;
    }

    /**
     * With this constructor, name and subtitle stay null, which is why AllFileAdapter takes the
     * display name from file.getName().
     */
    public FileEntity(String path, File file, boolean checked) {
        this.path = path;
        this.file = file;
        this.checked = checked;
    }

    public File getFile() {
        return file;
    }

    public FileType getFileType() {
        return fileType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof FileEntity))
            return false;
        FileEntity that = (FileEntity) obj;
        // Only paths are compared, and this entry's path must be non-null here, while hashCode
        // below maps a null path to 0. Equal paths give equal hashes, as HashSet and HashMap
        // require.
        return this.path.equals(that.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    public String getPath() {
        return path;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(category);
        out.writeString(name);
        out.writeString(path);
        out.writeString(subtitle);
        out.writeString(extra);
        out.writeString(extraPath);
        // FileType is itself Parcelable, so it is written nested, while File goes through Java
        // serialization. The boolean is sent as one byte, 1 or 0, and the reader treats any
        // nonzero byte as true.
        out.writeParcelable(fileType, flags);
        out.writeSerializable(file);
        out.writeByte((byte) (checked ? 1 : 0));
    }

    protected FileEntity(Parcel in) {
        category = in.readInt();
        name = in.readString();
        path = in.readString();
        subtitle = in.readString();
        extra = in.readString();
        extraPath = in.readString();
        // The class loader of FileType is needed to rebuild the nested parcelable. Reads must
        // follow the write order exactly; swapping a pair would, for example, put the subtitle
        // into path.
        fileType = in.readParcelable(FileType.class.getClassLoader());
        file = (File) in.readSerializable();
        checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FileEntity> CREATOR = new Parcelable.Creator<FileEntity>() {
        @Override
        public FileEntity createFromParcel(Parcel in) {
            return new FileEntity(in);
        }

        @Override
        public FileEntity[] newArray(int size) {
            return new FileEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
