/*
 * Concrete Room database for the single app_metadata table: it builds the SQLite open helper,
 * creates and validates that table, and wipes its rows on request. createOpenHelper wraps a
 * RoomOpenHelper delegate at version 7, which creates tables on first use, drops them on
 * destructive migration and checks the schema after opening. The identity hash written into
 * room_master_table is the same one handed to RoomOpenHelper, which Room compares on open, so a
 * schema change must update both together. Every callback hook forwards to the registered
 * mCallbacks after its own work.
 */
package com.landalix.core.storage.impl.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class SiyaDatabase_Impl : SiyaDatabase() {
    override fun clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries.
        super.assertNotMainThread()
        val writableDatabase = super.openHelper.writableDatabase
        try {
            // The delete runs in a transaction so it commits as one unit.
            super.beginTransaction()
            writableDatabase.execSQL("DELETE FROM `app_metadata`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs even if the delete fails: a full WAL checkpoint copies logged pages into the
            // main file, so the following VACUUM can reclaim the freed space.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open, such as when this is called from within another
            // transaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM")
            }
        }
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        // There are no FTS shadow tables or views, so both maps are empty and only app_metadata is
        // tracked.
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, shadowTablesMap, viewTables, "app_metadata")
    }

    public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val helper = RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(7) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // key is the primary key, so each key holds at most one row; all four columns
                // reject null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_metadata` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`key`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e215322e2e2303d0374d4b6aeede3bc2')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `app_metadata`")
                // On a destructive migration the table is dropped and callbacks are told; Room
                // then rebuilds it through createAllTables.
                val callbacks = this@SiyaDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                val callbacks = this@SiyaDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The database is stored before the tracker starts and before the callbacks run,
                // so both work with the open connection.
                this@SiyaDatabase_Impl.mDatabase = db
                this@SiyaDatabase_Impl.internalInitInvalidationTracker(db)
                val callbacks = this@SiyaDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    for (callback in callbacks) {
                        callback.onOpen(db)
                    }
                }
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Removes Room's FTS sync triggers before any migration step runs.
                dropFtsSyncTriggers(db)
            }

            // Compares the expected layout with the table read from the database; a mismatch
            // returns false with both descriptions, and Room then refuses to open.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val columns = HashMap<String, TableInfo.Column>(4)
                // The fourth argument is the primary-key position: 1 marks key as the only key
                // column, and 0 marks the other columns as non-key.
                columns["key"] = TableInfo.Column("key", "TEXT", true, 1, null, 1)
                columns["value"] = TableInfo.Column("value", "TEXT", true, 0, null, 1)
                columns["createdAt"] = TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1)
                columns["updatedAt"] = TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1)
                val foreignKeys = HashSet<TableInfo.ForeignKey>(0)
                val indices = HashSet<TableInfo.Index>(0)
                val expected = TableInfo("app_metadata", columns, foreignKeys, indices)
                val existing = TableInfo.read(db, "app_metadata")
                if (expected != existing) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "app_metadata(com.landalix.core.storage.impl.database.AppMetadataRecord).\n Expected:\n" + expected +
                            "\n Found:\n" + existing
                    )
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "e215322e2e2303d0374d4b6aeede3bc2", "99cd2211a6c1a6f0309997986243dea6")
        // The RoomOpenHelper becomes the callback of a helper built under the configured name by
        // the configured factory.
        val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(helper)
            .build()
        return configuration.sqliteOpenHelperFactory.create(helperConfig)
    }

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        // No auto-migrations or specs are declared, so this and the next two methods return empty
        // collections.
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        return HashMap()
    }
}
