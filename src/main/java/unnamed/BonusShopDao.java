package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.dornenex.toxx.data.data.BonusShopDiaryFrameData;
import com.dornenex.toxx.data.data.BonusShopNoteBackgroundData;
import com.dornenex.toxx.data.data.BonusShopWallpaperData;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * One DAO over three tables: BonusShopDiaryFrame, BonusShopNoteBackground and BonusShopWallpaper.
 * Every adapter and statement holder below is built on the same __db, so all methods here work on
 * one database.
 */
public final class BonusShopDao implements BonusDao {

    public final hb2 __db;
    public final ue0<BonusShopDiaryFrameData> __insertionAdapterOfData;
    public final ue0<BonusShopNoteBackgroundData> __insertionAdapterOfBonusShopNoteBackgroundData;
    public final ue0<BonusShopWallpaperData> __insertionAdapterOfBonusShopWallpaperData;
    /**
     * The holder suffix picks the table: no suffix is BonusShopDiaryFrame, _1 is
     * BonusShopNoteBackground and _2 is BonusShopWallpaper. Keep that mapping when adding a
     * holder.
     */
    public final oh2 __preparedStmtOfUpdateUnlock;
    public final oh2 __preparedStmtOfDeleteByProduct;
    public final oh2 __preparedStmtOfDeleteAll;
    public final oh2 __preparedStmtOfUpdateUnlock_1;
    public final oh2 __preparedStmtOfDeleteByProduct_1;
    public final oh2 __preparedStmtOfDeleteAll_1;
    public final oh2 __preparedStmtOfUpdateUnlock_2;
    public final oh2 __preparedStmtOfDeleteByProduct_2;
    public final oh2 __preparedStmtOfDeleteAll_2;

    public BonusShopDao(hb2 __db) {
        this.__db = __db;
        // Despite its generic name, this adapter writes BonusShopDiaryFrame rows.
        this.__insertionAdapterOfData = new ue0<BonusShopDiaryFrameData>(__db) {
            @Override
            public String c() {
                // nullif(?, 0) writes an id of 0 as NULL, so callers can pass 0 for rows with no
                // id yet. INSERT OR REPLACE means a row that clashes on a unique key replaces the
                // stored row instead of failing.
                return "INSERT OR REPLACE INTO `BonusShopDiaryFrame` (`id`,`templateId`,`preview`,`url`,`templateClassifyId`,`goldProductId`,`goldPrice`,`isUnlock`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void e(vn2 stmt, BonusShopDiaryFrameData value) {
                // Bind positions follow the column list in c(): 1 is id through 8 is isUnlock.
                // Reordering either side without the other shifts values into the wrong columns.
                stmt.k(1, value.id);
                stmt.k(2, value.templateId);
                // Null strings take the v() path and only non-null ones reach d(). The same split
                // is used for url below and in the other adapters.
                if (value.preview == null) {
                    stmt.v(3);
                } else {
                    stmt.d(3, value.preview);
                }
                if (value.url == null) {
                    stmt.v(4);
                } else {
                    stmt.d(4, value.url);
                }
                stmt.k(5, value.templateClassifyId);
                stmt.k(6, value.goldProductId);
                stmt.k(7, value.goldPrice);
                stmt.k(8, value.isUnlock);
            }
        };
        this.__insertionAdapterOfBonusShopNoteBackgroundData = new ue0<BonusShopNoteBackgroundData>(__db) {
            @Override
            public String c() {
                // Same nullif and OR REPLACE rules as the diary frame insert, with six columns.
                // Bind positions 1 to 6 follow this list.
                return "INSERT OR REPLACE INTO `BonusShopNoteBackground` (`id`,`backgroundId`,`thumb`,`goldProductId`,`goldPrice`,`isUnlock`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void e(vn2 stmt, BonusShopNoteBackgroundData value) {
                stmt.k(1, value.id);
                stmt.k(2, value.backgroundId);
                if (value.thumb == null) {
                    stmt.v(3);
                } else {
                    stmt.d(3, value.thumb);
                }
                stmt.k(4, value.goldProductId);
                stmt.k(5, value.goldPrice);
                stmt.k(6, value.isUnlock);
            }
        };
        this.__insertionAdapterOfBonusShopWallpaperData = new ue0<BonusShopWallpaperData>(__db) {
            @Override
            public String c() {
                // Same rules again, with seven columns. thumb is bound at 3 and image at 4, in the
                // order of this list.
                return "INSERT OR REPLACE INTO `BonusShopWallpaper` (`id`,`wallPaperId`,`thumb`,`image`,`goldProductId`,`goldPrice`,`isUnlock`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void e(vn2 stmt, BonusShopWallpaperData value) {
                stmt.k(1, value.id);
                stmt.k(2, value.wallPaperId);
                if (value.thumb == null) {
                    stmt.v(3);
                } else {
                    stmt.d(3, value.thumb);
                }
                if (value.image == null) {
                    stmt.v(4);
                } else {
                    stmt.d(4, value.image);
                }
                stmt.k(5, value.goldProductId);
                stmt.k(6, value.goldPrice);
                stmt.k(7, value.isUnlock);
            }
        };
        // UPDATE and DELETE by goldProductId act on every row with that id, so zero, one or many
        // rows can change. A missing id changes nothing and raises no error.
        this.__preparedStmtOfUpdateUnlock = new oh2(__db) {
            @Override
            public String c() {
                final String _query = "UPDATE BonusShopDiaryFrame SET isUnlock = 1 WHERE goldProductId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByProduct = new oh2(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM BonusShopDiaryFrame WHERE goldProductId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new oh2(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM BonusShopDiaryFrame";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUnlock_1 = new oh2(__db) {
            @Override
            public String c() {
                final String _query = "UPDATE BonusShopNoteBackground SET isUnlock = 1 WHERE goldProductId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByProduct_1 = new oh2(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM BonusShopNoteBackground WHERE goldProductId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll_1 = new oh2(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM BonusShopNoteBackground";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUnlock_2 = new oh2(__db) {
            @Override
            public String c() {
                final String _query = "UPDATE BonusShopWallpaper SET isUnlock = 1 WHERE goldProductId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByProduct_2 = new oh2(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM BonusShopWallpaper WHERE goldProductId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll_2 = new oh2(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM BonusShopWallpaper";
                return _query;
            }
        };
    }

    /**
     * The whole list is written by one f() call placed between g() and l(). h() is in finally, so
     * it runs whether f() returns or throws. If f() throws, l() is skipped. Every write method
     * below uses this same bracket.
     */
    @Override
    public Object insertNoteBackgrounds(final List<BonusShopNoteBackgroundData> backgrounds,
            final aw<? super dz2> $completion) {
        return fx.c(__db, true, new Callable<dz2>() {
            @Override
            public dz2 call() throws Exception {
                __db.a();
                __db.g();
                try {
                    __insertionAdapterOfBonusShopNoteBackgroundData.f(backgrounds);
                    __db.l();
                    return dz2.a;
                } finally {
                    __db.h();
                }
            }
        }, $completion);
    }

    @Override
    public Object replaceNoteBackgrounds(final List<BonusShopNoteBackgroundData> backgrounds,
            final aw<? super dz2> $completion) {
        // The replace logic lives in BonusDao.DefaultImpls.replaceNoteBackgrounds. This method
        // only passes it this DAO, the list and the continuation through kb2.b.
        return kb2.b(__db, new rq0() {
            @Override
            public Object j(Object continuation) {
                return BonusDao.DefaultImpls.replaceNoteBackgrounds(BonusShopDao.this, backgrounds, (aw) continuation);
            }
        }, $completion);
    }

    @Override
    public Object insertWallpapers(final List<BonusShopWallpaperData> wallpapers,
            final aw<? super dz2> $completion) {
        return fx.c(__db, true, new Callable<dz2>() {
            @Override
            public dz2 call() throws Exception {
                __db.a();
                __db.g();
                try {
                    __insertionAdapterOfBonusShopWallpaperData.f(wallpapers);
                    __db.l();
                    return dz2.a;
                } finally {
                    __db.h();
                }
            }
        }, $completion);
    }

    @Override
    public Object replaceWallpapers(final List<BonusShopWallpaperData> wallpapers,
            final aw<? super dz2> $completion) {
        return kb2.b(__db, new rq0() {
            @Override
            public Object j(Object continuation) {
                return BonusDao.DefaultImpls.replaceWallpapers(BonusShopDao.this, wallpapers, (aw) continuation);
            }
        }, $completion);
    }

    @Override
    public Object unlockNoteBackground(final long goldProductId,
            final aw<? super dz2> $completion) {
        return fx.c(__db, true, new Callable<dz2>() {
            @Override
            public dz2 call() throws Exception {
                // The statement is taken from its holder with a() and bound before the bracket
                // opens. It goes back through d(_stmt) only after h() in finally, so it is handed
                // back even when G() throws.
                final vn2 _stmt = __preparedStmtOfUpdateUnlock_1.a();
                int _argIndex = 1;
                // goldProductId is the only parameter, so it binds at position 1.
                _stmt.k(_argIndex, goldProductId);
                __db.a();
                __db.g();
                try {
                    _stmt.G();
                    __db.l();
                    return dz2.a;
                } finally {
                    __db.h();
                    __preparedStmtOfUpdateUnlock_1.d(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteNoteBackground(final long goldProductId,
            final aw<? super dz2> $completion) {
        return fx.c(__db, true, new Callable<dz2>() {
            @Override
            public dz2 call() throws Exception {
                final vn2 _stmt = __preparedStmtOfDeleteByProduct_1.a();
                int _argIndex = 1;
                _stmt.k(_argIndex, goldProductId);
                __db.a();
                __db.g();
                try {
                    _stmt.G();
                    __db.l();
                    return dz2.a;
                } finally {
                    __db.h();
                    __preparedStmtOfDeleteByProduct_1.d(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * No argument is bound because the DELETE has no placeholder. Every row of
     * BonusShopNoteBackground is removed.
     */
    @Override
    public Object deleteAllNoteBackgrounds(final aw<? super dz2> $completion) {
        return fx.c(__db, true, new Callable<dz2>() {
            @Override
            public dz2 call() throws Exception {
                final vn2 _stmt = __preparedStmtOfDeleteAll_1.a();
                __db.a();
                __db.g();
                try {
                    _stmt.G();
                    __db.l();
                    return dz2.a;
                } finally {
                    __db.h();
                    __preparedStmtOfDeleteAll_1.d(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object unlockWallpaper(final long goldProductId,
            final aw<? super dz2> $completion) {
        return fx.c(__db, true, new Callable<dz2>() {
            @Override
            public dz2 call() throws Exception {
                final vn2 _stmt = __preparedStmtOfUpdateUnlock_2.a();
                int _argIndex = 1;
                _stmt.k(_argIndex, goldProductId);
                __db.a();
                __db.g();
                try {
                    _stmt.G();
                    __db.l();
                    return dz2.a;
                } finally {
                    __db.h();
                    __preparedStmtOfUpdateUnlock_2.d(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteWallpaper(final long goldProductId, final aw<? super dz2> $completion) {
        return fx.c(__db, true, new Callable<dz2>() {
            @Override
            public dz2 call() throws Exception {
                final vn2 _stmt = __preparedStmtOfDeleteByProduct_2.a();
                int _argIndex = 1;
                _stmt.k(_argIndex, goldProductId);
                __db.a();
                __db.g();
                try {
                    _stmt.G();
                    __db.l();
                    return dz2.a;
                } finally {
                    __db.h();
                    __preparedStmtOfDeleteByProduct_2.d(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllWallpapers(final aw<? super dz2> $completion) {
        return fx.c(__db, true, new Callable<dz2>() {
            @Override
            public dz2 call() throws Exception {
                final vn2 _stmt = __preparedStmtOfDeleteAll_2.a();
                __db.a();
                __db.g();
                try {
                    _stmt.G();
                    __db.l();
                    return dz2.a;
                } finally {
                    __db.h();
                    __preparedStmtOfDeleteAll_2.d(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * ORDER BY id keeps the rows in a fixed order from page to page. The table name passed to the
     * query object must match the FROM clause. Every query object made by a() shares the one
     * _statement built here.
     */
    @Override
    public k10.a<Integer, BonusShopNoteBackgroundData> pagedNoteBackgrounds() {
        final String _sql = "SELECT `BonusShopNoteBackground`.`id` AS `id`, `BonusShopNoteBackground`.`backgroundId` AS `backgroundId`, `BonusShopNoteBackground`.`thumb` AS `thumb`, `BonusShopNoteBackground`.`goldProductId` AS `goldProductId`, `BonusShopNoteBackground`.`goldPrice` AS `goldPrice`, `BonusShopNoteBackground`.`isUnlock` AS `isUnlock` FROM BonusShopNoteBackground ORDER BY id";
        final mb2 _statement = mb2.a(_sql, 0);
        return new k10.a<Integer, BonusShopNoteBackgroundData>() {
            @Override
            public BonusShopNoteBackgroundQuery a() {
                return new BonusShopNoteBackgroundQuery(this, __db, _statement, false, true, "BonusShopNoteBackground");
            }
        };
    }

    /**
     * COUNT(*) always returns exactly one row, so this gives the number of rows: 0 for an empty
     * table, 3 for three stored backgrounds.
     */
    @Override
    public Object countNoteBackgrounds(aw<? super Integer> $completion) {
        final mb2 _statement = mb2.a("SELECT COUNT(*) FROM BonusShopNoteBackground", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = py.b(__db, _statement, false, null);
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
                    // The cursor close and _statement.r() sit in finally, so both run even when
                    // reading the cursor throws.
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    /**
     * Same paging rules as pagedNoteBackgrounds, over BonusShopWallpaper.
     */
    @Override
    public k10.a<Integer, BonusShopWallpaperData> pagedWallpapers() {
        final String _sql = "SELECT `BonusShopWallpaper`.`id` AS `id`, `BonusShopWallpaper`.`wallPaperId` AS `wallPaperId`, `BonusShopWallpaper`.`thumb` AS `thumb`, `BonusShopWallpaper`.`image` AS `image`, `BonusShopWallpaper`.`goldProductId` AS `goldProductId`, `BonusShopWallpaper`.`goldPrice` AS `goldPrice`, `BonusShopWallpaper`.`isUnlock` AS `isUnlock` FROM BonusShopWallpaper ORDER BY id";
        final mb2 _statement = mb2.a(_sql, 0);
        return new k10.a<Integer, BonusShopWallpaperData>() {
            @Override
            public BonusShopWallpaperQuery a() {
                return new BonusShopWallpaperQuery(this, __db, _statement, false, true, "BonusShopWallpaper");
            }
        };
    }

    /**
     * Same single-row COUNT(*) read as countNoteBackgrounds, over BonusShopWallpaper.
     */
    @Override
    public Object countWallpapers(aw<? super Integer> $completion) {
        final mb2 _statement = mb2.a("SELECT COUNT(*) FROM BonusShopWallpaper", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = py.b(__db, _statement, false, null);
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
                    _statement.r();
                }
            }
        }, $completion);
    }

    /**
     * Sets isUnlock to 1 on every diary frame sold under this goldProductId. Rows that are already
     * unlocked stay at 1.
     */
    @Override
    public Object unlockDiaryFrame(final long goldProductId,
            final aw<? super dz2> $completion) {
        return fx.c(__db, true, new Callable<dz2>() {
            @Override
            public dz2 call() throws Exception {
                final vn2 _stmt = __preparedStmtOfUpdateUnlock.a();
                int _argIndex = 1;
                _stmt.k(_argIndex, goldProductId);
                __db.a();
                __db.g();
                try {
                    _stmt.G();
                    __db.l();
                    return dz2.a;
                } finally {
                    __db.h();
                    __preparedStmtOfUpdateUnlock.d(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteDiaryFrame(final long goldProductId,
            final aw<? super dz2> $completion) {
        return fx.c(__db, true, new Callable<dz2>() {
            @Override
            public dz2 call() throws Exception {
                final vn2 _stmt = __preparedStmtOfDeleteByProduct.a();
                int _argIndex = 1;
                _stmt.k(_argIndex, goldProductId);
                __db.a();
                __db.g();
                try {
                    _stmt.G();
                    __db.l();
                    return dz2.a;
                } finally {
                    __db.h();
                    __preparedStmtOfDeleteByProduct.d(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllDiaryFrames(final aw<? super dz2> $completion) {
        return fx.c(__db, true, new Callable<dz2>() {
            @Override
            public dz2 call() throws Exception {
                final vn2 _stmt = __preparedStmtOfDeleteAll.a();
                __db.a();
                __db.g();
                try {
                    _stmt.G();
                    __db.l();
                    return dz2.a;
                } finally {
                    __db.h();
                    __preparedStmtOfDeleteAll.d(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Same paging rules as pagedNoteBackgrounds, over BonusShopDiaryFrame.
     */
    @Override
    public k10.a<Integer, BonusShopDiaryFrameData> pagedDiaryFrames() {
        final String _sql = "SELECT `BonusShopDiaryFrame`.`id` AS `id`, `BonusShopDiaryFrame`.`templateId` AS `templateId`, `BonusShopDiaryFrame`.`preview` AS `preview`, `BonusShopDiaryFrame`.`url` AS `url`, `BonusShopDiaryFrame`.`templateClassifyId` AS `templateClassifyId`, `BonusShopDiaryFrame`.`goldProductId` AS `goldProductId`, `BonusShopDiaryFrame`.`goldPrice` AS `goldPrice`, `BonusShopDiaryFrame`.`isUnlock` AS `isUnlock` FROM BonusShopDiaryFrame ORDER BY id";
        final mb2 _statement = mb2.a(_sql, 0);
        return new k10.a<Integer, BonusShopDiaryFrameData>() {
            @Override
            public BonusShopDiaryFrameQuery a() {
                return new BonusShopDiaryFrameQuery(this, __db, _statement, false, true, "BonusShopDiaryFrame");
            }
        };
    }

    @Override
    public Object countDiaryFrames(aw<? super Integer> $completion) {
        final mb2 _statement = mb2.a("SELECT COUNT(*) FROM BonusShopDiaryFrame", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = py.b(__db, _statement, false, null);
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
                    _statement.r();
                }
            }
        }, $completion);
    }

    /**
     * Delegates to BonusDao.DefaultImpls.replaceDiaryFrames with this DAO, the same way the other
     * replace methods do.
     */
    @Override
    public Object replaceDiaryFrames(final List<BonusShopDiaryFrameData> diaryFrames,
            final aw<? super dz2> $completion) {
        return kb2.b(__db, new rq0() {
            @Override
            public Object j(Object continuation) {
                return BonusDao.DefaultImpls.replaceDiaryFrames(BonusShopDao.this, diaryFrames, (aw) continuation);
            }
        }, $completion);
    }

    /**
     * Uses __insertionAdapterOfData, which is the diary frame adapter.
     */
    @Override
    public Object insertDiaryFrames(final List<BonusShopDiaryFrameData> diaryFrames,
            final aw<? super dz2> $completion) {
        return fx.c(__db, true, new Callable<dz2>() {
            @Override
            public dz2 call() throws Exception {
                __db.a();
                __db.g();
                try {
                    __insertionAdapterOfData.f(diaryFrames);
                    __db.l();
                    return dz2.a;
                } finally {
                    __db.h();
                }
            }
        }, $completion);
    }
}
