package com.teltero.been.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What the sign-in left on the device for the logoff warning: the account and the apps it is used in.
 */
public class UserLogoffWarningEntity {
    @SerializedName("username")
    private String username;
    @SerializedName("data")
    private List<DataDTO> data;

    public String getUsername() {
        return username;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("logo")
        private String logo;

        public String getLogo() {
            return logo;
        }
    }
}
