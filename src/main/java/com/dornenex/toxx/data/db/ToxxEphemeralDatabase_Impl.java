/*
 * Implements the Room database behind ToxxEphemeralDatabase for thirty content tables and supplies
 * five lazily built DAOs. Room asks createOpenHelper for the open helper once. The RoomOpenHelper
 * delegate installed there creates, drops, opens and validates the schema, and onOpen stores the
 * live connection and starts the invalidation tracker. The same table names are written out by
 * hand in createAllTables, dropAllTables, onValidateSchema, clearAllTables and
 * createInvalidationTracker, so adding, renaming or removing a table means editing all five. The
 * DAO getters share one pattern: a volatile field is filled once under a lock and then returned
 * without locking.
 */
package com.dornenex.toxx.data.db;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.BonusDao;
import unnamed.BonusShopDao;
import unnamed.ColumnUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.EphemeralDao;
import androidx.room.InvalidationTracker;
import unnamed.MessageUtil;
import unnamed.MoodDao;
import unnamed.MoodImageDao_Impl;
import unnamed.NoteDao;
import unnamed.NoteResourceDaoImpl;
import androidx.room.RoomOpenHelper;
import unnamed.ShopDao_Impl;
import unnamed.SqlUtil;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import unnamed.TimerDao;
import unnamed.TimerDao_Impl;

/**
 * Its own state is only the five DAO cache fields below. The open connection (mDatabase) and the
 * callback list (mCallbacks) are inherited fields that this class reads and, in onOpen, sets.
 */
public final class ToxxEphemeralDatabase_Impl extends ToxxEphemeralDatabase {
    /**
     * Cache for the EphemeralDao returned by categoryStickerDao, filled on first call with a
     * ShopDao_Impl. It is volatile so that a thread reading it outside the lock sees a fully
     * constructed object, never a half-built one.
     */
    public volatile EphemeralDao ephemeralDao;

    /**
     * Cache behind moodDao(). It stays null until the first call and then holds a
     * MoodImageDao_Impl bound to this database.
     */
    public volatile MoodDao moodDao;

    /**
     * Cache behind sessionDao(). Once created it holds a NoteResourceDaoImpl; the field and method
     * names differ, so searches for one will not find the other.
     */
    public volatile NoteDao noteDao;

    /**
     * Cache behind timerDao(), holding a TimerDao_Impl once created. Inside this class the bare
     * name timerDao refers to this field; the method needs parentheses.
     */
    public volatile TimerDao timerDao;

    /**
     * Cache behind stickerDao(), holding a BonusShopDao once created. This class writes each of
     * the five cache fields at most once, inside a synchronized block and only after a null check.
     */
    public volatile BonusDao bonusDao;

    /**
     * Builds the RoomOpenHelper that owns schema creation, migration and validation, then asks the
     * configured factory for the SupportSQLiteOpenHelper that wraps it. The helper it returns is
     * lazy: no file is opened and no delegate method runs until a readable or writable database is
     * first requested.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is built with schema version 29, which is compared with the version stored
        // in the file to decide between create, migrate or plain open. The two strings passed
        // after the delegate are the identity hash and the legacy hash that RoomOpenHelper checks
        // against the room_master_table row. The first equals the literal written by
        // createAllTables, so a schema change must update both together or every open fails the
        // hash check.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(29) {
            // Runs on a brand-new file, and again after dropAllTables during destructive
            // migration. Every statement uses IF NOT EXISTS, so on a file that already has some
            // tables only the missing ones are created and existing rows are kept. Column names,
            // types and NOT NULL flags here must agree exactly with onValidateSchema.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // First group: FrameCategory, Frame, Font and StickerCategory, passed to
                // SqlUtil.execSql in the order listed. Every table except NoteZipInfo has an
                // INTEGER id declared PRIMARY KEY AUTOINCREMENT, so SQLite hands out increasing
                // ids and does not reuse the ids of deleted rows.
                SqlUtil.execSql(_db,
                        "CREATE TABLE IF NOT EXISTS `FrameCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `classifyId` INTEGER NOT NULL, `classifyName` TEXT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `Frame` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `preview` TEXT NOT NULL, `tpType` INTEGER NOT NULL, `isUnlock` INTEGER NOT NULL, `isVideoAd` INTEGER NOT NULL, `templateList` TEXT NOT NULL, `parentId` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `Font` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fontId` INTEGER NOT NULL, `fontName` TEXT NOT NULL, `fontFilename` TEXT NOT NULL, `url` TEXT NOT NULL, `isUnlock` INTEGER NOT NULL, `isVideoAd` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `StickerCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageId` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `preview` TEXT NOT NULL, `isUnlock` INTEGER NOT NULL, `isVideoAd` INTEGER NOT NULL, `stickerList` TEXT NOT NULL)");
                // Second group: the cover and sticker category tables and the two timer-style
                // tables. No table in this method declares a FOREIGN KEY clause, so columns such
                // as parentId and categoryId are plain integers that SQLite never checks against
                // another table.
                SqlUtil.execSql(_db,
                        "CREATE TABLE IF NOT EXISTS `CategoryCoverCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `preview` TEXT NOT NULL, `isUnlock` INTEGER NOT NULL, `isVideoAd` INTEGER NOT NULL, `coverList` TEXT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `CategoryStickerCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `isUnlock` INTEGER NOT NULL, `isVideoAd` INTEGER NOT NULL, `stickerList` TEXT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `TimerStyleCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `TimerStyle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bgId` INTEGER NOT NULL, `preview` TEXT NOT NULL, `isUnlock` INTEGER NOT NULL, `isVideoAd` INTEGER NOT NULL, `url` TEXT NOT NULL, `parentId` INTEGER NOT NULL)");
                // Third group: the three explorer tables and MoodImageCategory.
                // ExplorerWordsCategory keeps categoryList in a TEXT column, so whatever list it
                // carries is stored as one string value per row.
                SqlUtil.execSql(_db,
                        "CREATE TABLE IF NOT EXISTS `ExplorerEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `moduleId` INTEGER NOT NULL, `banner` TEXT NOT NULL, `jumpType` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `ExplorerWordsCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `classifyId` INTEGER NOT NULL, `classifyName` TEXT NOT NULL, `wordType` INTEGER NOT NULL, `categoryList` TEXT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `ExplorerWordsString` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wordId` INTEGER NOT NULL, `word` TEXT NOT NULL, `isUnlock` INTEGER NOT NULL, `parentId` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `MoodImageCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryPreview` TEXT NOT NULL, `isUnlock` INTEGER NOT NULL, `isVideoAd` INTEGER NOT NULL)");
                // Fourth group. It includes NoteZipInfo, the only table keyed by a TEXT column:
                // imageUrl is its primary key and it has no id, so a second row with the same
                // imageUrl violates the key unless the inserting statement uses a conflict
                // strategy such as REPLACE.
                SqlUtil.execSql(_db,
                        "CREATE TABLE IF NOT EXISTS `MoodImage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `moodStickerId` INTEGER NOT NULL, `moodName` TEXT NOT NULL, `stickerImage` TEXT NOT NULL, `hint` TEXT NOT NULL, `categoryId` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `NoteFrameCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `NoteFrame` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `templateId` INTEGER NOT NULL, `name` TEXT NOT NULL, `preview` TEXT NOT NULL, `url` TEXT NOT NULL, `isUnlock` INTEGER NOT NULL, `isVideoAd` INTEGER NOT NULL, `repTuy` TEXT NOT NULL, `categoryId` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `NoteZipInfo` (`imageUrl` TEXT NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`imageUrl`))");
                // Fifth group: note background categories and backgrounds, plus the text font and
                // text colour tables. Colour values sit in a TEXT column next to an INTEGER
                // colorId.
                SqlUtil.execSql(_db,
                        "CREATE TABLE IF NOT EXISTS `NoteBackgroundCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `NoteBackground` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backgroundId` INTEGER NOT NULL, `bgType` INTEGER NOT NULL, `bgRepeatCoordinate` TEXT NOT NULL, `thumb` TEXT NOT NULL, `image` TEXT NOT NULL, `isUnlock` INTEGER NOT NULL, `isVideoAd` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `NoteTextFont` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fontId` INTEGER NOT NULL, `preview` TEXT NOT NULL, `url` TEXT NOT NULL, `isUnlock` INTEGER NOT NULL, `isVideoAd` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `NoteTextColor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `colorId` INTEGER NOT NULL, `color` TEXT NOT NULL)");
                // Sixth group: the note sticker and brush tables. NoteBrush has eleven columns,
                // the widest shape along with NoteStickerShopItem; its column map in
                // onValidateSchema is sized 11 to match.
                SqlUtil.execSql(_db,
                        "CREATE TABLE IF NOT EXISTS `NoteStickerCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageId` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `stickerType` INTEGER NOT NULL, `isUnlock` INTEGER NOT NULL, `isVideoAd` INTEGER NOT NULL, `stickerList` TEXT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `NoteStickerColor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `colorId` INTEGER NOT NULL, `color` TEXT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `NoteBrushCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `isFirstCategory` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `NoteBrush` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brushId` INTEGER NOT NULL, `brushType` INTEGER NOT NULL, `preview` TEXT NOT NULL, `lineType` INTEGER NOT NULL, `isSupportColor` INTEGER NOT NULL, `url` TEXT NOT NULL, `isUnlock` INTEGER NOT NULL, `isVideoAd` INTEGER NOT NULL, `repTuy` TEXT NOT NULL, `categoryId` INTEGER NOT NULL)");
                // Seventh group: NoteBrushColor and the three BonusShop tables. These three carry
                // goldProductId and goldPrice INTEGER columns and, unlike Frame or Font, no
                // isVideoAd column.
                SqlUtil.execSql(_db,
                        "CREATE TABLE IF NOT EXISTS `NoteBrushColor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `colorId` INTEGER NOT NULL, `color` TEXT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `BonusShopDiaryFrame` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `templateId` INTEGER NOT NULL, `preview` TEXT NOT NULL, `url` TEXT NOT NULL, `templateClassifyId` INTEGER NOT NULL, `goldProductId` INTEGER NOT NULL, `goldPrice` INTEGER NOT NULL, `isUnlock` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `BonusShopNoteBackground` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backgroundId` INTEGER NOT NULL, `thumb` TEXT NOT NULL, `goldProductId` INTEGER NOT NULL, `goldPrice` INTEGER NOT NULL, `isUnlock` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `BonusShopWallpaper` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wallPaperId` INTEGER NOT NULL, `thumb` TEXT NOT NULL, `image` TEXT NOT NULL, `goldProductId` INTEGER NOT NULL, `goldPrice` INTEGER NOT NULL, `isUnlock` INTEGER NOT NULL)");
                // The last group creates the two shop-item tables, then room_master_table, and
                // writes the current identity hash. INSERT OR REPLACE overwrites the row with id
                // 42 if one exists, so running this method again after a destructive migration
                // refreshes the hash instead of failing on a duplicate key.
                SqlUtil.execSql(_db,
                        "CREATE TABLE IF NOT EXISTS `NoteStickerShopItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageId` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `isUnlock` INTEGER NOT NULL, `isVideoAd` INTEGER NOT NULL, `borderColor` TEXT NOT NULL, `buttonColor` TEXT NOT NULL, `preview` TEXT NOT NULL, `isNew` INTEGER NOT NULL, `stickerList` TEXT NOT NULL, `categoryId` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `WorkStickerShopItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageId` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `isUnlock` INTEGER NOT NULL, `isVideoAd` INTEGER NOT NULL, `preview` TEXT NOT NULL, `isNew` INTEGER NOT NULL, `stickerList` TEXT NOT NULL, `categoryId` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe85cd9dc13a4180a9943aa229414d7d')");
            }

            // Drops all thirty content tables in the order createAllTables creates them.
            // RoomOpenHelper calls this when the stored version has no migration path and
            // destructive migration is allowed, and createAllTables follows. room_master_table is
            // not dropped, because createAllTables overwrites its single row anyway.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                SqlUtil.execSql(_db, "DROP TABLE IF EXISTS `FrameCategory`", "DROP TABLE IF EXISTS `Frame`",
                        "DROP TABLE IF EXISTS `Font`", "DROP TABLE IF EXISTS `StickerCategory`");
                SqlUtil.execSql(_db, "DROP TABLE IF EXISTS `CategoryCoverCategory`",
                        "DROP TABLE IF EXISTS `CategoryStickerCategory`", "DROP TABLE IF EXISTS `TimerStyleCategory`",
                        "DROP TABLE IF EXISTS `TimerStyle`");
                SqlUtil.execSql(_db, "DROP TABLE IF EXISTS `ExplorerEntry`", "DROP TABLE IF EXISTS `ExplorerWordsCategory`",
                        "DROP TABLE IF EXISTS `ExplorerWordsString`", "DROP TABLE IF EXISTS `MoodImageCategory`");
                SqlUtil.execSql(_db, "DROP TABLE IF EXISTS `MoodImage`", "DROP TABLE IF EXISTS `NoteFrameCategory`",
                        "DROP TABLE IF EXISTS `NoteFrame`", "DROP TABLE IF EXISTS `NoteZipInfo`");
                SqlUtil.execSql(_db, "DROP TABLE IF EXISTS `NoteBackgroundCategory`", "DROP TABLE IF EXISTS `NoteBackground`",
                        "DROP TABLE IF EXISTS `NoteTextFont`", "DROP TABLE IF EXISTS `NoteTextColor`");
                SqlUtil.execSql(_db, "DROP TABLE IF EXISTS `NoteStickerCategory`", "DROP TABLE IF EXISTS `NoteStickerColor`",
                        "DROP TABLE IF EXISTS `NoteBrushCategory`", "DROP TABLE IF EXISTS `NoteBrush`");
                SqlUtil.execSql(_db, "DROP TABLE IF EXISTS `NoteBrushColor`", "DROP TABLE IF EXISTS `BonusShopDiaryFrame`",
                        "DROP TABLE IF EXISTS `BonusShopNoteBackground`", "DROP TABLE IF EXISTS `BonusShopWallpaper`");
                // The last two tables are dropped by direct execSQL calls rather than through
                // SqlUtil.execSql. IF EXISTS keeps both statements from failing when a table is
                // absent from the file.
                _db.execSQL("DROP TABLE IF EXISTS `NoteStickerShopItem`");
                _db.execSQL("DROP TABLE IF EXISTS `WorkStickerShopItem`");
                // mCallbacks may be null when no callbacks were registered on the builder. Each
                // entry is only passed to Objects.requireNonNull, so the loop throws
                // NullPointerException for a null entry and calls no method on the callbacks
                // during a drop.
                if (ToxxEphemeralDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = ToxxEphemeralDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(ToxxEphemeralDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // RoomOpenHelper calls this after createAllTables on a newly created file. Callbacks
            // run in list order, and the size is read once before the loop, so the list must not
            // change while it runs.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (ToxxEphemeralDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = ToxxEphemeralDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ToxxEphemeralDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after creation or migration and schema validation have finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before anything else, so that tracker setup and any
                // callback working through this database object find a live connection.
                ToxxEphemeralDatabase_Impl.this.mDatabase = _db;
                // The invalidation tracker is set up on this connection before the user callbacks
                // run, so it is ready before user code first touches the database.
                ToxxEphemeralDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (ToxxEphemeralDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = ToxxEphemeralDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ToxxEphemeralDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Left empty: nothing is prepared before migration steps run.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            // After migrations finish, DBUtil.dropFtsSyncTriggers removes Room's FTS
            // synchronisation triggers from the file. createAllTables creates no FTS table, so
            // this schema itself relies on none of those triggers.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Runs after creation and after migration to confirm the file matches the schema this
            // class expects. Tables are checked one at a time in createAllTables order, and the
            // first difference returns an invalid result naming the table and its entity class.
            // RoomOpenHelper turns that result into an IllegalStateException, so a migration that
            // leaves any column wrong stops the database from opening.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Every table block follows one pattern. It builds the expected columns in a map
                // sized to the column count, wraps them with a foreign-key set and an index set in
                // a TableInfo, reads the live table's TableInfo and compares the two. For
                // FrameCategory the map is sized 3: id and classifyId are put directly and
                // classifyName is the third column.
                final HashMap<String, TableInfo.Column> _columnsFrameCategory = new HashMap<String, TableInfo.Column>(3);
                // The fourth argument is the primary-key position: 1 marks id as the first and
                // only key column, and every other column passes 0. true is the not-null flag,
                // matching NOT NULL in createAllTables, and null means no default value.
                _columnsFrameCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFrameCategory.put("classifyId", new TableInfo.Column("classifyId", "INTEGER", true, 0, null, 1));
                // The last column of each table is not put directly. It is passed with the map to
                // ColumnUtil.putAndCreateSet, and the set that call returns is used as the table's
                // foreign-key set. Every one of the thirty blocks ends its columns this way.
                final HashSet _foreignKeysFrameCategory = ColumnUtil.putAndCreateSet(_columnsFrameCategory, "classifyName", new TableInfo.Column("classifyName", "TEXT", true, 0, null, 1), 0);
                // Index sets are created empty with capacity 0, since createAllTables declares no
                // index on any table.
                final HashSet<TableInfo.Index> _indicesFrameCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFrameCategory = new TableInfo("FrameCategory", _columnsFrameCategory, _foreignKeysFrameCategory, _indicesFrameCategory);
                // TableInfo.read inspects the table as it really exists in the file, so the
                // comparison catches a column left with an old type or nullability by a migration.
                final TableInfo _existingFrameCategory = TableInfo.read(_db, "FrameCategory");
                // The column maps are HashMaps, so column order does not matter in the comparison;
                // names, types, not-null flags and key positions do. On the first mismatch the
                // method returns at once and later tables are not checked, and the message puts
                // the expected TableInfo before the one found.
                if (!_infoFrameCategory.equals(_existingFrameCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("FrameCategory(com.dornenex.toxx.data.data.FrameCategoryData).\n Expected:\n",
                            _infoFrameCategory, "\n Found:\n", _existingFrameCategory));
                }
                // Frame's map is sized 8: seven columns are put directly and parentId, the eighth,
                // goes through putAndCreateSet. Adding a column to the Frame CREATE statement
                // without a matching entry here would make the comparison fail on every open.
                final HashMap<String, TableInfo.Column> _columnsFrame = new HashMap<String, TableInfo.Column>(8);
                _columnsFrame.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFrame.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                _columnsFrame.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, 1));
                _columnsFrame.put("tpType", new TableInfo.Column("tpType", "INTEGER", true, 0, null, 1));
                _columnsFrame.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
                _columnsFrame.put("isVideoAd", new TableInfo.Column("isVideoAd", "INTEGER", true, 0, null, 1));
                _columnsFrame.put("templateList", new TableInfo.Column("templateList", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysFrame = ColumnUtil.putAndCreateSet(_columnsFrame, "parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesFrame = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFrame = new TableInfo("Frame", _columnsFrame, _foreignKeysFrame, _indicesFrame);
                final TableInfo _existingFrame = TableInfo.read(_db, "Frame");
                if (!_infoFrame.equals(_existingFrame)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("Frame(com.dornenex.toxx.data.data.FrameData).\n Expected:\n",
                            _infoFrame, "\n Found:\n", _existingFrame));
                }
                // Font's map is sized 7: id, fontId, fontName, fontFilename, url and isUnlock are
                // six direct puts, and isVideoAd is the seventh column handed to putAndCreateSet.
                final HashMap<String, TableInfo.Column> _columnsFont = new HashMap<String, TableInfo.Column>(7);
                _columnsFont.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFont.put("fontId", new TableInfo.Column("fontId", "INTEGER", true, 0, null, 1));
                _columnsFont.put("fontName", new TableInfo.Column("fontName", "TEXT", true, 0, null, 1));
                _columnsFont.put("fontFilename", new TableInfo.Column("fontFilename", "TEXT", true, 0, null, 1));
                _columnsFont.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsFont.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysFont = ColumnUtil.putAndCreateSet(_columnsFont, "isVideoAd", new TableInfo.Column("isVideoAd", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesFont = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFont = new TableInfo("Font", _columnsFont, _foreignKeysFont, _indicesFont);
                final TableInfo _existingFont = TableInfo.read(_db, "Font");
                if (!_infoFont.equals(_existingFont)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("Font(com.dornenex.toxx.data.data.FontData).\n Expected:\n",
                            _infoFont, "\n Found:\n", _existingFont));
                }
                // StickerCategory has seven columns: six direct puts plus stickerList, a TEXT
                // column, as the last one. Its name in the message string is what identifies it
                // when the open fails.
                final HashMap<String, TableInfo.Column> _columnsStickerCategory = new HashMap<String, TableInfo.Column>(7);
                _columnsStickerCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsStickerCategory.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 0, null, 1));
                _columnsStickerCategory.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                _columnsStickerCategory.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, 1));
                _columnsStickerCategory.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
                _columnsStickerCategory.put("isVideoAd", new TableInfo.Column("isVideoAd", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysStickerCategory = ColumnUtil.putAndCreateSet(_columnsStickerCategory, "stickerList", new TableInfo.Column("stickerList", "TEXT", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesStickerCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStickerCategory = new TableInfo("StickerCategory", _columnsStickerCategory, _foreignKeysStickerCategory, _indicesStickerCategory);
                final TableInfo _existingStickerCategory = TableInfo.read(_db, "StickerCategory");
                if (!_infoStickerCategory.equals(_existingStickerCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("StickerCategory(com.dornenex.toxx.data.data.StickerCategoryData).\n Expected:\n",
                            _infoStickerCategory, "\n Found:\n", _existingStickerCategory));
                }
                // CategoryCoverCategory: map sized 6, five direct puts, with coverList supplied
                // last. Its shape matches CategoryStickerCategory except that preview stands where
                // that table has name.
                final HashMap<String, TableInfo.Column> _columnsCategoryCoverCategory = new HashMap<String, TableInfo.Column>(6);
                _columnsCategoryCoverCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCategoryCoverCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                _columnsCategoryCoverCategory.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, 1));
                _columnsCategoryCoverCategory.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
                _columnsCategoryCoverCategory.put("isVideoAd", new TableInfo.Column("isVideoAd", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysCategoryCoverCategory = ColumnUtil.putAndCreateSet(_columnsCategoryCoverCategory, "coverList", new TableInfo.Column("coverList", "TEXT", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesCategoryCoverCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategoryCoverCategory = new TableInfo("CategoryCoverCategory", _columnsCategoryCoverCategory, _foreignKeysCategoryCoverCategory, _indicesCategoryCoverCategory);
                final TableInfo _existingCategoryCoverCategory = TableInfo.read(_db, "CategoryCoverCategory");
                if (!_infoCategoryCoverCategory.equals(_existingCategoryCoverCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("CategoryCoverCategory(com.dornenex.toxx.data.data.CategoryCoverCategoryData).\n Expected:\n",
                            _infoCategoryCoverCategory, "\n Found:\n", _existingCategoryCoverCategory));
                }
                // CategoryStickerCategory: six columns, with stickerList last. TableInfo
                // comparison includes the table name, so two tables with similar columns are still
                // checked independently.
                final HashMap<String, TableInfo.Column> _columnsCategoryStickerCategory = new HashMap<String, TableInfo.Column>(6);
                _columnsCategoryStickerCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCategoryStickerCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                _columnsCategoryStickerCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsCategoryStickerCategory.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
                _columnsCategoryStickerCategory.put("isVideoAd", new TableInfo.Column("isVideoAd", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysCategoryStickerCategory = ColumnUtil.putAndCreateSet(_columnsCategoryStickerCategory, "stickerList", new TableInfo.Column("stickerList", "TEXT", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesCategoryStickerCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategoryStickerCategory = new TableInfo("CategoryStickerCategory", _columnsCategoryStickerCategory, _foreignKeysCategoryStickerCategory, _indicesCategoryStickerCategory);
                final TableInfo _existingCategoryStickerCategory = TableInfo.read(_db, "CategoryStickerCategory");
                if (!_infoCategoryStickerCategory.equals(_existingCategoryStickerCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("CategoryStickerCategory(com.dornenex.toxx.data.data.CategoryStickerCategoryData).\n Expected:\n",
                            _infoCategoryStickerCategory, "\n Found:\n", _existingCategoryStickerCategory));
                }
                // TimerStyleCategory has the three-column shape id, categoryId, categoryName
                // shared with NoteFrameCategory and NoteBackgroundCategory. The map is sized 3,
                // with categoryName passed to putAndCreateSet.
                final HashMap<String, TableInfo.Column> _columnsTimerStyleCategory = new HashMap<String, TableInfo.Column>(3);
                _columnsTimerStyleCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTimerStyleCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysTimerStyleCategory = ColumnUtil.putAndCreateSet(_columnsTimerStyleCategory, "categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesTimerStyleCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTimerStyleCategory = new TableInfo("TimerStyleCategory", _columnsTimerStyleCategory, _foreignKeysTimerStyleCategory, _indicesTimerStyleCategory);
                final TableInfo _existingTimerStyleCategory = TableInfo.read(_db, "TimerStyleCategory");
                if (!_infoTimerStyleCategory.equals(_existingTimerStyleCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("TimerStyleCategory(com.dornenex.toxx.data.data.TimerStyleCategoryData).\n Expected:\n",
                            _infoTimerStyleCategory, "\n Found:\n", _existingTimerStyleCategory));
                }
                // TimerStyle: seven columns, six direct and parentId last. parentId is a NOT NULL
                // INTEGER, so every row must carry a value even though nothing in the schema ties
                // it to another table.
                final HashMap<String, TableInfo.Column> _columnsTimerStyle = new HashMap<String, TableInfo.Column>(7);
                _columnsTimerStyle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTimerStyle.put("bgId", new TableInfo.Column("bgId", "INTEGER", true, 0, null, 1));
                _columnsTimerStyle.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, 1));
                _columnsTimerStyle.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
                _columnsTimerStyle.put("isVideoAd", new TableInfo.Column("isVideoAd", "INTEGER", true, 0, null, 1));
                _columnsTimerStyle.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysTimerStyle = ColumnUtil.putAndCreateSet(_columnsTimerStyle, "parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesTimerStyle = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTimerStyle = new TableInfo("TimerStyle", _columnsTimerStyle, _foreignKeysTimerStyle, _indicesTimerStyle);
                final TableInfo _existingTimerStyle = TableInfo.read(_db, "TimerStyle");
                if (!_infoTimerStyle.equals(_existingTimerStyle)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("TimerStyle(com.dornenex.toxx.data.data.TimerStyleData).\n Expected:\n",
                            _infoTimerStyle, "\n Found:\n", _existingTimerStyle));
                }
                // ExplorerEntry is one of the smaller tables: map sized 4, with id, moduleId and
                // banner put directly and jumpType supplied through putAndCreateSet.
                final HashMap<String, TableInfo.Column> _columnsExplorerEntry = new HashMap<String, TableInfo.Column>(4);
                _columnsExplorerEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsExplorerEntry.put("moduleId", new TableInfo.Column("moduleId", "INTEGER", true, 0, null, 1));
                _columnsExplorerEntry.put("banner", new TableInfo.Column("banner", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysExplorerEntry = ColumnUtil.putAndCreateSet(_columnsExplorerEntry, "jumpType", new TableInfo.Column("jumpType", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesExplorerEntry = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExplorerEntry = new TableInfo("ExplorerEntry", _columnsExplorerEntry, _foreignKeysExplorerEntry, _indicesExplorerEntry);
                final TableInfo _existingExplorerEntry = TableInfo.read(_db, "ExplorerEntry");
                if (!_infoExplorerEntry.equals(_existingExplorerEntry)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("ExplorerEntry(com.dornenex.toxx.data.data.ExplorerEntryData).\n Expected:\n",
                            _infoExplorerEntry, "\n Found:\n", _existingExplorerEntry));
                }
                // ExplorerWordsCategory: five columns, four direct, with categoryList (TEXT) last.
                // wordType is INTEGER here and in the CREATE statement; changing either side alone
                // breaks validation.
                final HashMap<String, TableInfo.Column> _columnsExplorerWordsCategory = new HashMap<String, TableInfo.Column>(5);
                _columnsExplorerWordsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsExplorerWordsCategory.put("classifyId", new TableInfo.Column("classifyId", "INTEGER", true, 0, null, 1));
                _columnsExplorerWordsCategory.put("classifyName", new TableInfo.Column("classifyName", "TEXT", true, 0, null, 1));
                _columnsExplorerWordsCategory.put("wordType", new TableInfo.Column("wordType", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysExplorerWordsCategory = ColumnUtil.putAndCreateSet(_columnsExplorerWordsCategory, "categoryList", new TableInfo.Column("categoryList", "TEXT", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesExplorerWordsCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExplorerWordsCategory = new TableInfo("ExplorerWordsCategory", _columnsExplorerWordsCategory, _foreignKeysExplorerWordsCategory, _indicesExplorerWordsCategory);
                final TableInfo _existingExplorerWordsCategory = TableInfo.read(_db, "ExplorerWordsCategory");
                if (!_infoExplorerWordsCategory.equals(_existingExplorerWordsCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("ExplorerWordsCategory(com.dornenex.toxx.data.data.ExplorerWordsCategoryData).\n Expected:\n",
                            _infoExplorerWordsCategory, "\n Found:\n", _existingExplorerWordsCategory));
                }
                // ExplorerWordsString: five columns, four direct plus parentId. It has isUnlock
                // but no isVideoAd, unlike MoodImageCategory just below.
                final HashMap<String, TableInfo.Column> _columnsExplorerWordsString = new HashMap<String, TableInfo.Column>(5);
                _columnsExplorerWordsString.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsExplorerWordsString.put("wordId", new TableInfo.Column("wordId", "INTEGER", true, 0, null, 1));
                _columnsExplorerWordsString.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
                _columnsExplorerWordsString.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysExplorerWordsString = ColumnUtil.putAndCreateSet(_columnsExplorerWordsString, "parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesExplorerWordsString = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExplorerWordsString = new TableInfo("ExplorerWordsString", _columnsExplorerWordsString, _foreignKeysExplorerWordsString, _indicesExplorerWordsString);
                final TableInfo _existingExplorerWordsString = TableInfo.read(_db, "ExplorerWordsString");
                if (!_infoExplorerWordsString.equals(_existingExplorerWordsString)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("ExplorerWordsString(com.dornenex.toxx.data.data.ExplorerWordsStringData).\n Expected:\n",
                            _infoExplorerWordsString, "\n Found:\n", _existingExplorerWordsString));
                }
                // MoodImageCategory: map sized 5, with id, categoryId, categoryPreview and
                // isUnlock put directly and isVideoAd as the fifth column.
                final HashMap<String, TableInfo.Column> _columnsMoodImageCategory = new HashMap<String, TableInfo.Column>(5);
                _columnsMoodImageCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsMoodImageCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                _columnsMoodImageCategory.put("categoryPreview", new TableInfo.Column("categoryPreview", "TEXT", true, 0, null, 1));
                _columnsMoodImageCategory.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysMoodImageCategory = ColumnUtil.putAndCreateSet(_columnsMoodImageCategory, "isVideoAd", new TableInfo.Column("isVideoAd", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesMoodImageCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMoodImageCategory = new TableInfo("MoodImageCategory", _columnsMoodImageCategory, _foreignKeysMoodImageCategory, _indicesMoodImageCategory);
                final TableInfo _existingMoodImageCategory = TableInfo.read(_db, "MoodImageCategory");
                if (!_infoMoodImageCategory.equals(_existingMoodImageCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("MoodImageCategory(com.dornenex.toxx.data.data.MoodImageCategoryData).\n Expected:\n",
                            _infoMoodImageCategory, "\n Found:\n", _existingMoodImageCategory));
                }
                // MoodImage: six columns. moodStickerId, moodName, stickerImage and hint follow id
                // as direct puts, and categoryId comes last through putAndCreateSet.
                final HashMap<String, TableInfo.Column> _columnsMoodImage = new HashMap<String, TableInfo.Column>(6);
                _columnsMoodImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsMoodImage.put("moodStickerId", new TableInfo.Column("moodStickerId", "INTEGER", true, 0, null, 1));
                _columnsMoodImage.put("moodName", new TableInfo.Column("moodName", "TEXT", true, 0, null, 1));
                _columnsMoodImage.put("stickerImage", new TableInfo.Column("stickerImage", "TEXT", true, 0, null, 1));
                _columnsMoodImage.put("hint", new TableInfo.Column("hint", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysMoodImage = ColumnUtil.putAndCreateSet(_columnsMoodImage, "categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesMoodImage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMoodImage = new TableInfo("MoodImage", _columnsMoodImage, _foreignKeysMoodImage, _indicesMoodImage);
                final TableInfo _existingMoodImage = TableInfo.read(_db, "MoodImage");
                if (!_infoMoodImage.equals(_existingMoodImage)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("MoodImage(com.dornenex.toxx.data.data.MoodImageData).\n Expected:\n",
                            _infoMoodImage, "\n Found:\n", _existingMoodImage));
                }
                // NoteFrameCategory uses the three-column category shape again: two direct puts
                // plus categoryName. The map capacity of 3 matches the column count.
                final HashMap<String, TableInfo.Column> _columnsNoteFrameCategory = new HashMap<String, TableInfo.Column>(3);
                _columnsNoteFrameCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNoteFrameCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysNoteFrameCategory = ColumnUtil.putAndCreateSet(_columnsNoteFrameCategory, "categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesNoteFrameCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNoteFrameCategory = new TableInfo("NoteFrameCategory", _columnsNoteFrameCategory, _foreignKeysNoteFrameCategory, _indicesNoteFrameCategory);
                final TableInfo _existingNoteFrameCategory = TableInfo.read(_db, "NoteFrameCategory");
                if (!_infoNoteFrameCategory.equals(_existingNoteFrameCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("NoteFrameCategory(com.dornenex.toxx.data.data.NoteFrameCategoryData).\n Expected:\n",
                            _infoNoteFrameCategory, "\n Found:\n", _existingNoteFrameCategory));
                }
                // NoteFrame: map sized 9, eight direct puts, with categoryId as the ninth. repTuy
                // is a TEXT column here and in NoteBrush, and both sides must keep that type.
                final HashMap<String, TableInfo.Column> _columnsNoteFrame = new HashMap<String, TableInfo.Column>(9);
                _columnsNoteFrame.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNoteFrame.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 0, null, 1));
                _columnsNoteFrame.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsNoteFrame.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, 1));
                _columnsNoteFrame.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsNoteFrame.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
                _columnsNoteFrame.put("isVideoAd", new TableInfo.Column("isVideoAd", "INTEGER", true, 0, null, 1));
                _columnsNoteFrame.put("repTuy", new TableInfo.Column("repTuy", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysNoteFrame = ColumnUtil.putAndCreateSet(_columnsNoteFrame, "categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesNoteFrame = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNoteFrame = new TableInfo("NoteFrame", _columnsNoteFrame, _foreignKeysNoteFrame, _indicesNoteFrame);
                final TableInfo _existingNoteFrame = TableInfo.read(_db, "NoteFrame");
                if (!_infoNoteFrame.equals(_existingNoteFrame)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("NoteFrame(com.dornenex.toxx.data.data.NoteFrameData).\n Expected:\n",
                            _infoNoteFrame, "\n Found:\n", _existingNoteFrame));
                }
                // NoteZipInfo is the one table without an id column: the map is sized 2, imageUrl
                // is put directly and info is supplied through putAndCreateSet.
                final HashMap<String, TableInfo.Column> _columnsNoteZipInfo = new HashMap<String, TableInfo.Column>(2);
                // imageUrl takes primary-key position 1 because it is the declared key in
                // createAllTables. Unlike id elsewhere it is TEXT and is not auto-assigned, so
                // callers must supply it.
                _columnsNoteZipInfo.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysNoteZipInfo = ColumnUtil.putAndCreateSet(_columnsNoteZipInfo, "info", new TableInfo.Column("info", "TEXT", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesNoteZipInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNoteZipInfo = new TableInfo("NoteZipInfo", _columnsNoteZipInfo, _foreignKeysNoteZipInfo, _indicesNoteZipInfo);
                final TableInfo _existingNoteZipInfo = TableInfo.read(_db, "NoteZipInfo");
                if (!_infoNoteZipInfo.equals(_existingNoteZipInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("NoteZipInfo(com.dornenex.toxx.data.data.NoteZipInfoData).\n Expected:\n",
                            _infoNoteZipInfo, "\n Found:\n", _existingNoteZipInfo));
                }
                // NoteBackgroundCategory shares the id, categoryId, categoryName shape; two direct
                // puts, with categoryName last.
                final HashMap<String, TableInfo.Column> _columnsNoteBackgroundCategory = new HashMap<String, TableInfo.Column>(3);
                _columnsNoteBackgroundCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNoteBackgroundCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysNoteBackgroundCategory = ColumnUtil.putAndCreateSet(_columnsNoteBackgroundCategory, "categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesNoteBackgroundCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNoteBackgroundCategory = new TableInfo("NoteBackgroundCategory", _columnsNoteBackgroundCategory, _foreignKeysNoteBackgroundCategory, _indicesNoteBackgroundCategory);
                final TableInfo _existingNoteBackgroundCategory = TableInfo.read(_db, "NoteBackgroundCategory");
                if (!_infoNoteBackgroundCategory.equals(_existingNoteBackgroundCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("NoteBackgroundCategory(com.dornenex.toxx.data.data.NoteBackgroundCategoryData).\n Expected:\n",
                            _infoNoteBackgroundCategory, "\n Found:\n", _existingNoteBackgroundCategory));
                }
                // NoteBackground: nine columns, eight direct and categoryId last.
                // bgRepeatCoordinate, thumb and image are TEXT; bgType, isUnlock and isVideoAd are
                // INTEGER.
                final HashMap<String, TableInfo.Column> _columnsNoteBackground = new HashMap<String, TableInfo.Column>(9);
                _columnsNoteBackground.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNoteBackground.put("backgroundId", new TableInfo.Column("backgroundId", "INTEGER", true, 0, null, 1));
                _columnsNoteBackground.put("bgType", new TableInfo.Column("bgType", "INTEGER", true, 0, null, 1));
                _columnsNoteBackground.put("bgRepeatCoordinate", new TableInfo.Column("bgRepeatCoordinate", "TEXT", true, 0, null, 1));
                _columnsNoteBackground.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
                _columnsNoteBackground.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                _columnsNoteBackground.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
                _columnsNoteBackground.put("isVideoAd", new TableInfo.Column("isVideoAd", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysNoteBackground = ColumnUtil.putAndCreateSet(_columnsNoteBackground, "categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesNoteBackground = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNoteBackground = new TableInfo("NoteBackground", _columnsNoteBackground, _foreignKeysNoteBackground, _indicesNoteBackground);
                final TableInfo _existingNoteBackground = TableInfo.read(_db, "NoteBackground");
                if (!_infoNoteBackground.equals(_existingNoteBackground)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("NoteBackground(com.dornenex.toxx.data.data.NoteBackgroundData).\n Expected:\n",
                            _infoNoteBackground, "\n Found:\n", _existingNoteBackground));
                }
                // NoteTextFont: six columns, five direct, with isVideoAd last through
                // putAndCreateSet, the same placement Font and MoodImageCategory use.
                final HashMap<String, TableInfo.Column> _columnsNoteTextFont = new HashMap<String, TableInfo.Column>(6);
                _columnsNoteTextFont.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNoteTextFont.put("fontId", new TableInfo.Column("fontId", "INTEGER", true, 0, null, 1));
                _columnsNoteTextFont.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, 1));
                _columnsNoteTextFont.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsNoteTextFont.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysNoteTextFont = ColumnUtil.putAndCreateSet(_columnsNoteTextFont, "isVideoAd", new TableInfo.Column("isVideoAd", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesNoteTextFont = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNoteTextFont = new TableInfo("NoteTextFont", _columnsNoteTextFont, _foreignKeysNoteTextFont, _indicesNoteTextFont);
                final TableInfo _existingNoteTextFont = TableInfo.read(_db, "NoteTextFont");
                if (!_infoNoteTextFont.equals(_existingNoteTextFont)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("NoteTextFont(com.dornenex.toxx.data.data.NoteTextFontData).\n Expected:\n",
                            _infoNoteTextFont, "\n Found:\n", _existingNoteTextFont));
                }
                // NoteTextColor has the colour-table shape id, colorId, color, shared with
                // NoteStickerColor and NoteBrushColor. The map is sized 3 and color is the third
                // column.
                final HashMap<String, TableInfo.Column> _columnsNoteTextColor = new HashMap<String, TableInfo.Column>(3);
                _columnsNoteTextColor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNoteTextColor.put("colorId", new TableInfo.Column("colorId", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysNoteTextColor = ColumnUtil.putAndCreateSet(_columnsNoteTextColor, "color", new TableInfo.Column("color", "TEXT", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesNoteTextColor = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNoteTextColor = new TableInfo("NoteTextColor", _columnsNoteTextColor, _foreignKeysNoteTextColor, _indicesNoteTextColor);
                final TableInfo _existingNoteTextColor = TableInfo.read(_db, "NoteTextColor");
                if (!_infoNoteTextColor.equals(_existingNoteTextColor)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("NoteTextColor(com.dornenex.toxx.data.data.NoteTextColorData).\n Expected:\n",
                            _infoNoteTextColor, "\n Found:\n", _existingNoteTextColor));
                }
                // NoteStickerCategory: seven columns. It adds stickerType to the sticker-category
                // layout, with stickerList supplied last.
                final HashMap<String, TableInfo.Column> _columnsNoteStickerCategory = new HashMap<String, TableInfo.Column>(7);
                _columnsNoteStickerCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNoteStickerCategory.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 0, null, 1));
                _columnsNoteStickerCategory.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                _columnsNoteStickerCategory.put("stickerType", new TableInfo.Column("stickerType", "INTEGER", true, 0, null, 1));
                _columnsNoteStickerCategory.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
                _columnsNoteStickerCategory.put("isVideoAd", new TableInfo.Column("isVideoAd", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysNoteStickerCategory = ColumnUtil.putAndCreateSet(_columnsNoteStickerCategory, "stickerList", new TableInfo.Column("stickerList", "TEXT", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesNoteStickerCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNoteStickerCategory = new TableInfo("NoteStickerCategory", _columnsNoteStickerCategory, _foreignKeysNoteStickerCategory, _indicesNoteStickerCategory);
                final TableInfo _existingNoteStickerCategory = TableInfo.read(_db, "NoteStickerCategory");
                if (!_infoNoteStickerCategory.equals(_existingNoteStickerCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("NoteStickerCategory(com.dornenex.toxx.data.data.NoteStickerCategoryData).\n Expected:\n",
                            _infoNoteStickerCategory, "\n Found:\n", _existingNoteStickerCategory));
                }
                // NoteStickerColor: same three columns as NoteTextColor, validated separately
                // under its own table name.
                final HashMap<String, TableInfo.Column> _columnsNoteStickerColor = new HashMap<String, TableInfo.Column>(3);
                _columnsNoteStickerColor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNoteStickerColor.put("colorId", new TableInfo.Column("colorId", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysNoteStickerColor = ColumnUtil.putAndCreateSet(_columnsNoteStickerColor, "color", new TableInfo.Column("color", "TEXT", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesNoteStickerColor = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNoteStickerColor = new TableInfo("NoteStickerColor", _columnsNoteStickerColor, _foreignKeysNoteStickerColor, _indicesNoteStickerColor);
                final TableInfo _existingNoteStickerColor = TableInfo.read(_db, "NoteStickerColor");
                if (!_infoNoteStickerColor.equals(_existingNoteStickerColor)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("NoteStickerColor(com.dornenex.toxx.data.data.NoteStickerColorData).\n Expected:\n",
                            _infoNoteStickerColor, "\n Found:\n", _existingNoteStickerColor));
                }
                // NoteBrushCategory: four columns. isFirstCategory is the last column, INTEGER and
                // NOT NULL like every other column in the schema.
                final HashMap<String, TableInfo.Column> _columnsNoteBrushCategory = new HashMap<String, TableInfo.Column>(4);
                _columnsNoteBrushCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNoteBrushCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                _columnsNoteBrushCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysNoteBrushCategory = ColumnUtil.putAndCreateSet(_columnsNoteBrushCategory, "isFirstCategory",
                        new TableInfo.Column("isFirstCategory", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesNoteBrushCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNoteBrushCategory = new TableInfo("NoteBrushCategory", _columnsNoteBrushCategory, _foreignKeysNoteBrushCategory, _indicesNoteBrushCategory);
                final TableInfo _existingNoteBrushCategory = TableInfo.read(_db, "NoteBrushCategory");
                if (!_infoNoteBrushCategory.equals(_existingNoteBrushCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("NoteBrushCategory(com.dornenex.toxx.data.data.NoteBrushCategoryData).\n Expected:\n",
                            _infoNoteBrushCategory, "\n Found:\n", _existingNoteBrushCategory));
                }
                // NoteBrush: the map is sized 11. Ten columns are put directly and categoryId is
                // the eleventh; isSupportColor and lineType are INTEGER columns found only in this
                // table.
                final HashMap<String, TableInfo.Column> _columnsNoteBrush = new HashMap<String, TableInfo.Column>(11);
                _columnsNoteBrush.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNoteBrush.put("brushId", new TableInfo.Column("brushId", "INTEGER", true, 0, null, 1));
                _columnsNoteBrush.put("brushType", new TableInfo.Column("brushType", "INTEGER", true, 0, null, 1));
                _columnsNoteBrush.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, 1));
                _columnsNoteBrush.put("lineType", new TableInfo.Column("lineType", "INTEGER", true, 0, null, 1));
                _columnsNoteBrush.put("isSupportColor", new TableInfo.Column("isSupportColor", "INTEGER", true, 0, null, 1));
                _columnsNoteBrush.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsNoteBrush.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
                _columnsNoteBrush.put("isVideoAd", new TableInfo.Column("isVideoAd", "INTEGER", true, 0, null, 1));
                _columnsNoteBrush.put("repTuy", new TableInfo.Column("repTuy", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysNoteBrush = ColumnUtil.putAndCreateSet(_columnsNoteBrush, "categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesNoteBrush = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNoteBrush = new TableInfo("NoteBrush", _columnsNoteBrush, _foreignKeysNoteBrush, _indicesNoteBrush);
                final TableInfo _existingNoteBrush = TableInfo.read(_db, "NoteBrush");
                if (!_infoNoteBrush.equals(_existingNoteBrush)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("NoteBrush(com.dornenex.toxx.data.data.NoteBrushData).\n Expected:\n",
                            _infoNoteBrush, "\n Found:\n", _existingNoteBrush));
                }
                // NoteBrushColor: the third table with the id, colorId, color shape, with color
                // passed last.
                final HashMap<String, TableInfo.Column> _columnsNoteBrushColor = new HashMap<String, TableInfo.Column>(3);
                _columnsNoteBrushColor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNoteBrushColor.put("colorId", new TableInfo.Column("colorId", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysNoteBrushColor = ColumnUtil.putAndCreateSet(_columnsNoteBrushColor, "color", new TableInfo.Column("color", "TEXT", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesNoteBrushColor = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNoteBrushColor = new TableInfo("NoteBrushColor", _columnsNoteBrushColor, _foreignKeysNoteBrushColor, _indicesNoteBrushColor);
                final TableInfo _existingNoteBrushColor = TableInfo.read(_db, "NoteBrushColor");
                if (!_infoNoteBrushColor.equals(_existingNoteBrushColor)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("NoteBrushColor(com.dornenex.toxx.data.data.NoteBrushColorData).\n Expected:\n",
                            _infoNoteBrushColor, "\n Found:\n", _existingNoteBrushColor));
                }
                // BonusShopDiaryFrame: eight columns, seven direct, with isUnlock supplied last.
                // goldProductId and goldPrice are INTEGER, so prices are stored as whole numbers.
                final HashMap<String, TableInfo.Column> _columnsBonusShopDiaryFrame = new HashMap<String, TableInfo.Column>(8);
                _columnsBonusShopDiaryFrame.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBonusShopDiaryFrame.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 0, null, 1));
                _columnsBonusShopDiaryFrame.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, 1));
                _columnsBonusShopDiaryFrame.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsBonusShopDiaryFrame.put("templateClassifyId", new TableInfo.Column("templateClassifyId", "INTEGER", true, 0, null, 1));
                _columnsBonusShopDiaryFrame.put("goldProductId", new TableInfo.Column("goldProductId", "INTEGER", true, 0, null, 1));
                _columnsBonusShopDiaryFrame.put("goldPrice", new TableInfo.Column("goldPrice", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysBonusShopDiaryFrame = ColumnUtil.putAndCreateSet(_columnsBonusShopDiaryFrame, "isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesBonusShopDiaryFrame = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBonusShopDiaryFrame = new TableInfo("BonusShopDiaryFrame", _columnsBonusShopDiaryFrame, _foreignKeysBonusShopDiaryFrame, _indicesBonusShopDiaryFrame);
                final TableInfo _existingBonusShopDiaryFrame = TableInfo.read(_db, "BonusShopDiaryFrame");
                if (!_infoBonusShopDiaryFrame.equals(_existingBonusShopDiaryFrame)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("BonusShopDiaryFrame(com.dornenex.toxx.data.data.BonusShopDiaryFrameData).\n Expected:\n",
                            _infoBonusShopDiaryFrame, "\n Found:\n", _existingBonusShopDiaryFrame));
                }
                // BonusShopNoteBackground: six columns. id, backgroundId, thumb, goldProductId and
                // goldPrice are direct puts, and isUnlock is the sixth.
                final HashMap<String, TableInfo.Column> _columnsBonusShopNoteBackground = new HashMap<String, TableInfo.Column>(6);
                _columnsBonusShopNoteBackground.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBonusShopNoteBackground.put("backgroundId", new TableInfo.Column("backgroundId", "INTEGER", true, 0, null, 1));
                _columnsBonusShopNoteBackground.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
                _columnsBonusShopNoteBackground.put("goldProductId", new TableInfo.Column("goldProductId", "INTEGER", true, 0, null, 1));
                _columnsBonusShopNoteBackground.put("goldPrice", new TableInfo.Column("goldPrice", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysBonusShopNoteBackground = ColumnUtil.putAndCreateSet(_columnsBonusShopNoteBackground, "isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesBonusShopNoteBackground = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBonusShopNoteBackground = new TableInfo("BonusShopNoteBackground", _columnsBonusShopNoteBackground, _foreignKeysBonusShopNoteBackground, _indicesBonusShopNoteBackground);
                final TableInfo _existingBonusShopNoteBackground = TableInfo.read(_db, "BonusShopNoteBackground");
                if (!_infoBonusShopNoteBackground.equals(_existingBonusShopNoteBackground)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("BonusShopNoteBackground(com.dornenex.toxx.data.data.BonusShopNoteBackgroundData).\n Expected:\n",
                            _infoBonusShopNoteBackground, "\n Found:\n", _existingBonusShopNoteBackground));
                }
                // BonusShopWallpaper: seven columns, six direct plus isUnlock. The key column is
                // named wallPaperId with a capital P, and the name must match the CREATE statement
                // exactly.
                final HashMap<String, TableInfo.Column> _columnsBonusShopWallpaper = new HashMap<String, TableInfo.Column>(7);
                _columnsBonusShopWallpaper.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBonusShopWallpaper.put("wallPaperId", new TableInfo.Column("wallPaperId", "INTEGER", true, 0, null, 1));
                _columnsBonusShopWallpaper.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
                _columnsBonusShopWallpaper.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                _columnsBonusShopWallpaper.put("goldProductId", new TableInfo.Column("goldProductId", "INTEGER", true, 0, null, 1));
                _columnsBonusShopWallpaper.put("goldPrice", new TableInfo.Column("goldPrice", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysBonusShopWallpaper = ColumnUtil.putAndCreateSet(_columnsBonusShopWallpaper, "isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesBonusShopWallpaper = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBonusShopWallpaper = new TableInfo("BonusShopWallpaper", _columnsBonusShopWallpaper, _foreignKeysBonusShopWallpaper, _indicesBonusShopWallpaper);
                final TableInfo _existingBonusShopWallpaper = TableInfo.read(_db, "BonusShopWallpaper");
                if (!_infoBonusShopWallpaper.equals(_existingBonusShopWallpaper)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("BonusShopWallpaper(com.dornenex.toxx.data.data.BonusShopWallpaperData).\n Expected:\n",
                            _infoBonusShopWallpaper, "\n Found:\n", _existingBonusShopWallpaper));
                }
                // NoteStickerShopItem: eleven columns, ten direct, with categoryId last.
                // borderColor and buttonColor are TEXT and appear in no other table.
                final HashMap<String, TableInfo.Column> _columnsNoteStickerShopItem = new HashMap<String, TableInfo.Column>(11);
                _columnsNoteStickerShopItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNoteStickerShopItem.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 0, null, 1));
                _columnsNoteStickerShopItem.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                _columnsNoteStickerShopItem.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
                _columnsNoteStickerShopItem.put("isVideoAd", new TableInfo.Column("isVideoAd", "INTEGER", true, 0, null, 1));
                _columnsNoteStickerShopItem.put("borderColor", new TableInfo.Column("borderColor", "TEXT", true, 0, null, 1));
                _columnsNoteStickerShopItem.put("buttonColor", new TableInfo.Column("buttonColor", "TEXT", true, 0, null, 1));
                _columnsNoteStickerShopItem.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, 1));
                _columnsNoteStickerShopItem.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                _columnsNoteStickerShopItem.put("stickerList", new TableInfo.Column("stickerList", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysNoteStickerShopItem = ColumnUtil.putAndCreateSet(_columnsNoteStickerShopItem, "categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesNoteStickerShopItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNoteStickerShopItem = new TableInfo("NoteStickerShopItem", _columnsNoteStickerShopItem, _foreignKeysNoteStickerShopItem, _indicesNoteStickerShopItem);
                final TableInfo _existingNoteStickerShopItem = TableInfo.read(_db, "NoteStickerShopItem");
                if (!_infoNoteStickerShopItem.equals(_existingNoteStickerShopItem)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("NoteStickerShopItem(com.dornenex.toxx.data.data.NoteStickerShopItemData).\n Expected:\n",
                            _infoNoteStickerShopItem, "\n Found:\n", _existingNoteStickerShopItem));
                }
                // WorkStickerShopItem: map sized 9, eight direct puts plus categoryId. It matches
                // NoteStickerShopItem without the two colour columns, and is the final table
                // checked.
                final HashMap<String, TableInfo.Column> _columnsWorkStickerShopItem = new HashMap<String, TableInfo.Column>(9);
                _columnsWorkStickerShopItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsWorkStickerShopItem.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 0, null, 1));
                _columnsWorkStickerShopItem.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                _columnsWorkStickerShopItem.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, 1));
                _columnsWorkStickerShopItem.put("isVideoAd", new TableInfo.Column("isVideoAd", "INTEGER", true, 0, null, 1));
                _columnsWorkStickerShopItem.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, 1));
                _columnsWorkStickerShopItem.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                _columnsWorkStickerShopItem.put("stickerList", new TableInfo.Column("stickerList", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysWorkStickerShopItem = ColumnUtil.putAndCreateSet(_columnsWorkStickerShopItem, "categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1), 0);
                final HashSet<TableInfo.Index> _indicesWorkStickerShopItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWorkStickerShopItem = new TableInfo("WorkStickerShopItem", _columnsWorkStickerShopItem, _foreignKeysWorkStickerShopItem, _indicesWorkStickerShopItem);
                final TableInfo _existingWorkStickerShopItem = TableInfo.read(_db, "WorkStickerShopItem");
                if (!_infoWorkStickerShopItem.equals(_existingWorkStickerShopItem)) {
                    return new RoomOpenHelper.ValidationResult(false, MessageUtil.concat("WorkStickerShopItem(com.dornenex.toxx.data.data.WorkStickerShopItemData).\n Expected:\n",
                            _infoWorkStickerShopItem, "\n Found:\n", _existingWorkStickerShopItem));
                }
                // Reached only when all thirty comparisons matched. The message is null because
                // there is nothing to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "fe85cd9dc13a4180a9943aa229414d7d", "4a620db9bfb8956454253620f599af7e");
        // The context and name are read from the configuration because the open-helper
        // configuration builder needs both.
        final Context _context = config.context;
        // A null name is passed through unchanged; SQLite open helpers treat a null name as an
        // in-memory database.
        final String _name = config.name;
        // The check runs after the RoomOpenHelper has been built but before the factory is called.
        // A configuration with no context throws IllegalArgumentException and no helper is
        // returned.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The open helper built above is wrapped in the factory configuration. The factory from
        // the database configuration builds the SupportSQLiteOpenHelper, and this method returns it
        // without opening the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
        // The factory comes from the database configuration, so it decides which SQLite
        // implementation backs the returned helper.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Empties every content table in one transaction, then checkpoints the write-ahead log and
     * compacts the file. It must be called off the main thread, and it opens the database if it is
     * not open yet.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // since deleting thirty tables and vacuuming can take noticeable time.
        super.assertNotMainThread();
        // getWritableDatabase opens the file on first use, so creation or migration, validation
        // and onOpen have all run before any DELETE executes.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is begun through the base class, and the same object ends it in
            // finally, so begin and end stay paired even when a DELETE throws.
            super.beginTransaction();
            // One DELETE per content table, in creation order. DELETE without WHERE removes all
            // rows but keeps the table and its AUTOINCREMENT counter, so new ids continue above
            // the old maximum. room_master_table is not in the list, so the stored identity hash
            // survives.
            SqlUtil.execSql(_db, "DELETE FROM `FrameCategory`",
                    "DELETE FROM `Frame`",
                    "DELETE FROM `Font`",
                    "DELETE FROM `StickerCategory`",
                    "DELETE FROM `CategoryCoverCategory`",
                    "DELETE FROM `CategoryStickerCategory`",
                    "DELETE FROM `TimerStyleCategory`",
                    "DELETE FROM `TimerStyle`",
                    "DELETE FROM `ExplorerEntry`",
                    "DELETE FROM `ExplorerWordsCategory`",
                    "DELETE FROM `ExplorerWordsString`",
                    "DELETE FROM `MoodImageCategory`",
                    "DELETE FROM `MoodImage`",
                    "DELETE FROM `NoteFrameCategory`",
                    "DELETE FROM `NoteFrame`",
                    "DELETE FROM `NoteZipInfo`",
                    "DELETE FROM `NoteBackgroundCategory`",
                    "DELETE FROM `NoteBackground`",
                    "DELETE FROM `NoteTextFont`",
                    "DELETE FROM `NoteTextColor`",
                    "DELETE FROM `NoteStickerCategory`",
                    "DELETE FROM `NoteStickerColor`",
                    "DELETE FROM `NoteBrushCategory`",
                    "DELETE FROM `NoteBrush`",
                    "DELETE FROM `NoteBrushColor`",
                    "DELETE FROM `BonusShopDiaryFrame`",
                    "DELETE FROM `BonusShopNoteBackground`",
                    "DELETE FROM `BonusShopWallpaper`",
                    "DELETE FROM `NoteStickerShopItem`",
                    "DELETE FROM `WorkStickerShopItem`");
            // The transaction is marked for commit only after every delete succeeded. If one
            // throws, this line is skipped and endTransaction rolls all thirty deletes back.
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction comes first in finally, because the checkpoint and VACUUM
            // below need it closed to act on committed data.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log back into the main file after the
            // deletes. The cursor from query is closed at once because only the side effect is
            // wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when this call is
            // nested in an outer transaction that is still open. Otherwise VACUUM rebuilds the
            // file and releases the pages freed by the deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Tells Room which type-converter classes each DAO needs supplied on the builder. Each of the
     * five DAO interfaces maps to an empty list, so no converter instance has to be registered for
     * any of them.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(EphemeralDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TimerDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MoodDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(NoteDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BonusDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * The tracker lets observers learn when these tables change. A table missing from the list
     * cannot be observed, so the names must match the CREATE statements exactly, backticks aside.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: createAllTables creates no FTS table that would have shadow tables,
        // and no view that would map to base tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // All thirty content table names, in creation order; room_master_table is not tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FrameCategory","Frame","Font","StickerCategory","CategoryCoverCategory","CategoryStickerCategory","TimerStyleCategory","TimerStyle","ExplorerEntry","ExplorerWordsCategory","ExplorerWordsString","MoodImageCategory","MoodImage","NoteFrameCategory","NoteFrame","NoteZipInfo","NoteBackgroundCategory","NoteBackground","NoteTextFont","NoteTextColor","NoteStickerCategory","NoteStickerColor","NoteBrushCategory","NoteBrush","NoteBrushColor","BonusShopDiaryFrame","BonusShopNoteBackground","BonusShopWallpaper","NoteStickerShopItem","WorkStickerShopItem");
    }

    /**
     * Returns the single BonusDao for this database, creating a BonusShopDao on first call. The
     * unsynchronized read of the volatile field serves every call after the first without locking.
     */
    @Override
    public BonusDao stickerDao() {
        if (bonusDao != null) {
            return bonusDao;
        } else {
            // Two threads can both see null above. The second null check inside synchronized(this)
            // lets only the first of them construct the DAO, and the other returns that same
            // instance.
            synchronized(this) {
                if(bonusDao == null) {
                    bonusDao = new BonusShopDao(this);
                }
                return bonusDao;
            }
        }
    }

    /**
     * Returns the single EphemeralDao, built as a ShopDao_Impl on first call. It uses the same
     * double-checked locking on this object as the other getters, so all five serialize their
     * first creation on one monitor.
     */
    @Override
    public EphemeralDao categoryStickerDao() {
        if (ephemeralDao != null) {
            return ephemeralDao;
        } else {
            synchronized(this) {
                if(ephemeralDao == null) {
                    ephemeralDao = new ShopDao_Impl(this);
                }
                return ephemeralDao;
            }
        }
    }

    /**
     * Returns the single TimerDao, creating a TimerDao_Impl once. Once the field is set, later
     * calls skip the lock and return the cached instance.
     */
    @Override
    public TimerDao timerDao() {
        if (timerDao != null) {
            return timerDao;
        } else {
            synchronized(this) {
                if(timerDao == null) {
                    timerDao = new TimerDao_Impl(this);
                }
                return timerDao;
            }
        }
    }

    /**
     * Returns the single MoodDao, backed by a MoodImageDao_Impl created on first use under the
     * shared lock.
     */
    @Override
    public MoodDao moodDao() {
        if (moodDao != null) {
            return moodDao;
        } else {
            synchronized(this) {
                if(moodDao == null) {
                    moodDao = new MoodImageDao_Impl(this);
                }
                return moodDao;
            }
        }
    }

    /**
     * Returns the single NoteDao, created as a NoteResourceDaoImpl on first call and cached in
     * noteDao. Each DAO receives this database in its constructor, so it is bound to this instance
     * and its connection.
     */
    @Override
    public NoteDao sessionDao() {
        if (noteDao != null) {
            return noteDao;
        } else {
            synchronized(this) {
                if(noteDao == null) {
                    noteDao = new NoteResourceDaoImpl(this);
                }
                return noteDao;
            }
        }
    }
}
