/*
 * Room data access for three bonus-shop tables: diary frames, note backgrounds and wallpapers.
 * Each table gets a bulk INSERT OR REPLACE adapter, an unlock-by-product UPDATE, a
 * delete-by-product and a delete-all statement, a paged SELECT ordered by id, a COUNT(*) query and
 * a replace method. Writes go through CoroutinesRoom.execute and open their own database
 * transaction around a statement or adapter built once in the constructor. Counts run outside a
 * transaction. The replace methods run the interface's default body inside withTransaction, so
 * whatever DAO calls that body makes commit or roll back together.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.dornenex.toxx.data.data.BonusShopDiaryFrameData;
import com.dornenex.toxx.data.data.BonusShopNoteBackgroundData;
import com.dornenex.toxx.data.data.BonusShopWallpaperData;

import java.util.List;
import java.util.concurrent.Callable;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Seen from Java, every suspend method takes a Continuation and returns Object. That Object is
 * either the result or Kotlin's suspension marker, as produced by the Room helper each method
 * returns from.
 */
public final class BonusShopDao implements BonusDao {

    /**
     * Shared by every adapter and statement below; each write method opens and closes its
     * transaction on it.
     */
    public final RoomDatabase __db;
    /**
     * Bulk insert adapter for BonusShopDiaryFrame; in this class only insertDiaryFrames uses it.
     */
    public final EntityInsertionAdapter<BonusShopDiaryFrameData> __insertionAdapterOfData;
    public final EntityInsertionAdapter<BonusShopNoteBackgroundData> __insertionAdapterOfBonusShopNoteBackgroundData;
    public final EntityInsertionAdapter<BonusShopWallpaperData> __insertionAdapterOfBonusShopWallpaperData;
    /**
     * The nine statements come in three sets: no suffix for BonusShopDiaryFrame, _1 for
     * BonusShopNoteBackground and _2 for BonusShopWallpaper. Each set holds an unlock, a
     * delete-by-product and a delete-all.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateUnlock;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByProduct;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfUpdateUnlock_1;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByProduct_1;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;
    public final SharedSQLiteStatement __preparedStmtOfUpdateUnlock_2;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByProduct_2;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll_2;

    /**
     * Builds every adapter and statement up front; a SharedSQLiteStatement only compiles its SQL
     * when it is first acquired, so construction runs no query.
     */
    public BonusShopDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfData = new EntityInsertionAdapter<BonusShopDiaryFrameData>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL in place of an id of 0 and keeps any other id, e.g. id
                // 0 → NULL, id 7 → 7. With OR REPLACE, a row that clashes with an existing row on
                // a unique key replaces that row instead of failing the batch.
                return "INSERT OR REPLACE INTO `BonusShopDiaryFrame` (`id`,`templateId`,`preview`,`url`,`templateClassifyId`,`goldProductId`,`goldPrice`,`isUnlock`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BonusShopDiaryFrameData value) {
                // Parameter indexes are 1-based and follow the column list in createQuery: 1 id, 2
                // templateId, 3 preview, 4 url, 5 templateClassifyId, 6 goldProductId, 7
                // goldPrice, 8 isUnlock. Reordering one without the other writes values into the
                // wrong columns.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.templateId);
                // preview and url are the only nullable text fields here, so each binds NULL
                // explicitly when the field is null.
                if (value.preview == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.preview);
                }
                if (value.url == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.url);
                }
                stmt.bindLong(5, value.templateClassifyId);
                stmt.bindLong(6, value.goldProductId);
                stmt.bindLong(7, value.goldPrice);
                stmt.bindLong(8, value.isUnlock);
            }
        };
        this.__insertionAdapterOfBonusShopNoteBackgroundData = new EntityInsertionAdapter<BonusShopNoteBackgroundData>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BonusShopNoteBackground` (`id`,`backgroundId`,`thumb`,`goldProductId`,`goldPrice`,`isUnlock`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BonusShopNoteBackgroundData value) {
                // Same scheme as the diary-frame adapter, with six parameters in column order;
                // thumb is the only field that may be bound as NULL.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.backgroundId);
                if (value.thumb == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.thumb);
                }
                stmt.bindLong(4, value.goldProductId);
                stmt.bindLong(5, value.goldPrice);
                stmt.bindLong(6, value.isUnlock);
            }
        };
        this.__insertionAdapterOfBonusShopWallpaperData = new EntityInsertionAdapter<BonusShopWallpaperData>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BonusShopWallpaper` (`id`,`wallPaperId`,`thumb`,`image`,`goldProductId`,`goldPrice`,`isUnlock`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BonusShopWallpaperData value) {
                // Seven parameters in column order; thumb and image are the fields that may be
                // bound as NULL.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.wallPaperId);
                if (value.thumb == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.thumb);
                }
                if (value.image == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.image);
                }
                stmt.bindLong(5, value.goldProductId);
                stmt.bindLong(6, value.goldPrice);
                stmt.bindLong(7, value.isUnlock);
            }
        };
        // Each SharedSQLiteStatement lends out one reusable compiled statement. Every acquire must
        // be paired with a release, as the write methods do in their finally blocks.
        this.__preparedStmtOfUpdateUnlock = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets isUnlock on every row carrying the bound goldProductId. Several rows may
                // share one product, and a product with no rows changes nothing.
                final String _query = "UPDATE BonusShopDiaryFrame SET isUnlock = 1 WHERE goldProductId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByProduct = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes by goldProductId rather than by id, so every row sold under that product
                // goes at once.
                final String _query = "DELETE FROM BonusShopDiaryFrame WHERE goldProductId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: empties the whole table.
                final String _query = "DELETE FROM BonusShopDiaryFrame";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUnlock_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Note-background form of the diary-frame unlock; all _1 statements target
                // BonusShopNoteBackground.
                final String _query = "UPDATE BonusShopNoteBackground SET isUnlock = 1 WHERE goldProductId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByProduct_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BonusShopNoteBackground WHERE goldProductId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BonusShopNoteBackground";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUnlock_2 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Wallpaper form; all _2 statements target BonusShopWallpaper.
                final String _query = "UPDATE BonusShopWallpaper SET isUnlock = 1 WHERE goldProductId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByProduct_2 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BonusShopWallpaper WHERE goldProductId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll_2 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BonusShopWallpaper";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list in one transaction. If any row fails, setTransactionSuccessful is
     * never reached and endTransaction rolls back the entire batch. An empty list inserts nothing
     * but still opens and commits a transaction.
     */
    @Override
    public Object insertNoteBackgrounds(final List<BonusShopNoteBackgroundData> backgrounds,
            final Continuation<? super Unit> $completion) {
        // true selects Room's transaction dispatcher for the callable. The SQLite transaction
        // itself comes from the begin/end pair inside call().
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Room's guard against mixing this blocking transaction with a suspending one. It
                // runs before beginTransaction, so a failure here leaves nothing to roll back.
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBonusShopNoteBackgroundData.insert(backgrounds);
                    // Only marks the transaction for commit; the commit happens in endTransaction.
                    // Without this line, endTransaction would roll back the insert.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on success and failure alike, committing if the transaction was marked
                    // successful and rolling back otherwise. Without it, the transaction would
                    // stay open on the connection.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * withTransaction runs the DefaultImpls body as one suspending transaction. Any DAO calls made
     * by that body nest their own begin/end pairs inside it, so they succeed or fail as a unit.
     */
    @Override
    public Object replaceNoteBackgrounds(final List<BonusShopNoteBackgroundData> backgrounds,
            final Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(__db, new Function1() {
            @Override
            public Object invoke(Object continuation) {
                // Room hands the transaction's continuation in as a raw Object. It is cast so the
                // default body can suspend and resume within the transaction.
                return BonusDao.DefaultImpls.replaceNoteBackgrounds(BonusShopDao.this, backgrounds, (Continuation) continuation);
            }
        }, $completion);
    }

    /**
     * Same single-transaction batch flow as insertNoteBackgrounds, but through the wallpaper
     * adapter.
     */
    @Override
    public Object insertWallpapers(final List<BonusShopWallpaperData> wallpapers,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBonusShopWallpaperData.insert(wallpapers);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Wallpaper form of replaceNoteBackgrounds: the DefaultImpls body runs inside one
     * withTransaction block.
     */
    @Override
    public Object replaceWallpapers(final List<BonusShopWallpaperData> wallpapers,
            final Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(__db, new Function1() {
            @Override
            public Object invoke(Object continuation) {
                return BonusDao.DefaultImpls.replaceWallpapers(BonusShopDao.this, wallpapers, (Continuation) continuation);
            }
        }, $completion);
    }

    /**
     * The statement is acquired and bound before the transaction begins. Its release sits in
     * finally after endTransaction, so the shared statement is freed even when the update throws.
     * Example: goldProductId 42 runs UPDATE BonusShopNoteBackground SET isUnlock = 1 WHERE
     * goldProductId = 42.
     */
    @Override
    public Object unlockNoteBackground(final long goldProductId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnlock_1.acquire();
                int _argIndex = 1;
                // Index 1 is the UPDATE's only placeholder.
                _stmt.bindLong(_argIndex, goldProductId);
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    // The affected-row count is dropped, so callers cannot tell whether any row
                    // matched the product.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Released only after the transaction has ended, so the next acquire gets the
                    // statement back on failure too.
                    __preparedStmtOfUpdateUnlock_1.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Removes every note background sold under goldProductId in one transaction. A product with no
     * rows deletes nothing and still commits.
     */
    @Override
    public Object deleteNoteBackground(final long goldProductId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProduct_1.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, goldProductId);
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByProduct_1.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Empties BonusShopNoteBackground in one transaction. The DELETE has no placeholder, so the
     * acquired statement goes straight into the transaction without binding.
     */
    @Override
    public Object deleteAllNoteBackgrounds(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll_1.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Wallpaper form of unlockNoteBackground, using the _2 unlock statement; it follows the same
     * acquire, bind, transaction and release order.
     */
    @Override
    public Object unlockWallpaper(final long goldProductId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnlock_2.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, goldProductId);
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateUnlock_2.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Deletes every wallpaper row under goldProductId in one transaction.
     */
    @Override
    public Object deleteWallpaper(final long goldProductId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProduct_2.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, goldProductId);
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByProduct_2.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Empties BonusShopWallpaper; there is nothing to bind.
     */
    @Override
    public Object deleteAllWallpapers(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_2.acquire();
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll_2.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Only builds a factory; no query runs until a data source is created and loaded. The
     * RoomSQLiteQuery is acquired once here and shared by every data source that create() returns,
     * including each new one the pager asks for after invalidation.
     */
    @Override
    public DataSource.Factory<Integer, BonusShopNoteBackgroundData> pagedNoteBackgrounds() {
        // ORDER BY id gives each row a fixed position, so pages loaded at different times line up.
        final String _sql = "SELECT `BonusShopNoteBackground`.`id` AS `id`, `BonusShopNoteBackground`.`backgroundId` AS `backgroundId`, `BonusShopNoteBackground`.`thumb` AS `thumb`, `BonusShopNoteBackground`.`goldProductId` AS `goldProductId`, `BonusShopNoteBackground`.`goldPrice` AS `goldPrice`, `BonusShopNoteBackground`.`isUnlock` AS `isUnlock` FROM BonusShopNoteBackground ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, BonusShopNoteBackgroundData>() {
            @Override
            public BonusShopNoteBackgroundQuery create() {
                return new BonusShopNoteBackgroundQuery(this, __db, _statement, false, true, "BonusShopNoteBackground");
            }
        };
    }

    /**
     * Runs outside a transaction (false), with a CancellationSignal that Room cancels if the
     * calling coroutine is cancelled.
     */
    @Override
    public Object countNoteBackgrounds(Continuation<? super Integer> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM BonusShopNoteBackground", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // With maybeCopy false, the cursor is returned as the query produced it, without
                // being copied.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) always yields exactly one row, so moveToFirst succeeds and the
                    // result is the row count: e.g. 12 rows gives 12, and an empty table gives 0.
                    // The null branches only cover an empty cursor or a NULL column.
                    if (_cursor.moveToFirst()) {
                        Integer _tmp_1;
                        if (_cursor.isNull(0)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(0);
                        }
                        _result = _tmp_1;
                    } else {
                        _result = null;
                    }
                    final Integer _result_1 = _result;
                    return _result_1;
                } finally {
                    // The cursor close and _statement.release() sit in finally, so both run even when
                    // reading the cursor throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Wallpaper form of pagedNoteBackgrounds: one shared query in id order, with a
     * BonusShopWallpaperQuery per create().
     */
    @Override
    public DataSource.Factory<Integer, BonusShopWallpaperData> pagedWallpapers() {
        final String _sql = "SELECT `BonusShopWallpaper`.`id` AS `id`, `BonusShopWallpaper`.`wallPaperId` AS `wallPaperId`, `BonusShopWallpaper`.`thumb` AS `thumb`, `BonusShopWallpaper`.`image` AS `image`, `BonusShopWallpaper`.`goldProductId` AS `goldProductId`, `BonusShopWallpaper`.`goldPrice` AS `goldPrice`, `BonusShopWallpaper`.`isUnlock` AS `isUnlock` FROM BonusShopWallpaper ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, BonusShopWallpaperData>() {
            @Override
            public BonusShopWallpaperQuery create() {
                return new BonusShopWallpaperQuery(this, __db, _statement, false, true, "BonusShopWallpaper");
            }
        };
    }

    /**
     * Same flow as countNoteBackgrounds, counting BonusShopWallpaper.
     */
    @Override
    public Object countWallpapers(Continuation<? super Integer> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM BonusShopWallpaper", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        Integer _tmp_1;
                        if (_cursor.isNull(0)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(0);
                        }
                        _result = _tmp_1;
                    } else {
                        _result = null;
                    }
                    final Integer _result_1 = _result;
                    return _result_1;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Uses the unsuffixed statement, which targets BonusShopDiaryFrame. Every frame row under
     * goldProductId is unlocked in one transaction.
     */
    @Override
    public Object unlockDiaryFrame(final long goldProductId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnlock.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, goldProductId);
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateUnlock.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Deletes every diary-frame row under goldProductId in one transaction.
     */
    @Override
    public Object deleteDiaryFrame(final long goldProductId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProduct.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, goldProductId);
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByProduct.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Empties BonusShopDiaryFrame; there is nothing to bind.
     */
    @Override
    public Object deleteAllDiaryFrames(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Diary frames in id order, with a BonusDiaryFrameLoader per create() and a single query
     * shared across them.
     */
    @Override
    public DataSource.Factory<Integer, BonusShopDiaryFrameData> pagedDiaryFrames() {
        final String _sql = "SELECT `BonusShopDiaryFrame`.`id` AS `id`, `BonusShopDiaryFrame`.`templateId` AS `templateId`, `BonusShopDiaryFrame`.`preview` AS `preview`, `BonusShopDiaryFrame`.`url` AS `url`, `BonusShopDiaryFrame`.`templateClassifyId` AS `templateClassifyId`, `BonusShopDiaryFrame`.`goldProductId` AS `goldProductId`, `BonusShopDiaryFrame`.`goldPrice` AS `goldPrice`, `BonusShopDiaryFrame`.`isUnlock` AS `isUnlock` FROM BonusShopDiaryFrame ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, BonusShopDiaryFrameData>() {
            @Override
            public BonusDiaryFrameLoader create() {
                return new BonusDiaryFrameLoader(this, __db, _statement, false, true, "BonusShopDiaryFrame");
            }
        };
    }

    /**
     * Same flow as countNoteBackgrounds, counting BonusShopDiaryFrame.
     */
    @Override
    public Object countDiaryFrames(Continuation<? super Integer> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM BonusShopDiaryFrame", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        Integer _tmp_1;
                        if (_cursor.isNull(0)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(0);
                        }
                        _result = _tmp_1;
                    } else {
                        _result = null;
                    }
                    final Integer _result_1 = _result;
                    return _result_1;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Diary-frame form of replaceNoteBackgrounds: the DefaultImpls body runs inside one
     * withTransaction block.
     */
    @Override
    public Object replaceDiaryFrames(final List<BonusShopDiaryFrameData> diaryFrames,
            final Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(__db, new Function1() {
            @Override
            public Object invoke(Object continuation) {
                return BonusDao.DefaultImpls.replaceDiaryFrames(BonusShopDao.this, diaryFrames, (Continuation) continuation);
            }
        }, $completion);
    }

    /**
     * Every row goes through __insertionAdapterOfData in one transaction. An id of 0 is stored as
     * NULL, and a row that clashes on a unique key replaces the existing row.
     */
    @Override
    public Object insertDiaryFrames(final List<BonusShopDiaryFrameData> diaryFrames,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    __insertionAdapterOfData.insert(diaryFrames);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
