/*
 * Implements the Room database for four tables, HistorySticker, HistoryCategorySticker, Timer and
 * Mood, at schema version 4. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * validates and opens the schema, and forwards create and open events to the registered callbacks.
 * On open, the database is stored in mDatabase and handed to the invalidation tracker from
 * createInvalidationTracker, which watches the same four tables. clearAllTables empties them in
 * one transaction, and getDao lazily builds one StickerMoodDaoImpl that every caller shares.
 */
package com.dornenex.toxx.data.db;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import unnamed.SqlUtil;
import unnamed.StickerMoodDaoImpl;
import androidx.room.util.TableInfo;
import unnamed.ToxxEternalDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ToxxEternalDatabase_Impl extends ToxxEternalDatabase {
  // Lazily created DAO; it is volatile so that a thread reading it outside the lock in getDao sees
  // a fully built instance once another thread has published it.
  public volatile ToxxEternalDao cachedDao;

  // Builds the SQLite open helper: the RoomOpenHelper carries the schema logic, and the factory
  // from the configuration turns it into the helper used for connections.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 4 is the schema version; the first hash passed after the delegate equals the
    // identity_hash written into room_master_table, which lets Room tell on open whether the
    // stored schema matches this code.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs against a fresh database, and IF NOT EXISTS keeps a repeated run from failing;
        // column types and NOT NULL flags here must agree with onValidateSchema, or validation
        // fails on the next open.
        SqlUtil.execSql(_db, "CREATE TABLE IF NOT EXISTS `HistorySticker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stickerId` INTEGER NOT NULL, `thumb` TEXT NOT NULL, `image` TEXT NOT NULL, `isUnlock` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `HistoryCategorySticker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stickerId` INTEGER NOT NULL, `image` TEXT NOT NULL, `thumb` TEXT NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `Timer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `targetDate` TEXT NOT NULL, `endDate` TEXT, `order` INTEGER NOT NULL, `format` INTEGER NOT NULL, `styleId` INTEGER NOT NULL, `styleResourceName` TEXT, `textColorOnCustomImage` INTEGER NOT NULL, `serverId` INTEGER, `requireSync` INTEGER NOT NULL, `requireSyncImage` INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `Mood` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `date` TEXT NOT NULL, `imageId` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `mood` TEXT NOT NULL, `serverId` INTEGER, `requireSync` INTEGER NOT NULL)");
        // Room's bookkeeping table keeps a single row with id 42 holding the identity hash; INSERT
        // OR REPLACE overwrites that row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f57f540cef12b42acbf0d077f1fbd5d6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops all four tables so the schema can be rebuilt from scratch; the loop that follows
        // only checks that each registered callback is non-null and calls nothing on it.
        SqlUtil.execSql(_db, "DROP TABLE IF EXISTS `HistorySticker`", "DROP TABLE IF EXISTS `HistoryCategorySticker`",
                "DROP TABLE IF EXISTS `Timer`", "DROP TABLE IF EXISTS `Mood`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards the first-creation event to each registered callback, which is where a callback
        // such as DatabaseCallback can seed rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so each
        // callback's onOpen already works against a database whose table changes are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // After a migration, leftover FTS sync triggers are removed; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Every table is checked the same way: build the expected TableInfo, read the actual one
        // from the database and compare. The first mismatch returns a failed result naming the
        // table, its entity class and both descriptions, and later tables are not checked. In a
        // Column the boolean means NOT NULL and the next int is the primary-key position, so id
        // has true and 1 as the only key column, while every other column has 0.
        final HashMap<String, TableInfo.Column> _columnsHistorySticker = new HashMap<String, TableInfo.Column>(6);
        _columnsHistorySticker.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHistorySticker.put("stickerId", new TableInfo.Column("stickerId", "INTEGER", true, 0, null, 1));
        _columnsHistorySticker.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
        _columnsHistorySticker.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsHistorySticker.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
        _columnsHistorySticker.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistorySticker = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistorySticker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistorySticker = new TableInfo("HistorySticker", _columnsHistorySticker, _foreignKeysHistorySticker, _indicesHistorySticker);
        final TableInfo _existingHistorySticker = TableInfo.read(_db, "HistorySticker");
        if (! _infoHistorySticker.equals(_existingHistorySticker)) {
          return new RoomOpenHelper.ValidationResult(false, "HistorySticker(com.dornenex.toxx.data.data.HistoryStickerData).\n"
                  + " Expected:\n" + _infoHistorySticker + "\n"
                  + " Found:\n" + _existingHistorySticker);
        }
        final HashMap<String, TableInfo.Column> _columnsHistoryCategorySticker = new HashMap<String, TableInfo.Column>(4);
        _columnsHistoryCategorySticker.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHistoryCategorySticker.put("stickerId", new TableInfo.Column("stickerId", "INTEGER", true, 0, null, 1));
        _columnsHistoryCategorySticker.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsHistoryCategorySticker.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryCategorySticker = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryCategorySticker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryCategorySticker = new TableInfo("HistoryCategorySticker", _columnsHistoryCategorySticker, _foreignKeysHistoryCategorySticker, _indicesHistoryCategorySticker);
        final TableInfo _existingHistoryCategorySticker = TableInfo.read(_db, "HistoryCategorySticker");
        if (! _infoHistoryCategorySticker.equals(_existingHistoryCategorySticker)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryCategorySticker(com.dornenex.toxx.data.data.HistoryCategoryStickerData).\n"
                  + " Expected:\n" + _infoHistoryCategorySticker + "\n"
                  + " Found:\n" + _existingHistoryCategorySticker);
        }
        final HashMap<String, TableInfo.Column> _columnsTimer = new HashMap<String, TableInfo.Column>(12);
        _columnsTimer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTimer.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTimer.put("targetDate", new TableInfo.Column("targetDate", "TEXT", true, 0, null, 1));
        // false marks endDate nullable, matching its TEXT definition without NOT NULL in CREATE
        // TABLE; styleResourceName and serverId below follow the same rule.
        _columnsTimer.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
        _columnsTimer.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsTimer.put("format", new TableInfo.Column("format", "INTEGER", true, 0, null, 1));
        _columnsTimer.put("styleId", new TableInfo.Column("styleId", "INTEGER", true, 0, null, 1));
        _columnsTimer.put("styleResourceName", new TableInfo.Column("styleResourceName", "TEXT", false, 0, null, 1));
        _columnsTimer.put("textColorOnCustomImage", new TableInfo.Column("textColorOnCustomImage", "INTEGER", true, 0, null, 1));
        _columnsTimer.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0, null, 1));
        _columnsTimer.put("requireSync", new TableInfo.Column("requireSync", "INTEGER", true, 0, null, 1));
        _columnsTimer.put("requireSyncImage", new TableInfo.Column("requireSyncImage", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimer = new TableInfo("Timer", _columnsTimer, _foreignKeysTimer, _indicesTimer);
        final TableInfo _existingTimer = TableInfo.read(_db, "Timer");
        if (! _infoTimer.equals(_existingTimer)) {
          return new RoomOpenHelper.ValidationResult(false, "Timer(com.dornenex.toxx.data.data.TimerData).\n"
                  + " Expected:\n" + _infoTimer + "\n"
                  + " Found:\n" + _existingTimer);
        }
        final HashMap<String, TableInfo.Column> _columnsMood = new HashMap<String, TableInfo.Column>(8);
        _columnsMood.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMood.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsMood.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsMood.put("imageId", new TableInfo.Column("imageId", "INTEGER", true, 0, null, 1));
        _columnsMood.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsMood.put("mood", new TableInfo.Column("mood", "TEXT", true, 0, null, 1));
        _columnsMood.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0, null, 1));
        _columnsMood.put("requireSync", new TableInfo.Column("requireSync", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMood = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMood = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMood = new TableInfo("Mood", _columnsMood, _foreignKeysMood, _indicesMood);
        final TableInfo _existingMood = TableInfo.read(_db, "Mood");
        if (! _infoMood.equals(_existingMood)) {
          return new RoomOpenHelper.ValidationResult(false, "Mood(com.dornenex.toxx.data.data.MoodData).\n"
                  + " Expected:\n" + _infoMood + "\n"
                  + " Found:\n" + _existingMood);
        }
        // Reached only when all four tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f57f540cef12b42acbf0d077f1fbd5d6", "ffbe1dc90255881617977672b95215bc");
    // The SupportSQLiteOpenHelper configuration builder needs a context, so a configuration
    // without one is rejected before building.
    if (config.context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // config.name chooses the database file, and the factory taken from the configuration decides
    // which SQLite implementation opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteBuilder);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and the tracker watches just the
    // four entity tables by name; a new table has to be listed here as well as in the schema code.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HistorySticker","HistoryCategorySticker","Timer","Mood");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the deletes, checkpoint and VACUUM below all block
    // on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETE statements share one transaction, so either every table is emptied or, if
      // one fails, none is.
      super.beginTransaction();
      SqlUtil.execSql(_db, "DELETE FROM `HistorySticker`", "DELETE FROM `HistoryCategorySticker`", "DELETE FROM `Timer`", "DELETE FROM `Mood`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes the deletions into the main
      // file and VACUUM then compacts it; SQLite rejects VACUUM inside a transaction, so it is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO type to the type converters it needs; it needs none, so its list is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ToxxEternalDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ToxxEternalDao getDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two racing threads from each building a StickerMoodDaoImpl.
    if (cachedDao != null) {
      return cachedDao;
    } else {
      synchronized(this) {
        if(cachedDao == null) {
          cachedDao = new StickerMoodDaoImpl(this);
        }
        return cachedDao;
      }
    }
  }
}
