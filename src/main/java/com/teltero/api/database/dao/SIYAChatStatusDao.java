/*
 * Stores status records in one SQLite table per caller-supplied id, named "STATUS_" plus that id,
 * through ORMLite DAOs. Every data method goes through getDao, which builds the table name,
 * creates the table with raw SQL when sqlite_master lacks it, binds a DAO to that name and caches
 * it in mDaoMap. When ORMLite throws, reads return null and writes print the stack trace, so
 * callers see failures only as null results or missing rows. deleteDataBase drops a table and
 * evicts its DAO, so the next call for that id builds both again.
 */
package com.teltero.api.database.dao;

import android.content.Context;
import android.database.Cursor;

import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.dao.Dao;
import com.teltero.api.database.DatabaseHelper;
import com.teltero.api.database.been.SIYAChatStatusDataEntity;
import com.teltero.api.database.chat.UnLimitDaoManager;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.j256.ormlite.stmt.QueryBuilder;

import com.j256.ormlite.table.DatabaseTableConfig;

public class SIYAChatStatusDao {
    private static final String PREFIX = "STATUS_";
    private static SIYAChatStatusDao instance;
    private DatabaseHelper mHelper;
    /**
     * Keyed by the full table name (tableId "42" is stored under "STATUS_42"), not the raw id.
     * Only DAOs that were built are stored, so a failed build is tried again on the next call.
     */
    private Map<String, Dao<SIYAChatStatusDataEntity, Integer>> mDaoMap = new HashMap();

    public SIYAChatStatusDao(Context context) {
        this.mHelper = DatabaseHelper.getHelper(context);
    }

    /**
     * These columns have to line up with the ORMLite config taken from SIYAChatStatusDataEntity in
     * getDao, because that config is only renamed to this table. Any error from CREATE TABLE is
     * swallowed.
     */
    private void createTableIfNotExist(String tableName) {
        if (isTableExist(tableName)) {
            return;
        }
        try {
            this.mHelper.getWritableDatabase().execSQL("CREATE TABLE " + tableName + " (ID INTEGER PRIMARY KEY AUTOINCREMENT , " + "STATUS_ID" + " VARCHAR, " + "STATUS" + " VARCHAR, " + "EXPAND_OEN" + " VARCHAR, " + "EXPAND_TWO" + " VARCHARR, " + "EXPAND_THREE" + " VARCHAR )");
        } catch (Exception unused) {
        }
        new StringBuilder().append("isTableExist(tableName):").append(isTableExist(tableName));
    }

    // Each id gets its own table; DAOs are cached by table name.
    private Dao<SIYAChatStatusDataEntity, Integer> getDao(String tableId) {
        String tableName = PREFIX + tableId;
        if (this.mDaoMap.containsKey(tableName)) {
            return this.mDaoMap.get(tableName);
        }
        Dao<SIYAChatStatusDataEntity, Integer> dao = null;
        try {
            DatabaseTableConfig tableConfig = DatabaseTableConfigUtil.fromClass(this.mHelper.getConnectionSource(), SIYAChatStatusDataEntity.class);
            // fromClass reads the entity's column definitions and only the table name is replaced,
            // so every per-id table shares one layout.
            tableConfig.setTableName(tableName);
            // The table is created before the DAO is built, so queries through a new DAO find it.
            // A creation failure is silent, and a DAO may still come back.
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
     * Lazy singleton: only the first call's Context is used, and later calls get the same instance
     * whatever they pass.
     */
    public static SIYAChatStatusDao getInstance(Context context) {
        if (instance == null) {
            instance = new SIYAChatStatusDao(context);
        }
        return instance;
    }

    /**
     * Counts sqlite_master rows of type 'table' with the trimmed name; a count above zero means
     * the table exists. A null name, or a failed query that left no cursor, yields false.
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
            // Reached after success and after a caught exception that left a cursor, so the cursor
            // is closed on both paths.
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
     * Inserts one row per element, in list order, each through its own create call. If one throws,
     * rows already stored stay and the rest are skipped. An empty list inserts nothing.
     */
    public void addAllMessage(String tableId, List<SIYAChatStatusDataEntity> list) {
        try {
            Dao<SIYAChatStatusDataEntity, Integer> dao = getDao(tableId);
            Iterator<SIYAChatStatusDataEntity> it = list.iterator();
            while (it.hasNext()) {
                dao.create(it.next());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void addMessage(String tableId, SIYAChatStatusDataEntity siyaChatStatusDataEntity) {
        try {
            getDao(tableId).create(siyaChatStatusDataEntity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the shared helper; cached DAOs stay in mDaoMap.
     */
    public void closeDataBase() {
        this.mHelper.close();
    }

    /**
     * ORMLite deletes by the entity's ID field, so the object must carry the ID of a stored row.
     */
    public void deleteData(String tableId, SIYAChatStatusDataEntity siyaChatStatusDataEntity) {
        try {
            getDao(tableId).delete(siyaChatStatusDataEntity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteDataBase(String tableId) {
        String tableName = PREFIX + tableId;
        this.mHelper.getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + tableName);
        // Without this eviction, getDao would hand back the cached DAO and would not recreate the
        // dropped table.
        this.mDaoMap.remove(tableName);
    }

    public void deleteMultiData(List<SIYAChatStatusDataEntity> list, String tableId) {
        try {
            getDao(tableId).delete(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * No orderBy, so SQLite decides which rows fill the limit. Any exception, including one from
     * getDao, gives null.
     */
    public List<SIYAChatStatusDataEntity> getAllFirstMessage(long limit, String tableId) {
        try {
            QueryBuilder<SIYAChatStatusDataEntity, Integer> builder = getDao(tableId).queryBuilder();
            builder.limit(limit);
            return builder.query();
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Newest first: with IDs 1 to 30 and limit 10, rows 30 down to 21 come back.
     */
    public List<SIYAChatStatusDataEntity> getAllFirstMessage2(long limit, String tableId) {
        try {
            QueryBuilder<SIYAChatStatusDataEntity, Integer> builder = getDao(tableId).queryBuilder();
            builder.limit(limit).orderBy("ID", false);
            return builder.query();
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Same query as getAllFirstMessage2, but only SQLException is caught, and its trace is
     * printed.
     */
    public List<SIYAChatStatusDataEntity> getAllMessage(long limit, String tableId) {
        try {
            QueryBuilder<SIYAChatStatusDataEntity, Integer> builder = getDao(tableId).queryBuilder();
            builder.limit(limit).orderBy("ID", false);
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * between includes both ends. size 20 with endIndex 50 selects IDs 29 to 49, up to 21 rows.
     * endIndex 10 clamps the lower bound to 0, giving IDs 0 to 9. Deleted IDs leave gaps, so fewer
     * rows may return.
     */
    public List<SIYAChatStatusDataEntity> getAllMessageOnIndex(int size, int endIndex, String tableId) {
        try {
            return getDao(tableId).queryBuilder().where().between("ID", Math.max((endIndex - 1) - size, 0), endIndex - 1).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gives every row with this STATUS_ID, an empty list when none match, or null on any
     * exception.
     */
    public List<SIYAChatStatusDataEntity> getMessageByStatusId(String tableId, String statusId) {
        try {
            return getDao(tableId).queryBuilder().where().eq("STATUS_ID", statusId).query();
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Upsert keyed on STATUS_ID. When rows match, only the first one returned is changed;
     * otherwise the passed entity is inserted.
     */
    public void updateDataContent(String tableId, SIYAChatStatusDataEntity siyaChatStatusDataEntity) {
        try {
            Dao<SIYAChatStatusDataEntity, Integer> dao = getDao(tableId);
            List<SIYAChatStatusDataEntity> results = dao.queryBuilder().where().eq("STATUS_ID", siyaChatStatusDataEntity.getSTATUS_ID()).query();
            if (results != null && results.size() > 0) {
                // The passed entity's values are copied onto the stored row, which keeps its ID.
                SIYAChatStatusDataEntity existing = results.get(0);
                existing.setSTATUS(siyaChatStatusDataEntity.getSTATUS());
                existing.setEXPAND_OEN(siyaChatStatusDataEntity.getEXPAND_OEN());
                existing.setEXPAND_TWO(siyaChatStatusDataEntity.getEXPAND_TWO());
                existing.setEXPAND_THREE(siyaChatStatusDataEntity.getEXPAND_THREE());
                dao.update(existing);
            } else {
                dao.create(siyaChatStatusDataEntity);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same STATUS_ID upsert, but an existing row takes only EXPAND_OEN, and STATUS and the other
     * expand fields keep their stored values. A new row is inserted with all of the entity's
     * fields.
     */
    public void updateInputDataContent(String tableId, SIYAChatStatusDataEntity siyaChatStatusDataEntity) {
        try {
            Dao<SIYAChatStatusDataEntity, Integer> dao = getDao(tableId);
            List<SIYAChatStatusDataEntity> results = dao.queryBuilder().where().eq("STATUS_ID", siyaChatStatusDataEntity.getSTATUS_ID()).query();
            if (results != null && results.size() > 0) {
                SIYAChatStatusDataEntity existing = results.get(0);
                existing.setEXPAND_OEN(siyaChatStatusDataEntity.getEXPAND_OEN());
                dao.update(existing);
            } else {
                dao.create(siyaChatStatusDataEntity);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
