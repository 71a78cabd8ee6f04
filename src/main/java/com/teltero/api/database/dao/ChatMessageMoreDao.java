/*
 * Keeps chat messages in a separate SQLite table for each app key and user id pair, named PREFIX +
 * appKey + "_" + userId. getDao builds an ORMLite table config from SIYAChatDataEntity, renames it
 * to that table, creates the table by raw SQL when sqlite_master lists no such table, and caches
 * the Dao in mDaoMap by table name. The public methods insert, query, update or delete rows
 * through that Dao or through raw SQL on the same table name. Most updates and deleteData match
 * rows on the TIME column rather than on ID. deleteDataBase drops the table and clears its cache
 * entry, so the next getDao call creates an empty table again.
 */
package com.teltero.api.database.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.dao.Dao;
import com.teltero.api.database.DatabaseHelper;
import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.api.database.chat.UnLimitDaoManager;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;

public class ChatMessageMoreDao {
	/**
	 * Comes from DatabaseHelper.getHelper and supplies both the ORMLite connection source and the
	 * raw SQLiteDatabase handles used for CREATE, DROP and the sqlite_master lookup.
	 */
	private DatabaseHelper mHelper;
	/**
	 * Set by the first getInstance call; the Context given then is the one whose helper every
	 * later caller shares.
	 */
	private static ChatMessageMoreDao instance;
	private static final String PREFIX = "SIYA_";
	/**
	 * Maps a table name to its Dao. An entry is added only when Dao creation returned non-null,
	 * and deleteDataBase removes it.
	 */
	private Map<String, Dao<SIYAChatDataEntity,Integer>> mDaoMap = new HashMap<>();

	public ChatMessageMoreDao(Context mContext) {
		mHelper = DatabaseHelper.getHelper(mContext);
	}

	/**
	 * Returns early when sqlite_master already lists the table. Any exception from execSQL is
	 * swallowed, so getDao goes on to build the Dao either way.
	 */
	private void createTableIfNotExist(String tableName) {
		if (isTableExist(tableName)) {
			return;
		}
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("CREATE TABLE ");
			sql.append(tableName);
			sql.append(" (");
			sql.append("ID INTEGER PRIMARY KEY AUTOINCREMENT , ");
			sql.append("TYPE VARCHAR, ");
			sql.append("MSG_TYPE VARCHAR , ");
			sql.append("MSG_ID VARCHAR, ");
			sql.append("CONTENT TEXT, ");
			sql.append("IS_READ VARCHAR, ");
			sql.append("TRANSLATE VARCHAR , ");
			sql.append("TIME LONG, ");
			sql.append("IS_SEND_SUCCEED VARCHAR, ");
			sql.append("RECEIVE_MESSAGE_TYPE VARCHAR, ");
			sql.append("MOTION VARCHAR, ");
			sql.append("EXPAND_OEN VARCHAR, ");
			sql.append("EXPAND_TWO VARCHARR, ");
			sql.append("EXPAND_THREE VARCHAR ");
			sql.append(")");
			// Schema changes need the writable handle; the existence check only uses the readable
			// one.
			SQLiteDatabase sqLiteDatabase = mHelper.getWritableDatabase();
			sqLiteDatabase.execSQL(sql.toString());
		} catch (Exception e) {
		}
	}

	/**
	 * For appKey "A1" and userId "42" the table is "SIYA_A1_42". A cache hit returns at once
	 * without checking that the table still exists. On SQLException the method returns null and
	 * caches nothing, so the next call tries again.
	 */
	private Dao<SIYAChatDataEntity, Integer> getDao(String mAppkey, String userId) {
		String tableName = PREFIX + mAppkey + "_" + userId;
		if (mDaoMap.containsKey(tableName)) {
			return mDaoMap.get(tableName);
		}
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = null;
		try {
			// The config is read from the entity class and then renamed, so one entity class can
			// map onto many per-user tables.
			com.j256.ormlite.table.DatabaseTableConfig<SIYAChatDataEntity> uTableConfig = DatabaseTableConfigUtil.fromClass(mHelper.getConnectionSource(), SIYAChatDataEntity.class);
			uTableConfig.setTableName(tableName);
			// The table is created before the Dao is built, so the first query through the new Dao
			// finds it.
			createTableIfNotExist(tableName);
			UserEntityDao = UnLimitDaoManager.createDao(mHelper.getConnectionSource(), uTableConfig);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (UserEntityDao != null) {
			mDaoMap.put(tableName, UserEntityDao);
		}
		return UserEntityDao;
	}

	/**
	 * 得到ChatMessageMoreDao实例
	 * 
	 * @return
	 */
	public static ChatMessageMoreDao getInstance(Context context) {
		// Lazy creation with no locking; a Context passed after the first call is ignored.
		if (instance == null) {
			instance = new ChatMessageMoreDao(context);
		}
		return instance;
	}

	/**
	 * 检查数是否存在
	 * 
	 * @param tableName
	 * @return
	 */
	private boolean isTableExist(String tableName) {
		boolean result = false;
		if (tableName == null) {
			return false;
		}
		Cursor cursor = null;
		try {
			// Counts the tables with this exact name. The name is bound as a parameter after
			// trimming surrounding spaces.
			String sql = "select count(*) as c from Sqlite_master  where type ='table' and name =?";
			SQLiteDatabase sqLiteDatabase = mHelper.getReadableDatabase();
			cursor = sqLiteDatabase.rawQuery(sql, new String[] { tableName.trim() });
			// Only a count above zero gives true. An empty cursor or any exception leaves false,
			// and the finally block always closes the cursor.
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					result = true;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * 增加数据
	 * 
	 * @param mAppKey
	 * @param userId
	 * @param chatMessage
	 */
	public void addAllMessage(String mAppKey, String userId, List<SIYAChatDataEntity> chatMessage) {
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			// Each message is inserted separately. The first SQLException ends the loop, and rows
			// inserted before it stay in the table. An empty list inserts nothing.
			for (SIYAChatDataEntity msg : chatMessage) {
				UserEntityDao.create(msg);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 增加数据
	 * 
	 * @param mAppKey
	 * @param userId
	 * @param chatMessage
	 */
	public void addMessage(String mAppKey, String userId, SIYAChatDataEntity chatMessage) {
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			UserEntityDao.create(chatMessage);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取某一块数据位置
	 * 
	 * @param mAppKey
	 * @param userId
	 * @param chatMessage
	 */
	public void addMessageOnIndex(String mAppKey, String userId, SIYAChatDataEntity chatMessage) {
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			QueryBuilder<SIYAChatDataEntity, Integer> qb = UserEntityDao.queryBuilder();
			// Looks up rows whose TIME equals the message's pre-time; id stays 0 when none match.
			qb.where().eq("TIME", chatMessage.getPreTime());
			List<SIYAChatDataEntity> chatMessages = qb.query();
			int id = 0;
			if (chatMessages != null && chatMessages.size() > 0) {
				id = chatMessages.get(0).getID();
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 关闭数据库
	 */
	public void closeDataBase() {
		mHelper.close();
	}

	/**
	 * 删除数据
	 * 
	 * @param mAppKey
	 * @param userId
	 */
	public void deleteAllData(String mAppKey, String userId) {
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			// Loads every row and deletes them by their IDs, so the table itself and its cached
			// Dao stay.
			List<SIYAChatDataEntity> all = UserEntityDao.queryBuilder().query();
			UserEntityDao.delete(all);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除数据
	 * 
	 * @param chatData
	 * @param mAppKey
	 * @param userId
	 */
	public void deleteData(SIYAChatDataEntity chatData, String mAppKey, String userId) {
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {

			DeleteBuilder<SIYAChatDataEntity, Integer> deleteBuilder = UserEntityDao.deleteBuilder();
			// Every row with the same TIME as chatData is deleted, so two messages that share a
			// timestamp are removed together.
			deleteBuilder.where().eq("TIME", chatData.getTIME());
			deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除数据表
	 * 
	 * @param mAppKey
	 * @param userId
	 */
	public void deleteDataBase(String mAppKey, String userId) {
		String tableName = PREFIX + mAppKey + "_" + userId;
		// IF EXISTS lets a missing table pass without error. Removing the cache entry makes the
		// next getDao call create a new empty table and Dao.
		String sql = "DROP TABLE IF EXISTS " + tableName;
		SQLiteDatabase writableDatabase = mHelper.getWritableDatabase();
		writableDatabase.execSQL(sql);
		mDaoMap.remove(tableName);
	}

	/**
	 * 删除数据
	 * 
	 * @param chatDatas
	 * @param mAppKey
	 * @param userId
	 */
	public void deleteMultiData(List<SIYAChatDataEntity> chatDatas, String mAppKey, String userId) {
		// Builds and caches the Dao before the loop, so each deleteData call below finds it in
		// mDaoMap. deleteData catches its own SQLException, so a failed row does not stop the
		// rest.
		getDao(mAppKey, userId);
		try {
			for (SIYAChatDataEntity data : chatDatas) {
				deleteData(data, mAppKey, userId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 得到前几条数据
	 * 
	 * @param mAppKey
	 * @param userId
	 * @return
	 */
	public List<SIYAChatDataEntity> getAllFirstMessage(long id, String mAppKey, String userId, String key) {
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			QueryBuilder<SIYAChatDataEntity, Integer> qb = UserEntityDao.queryBuilder();
			// key is used as the whole LIKE pattern, so the caller supplies any wildcards. With no
			// ordering, the first id rows come in the order SQLite returns them. Any exception
			// gives null without a log.
			qb.where().like("CONTENT", key);
			qb.limit(id);
			List<SIYAChatDataEntity> all = qb.query();
			return all;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 得到所有数据
	 * 
	 * @param mAppKey
	 * @param userId
	 * @return
	 */
	public List<SIYAChatDataEntity> getAllMessage(String mAppKey, String userId, String key) {
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			QueryBuilder<SIYAChatDataEntity, Integer> qb = UserEntityDao.queryBuilder();
			qb.where().like("CONTENT", key);
			// Sorting on ID descending puts the most recently inserted rows first.
			qb.orderBy("ID", false);
			List<SIYAChatDataEntity> all = qb.query();
			return all;

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 账号搜索得到所有数据
	 * 
	 * @param userName
	 * @param mAppKey
	 * @param userId
	 * @return
	 */
	public List<SIYAChatDataEntity> getAllMessageForSearch(String userName, String mAppKey, String userId, String key) {
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			QueryBuilder<SIYAChatDataEntity, Integer> qb = UserEntityDao.queryBuilder();
			// userName is wrapped in wildcards for a substring match, so "bo" becomes "%bo%". Both
			// LIKE conditions must hold on CONTENT.
			qb.where().like("CONTENT", new SelectArg("%" + userName + "%")).and().like("CONTENT", key);
			List<SIYAChatDataEntity> all = qb.query();
			return all;

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取某一块数据
	 * 
	 * @param preRecord
	 * @param index
	 * @param mAppKey
	 * @param userId
	 * @return
	 */
	public List<SIYAChatDataEntity> getAllMessageOnIndex(int preRecord, int index, String mAppKey, String userId) {
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			QueryBuilder<SIYAChatDataEntity, Integer> qb = UserEntityDao.queryBuilder();
			// BETWEEN includes both ends. With index 50 and preRecord 20 this asks for IDs 29 to
			// 49. With index 10 and preRecord 20 the lower end is clamped from -11 to 0, giving 0
			// to 9. IDs freed by deletes give fewer rows than the range width.
			List<SIYAChatDataEntity> all = qb.where().between("ID", Math.max((index - 1) - preRecord, 0), index - 1).query();
			return all;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据ID获取所有数据
	 * 
	 * @param index
	 * @param mAppKey
	 * @param userId
	 * @return
	 */
	public List<SIYAChatDataEntity> getRecoverHistoryMessage(int index, String mAppKey, String userId, String key) {
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			QueryBuilder<SIYAChatDataEntity, Integer> qb = UserEntityDao.queryBuilder();
			// With descending ID order, the offset skips the index newest matching rows and
			// returns the older ones.
			qb.offset((long) index).where().like("CONTENT", key);
			qb.orderBy("ID", false);
			List<SIYAChatDataEntity> all = qb.query();
			return all;

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 跟新数据
	 * 
	 * @param chatMessage
	 * @param mAppKey
	 * @param userId
	 */
	public void saveSendTypeUpdateDataBase(String mAppKey, String userId, SIYAChatDataEntity chatMessage) {
		String tableName = PREFIX + mAppKey + "_" + userId;
		// The flag is always set to the text 'false', whatever the entity holds. TIME is passed as
		// its decimal string because updateRaw takes string arguments, and every row with that
		// TIME is changed.
		String sql = "update " + tableName + " set IS_SEND_SUCCEED='false' where TIME=?";
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			UserEntityDao.updateRaw(sql, chatMessage.getTIME() + "");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存数据
	 * 
	 * @param chatMessage
	 * @param mAppKey
	 * @param userId
	 */
	public void saveUpdateDataBase(String mAppKey, String userId, SIYAChatDataEntity chatMessage) {
		String tableName = PREFIX + mAppKey + "_" + userId;
		// Writes the same CONTENT-by-TIME change as updateDataResultContent, but by raw SQL.
		String sql = "update " + tableName + " set CONTENT=? where TIME=?";
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			UserEntityDao.updateRaw(sql, chatMessage.getCONTENT(), chatMessage.getTIME() + "");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新翻译数据
	 * 
	 * @param chatMessage
	 * @param mAppKey
	 * @param userId
	 */
	public void updateData(SIYAChatDataEntity chatMessage, String mAppKey, String userId) {
		String tableName = PREFIX + mAppKey + "_" + userId;
		String sql = "update " + tableName + " set TRANSLATE=? where TIME=?";
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			// String.valueOf turns the TRANSLATE value into text for the string argument list.
			UserEntityDao.updateRaw(sql, String.valueOf(chatMessage.getTRANSLATE()), chatMessage.getTIME() + "");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新数据是否已读
	 * 
	 * @param chatMessage
	 * @param mAppKey
	 * @param userId
	 */
	public void updateDataIsRead(SIYAChatDataEntity chatMessage, String mAppKey, String userId) {
		String tableName = PREFIX + mAppKey + "_" + userId;
		// The literal 'TRUE' is stored, so readers of IS_READ compare against that exact text.
		String sql = "update " + tableName + " set IS_READ='TRUE' where TIME=?";
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			UserEntityDao.updateRaw(sql, chatMessage.getTIME() + "");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新EXPAND_TWO状态
	 * 
	 * @param chatMessage
	 * @param mAppKey
	 * @param userId
	 */
	public void updateDataNatureStatus(SIYAChatDataEntity chatMessage, String mAppKey, String userId) {
		String tableName = PREFIX + mAppKey + "_" + userId;
		String sql = "update " + tableName + " set EXPAND_TWO=? where TIME=?";
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			UserEntityDao.updateRaw(sql, String.valueOf(chatMessage.getEXPAND_TWO()), chatMessage.getTIME() + "");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新翻译内容
	 * 
	 * @param chatMessage
	 * @param mAppKey
	 * @param userId
	 * @param reslut
	 */
	public void updateDataResultAudioTranslateContent(SIYAChatDataEntity chatMessage, String mAppKey, String userId,
			String reslut) {
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			UpdateBuilder<SIYAChatDataEntity, Integer> updateBuilder = UserEntityDao.updateBuilder();
			// The reslut argument is stored as TRANSLATE, not the entity's own field, and
			// SelectArg binds it as a query parameter.
			updateBuilder.updateColumnValue("TRANSLATE", new SelectArg(reslut)).where().eq("TIME", chatMessage.getTIME());
			updateBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新内容
	 * 
	 * @param chatMessage
	 * @param mAppKey
	 * @param userId
	 */
	public void updateDataResultContent(SIYAChatDataEntity chatMessage, String mAppKey, String userId) {
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			UpdateBuilder<SIYAChatDataEntity, Integer> updateBuilder = UserEntityDao.updateBuilder();
			// CONTENT is taken from the entity and bound through SelectArg. Every row with the
			// entity's TIME is updated.
			updateBuilder.updateColumnValue("CONTENT", new SelectArg(chatMessage.getCONTENT())).where().eq("TIME", chatMessage.getTIME());
			updateBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新语音播放状态
	 * 
	 * @param chatMessage
	 * @param mAppKey
	 * @param userId
	 */
	public void updateDataTTS(SIYAChatDataEntity chatMessage, String mAppKey, String userId) {
		String tableName = PREFIX + mAppKey + "_" + userId;
		String sql = "update " + tableName + " set EXPAND_OEN=? where TIME=?";
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			UserEntityDao.updateRaw(sql, String.valueOf(chatMessage.getEXPAND_OEN()), chatMessage.getTIME() + "");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新手势状态
	 * 
	 * @param chatMessage
	 * @param mAppKey
	 * @param userId
	 */
	public void updateMotionStatus(SIYAChatDataEntity chatMessage, String mAppKey, String userId) {
		String tableName = PREFIX + mAppKey + "_" + userId;
		String sql = "update " + tableName + " set MOTION=? where TIME=?";
		Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
		try {
			UserEntityDao.updateRaw(sql, String.valueOf(chatMessage.getMOTION()), chatMessage.getTIME() + "");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新发送状态
	 * 
	 * @param mAppKey
	 * @param userId
	 * @param msgType
	 * @param msgId
	 * @param isSuccess
	 */
	public void updateSendSuccessStatus(String mAppKey, String userId, String msgType, String msgId, String isSuccess) {
		try {
			Dao<SIYAChatDataEntity, Integer> UserEntityDao = getDao(mAppKey, userId);
			QueryBuilder<SIYAChatDataEntity, Integer> qb = UserEntityDao.queryBuilder();
			// Rows are matched on TYPE and MSG_ID together. The descending ID order makes the
			// newest match the one that gets updated.
			qb.where().eq("TYPE", msgType).and().eq("MSG_ID", msgId);
			qb.orderBy("ID", false);
			List<SIYAChatDataEntity> first = qb.query();
			if (first != null && first.size() > 0) {
				SIYAChatDataEntity message = first.get(0);
				message.setIS_SEND_SUCCEED(isSuccess);
				// update writes every column of that row back by its ID, with only IS_SEND_SUCCEED
				// changed. No match means nothing is written.
				UserEntityDao.update(message);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
