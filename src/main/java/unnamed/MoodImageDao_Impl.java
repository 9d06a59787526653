/*
 * Room data access for the MoodImageCategory and MoodImage tables. Inserts go through two
 * insertion adapters that bind entity fields into INSERT OR REPLACE statements, and deletes reuse
 * shared precompiled statements that are acquired and released around each call. Reads return
 * paging DataSource factories or suspend counts run through CoroutinesRoom. Every write asserts it
 * is off the main thread and runs in a transaction, and three operations wrap MoodDao default
 * implementations in withTransaction so their steps commit or roll back together.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.dornenex.toxx.data.data.MoodImageCategoryData;
import com.dornenex.toxx.data.data.MoodImageData;

import java.util.List;
import java.util.concurrent.Callable;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class MoodImageDao_Impl implements MoodDao {
  /**
   * Every adapter, statement and query below runs against this one database.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<MoodImageCategoryData> categoryInsertAdapter;

  public final EntityInsertionAdapter<MoodImageData> moodImageInsertAdapter;

  /**
   * A SharedSQLiteStatement compiles its SQL on first acquire and hands the same statement out
   * again once released; each delete below releases in a finally block so the next call can reuse
   * it.
   */
  public final SharedSQLiteStatement deleteCategoryByIdStatement;

  public final SharedSQLiteStatement deleteAllCategoriesStatement;

  public final SharedSQLiteStatement deleteMoodImageStatement;

  public final SharedSQLiteStatement deleteAllMoodImagesStatement;

  public final SharedSQLiteStatement deleteMoodImagesByCategoryStatement;

  public MoodImageDao_Impl(RoomDatabase __db) {
    this.database = __db;
    // Column order in createQuery fixes the bind indexes: 1 id, 2 categoryId, 3 categoryPreview, 4
    // isUnlock, 5 isVideoAd; changing one without the other writes values into the wrong columns.
    this.categoryInsertAdapter = new EntityInsertionAdapter<MoodImageCategoryData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of an id of 0, while a nonzero id matching an existing
        // row makes OR REPLACE swap out that row.
        return "INSERT OR REPLACE INTO `MoodImageCategory` (`id`,`categoryId`,`categoryPreview`,`isUnlock`,`isVideoAd`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoodImageCategoryData value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.categoryId);
        // Nullable strings need bindNull, since bindString does not accept null.
        if (value.categoryPreview == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.categoryPreview);
        }
        // These flags go through bindLong, so they are stored as integers.
        stmt.bindLong(4, value.isUnlock);
        stmt.bindLong(5, value.isVideoAd);
      }
    };
    // Same pattern for MoodImage: indexes 1 to 6 follow id, moodStickerId, moodName, stickerImage,
    // hint, categoryId, and the three text columns get bindNull when null.
    this.moodImageInsertAdapter = new EntityInsertionAdapter<MoodImageData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MoodImage` (`id`,`moodStickerId`,`moodName`,`stickerImage`,`hint`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoodImageData value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.moodStickerId);
        if (value.moodName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.moodName);
        }
        if (value.stickerImage == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.stickerImage);
        }
        if (value.hint == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.hint);
        }
        stmt.bindLong(6, value.categoryId);
      }
    };
    this.deleteCategoryByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the categoryId column, not the row id; used by deleteMoodImages.
        final String _query = "DELETE FROM MoodImageCategory WHERE categoryId == ?";
        return _query;
      }
    };
    this.deleteAllCategoriesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unconditional delete of every category row, used by deleteAllMoodImageCategories.
        final String _query = "DELETE FROM MoodImageCategory";
        return _query;
      }
    };
    this.deleteMoodImageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Index 1 is categoryId and index 2 is moodStickerId; deleteMoodImageFromCategory binds
        // its moodImageId into moodStickerId.
        final String _query = "DELETE FROM MoodImage WHERE categoryId == ? AND moodStickerId = ?";
        return _query;
      }
    };
    this.deleteAllMoodImagesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unconditional delete of every image row, used by nukeAllMoodImages.
        final String _query = "DELETE FROM MoodImage";
        return _query;
      }
    };
    this.deleteMoodImagesByCategoryStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all images of one category; used by deleteMoodImagesByCategory.
        final String _query = "DELETE FROM MoodImage WHERE categoryId = ?";
        return _query;
      }
    };
  }

  /**
   * Pages all categories in id order. The query is acquired once when this method runs, and each
   * DataSource that create() builds wraps that same RoomSQLiteQuery together with the table name
   * MoodImageCategory.
   */
  @Override
  public DataSource.Factory<Integer, MoodImageCategoryData> getCategories() {
    final String _sql = "SELECT `MoodImageCategory`.`id` AS `id`, `MoodImageCategory`.`categoryId` AS `categoryId`, `MoodImageCategory`.`categoryPreview` AS `categoryPreview`, `MoodImageCategory`.`isUnlock` AS `isUnlock`, `MoodImageCategory`.`isVideoAd` AS `isVideoAd` FROM MoodImageCategory ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, MoodImageCategoryData>() {
      @Override
      public DataSource<Integer, MoodImageCategoryData> create() {
        return new MoodImageCategoryCursorMapper(this, database, _statement, false, true, "MoodImageCategory");
      }
    };
  }

  /**
   * Counts category rows in a cancellable call outside any transaction and resumes the caller with
   * the number. COUNT(*) returns one row even for an empty table, so an empty table yields 0; the
   * null branches apply only if no row or a NULL value comes back.
   */
  @Override
  public Object countMoodImageCategories(Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM MoodImageCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellation = new CancellationSignal();
    // The CancellationSignal lets cancelling the coroutine interrupt the running query.
    return CoroutinesRoom.execute(database, false, _cancellation,
        new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally happens even when reading
          // throws; a released statement must not be reused, so each call acquires its own.
          _cursor.close();
          _statement.release();
        }
      }
    } , $completion);
  }

  /**
   * Runs MoodDao's default clearMoodImageCategories inside one withTransaction block; passing this
   * DAO lets that body call the generated methods here under the same transaction.
   */
  @Override
  public Object clearMoodImageCategories(Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return MoodDao.DefaultImpls.clearMoodImageCategories(MoodImageDao_Impl.this, __cont);
      }
    }, $completion);
  }

  /**
   * Inserts or replaces each category in one transaction; an empty list writes nothing, and if any
   * insert throws, setTransactionSuccessful is skipped and endTransaction rolls back rows already
   * written.
   */
  @Override
  public Object insertMoodImageCategories(final List<MoodImageCategoryData> categories,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Throws unless the database allows main-thread queries, because this work blocks.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          categoryInsertAdapter.insert(categories);
          // Success must be marked before endTransaction or the transaction rolls back instead of
          // committing.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Delegates to MoodDao's default insertCategoryMoodImages with the category id and list, all
   * under one transaction.
   */
  @Override
  public Object insertCategoryMoodImages(final long categoryId, final List<MoodImageData> moods,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return MoodDao.DefaultImpls.insertCategoryMoodImages(MoodImageDao_Impl.this, categoryId, moods, __cont);
      }
    }, $completion);
  }

  /**
   * categoryId is bound when the factory is built, so every DataSource it creates pages that same
   * category in id order; another category needs another call.
   */
  @Override
  public DataSource.Factory<Integer, MoodImageData> getMoodImagesByCategory(final long categoryId) {
    final String _sql = "SELECT * FROM MoodImage WHERE categoryId = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return new DataSource.Factory<Integer, MoodImageData>() {
      @Override
      public DataSource<Integer, MoodImageData> create() {
        return new MoodImageCursorMapper(this, database, _statement, false, true, "MoodImage");
      }
    };
  }

  /**
   * Same counting flow as countMoodImageCategories, limited to the categoryId bound at index 1.
   */
  @Override
  public Object countMoodImagesByCategory(final long categoryId, Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM MoodImage WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    final CancellationSignal _cancellation = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellation,
        new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    } , $completion);
  }

  /**
   * Deletes every MoodImage row with this categoryId in one transaction; this statement touches no
   * category rows.
   */
  @Override
  public Object deleteMoodImagesByCategory(final long categoryId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The argument is bound before the transaction begins, and the statement is released only
        // after endTransaction, so it is not handed out again while in use.
        final SupportSQLiteStatement _stmt = deleteMoodImagesByCategoryStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteMoodImagesByCategoryStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes images by category and sticker id: categoryId 3 with moodImageId 12 removes rows where
   * categoryId is 3 and moodStickerId is 12, and nothing if no row matches.
   */
  @Override
  public Object deleteMoodImageFromCategory(final long categoryId, final long moodImageId,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = deleteMoodImageStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, moodImageId);
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteMoodImageStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Inserts or replaces every MoodImageData in one transaction, with the same commit and rollback
   * rule as insertMoodImageCategories.
   */
  @Override
  public Object insertMoodImages(final List<MoodImageData> moods,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          moodImageInsertAdapter.insert(moods);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Hands the list to MoodDao's default deleteMoodImageCategories inside one transaction.
   */
  @Override
  public Object deleteMoodImageCategories(final List<MoodImageCategoryData> categories,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return MoodDao.DefaultImpls.deleteMoodImageCategories(MoodImageDao_Impl.this, categories, __cont);
      }
    }, $completion);
  }

  /**
   * Uses deleteCategoryByIdStatement, so it removes MoodImageCategory rows whose categoryId
   * matches; this statement touches no MoodImage rows.
   */
  @Override
  public Object deleteMoodImages(final long categoryId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = deleteCategoryByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteCategoryByIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empties the MoodImage table in one transaction; no arguments are bound.
   */
  @Override
  public Object nukeAllMoodImages(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = deleteAllMoodImagesStatement.acquire();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllMoodImagesStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empties the MoodImageCategory table in one transaction; this statement touches only that
   * table.
   */
  @Override
  public Object deleteAllMoodImageCategories(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = deleteAllCategoriesStatement.acquire();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllCategoriesStatement.release(_stmt);
        }
      }
    }, $completion);
  }
}
