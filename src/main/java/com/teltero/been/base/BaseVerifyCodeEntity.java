package com.teltero.been.base;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * Answer to a verification code request: the token that goes with the code.
 */
public class BaseVerifyCodeEntity extends BaseEntity {
    @SerializedName("codeToken")
    private String codeToken;

    public String getCodeToken() {
        return codeToken;
    }

    public void setCodeToken(String codeToken) {
        this.codeToken = codeToken;
    }
}
