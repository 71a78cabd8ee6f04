/*
 * Keeps story chat records in one SQLite table per pair of ids, named "STORY_" + firstId + "_" +
 * secondId, through ORMLite DAOs. Every data method goes through getDao, which creates the table
 * with raw SQL when sqlite_master lacks it, binds a DAO to that name and caches it in mDaoMap.
 * When ORMLite throws, reads return null and writes only print the stack trace. deleteDataBase
 * drops a pair's table and evicts its DAO so the next call rebuilds both.
 */
package com.teltero.api.database.dao;

import android.content.Context;
import android.database.Cursor;

import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.dao.Dao;
import com.teltero.api.database.DatabaseHelper;
import com.teltero.api.database.been.SIYAStoryChatDataEntity;
import com.teltero.api.database.chat.UnLimitDaoManager;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.j256.ormlite.stmt.QueryBuilder;

import com.j256.ormlite.table.DatabaseTableConfig;

public class StoryChatMessageMoreDao {
    private static final String PREFIX = "STORY_";
    private static StoryChatMessageMoreDao instance;
    private DatabaseHelper mHelper;
    /**
     * Keyed by full table name: ids "7" and "12" map to "STORY_7_12". Failed builds are not
     * stored, so they are retried.
     */
    private Map<String, Dao<SIYAStoryChatDataEntity, Integer>> mDaoMap = new HashMap();

    public StoryChatMessageMoreDao(Context context) {
        this.mHelper = DatabaseHelper.getHelper(context);
    }

    /**
     * The column list must match the ORMLite config from SIYAStoryChatDataEntity, since getDao
     * only renames that config to this table. CREATE errors are swallowed.
     */
    private void createTableIfNotExist(String tableName) {
        if (isTableExist(tableName)) {
            return;
        }
        try {
            this.mHelper.getWritableDatabase().execSQL("CREATE TABLE " + tableName + " (ID INTEGER PRIMARY KEY AUTOINCREMENT , " + "TYPE" + " VARCHAR, " + "MSG_ID" + " VARCHAR, " + "CONTENT" + " TEXT, " + "TITLE" + " TEXT, " + "CHARACTER" + " VARCHAR, " + "AVATARURL" + " VARCHAR, " + "SOCKETINFO" + " TEXT, " + "TIP_MESSAGE" + " VARCHAR, " + "EXPAND_OEN" + " VARCHAR, " + "EXPAND_TWO" + " VARCHARR, " + "EXPAND_THREE" + " VARCHAR )");
        } catch (Exception unused) {
        }
    }

    // Each id pair gets its own table; DAOs are cached by table name.
    private Dao<SIYAStoryChatDataEntity, Integer> getDao(String firstId, String secondId) {
        // The ids are joined in the order given, so ("12", "7") names a different table from ("7",
        // "12").
        String tableName = PREFIX + firstId + "_" + secondId;
        if (this.mDaoMap.containsKey(tableName)) {
            return this.mDaoMap.get(tableName);
        }
        Dao<SIYAStoryChatDataEntity, Integer> dao = null;
        try {
            DatabaseTableConfig tableConfig = DatabaseTableConfigUtil.fromClass(this.mHelper.getConnectionSource(), SIYAStoryChatDataEntity.class);
            tableConfig.setTableName(tableName);
            // The table exists before the DAO is built, unless its creation failed silently.
            createTableIfNotExist(tableName);
            dao = UnLimitDaoManager.createDao(this.mHelper.getConnectionSource(), tableConfig);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (dao != null) {
            this.mDaoMap.put(tableName, dao);
        }
        return dao;
    }

    /**
     * Lazy singleton; only the first call's Context is used.
     */
    public static StoryChatMessageMoreDao getInstance(Context context) {
        if (instance == null) {
            instance = new StoryChatMessageMoreDao(context);
        }
        return instance;
    }

    /**
     * True only when sqlite_master lists a table with the trimmed name. A null name, or a failed
     * query with no cursor, gives false, and any opened cursor is closed on every path.
     */
    private boolean isTableExist(String tableName) {
        boolean exists = false;
        if (tableName == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            try {
                cursor = this.mHelper.getReadableDatabase().rawQuery("select count(*) as c from Sqlite_master  where type ='table' and name =? ", new String[]{tableName.trim()});
                if (cursor.moveToNext()) {
                    if (cursor.getInt(0) > 0) {
                        exists = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (cursor == null) {
                    return false;
                }
            }
            cursor.close();
            return exists;
        } catch (Throwable throwable) {
            if (cursor != null) {
                cursor.close();
            }
            throw throwable;
        }
    }

    /**
     * One create call per element; a failure stops the loop, and rows already inserted stay.
     */
    public void addAllMessage(String firstId, String secondId, List<SIYAStoryChatDataEntity> list) {
        try {
            Dao<SIYAStoryChatDataEntity, Integer> dao = getDao(firstId, secondId);
            Iterator<SIYAStoryChatDataEntity> it = list.iterator();
            while (it.hasNext()) {
                dao.create(it.next());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void addMessage(String firstId, String secondId, SIYAStoryChatDataEntity siyaStoryChatDataEntity) {
        try {
            getDao(firstId, secondId).create(siyaStoryChatDataEntity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void closeDataBase() {
        this.mHelper.close();
    }

    /**
     * ORMLite matches the row by the entity's ID field.
     */
    public void deleteData(SIYAStoryChatDataEntity siyaStoryChatDataEntity, String firstId, String secondId) {
        try {
            getDao(firstId, secondId).delete(siyaStoryChatDataEntity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteDataBase(String firstId, String secondId) {
        String tableName = PREFIX + firstId + "_" + secondId;
        this.mHelper.getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + tableName);
        // Evicting the DAO makes the next getDao for this pair recreate the table.
        this.mDaoMap.remove(tableName);
    }

    public void deleteMultiData(List<SIYAStoryChatDataEntity> list, String firstId, String secondId) {
        try {
            getDao(firstId, secondId).delete(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * No orderBy, so SQLite picks which rows fill the limit. Any exception gives null.
     */
    public List<SIYAStoryChatDataEntity> getAllFirstMessage(long limit, String firstId, String secondId) {
        try {
            QueryBuilder<SIYAStoryChatDataEntity, Integer> builder = getDao(firstId, secondId).queryBuilder();
            builder.limit(limit);
            return builder.query();
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Descending ID, newest first. With IDs 1 to 30 and limit 10, rows 30 down to 21 come back.
     */
    public List<SIYAStoryChatDataEntity> getAllFirstMessage2(long limit, String firstId, String secondId) {
        try {
            QueryBuilder<SIYAStoryChatDataEntity, Integer> builder = getDao(firstId, secondId).queryBuilder();
            builder.limit(limit).orderBy("ID", false);
            return builder.query();
        } catch (Exception unused) {
            return null;
        }
    }

    public List<SIYAStoryChatDataEntity> getAllMessage(long limit, String firstId, String secondId) {
        try {
            QueryBuilder<SIYAStoryChatDataEntity, Integer> builder = getDao(firstId, secondId).queryBuilder();
            builder.limit(limit).orderBy("ID", false);
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The limit counts only rows whose TYPE matches: limit 5 gives at most 5 such rows. There is
     * no ordering, so SQLite chooses which ones.
     */
    public List<SIYAStoryChatDataEntity> getAllMessageByType(long limit, String firstId, String secondId, String type) {
        try {
            return getDao(firstId, secondId).queryBuilder().limit(limit).where().eq("TYPE", type).query();
        } catch (Exception unused) {
            return null;
        }
    }

    public List<SIYAStoryChatDataEntity> getAllMessageOnIndex(int size, int endIndex, String firstId, String secondId) {
        try {
            // Inclusive range: size 20 with endIndex 50 gives IDs 29 to 49. A lower bound below
            // zero is clamped to 0.
            return getDao(firstId, secondId).queryBuilder().where().between("ID", Math.max((endIndex - 1) - size, 0), endIndex - 1).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void updateDataContent(SIYAStoryChatDataEntity siyaStoryChatDataEntity, String firstId, String secondId) {
        new StringBuilder().append("STORY_").append(firstId).append("_").append(secondId);
        siyaStoryChatDataEntity.getMSG_ID();
        try {
            // ORMLite's update finds the row by the entity's ID field, not MSG_ID, and writes all
            // of its columns. If no row has that ID, nothing changes and nothing is inserted.
            getDao(firstId, secondId).update(siyaStoryChatDataEntity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
