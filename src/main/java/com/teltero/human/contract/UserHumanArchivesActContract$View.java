package com.teltero.human.contract;

import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.base.contract.BaseHumanActContract$View;

public abstract class UserHumanArchivesActContract$View extends BaseHumanActContract$View {

    public String getUserId(){
        return "";
    }

    public abstract void showUserDetails(UserHumanDetailsEntity entity);
    /**
     * Returns a boxed Boolean. Callers that unbox it rely on overrides never returning null.
     */
    public Boolean isFollowed(){
        return false;
    }
    public abstract UserHumanDetailsEntity getUserDetails();
    public void showEmptyPosts() {

    }
    public void updateCount(int count) {

    }
    public void onFollowSuccess() {

    }
    public void onFollowFail() {

    }

    /**
     * By default every archive is treated as belonging to another user.
     */
    public boolean isSelf() {
        return false;
    }
}
