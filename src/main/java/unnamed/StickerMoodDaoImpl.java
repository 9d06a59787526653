/*
 * Stores and reads sticker history, category stickers, timers and moods in an SQLite database
 * through Room, mapping each table row to a data object and back. The constructor builds one
 * insertion adapter, update adapter or shared statement per SQL string, and each method borrows
 * the one it needs. Direct writes run in CoroutinesRoom.execute inside a transaction that commits
 * only once setTransactionSuccessful is reached, while reads acquire a pooled RoomSQLiteQuery, map
 * cursor rows by column name and release the query in a finally block. Date fields pass through
 * one shared converter as text on the way in and are parsed back on the way out. The replace and
 * add methods wrap the interface's default implementations in one suspending transaction.
 * getMoodsRequiringSync alone runs synchronously on the caller's thread; every other method either
 * suspends through a Continuation or returns a Flow.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.dornenex.toxx.data.data.HistoryCategoryStickerData;
import com.dornenex.toxx.data.data.HistoryStickerData;
import com.dornenex.toxx.data.data.MoodData;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
public final class StickerMoodDaoImpl implements ToxxEternalDao {
    /**
     * One converter instance serves every date bind and every date read in this class, turning
     * OffsetDateTime into the text stored in the date columns and parsing that text back; each
     * bind site binds NULL whenever fromOffsetDateTime returns null.
     */
    public final DateConverter __dateConverter = new DateConverter(5);
    /**
     * The database that every adapter and shared statement below is bound to; all transactions,
     * thread checks and queries in the methods go through this one instance.
     */
    public final RoomDatabase __db;
    /**
     * Insertion adapters, one per entity, each holding an INSERT OR REPLACE that is compiled once
     * and reused for every element of a batch.
     */
    public final EntityInsertionAdapter<HistoryCategoryStickerData> __insertionAdapterOfHistoryCategorySticker;
    public final EntityInsertionAdapter<HistoryStickerData> __insertionAdapterOfHistoryStickerData;
    public final EntityInsertionAdapter<MoodData> __insertionAdapterOfMood;
    public final EntityInsertionAdapter<TimerData> __insertionAdapterOfTimerData;
    /**
     * Shared statements for fixed DELETE and UPDATE SQL. Each is borrowed with acquire and must be
     * handed back with release, which every caller does in a finally block so that a thrown
     * exception cannot leave it checked out.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearMoods;
    public final SharedSQLiteStatement __preparedStmtOfClearTimers;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllStickers;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoryStickers;
    public final SharedSQLiteStatement __preparedStmtOfDeleteMoodById;
    public final SharedSQLiteStatement __preparedStmtOfDeleteTimerById;
    public final SharedSQLiteStatement __preparedStmtOfUpdateTimerOrder;
    /**
     * Update adapters match rows by id; an object whose id is not in the table changes nothing and
     * inserts nothing.
     */
    public final EntityDeletionOrUpdateAdapter<MoodData> __updateAdapterOfMood;
    public final EntityDeletionOrUpdateAdapter<TimerData> __updateAdapterOfTimerData;

    /**
     * Only stores the SQL text and binding logic for each adapter and statement; a statement is
     * compiled when it is first acquired, so building this object does not touch the database.
     */
    public StickerMoodDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryStickerData = new EntityInsertionAdapter<HistoryStickerData>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so an unsaved object with id 0 is
                // stored under a key SQLite chooses, while a nonzero id addresses that row and OR
                // REPLACE removes any existing row with the same key first. Example: saving two
                // objects with id 0 gives two rows, while saving id 7 twice leaves one row 7
                // holding the second values.
                return "INSERT OR REPLACE INTO `HistorySticker` (`id`,`stickerId`,`thumb`,`image`,`isUnlock`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistoryStickerData value) {
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.stickerId);
                // A null string is bound as SQL NULL rather than passed to bindString, which does
                // not accept null.
                if (value.thumb == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.thumb);
                }
                if (value.image == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.image);
                }
                // isUnlock is stored as a plain integer with no boolean conversion, so whatever
                // int the object holds is kept as it is.
                statement.bindLong(5, value.isUnlock);
                statement.bindLong(6, value.categoryId);
            }
        };
        this.__insertionAdapterOfHistoryCategorySticker = new EntityInsertionAdapter<HistoryCategoryStickerData>(__db) {
            @Override
            public String createQuery() {
                // This column list puts image before thumb, the reverse of HistorySticker, so the
                // binds below use position 3 for image and position 4 for thumb.
                return "INSERT OR REPLACE INTO `HistoryCategorySticker` (`id`,`stickerId`,`image`,`thumb`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistoryCategoryStickerData value) {
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.stickerId);
                if (value.image == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.image);
                }
                if (value.thumb == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.thumb);
                }
            }
        };
        this.__insertionAdapterOfTimerData = new EntityInsertionAdapter<TimerData>(__db) {
            @Override
            public String createQuery() {
                // Twelve columns and twelve placeholders; `order` is quoted because ORDER is an
                // SQL keyword. The id follows the same nullif rule as the sticker inserts.
                return "INSERT OR REPLACE INTO `Timer` (`id`,`name`,`targetDate`,`endDate`,`order`,`format`,`styleId`,`styleResourceName`,`textColorOnCustomImage`,`serverId`,`requireSync`,`requireSyncImage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TimerData value) {
                statement.bindLong(1, value.id);
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                // Both date fields go through the shared converter; when it yields null the column
                // is stored as NULL, and reads hand that NULL to toOffsetDateTime as a null
                // string.
                String _tmp = StickerMoodDaoImpl.this.__dateConverter.fromOffsetDateTime(value.targetDateTime);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                String _tmp2 = StickerMoodDaoImpl.this.__dateConverter.fromOffsetDateTime(value.endDateTime);
                if (_tmp2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp2);
                }
                // order, format and styleId are primitives and are always bound, so a timer
                // created without setting them is stored with 0.
                statement.bindLong(5, value.order);
                statement.bindLong(6, value.format);
                statement.bindLong(7, value.styleId);
                if (value.styleResourceName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.styleResourceName);
                }
                // The colour value is stored as an integer exactly as held in the object.
                statement.bindLong(9, value.textColorOnCustomImage);
                // serverId is a boxed Long whose null means the timer has no server id; it is
                // stored as NULL, which the countTimersByServerId comparison never matches.
                if (value.serverId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.serverId.longValue());
                }
                // Booleans are written as 1 or 0; every reader turns any nonzero integer back into
                // true.
                statement.bindLong(11, value.requireSync ? 1L : 0L);
                statement.bindLong(12, value.requireSyncImage ? 1L : 0L);
            }
        };
        this.__insertionAdapterOfMood = new EntityInsertionAdapter<MoodData>(__db) {
            @Override
            public String createQuery() {
                // Eight columns; the id rule is the same as for the other inserts, so id 0 lets
                // SQLite pick the key and a nonzero id replaces that row.
                return "INSERT OR REPLACE INTO `Mood` (`id`,`content`,`date`,`imageId`,`imageUrl`,`mood`,`serverId`,`requireSync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MoodData value) {
                statement.bindLong(1, value.id);
                if (value.content == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.content);
                }
                // The date is stored as the converter's text. getMoodsAt, getMoodsBetween and
                // observeMoods wrap this column in SQLite's datetime(), so the text has to be in a
                // form datetime() can parse for those queries to match or sort the row.
                String _tmp = StickerMoodDaoImpl.this.__dateConverter.fromOffsetDateTime(value.date);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // imageId is a primitive long and is always bound, so it is never NULL in rows
                // written here.
                statement.bindLong(4, value.imageId);
                if (value.imageUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.imageUrl);
                }
                if (value.mood == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.mood);
                }
                if (value.serverId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.serverId.longValue());
                }
                // requireSync is stored as 1 or 0, which is the value getMoodsRequiringSync
                // filters on.
                statement.bindLong(8, value.requireSync ? 1L : 0L);
            }
        };
        this.__updateAdapterOfTimerData = new EntityDeletionOrUpdateAdapter<TimerData>(__db) {
            @Override
            public String createQuery() {
                // Position 13 is the WHERE id; the SET writes the same id back, so the row keeps
                // its key. OR REPLACE means that if the new values collide with a unique
                // constraint on another row, that other row is removed instead of the update
                // failing. If no row has this id, nothing is written.
                return "UPDATE OR REPLACE `Timer` SET `id` = ?,`name` = ?,`targetDate` = ?,`endDate` = ?,`order` = ?,`format` = ?,`styleId` = ?,`styleResourceName` = ?,`textColorOnCustomImage` = ?,`serverId` = ?,`requireSync` = ?,`requireSyncImage` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TimerData value) {
                // Positions 1 to 12 repeat the insertion binding exactly; only position 13 is new.
                statement.bindLong(1, value.id);
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                String _tmp = StickerMoodDaoImpl.this.__dateConverter.fromOffsetDateTime(value.targetDateTime);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                String _tmp2 = StickerMoodDaoImpl.this.__dateConverter.fromOffsetDateTime(value.endDateTime);
                if (_tmp2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp2);
                }
                statement.bindLong(5, value.order);
                statement.bindLong(6, value.format);
                statement.bindLong(7, value.styleId);
                if (value.styleResourceName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.styleResourceName);
                }
                statement.bindLong(9, value.textColorOnCustomImage);
                if (value.serverId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.serverId.longValue());
                }
                statement.bindLong(11, value.requireSync ? 1L : 0L);
                statement.bindLong(12, value.requireSyncImage ? 1L : 0L);
                // The WHERE id is bound from the same field as position 1, so an update never
                // moves a timer to a different id.
                statement.bindLong(13, value.id);
            }
        };
        this.__updateAdapterOfMood = new EntityDeletionOrUpdateAdapter<MoodData>(__db) {
            @Override
            public String createQuery() {
                // Nine parameters: the eight SET columns, then the WHERE id at position 9.
                return "UPDATE OR REPLACE `Mood` SET `id` = ?,`content` = ?,`date` = ?,`imageId` = ?,`imageUrl` = ?,`mood` = ?,`serverId` = ?,`requireSync` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MoodData value) {
                // Positions 1 to 8 repeat the mood insertion binding.
                statement.bindLong(1, value.id);
                if (value.content == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.content);
                }
                String _tmp = StickerMoodDaoImpl.this.__dateConverter.fromOffsetDateTime(value.date);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                statement.bindLong(4, value.imageId);
                if (value.imageUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.imageUrl);
                }
                if (value.mood == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.mood);
                }
                if (value.serverId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.serverId.longValue());
                }
                statement.bindLong(8, value.requireSync ? 1L : 0L);
                // Binding the same id at positions 1 and 9 leaves the mood's key unchanged.
                statement.bindLong(9, value.id);
            }
        };
        this.__preparedStmtOfDeleteAllStickers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row of HistorySticker and leaves HistoryCategorySticker untouched;
                // that table has its own delete statement below.
                return "DELETE FROM HistorySticker";
            }
        };
        this.__preparedStmtOfDeleteAllCategoryStickers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM HistoryCategorySticker";
            }
        };
        this.__preparedStmtOfDeleteTimerById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // One parameter, the timer id; an id with no matching row deletes nothing and
                // raises no error.
                return "DELETE FROM Timer WHERE id = ?";
            }
        };
        this.__preparedStmtOfUpdateTimerOrder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new order and parameter 2 the id, the reverse of
                // updateTimerOrder's argument order, so that method binds them swapped relative to
                // how it receives them.
                return "UPDATE Timer SET `order` = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfClearTimers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every timer; the observeTimers flow then re-runs and emits an empty
                // list.
                return "DELETE FROM Timer";
            }
        };
        this.__preparedStmtOfDeleteMoodById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Mood WHERE id = ?";
            }
        };
        this.__preparedStmtOfClearMoods = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every mood row; observeMoods re-runs and emits an empty list.
                return "DELETE FROM Mood";
            }
        };
    }

    @Override // unnamed.ToxxEternalDao
    public Object insertHistoryStickers(final List<HistoryStickerData> dataList, Continuation<? super Unit> continuation) {
        // Passing true runs the callable on Room's transaction executor. The explicit begin and
        // end below wrap the whole list, so if one element fails, endTransaction runs without
        // setTransactionSuccessful and rolls back every row of the batch. Example: with three
        // stickers where the third insert throws, none are stored. An empty list commits a
        // transaction that writes nothing.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                RoomDatabase database = StickerMoodDaoImpl.this.__db;
                // Throws if the callable runs on the main thread, which Room rejects unless
                // main-thread queries were allowed when the database was built.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    StickerMoodDaoImpl.this.__insertionAdapterOfHistoryStickerData.insert(dataList);
                    // Success is marked after the insert and before endTransaction; only then does
                    // endTransaction commit instead of rolling back.
                    StickerMoodDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on success and on failure alike, so the transaction never stays open
                    // after the callable returns or throws.
                    StickerMoodDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object replaceHistoryStickers(final List<HistoryStickerData> dataList, Continuation<? super Unit> continuation) {
        // Runs the interface's default implementation inside one transaction.
        return RoomDatabaseKt.withTransaction(this.__db, new Function1() {
            @Override
            public Object invoke(Object o) {
                // The block receives the continuation of the transaction coroutine; handing it to
                // the default implementation makes that suspending method run inside the same
                // transaction, and if it throws, withTransaction rolls back everything it wrote.
                Continuation transactionContinuation = (Continuation) o;
                // This instance is passed as the receiver, so any DAO methods the default
                // implementation calls run on this object and within the open transaction.
                return ToxxEternalDao.DefaultImpls.replaceHistoryStickers(StickerMoodDaoImpl.this, dataList, transactionContinuation);
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object insertCategoryStickers(final List<HistoryCategoryStickerData> list, Continuation<? super Unit> continuation) {
        // Same transaction shape as insertHistoryStickers: a failure on any element leaves the
        // category table as it was before the call.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                RoomDatabase database = StickerMoodDaoImpl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    StickerMoodDaoImpl.this.__insertionAdapterOfHistoryCategorySticker.insert(list);
                    StickerMoodDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerMoodDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object replaceCategoryStickers(final List<HistoryCategoryStickerData> list, Continuation<? super Unit> continuation) {
        // Runs the interface's default implementation inside one transaction.
        return RoomDatabaseKt.withTransaction(this.__db, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation transactionContinuation = (Continuation) o;
                // Same pattern as replaceHistoryStickers, with the category list passed straight
                // through to the default implementation.
                return ToxxEternalDao.DefaultImpls.replaceCategoryStickers(StickerMoodDaoImpl.this, list, transactionContinuation);
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object insertTimer(final TimerData timerData, Continuation<? super Long> continuation) {
        // The callable returns a Long, so this write reports the key of the stored row, unlike the
        // other inserts, which return Unit.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() {
                RoomDatabase database = StickerMoodDaoImpl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Inserts the timer and returns its new row id.
                    long _result = StickerMoodDaoImpl.this.__insertionAdapterOfTimerData.insertAndReturnId(timerData);
                    StickerMoodDaoImpl.this.__db.setTransactionSuccessful();
                    // The value is the rowid SQLite reports for the row just written, boxed into
                    // the Long that the coroutine resumes with.
                    return _result;
                } finally {
                    StickerMoodDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object addTimers(final List<TimerData> list, Continuation<? super Unit> continuation) {
        // Runs the interface's default implementation inside one transaction.
        return RoomDatabaseKt.withTransaction(this.__db, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation transactionContinuation = (Continuation) o;
                // The default implementation runs inside one transaction, so a failure partway
                // through the list leaves no added timers behind.
                return ToxxEternalDao.DefaultImpls.addTimers(StickerMoodDaoImpl.this, list, transactionContinuation);
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object insertMoods(final List<MoodData> list, Continuation<? super Unit> continuation) {
        // Each MoodData goes through the same INSERT OR REPLACE, so if two moods in the list share a
        // nonzero id, only the last one remains.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                RoomDatabase database = StickerMoodDaoImpl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // insert over a list reuses one compiled statement, binding and executing it
                    // once per element, all within the surrounding transaction.
                    StickerMoodDaoImpl.this.__insertionAdapterOfMood.insert(list);
                    StickerMoodDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerMoodDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object insertMood(final MoodData mood, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                RoomDatabase database = StickerMoodDaoImpl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Returns Unit, so when the mood has id 0 the key SQLite picks is not reported
                    // to the caller.
                    StickerMoodDaoImpl.this.__insertionAdapterOfMood.insert(mood);
                    StickerMoodDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerMoodDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object updateTimer(final TimerData timerData, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                RoomDatabase database = StickerMoodDaoImpl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // handle binds the timer and executes the UPDATE; the affected-row count it
                    // returns is dropped, so the caller cannot tell whether any row matched.
                    StickerMoodDaoImpl.this.__updateAdapterOfTimerData.handle(timerData);
                    StickerMoodDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerMoodDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object updateMood(final MoodData mood, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                RoomDatabase database = StickerMoodDaoImpl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // As in updateTimer, the matched-row count is dropped, and a mood id that is
                    // not stored changes nothing.
                    StickerMoodDaoImpl.this.__updateAdapterOfMood.handle(mood);
                    StickerMoodDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerMoodDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object deleteTimer(final long j, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The statement is acquired and bound before the transaction starts, and the
                // finally below releases it only after endTransaction, so it stays checked out for
                // the whole write.
                SupportSQLiteStatement _stmt = StickerMoodDaoImpl.this.__preparedStmtOfDeleteTimerById.acquire();
                _stmt.bindLong(1, j);
                RoomDatabase database = StickerMoodDaoImpl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    StickerMoodDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerMoodDaoImpl.this.__db.endTransaction();
                    // Release comes last, inside finally, so the statement is handed back even
                    // when the delete throws.
                    StickerMoodDaoImpl.this.__preparedStmtOfDeleteTimerById.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object deleteMoodById(final long j, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement _stmt = StickerMoodDaoImpl.this.__preparedStmtOfDeleteMoodById.acquire();
                // j is the MoodData id. An unknown id deletes nothing.
                _stmt.bindLong(1, j);
                RoomDatabase database = StickerMoodDaoImpl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    StickerMoodDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerMoodDaoImpl.this.__db.endTransaction();
                    // Release follows endTransaction here as well, in the same order as
                    // deleteTimer.
                    StickerMoodDaoImpl.this.__preparedStmtOfDeleteMoodById.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object clearTimers(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The SQL has no parameters, so nothing is bound before executing.
                SupportSQLiteStatement _stmt = StickerMoodDaoImpl.this.__preparedStmtOfClearTimers.acquire();
                RoomDatabase database = StickerMoodDaoImpl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    StickerMoodDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerMoodDaoImpl.this.__db.endTransaction();
                    StickerMoodDaoImpl.this.__preparedStmtOfClearTimers.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object clearMoods(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Same shape as clearTimers, acting on the Mood table.
                SupportSQLiteStatement _stmt = StickerMoodDaoImpl.this.__preparedStmtOfClearMoods.acquire();
                RoomDatabase database = StickerMoodDaoImpl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    StickerMoodDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerMoodDaoImpl.this.__db.endTransaction();
                    StickerMoodDaoImpl.this.__preparedStmtOfClearMoods.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object getHistoryStickers(Continuation<? super List<HistoryStickerData>> continuation) {
        // The argument count is 0 because the SQL has no placeholders. The pooled query is
        // acquired when the method is called and released by the callable once the cursor is
        // closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `HistorySticker`.`id` AS `id`, `HistorySticker`.`stickerId` AS `stickerId`, `HistorySticker`.`thumb` AS `thumb`, `HistorySticker`.`image` AS `image`, `HistorySticker`.`isUnlock` AS `isUnlock`, `HistorySticker`.`categoryId` AS `categoryId` FROM HistorySticker", 0);
        // false means the read runs without a transaction; the CancellationSignal lets Room cancel
        // the query when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<HistoryStickerData>>() {
            @Override // java.util.concurrent.Callable
            public List<HistoryStickerData> call() {
                Cursor _cursor = DBUtil.query(StickerMoodDaoImpl.this.__db, _statement, false, null);
                try {
                    // Columns are looked up by the aliases in the SELECT, so the reads below do
                    // not depend on the order of the select list.
                    int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    int _cursorIndexOfStickerId = CursorUtil.getColumnIndex(_cursor, "stickerId");
                    int _cursorIndexOfThumb = CursorUtil.getColumnIndex(_cursor, "thumb");
                    int _cursorIndexOfImage = CursorUtil.getColumnIndex(_cursor, "image");
                    int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndex(_cursor, "isUnlock");
                    int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
                    // getCount sizes the list up front; an empty table yields an empty list, never
                    // null.
                    List<HistoryStickerData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The constructor takes five values, and categoryId, which is not one of
                        // them, is assigned on the object right after it is built.
                        HistoryStickerData _item = new HistoryStickerData(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfStickerId), _cursor.isNull(_cursorIndexOfThumb) ? null : _cursor.getString(_cursorIndexOfThumb), _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage), _cursor.getInt(_cursorIndexOfIsUnlock));
                        _item.categoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is released, in finally, so both
                    // happen even when mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object getCategoryStickers(Continuation<? super List<HistoryCategoryStickerData>> continuation) {
        // There is no ORDER BY, so rows come back in whatever order SQLite scans them and callers
        // get no guaranteed order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `HistoryCategorySticker`.`id` AS `id`, `HistoryCategorySticker`.`stickerId` AS `stickerId`, `HistoryCategorySticker`.`image` AS `image`, `HistoryCategorySticker`.`thumb` AS `thumb` FROM HistoryCategorySticker", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<HistoryCategoryStickerData>>() {
            @Override // java.util.concurrent.Callable
            public List<HistoryCategoryStickerData> call() {
                Cursor _cursor = DBUtil.query(StickerMoodDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    int _cursorIndexOfStickerId = CursorUtil.getColumnIndex(_cursor, "stickerId");
                    int _cursorIndexOfImage = CursorUtil.getColumnIndex(_cursor, "image");
                    int _cursorIndexOfThumb = CursorUtil.getColumnIndex(_cursor, "thumb");
                    List<HistoryCategoryStickerData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Constructor arguments follow this table's id, stickerId, image, thumb
                        // order.
                        HistoryCategoryStickerData _item = new HistoryCategoryStickerData(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfStickerId), _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage), _cursor.isNull(_cursorIndexOfThumb) ? null : _cursor.getString(_cursorIndexOfThumb));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object getTimers(Continuation<? super List<TimerData>> continuation) {
        // Sorted by `order` descending, so the timer with the highest order comes first. Example:
        // stored orders 1, 3, 2 come back as 3, 2, 1; timers with equal order have no defined
        // order relative to each other.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `Timer`.`id` AS `id`, `Timer`.`name` AS `name`, `Timer`.`targetDate` AS `targetDate`, `Timer`.`endDate` AS `endDate`, `Timer`.`order` AS `order`, `Timer`.`format` AS `format`, `Timer`.`styleId` AS `styleId`, `Timer`.`styleResourceName` AS `styleResourceName`, `Timer`.`textColorOnCustomImage` AS `textColorOnCustomImage`, `Timer`.`serverId` AS `serverId`, `Timer`.`requireSync` AS `requireSync`, `Timer`.`requireSyncImage` AS `requireSyncImage` FROM Timer ORDER BY `order` DESC", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<TimerData>>() {
            @Override // java.util.concurrent.Callable
            public List<TimerData> call() {
                Cursor _cursor = DBUtil.query(StickerMoodDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
                    int _cursorIndexOfTargetDateTime = CursorUtil.getColumnIndex(_cursor, "targetDate");
                    int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndex(_cursor, "endDate");
                    int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
                    int _cursorIndexOfFormat = CursorUtil.getColumnIndex(_cursor, "format");
                    int _cursorIndexOfStyleId = CursorUtil.getColumnIndex(_cursor, "styleId");
                    int _cursorIndexOfStyleResourceName = CursorUtil.getColumnIndex(_cursor, "styleResourceName");
                    int _cursorIndexOfTextColorOnCustomImage = CursorUtil.getColumnIndex(_cursor, "textColorOnCustomImage");
                    int _cursorIndexOfServerId = CursorUtil.getColumnIndex(_cursor, "serverId");
                    int _cursorIndexOfRequireSync = CursorUtil.getColumnIndex(_cursor, "requireSync");
                    int _cursorIndexOfRequireSyncImage = CursorUtil.getColumnIndex(_cursor, "requireSyncImage");
                    List<TimerData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmp = _cursor.isNull(_cursorIndexOfTargetDateTime) ? null : _cursor.getString(_cursorIndexOfTargetDateTime);
                        // Each date string, or null when the column is NULL, goes through
                        // toOffsetDateTime, and the field gets whatever the converter returns.
                        OffsetDateTime _tmpTargetDateTime = StickerMoodDaoImpl.this.__dateConverter.toOffsetDateTime(_tmp);
                        String _tmp2 = _cursor.isNull(_cursorIndexOfEndDateTime) ? null : _cursor.getString(_cursorIndexOfEndDateTime);
                        OffsetDateTime _tmpEndDateTime = StickerMoodDaoImpl.this.__dateConverter.toOffsetDateTime(_tmp2);
                        int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        int _tmpFormat = _cursor.getInt(_cursorIndexOfFormat);
                        long _tmpStyleId = _cursor.getLong(_cursorIndexOfStyleId);
                        String _tmpStyleResourceName = _cursor.isNull(_cursorIndexOfStyleResourceName) ? null : _cursor.getString(_cursorIndexOfStyleResourceName);
                        int _tmpTextColorOnCustomImage = _cursor.getInt(_cursorIndexOfTextColorOnCustomImage);
                        // A NULL serverId stays null instead of becoming 0, which getLong alone
                        // would return.
                        Long _tmpServerId = _cursor.isNull(_cursorIndexOfServerId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfServerId));
                        // Any nonzero stored integer becomes true, matching the 1 or 0 written by
                        // the adapters.
                        boolean _tmpRequireSync = _cursor.getInt(_cursorIndexOfRequireSync) != 0;
                        boolean _tmpRequireSyncImage = _cursor.getInt(_cursorIndexOfRequireSyncImage) != 0;
                        // The twelve values are passed by position, so their order has to match
                        // the TimerData constructor.
                        _result.add(new TimerData(_tmpId, _tmpName, _tmpTargetDateTime, _tmpEndDateTime, _tmpOrder, _tmpFormat, _tmpStyleId, _tmpStyleResourceName, _tmpTextColorOnCustomImage, _tmpServerId, _tmpRequireSync, _tmpRequireSyncImage));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public List<MoodData> getMoodsRequiringSync() {
        // Filters on requireSync = 1, which matches the 1 the adapters write for true. Unlike the
        // other reads, this one returns the list directly and blocks the calling thread until the
        // query finishes.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `Mood`.`id` AS `id`, `Mood`.`content` AS `content`, `Mood`.`date` AS `date`, `Mood`.`imageId` AS `imageId`, `Mood`.`imageUrl` AS `imageUrl`, `Mood`.`mood` AS `mood`, `Mood`.`serverId` AS `serverId`, `Mood`.`requireSync` AS `requireSync` FROM Mood WHERE requireSync = 1", 0);
        // Room's check that this blocking read is not being made from within a suspending
        // transaction's context; it throws if it is.
        this.__db.assertNotSuspendingTransaction();
        // The query runs on the caller's thread: no executor or coroutine is involved.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
            int _cursorIndexOfImageId = CursorUtil.getColumnIndex(_cursor, "imageId");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
            int _cursorIndexOfMood = CursorUtil.getColumnIndex(_cursor, "mood");
            int _cursorIndexOfServerId = CursorUtil.getColumnIndex(_cursor, "serverId");
            int _cursorIndexOfRequireSync = CursorUtil.getColumnIndex(_cursor, "requireSync");
            List<MoodData> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                String _tmp = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
                OffsetDateTime _tmpDate = this.__dateConverter.toOffsetDateTime(_tmp);
                long _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
                String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                String _tmpMood = _cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood);
                Long _tmpServerId = _cursor.isNull(_cursorIndexOfServerId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfServerId));
                boolean _tmpRequireSync = _cursor.getInt(_cursorIndexOfRequireSync) != 0;
                _result.add(new MoodData(_tmpId, _tmpContent, _tmpDate, _tmpImageId, _tmpImageUrl, _tmpMood, _tmpServerId, _tmpRequireSync));
            }
            return _result;
        } finally {
            _cursor.close();
            // The query object is returned to the pool in finally, after the cursor is closed.
            _statement.release();
        }
    }

    @Override // unnamed.ToxxEternalDao
    public Object getTimer(long id, Continuation<? super TimerData> continuation) {
        // SELECT * returns the columns under their own names, which the index lookups below rely
        // on.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Timer WHERE id = ?", 1);
        long _tmp = id;
        // The id is bound now, before execute, so the query already holds it when the callable
        // runs later on another thread.
        _statement.bindLong(1, _tmp);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<TimerData>() {
            @Override // java.util.concurrent.Callable
            public TimerData call() {
                Cursor _cursor = DBUtil.query(StickerMoodDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
                    int _cursorIndexOfTargetDateTime = CursorUtil.getColumnIndex(_cursor, "targetDate");
                    int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndex(_cursor, "endDate");
                    int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
                    int _cursorIndexOfFormat = CursorUtil.getColumnIndex(_cursor, "format");
                    int _cursorIndexOfStyleId = CursorUtil.getColumnIndex(_cursor, "styleId");
                    int _cursorIndexOfStyleResourceName = CursorUtil.getColumnIndex(_cursor, "styleResourceName");
                    int _cursorIndexOfTextColorOnCustomImage = CursorUtil.getColumnIndex(_cursor, "textColorOnCustomImage");
                    int _cursorIndexOfServerId = CursorUtil.getColumnIndex(_cursor, "serverId");
                    int _cursorIndexOfRequireSync = CursorUtil.getColumnIndex(_cursor, "requireSync");
                    int _cursorIndexOfRequireSyncImage = CursorUtil.getColumnIndex(_cursor, "requireSyncImage");
                    TimerData _result = null;
                    // Only the first row is read; if no timer has this id, the method resumes with
                    // null.
                    if (_cursor.moveToFirst()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmp = _cursor.isNull(_cursorIndexOfTargetDateTime) ? null : _cursor.getString(_cursorIndexOfTargetDateTime);
                        OffsetDateTime _tmpTargetDateTime = StickerMoodDaoImpl.this.__dateConverter.toOffsetDateTime(_tmp);
                        String _tmp2 = _cursor.isNull(_cursorIndexOfEndDateTime) ? null : _cursor.getString(_cursorIndexOfEndDateTime);
                        OffsetDateTime _tmpEndDateTime = StickerMoodDaoImpl.this.__dateConverter.toOffsetDateTime(_tmp2);
                        int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        int _tmpFormat = _cursor.getInt(_cursorIndexOfFormat);
                        long _tmpStyleId = _cursor.getLong(_cursorIndexOfStyleId);
                        String _tmpStyleResourceName = _cursor.isNull(_cursorIndexOfStyleResourceName) ? null : _cursor.getString(_cursorIndexOfStyleResourceName);
                        int _tmpTextColorOnCustomImage = _cursor.getInt(_cursorIndexOfTextColorOnCustomImage);
                        Long _tmpServerId = _cursor.isNull(_cursorIndexOfServerId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfServerId));
                        boolean _tmpRequireSync = _cursor.getInt(_cursorIndexOfRequireSync) != 0;
                        boolean _tmpRequireSyncImage = _cursor.getInt(_cursorIndexOfRequireSyncImage) != 0;
                        _result = new TimerData(_tmpId, _tmpName, _tmpTargetDateTime, _tmpEndDateTime, _tmpOrder, _tmpFormat, _tmpStyleId, _tmpStyleResourceName, _tmpTextColorOnCustomImage, _tmpServerId, _tmpRequireSync, _tmpRequireSyncImage);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object getMood(long id, Continuation<? super MoodData> continuation) {
        // Same shape as getTimer, reading one mood by id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Mood WHERE id = ?", 1);
        long _tmp = id;
        _statement.bindLong(1, _tmp);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<MoodData>() {
            @Override // java.util.concurrent.Callable
            public MoodData call() {
                Cursor _cursor = DBUtil.query(StickerMoodDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
                    int _cursorIndexOfImageId = CursorUtil.getColumnIndex(_cursor, "imageId");
                    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
                    int _cursorIndexOfMood = CursorUtil.getColumnIndex(_cursor, "mood");
                    int _cursorIndexOfServerId = CursorUtil.getColumnIndex(_cursor, "serverId");
                    int _cursorIndexOfRequireSync = CursorUtil.getColumnIndex(_cursor, "requireSync");
                    MoodData _result = null;
                    // If no mood has this id, the cursor is empty and the method resumes with
                    // null.
                    if (_cursor.moveToFirst()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                        String _tmp = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
                        OffsetDateTime _tmpDate = StickerMoodDaoImpl.this.__dateConverter.toOffsetDateTime(_tmp);
                        long _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
                        String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                        String _tmpMood = _cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood);
                        Long _tmpServerId = _cursor.isNull(_cursorIndexOfServerId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfServerId));
                        boolean _tmpRequireSync = _cursor.getInt(_cursorIndexOfRequireSync) != 0;
                        _result = new MoodData(_tmpId, _tmpContent, _tmpDate, _tmpImageId, _tmpImageUrl, _tmpMood, _tmpServerId, _tmpRequireSync);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Flow<List<MoodData>> observeMoods() {
        // ORDER BY datetime(`date`) sorts by the time SQLite parses from the stored text rather
        // than by the raw string. When the text carries an offset datetime() understands, rows
        // sort by instant; text it cannot parse gives NULL, and NULLs sort first in ascending
        // order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `Mood`.`id` AS `id`, `Mood`.`content` AS `content`, `Mood`.`date` AS `date`, `Mood`.`imageId` AS `imageId`, `Mood`.`imageUrl` AS `imageUrl`, `Mood`.`mood` AS `mood`, `Mood`.`serverId` AS `serverId`, `Mood`.`requireSync` AS `requireSync` FROM Mood ORDER BY datetime(`date`)", 0);
        // This callable runs again each time the MoodData table changes, so every write to MoodData makes
        // the flow emit the whole sorted list again. Changes to other tables do not cause an
        // emission.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"Mood"}, new Callable<List<MoodData>>() {
            @Override // java.util.concurrent.Callable
            public List<MoodData> call() {
                Cursor _cursor = DBUtil.query(StickerMoodDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
                    int _cursorIndexOfImageId = CursorUtil.getColumnIndex(_cursor, "imageId");
                    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
                    int _cursorIndexOfMood = CursorUtil.getColumnIndex(_cursor, "mood");
                    int _cursorIndexOfServerId = CursorUtil.getColumnIndex(_cursor, "serverId");
                    int _cursorIndexOfRequireSync = CursorUtil.getColumnIndex(_cursor, "requireSync");
                    List<MoodData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                        String _tmp = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
                        OffsetDateTime _tmpDate = StickerMoodDaoImpl.this.__dateConverter.toOffsetDateTime(_tmp);
                        long _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
                        String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                        String _tmpMood = _cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood);
                        Long _tmpServerId = _cursor.isNull(_cursorIndexOfServerId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfServerId));
                        // Starts as true and is cleared only for a stored 0, the same result as
                        // the != 0 test used by the other readers.
                        boolean _tmpRequireSync = true;
                        if (_cursor.getInt(_cursorIndexOfRequireSync) == 0) {
                            _tmpRequireSync = false;
                        }
                        _result.add(new MoodData(_tmpId, _tmpContent, _tmpDate, _tmpImageId, _tmpImageUrl, _tmpMood, _tmpServerId, _tmpRequireSync));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run. The query object stays alive because
                    // the next change to the MoodData table runs it again.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released here, when the callable object is garbage
                // collected, because each run of the flow leaves it open for the next run.
                _statement.release();
            }
        });
    }

    @Override // unnamed.ToxxEternalDao
    public Flow<List<TimerData>> observeTimers() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `Timer`.`id` AS `id`, `Timer`.`name` AS `name`, `Timer`.`targetDate` AS `targetDate`, `Timer`.`endDate` AS `endDate`, `Timer`.`order` AS `order`, `Timer`.`format` AS `format`, `Timer`.`styleId` AS `styleId`, `Timer`.`styleResourceName` AS `styleResourceName`, `Timer`.`textColorOnCustomImage` AS `textColorOnCustomImage`, `Timer`.`serverId` AS `serverId`, `Timer`.`requireSync` AS `requireSync`, `Timer`.`requireSyncImage` AS `requireSyncImage` FROM Timer ORDER BY `order` DESC", 0);
        // Watches only the Timer table: each change to it re-runs the query and emits the full
        // list sorted by order descending, while writes to the other tables emit nothing.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"Timer"}, new Callable<List<TimerData>>() {
            @Override // java.util.concurrent.Callable
            public List<TimerData> call() {
                Cursor _cursor = DBUtil.query(StickerMoodDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
                    int _cursorIndexOfTargetDateTime = CursorUtil.getColumnIndex(_cursor, "targetDate");
                    int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndex(_cursor, "endDate");
                    int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
                    int _cursorIndexOfFormat = CursorUtil.getColumnIndex(_cursor, "format");
                    int _cursorIndexOfStyleId = CursorUtil.getColumnIndex(_cursor, "styleId");
                    int _cursorIndexOfStyleResourceName = CursorUtil.getColumnIndex(_cursor, "styleResourceName");
                    int _cursorIndexOfTextColorOnCustomImage = CursorUtil.getColumnIndex(_cursor, "textColorOnCustomImage");
                    int _cursorIndexOfServerId = CursorUtil.getColumnIndex(_cursor, "serverId");
                    int _cursorIndexOfRequireSync = CursorUtil.getColumnIndex(_cursor, "requireSync");
                    int _cursorIndexOfRequireSyncImage = CursorUtil.getColumnIndex(_cursor, "requireSyncImage");
                    List<TimerData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmp = _cursor.isNull(_cursorIndexOfTargetDateTime) ? null : _cursor.getString(_cursorIndexOfTargetDateTime);
                        OffsetDateTime _tmpTargetDateTime = StickerMoodDaoImpl.this.__dateConverter.toOffsetDateTime(_tmp);
                        String _tmp2 = _cursor.isNull(_cursorIndexOfEndDateTime) ? null : _cursor.getString(_cursorIndexOfEndDateTime);
                        OffsetDateTime _tmpEndDateTime = StickerMoodDaoImpl.this.__dateConverter.toOffsetDateTime(_tmp2);
                        int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        int _tmpFormat = _cursor.getInt(_cursorIndexOfFormat);
                        long _tmpStyleId = _cursor.getLong(_cursorIndexOfStyleId);
                        String _tmpStyleResourceName = _cursor.isNull(_cursorIndexOfStyleResourceName) ? null : _cursor.getString(_cursorIndexOfStyleResourceName);
                        int _tmpTextColorOnCustomImage = _cursor.getInt(_cursorIndexOfTextColorOnCustomImage);
                        Long _tmpServerId = _cursor.isNull(_cursorIndexOfServerId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfServerId));
                        boolean _tmpRequireSync = _cursor.getInt(_cursorIndexOfRequireSync) != 0;
                        boolean _tmpRequireSyncImage = _cursor.getInt(_cursorIndexOfRequireSyncImage) != 0;
                        _result.add(new TimerData(_tmpId, _tmpName, _tmpTargetDateTime, _tmpEndDateTime, _tmpOrder, _tmpFormat, _tmpStyleId, _tmpStyleResourceName, _tmpTextColorOnCustomImage, _tmpServerId, _tmpRequireSync, _tmpRequireSyncImage));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the query is kept for the next change to
                    // the Timer table and released in finalize below.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Same release rule as observeMoods: the query is freed only once the callable
                // itself is garbage collected.
                _statement.release();
            }
        });
    }

    @Override // unnamed.ToxxEternalDao
    public Object getMoodsAt(OffsetDateTime dateTime, Continuation<? super List<MoodData>> continuation) {
        // Both sides go through datetime(), whose output has whole seconds, so a stored time and
        // the bound time that differ only in fractions of a second still match. If the converter
        // returns null, NULL is bound, datetime(NULL) is NULL, and the comparison matches no row,
        // giving an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Mood WHERE datetime(date) = datetime(?)", 1);
        // The conversion happens when the method is called, on the caller's thread, before the
        // query is scheduled.
        String _tmp = this.__dateConverter.fromOffsetDateTime(dateTime);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<MoodData>>() {
            @Override // java.util.concurrent.Callable
            public List<MoodData> call() {
                Cursor _cursor = DBUtil.query(StickerMoodDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
                    int _cursorIndexOfImageId = CursorUtil.getColumnIndex(_cursor, "imageId");
                    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
                    int _cursorIndexOfMood = CursorUtil.getColumnIndex(_cursor, "mood");
                    int _cursorIndexOfServerId = CursorUtil.getColumnIndex(_cursor, "serverId");
                    int _cursorIndexOfRequireSync = CursorUtil.getColumnIndex(_cursor, "requireSync");
                    List<MoodData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                        String _tmp = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
                        OffsetDateTime _tmpDate = StickerMoodDaoImpl.this.__dateConverter.toOffsetDateTime(_tmp);
                        long _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
                        String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                        String _tmpMood = _cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood);
                        Long _tmpServerId = _cursor.isNull(_cursorIndexOfServerId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfServerId));
                        boolean _tmpRequireSync = _cursor.getInt(_cursorIndexOfRequireSync) != 0;
                        _result.add(new MoodData(_tmpId, _tmpContent, _tmpDate, _tmpImageId, _tmpImageUrl, _tmpMood, _tmpServerId, _tmpRequireSync));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object getMoodsBetween(OffsetDateTime dateTime, OffsetDateTime dateTime2, Continuation<? super List<MoodData>> continuation) {
        // Half-open range: moods at or after the first time and strictly before the second.
        // Example: bounds at day 1 00:00 and day 2 00:00 include a mood at day 1 23:59:59 and
        // exclude one at day 2 00:00:00, so back-to-back ranges never count a mood twice. A null
        // bound or a first bound at or after the second gives an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Mood WHERE datetime(date) >= datetime(?) AND datetime(date) < datetime(?)", 2);
        String _tmp = this.__dateConverter.fromOffsetDateTime(dateTime);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        // The second bound is converted the same way and bound to the second placeholder, the
        // exclusive end.
        String _tmp2 = this.__dateConverter.fromOffsetDateTime(dateTime2);
        if (_tmp2 == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, _tmp2);
        }
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<MoodData>>() {
            @Override // java.util.concurrent.Callable
            public List<MoodData> call() {
                Cursor _cursor = DBUtil.query(StickerMoodDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
                    int _cursorIndexOfImageId = CursorUtil.getColumnIndex(_cursor, "imageId");
                    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
                    int _cursorIndexOfMood = CursorUtil.getColumnIndex(_cursor, "mood");
                    int _cursorIndexOfServerId = CursorUtil.getColumnIndex(_cursor, "serverId");
                    int _cursorIndexOfRequireSync = CursorUtil.getColumnIndex(_cursor, "requireSync");
                    List<MoodData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                        String _tmp = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
                        OffsetDateTime _tmpDate = StickerMoodDaoImpl.this.__dateConverter.toOffsetDateTime(_tmp);
                        long _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
                        String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                        String _tmpMood = _cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood);
                        Long _tmpServerId = _cursor.isNull(_cursorIndexOfServerId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfServerId));
                        boolean _tmpRequireSync = _cursor.getInt(_cursorIndexOfRequireSync) != 0;
                        _result.add(new MoodData(_tmpId, _tmpContent, _tmpDate, _tmpImageId, _tmpImageUrl, _tmpMood, _tmpServerId, _tmpRequireSync));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object getMaxTimerOrder(Continuation<? super Integer> continuation) {
        // Reads the single largest order. Example: stored orders 2, 5, 3 give 5. An empty Timer
        // table gives no row, moveToFirst fails, and the method resumes with null rather than 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `order` FROM Timer ORDER BY `order` DESC LIMIT 1", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                Cursor _cursor = DBUtil.query(StickerMoodDaoImpl.this.__db, _statement, false, null);
                try {
                    Integer _result = null;
                    if (_cursor.moveToFirst()) {
                        // Column 0 is the only column selected.
                        Integer _tmp = _cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0));
                        _result = _tmp;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object countTimers(Continuation<? super Integer> continuation) {
        // COUNT(*) always yields exactly one row, so an empty table gives 0, not null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Timer", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                Cursor _cursor = DBUtil.query(StickerMoodDaoImpl.this.__db, _statement, false, null);
                try {
                    Integer _result = null;
                    if (_cursor.moveToFirst()) {
                        Integer _tmp = _cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0));
                        _result = _tmp;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object countTimersByServerId(long serverId, Continuation<? super Integer> continuation) {
        // serverId = ? never matches NULL, so timers without a server id are never counted.
        // Example: rows with serverId 4, 4 and NULL and an argument of 4 give 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Timer WHERE serverId = ?", 1);
        long _tmp = serverId;
        _statement.bindLong(1, _tmp);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                Cursor _cursor = DBUtil.query(StickerMoodDaoImpl.this.__db, _statement, false, null);
                try {
                    Integer _result = null;
                    if (_cursor.moveToFirst()) {
                        Integer _tmp2 = _cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0));
                        _result = _tmp2;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object countMoodsByServerId(long serverId, Continuation<? super Integer> continuation) {
        // Same rule as countTimersByServerId: moods stored with a NULL serverId are never counted.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Mood WHERE serverId = ?", 1);
        long _tmp = serverId;
        _statement.bindLong(1, _tmp);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                Cursor _cursor = DBUtil.query(StickerMoodDaoImpl.this.__db, _statement, false, null);
                try {
                    Integer _result = null;
                    if (_cursor.moveToFirst()) {
                        Integer _tmp2 = _cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0));
                        _result = _tmp2;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object deleteAllStickers(Continuation<? super Unit> continuation) {
        // Clears only HistorySticker, within its own transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement _stmt = StickerMoodDaoImpl.this.__preparedStmtOfDeleteAllStickers.acquire();
                RoomDatabase database = StickerMoodDaoImpl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    StickerMoodDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerMoodDaoImpl.this.__db.endTransaction();
                    StickerMoodDaoImpl.this.__preparedStmtOfDeleteAllStickers.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object deleteAllCategoryStickers(Continuation<? super Unit> continuation) {
        // Clears only HistoryCategorySticker; HistorySticker rows stay.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement _stmt = StickerMoodDaoImpl.this.__preparedStmtOfDeleteAllCategoryStickers.acquire();
                RoomDatabase database = StickerMoodDaoImpl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    StickerMoodDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerMoodDaoImpl.this.__db.endTransaction();
                    StickerMoodDaoImpl.this.__preparedStmtOfDeleteAllCategoryStickers.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override // unnamed.ToxxEternalDao
    public Object updateTimerOrder(final long id, final int order, Continuation<? super Unit> continuation) {
        // Only the `order` column changes; every other column, requireSync included, keeps its
        // stored value. An id with no timer changes nothing.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement _stmt = StickerMoodDaoImpl.this.__preparedStmtOfUpdateTimerOrder.acquire();
                // The int order is widened to long for binding at position 1, and the id goes to
                // position 2, matching SET `order` = ? WHERE id = ?.
                _stmt.bindLong(1, order);
                _stmt.bindLong(2, id);
                RoomDatabase database = StickerMoodDaoImpl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    StickerMoodDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StickerMoodDaoImpl.this.__db.endTransaction();
                    StickerMoodDaoImpl.this.__preparedStmtOfUpdateTimerOrder.release(_stmt);
                }
            }
        }, continuation);
    }
}
