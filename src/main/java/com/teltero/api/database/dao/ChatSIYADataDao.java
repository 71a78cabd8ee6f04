/*
 * Hands out one shared wrapper around the ORMLite Dao for SIYAHumanDataEntity that
 * DatabaseHelper.getSIYADataDao returns. Each method forwards to that Dao and logs any
 * SQLException; queries then return null. delete() skips the Dao and clears the SIYA_LIST_DATA
 * table by raw SQL.
 */
package com.teltero.api.database.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.teltero.api.database.DatabaseHelper;
import com.teltero.api.database.been.SIYAHumanDataEntity;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

public class ChatSIYADataDao {

	/**
	 * The static instance keeps the first Context it was given, which is why the lint warning is
	 * suppressed. Later getInstance calls ignore their argument.
	 */
	@SuppressLint("StaticFieldLeak")
	private static ChatSIYADataDao instance;
	private Context context;
	private Dao<SIYAHumanDataEntity, Integer> userDaoOpe;
	private DatabaseHelper helper;

	public ChatSIYADataDao(Context mContext) {
		this.context = mContext;
		try {
			helper = DatabaseHelper.getHelper(context);
			userDaoOpe = helper.getSIYADataDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 得到ChatSIYADataDao实例
	 *
	 * @param mContext
	 * @return
	 */
	public static ChatSIYADataDao getInstance(Context mContext) {
		if (instance == null) {
			instance = new ChatSIYADataDao(mContext);
		}
		return instance;
	}

	/**
	 * 增加一条数据
	 * 
	 * @param siyaDataEntity
	 */
	public void add(SIYAHumanDataEntity siyaDataEntity) {
		try {
			userDaoOpe.create(siyaDataEntity);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 关闭数据库
	 */
	public void closeDataBase() {
		helper.close();
	}

	/**
	 * upDate一条数据
	 * 
	 * @param siyaDataEntity
	 */
	public void createOrUpdate(SIYAHumanDataEntity siyaDataEntity) {
		try {
			// ORMLite inserts the row when its ID is not yet stored and updates it otherwise.
			userDaoOpe.createOrUpdate(siyaDataEntity);
		} catch (SQLException e) {
			e.printStackTrace();

		}

	}

	/**
	 * 删除数据表中所有数据
	 */
	public void delete() {
		// Removes every row but keeps the table. Exceptions are ignored, so the caller cannot tell
		// whether the table was cleared.
		String tableName = "SIYA_LIST_DATA";
		String sql = "delete from " + tableName;
		try {
			SQLiteDatabase writableDatabase = helper.getWritableDatabase();
			writableDatabase.execSQL(sql);
		} catch (Exception e) {
		}
	}

	/**
	 * 获取所有数据
	 * 
	 * @return 所有纪录
	 */
	public List<SIYAHumanDataEntity> queryForAll() {
		List<SIYAHumanDataEntity> usersList = null;
		try {
			usersList = userDaoOpe.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return usersList;
	}

	/**
	 * 根据ID查询用户
	 * 
	 * @param id
	 * @return
	 */
	public List<SIYAHumanDataEntity> queryForID(String id) {
		List<SIYAHumanDataEntity> usersList = null;
		QueryBuilder<SIYAHumanDataEntity, Integer> bd;
		// 用于查询的构建器
		try {
			bd = userDaoOpe.queryBuilder();
			// eq changes this Where in place, so its return value is not needed. The result lists
			// every row whose SIYA_ID equals id: empty when none match, null when the query fails.
			Where<SIYAHumanDataEntity, Integer> where = bd.where();
			where.eq("SIYA_ID", id);
			usersList = where.query();

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return usersList;
	}

	/**
	 * 删除一条数据
	 * 
	 * @param siyaDataEntity
	 */
	public void remove(SIYAHumanDataEntity siyaDataEntity) {
		try {

			// The row is deleted by the entity's ID.
			userDaoOpe.delete(siyaDataEntity);

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * updata一条数据
	 * 
	 * @param siyaDataEntity
	 */
	public void updata(SIYAHumanDataEntity siyaDataEntity) {
		try {
			// Writes every column of the entity to the row with the same ID.
			userDaoOpe.update(siyaDataEntity);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
