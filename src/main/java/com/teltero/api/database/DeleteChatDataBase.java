/*
 * Deletes the locally cached chat messages of one conversation for the signed-in user.
 * deleteDataBase reads the stored user JSON and parses it into a UserInfoEntity. It then fetches
 * the first cached messages through getChatListFirstForDatabase. The DAO delete runs only when the
 * first entry's MSG_ID makes IsInteger.isNotInteger return false. One shared instance is handed
 * out by getInstance.
 */
package com.teltero.api.database;

import android.text.TextUtils;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.api.database.dao.ChatMessageMoreDao;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.IsInteger;
import com.teltero.been.user.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除聊天数据库管理者
 *
 */
public class DeleteChatDataBase {
    private static DeleteChatDataBase deleteChatDataBase;

    /**
     * Synchronized, so two threads that call this for the first time at once still end up with a
     * single instance.
     */
    public synchronized static DeleteChatDataBase getInstance() {
        if (deleteChatDataBase == null) {
            deleteChatDataBase = new DeleteChatDataBase();
        }
        return deleteChatDataBase;
    }

    public void deleteDataBase(String mId, String tributary_id) {

        //获取本地用户信息
        String userInfoData = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData();
        UserInfoEntity userInfoEntity = null;
        // If stored user data is empty or missing, userInfoEntity stays null and the method
        // returns without touching the database.
        if (!TextUtils.isEmpty(userInfoData)) {
            userInfoEntity = GsonTools.getInstance().fromJson(userInfoData, UserInfoEntity.class);
        }
        //判断用户信息
        if (userInfoEntity == null) {
            return;
        }

        List<SIYAChatDataEntity> siyaChatDataEntityList = getChatListFirstForDatabase(userInfoEntity, mId, tributary_id);
        // Only the first cached entry is checked, and an empty list skips deletion. The delete is
        // keyed by owner id and mId alone; tributary_id only narrows the lookup above.
        if (siyaChatDataEntityList != null && siyaChatDataEntityList.size() > 0 && !IsInteger.getInstance().isNotInteger(siyaChatDataEntityList.get(0).getMSG_ID())) {
            //删除本地缓存的聊天数据
            ChatMessageMoreDao.getInstance(ApiApplication.getApplication())
                    .deleteDataBase(userInfoEntity.getOwnerId(), "" + mId);
        }
    }


    //获取数据库缓存第一次请求聊天对话数据
    public List<SIYAChatDataEntity> getChatListFirstForDatabase(UserInfoEntity userInfoEntity, String currentSiYaId, String tributary_id) {
        // A null result from the DAO becomes an empty list, so callers can test size() without a
        // null check.
        List<SIYAChatDataEntity> dataEntityList = ChatMessageMoreDao.getInstance(ApiApplication.getApplication()).getAllFirstMessage(10L, userInfoEntity.getOwnerId()
                , currentSiYaId, tributary_id);
        if (dataEntityList == null) {
            dataEntityList = new ArrayList<>();
        }
        return dataEntityList;
    }

}
