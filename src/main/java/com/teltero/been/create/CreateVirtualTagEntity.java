package com.teltero.been.create;

import java.util.Objects;

/**
 * Create Siya Tag 实体
 */

public class CreateVirtualTagEntity {
    private String displayText;
    private String localType;
    private Integer type;
    private String value;
    /**
     * select is local state. Like localType, it is left out of equals and hashCode, so tags that
     * differ only in selection compare equal.
     */
    private boolean select;

    public CreateVirtualTagEntity() {
        super();
    }

    /**
     * @param localType 标签类型
     * @param type 标签类型
     * @param value 标签 value
     * @param displayText 标签文字
     */
    public CreateVirtualTagEntity(String localType, Integer type, String value, String displayText) {
        this.localType = localType;
        this.type = type;
        this.value = value;
        this.displayText = displayText;
    }

    /**
     * Compares type, value and displayText, the same fields hashCode uses, so tags act
     * consistently as HashMap or HashSet keys. This object's type and value must be non-null
     * because equals is called on them; a null display text is allowed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreateVirtualTagEntity)) return false;
        CreateVirtualTagEntity tagEntity = (CreateVirtualTagEntity) o;
        if (!(getType().equals(tagEntity.getType()))) {
            return false;
        } else if (!getValue().equals(tagEntity.getValue())) {
            return false;
        } else if (!Objects.equals(getDisplayText(), tagEntity.getDisplayText())) {
            return false;
        } else return true;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getLocalType() {
        return localType;
    }

    public Integer getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields. For the same three fields it gives the same hash on
        // every call, as long as they are not changed while the tag sits in a hashed collection.
        return Objects.hash(getType(), getValue(), getDisplayText());
    }

    public boolean isSelect() {
        return select;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setLocalType(String localType) {
        this.localType = localType;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
