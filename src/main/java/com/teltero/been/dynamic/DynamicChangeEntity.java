/*
 * Extends BaseEntity with four public fields tied to a postId: a like count, a like flag and a
 * visibility code. All are boxed types, so each is null until set, and because they are public
 * they can change without passing through the setters.
 */
package com.teltero.been.dynamic;

import com.teltero.been.base.BaseEntity;

public class DynamicChangeEntity extends BaseEntity {
    public Integer likeNum;
    /**
     * A Boolean rather than boolean, so unboxing it in a condition before it is set throws
     * NullPointerException.
     */
    public Boolean likeType;
    public String postId;
    public Integer visibility;

    public Integer getLikeNum() {
        return likeNum;
    }

    public Boolean getLikeType() {
        return likeType;
    }

    public String getPostId() {
        return postId;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public void setLikeType(Boolean likeType) {
        this.likeType = likeType;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }
}
