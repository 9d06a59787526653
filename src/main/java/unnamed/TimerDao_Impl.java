/*
 * Implements the explorer DAO on Room. Inserts go through EntityInsertionAdapters, and the clears
 * and the per-category delete go through reusable SharedSQLiteStatements. Reads go through
 * RoomSQLiteQuery cursors mapped by column name. Each suspend method takes a Continuation and
 * hands a Callable to CoroutinesRoom.execute, which runs it and resumes the caller with the
 * result. The three replace methods wrap TimerDao's default bodies in
 * RoomDatabaseKt.withTransaction, so the calls inside them share one transaction. observeStrings
 * returns a paging factory whose sources reload when the ExplorerWordsString table changes.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.dornenex.toxx.data.data.ExplorerEntryData;
import com.dornenex.toxx.data.data.ExplorerWordsCategoryData;
import com.dornenex.toxx.data.data.ExplorerWordsStringData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room-style implementation of TimerDao over the ExplorerEntry, ExplorerWordsCategory and
 * ExplorerWordsString tables of ToxxEphemeralDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimerDao_Impl implements TimerDao {
    // The database that every statement, transaction and paging source here runs against.
    public final RoomDatabase __db;
    // Turns categoryList into the JSON string stored in its column and back again; the category
    // insert and getCategories use it.
    public final DateConverter __categoryListConverter = new DateConverter(3);
    // There is one insertion adapter per table; each compiles its INSERT once and binds every
    // element of a list into it.
    public final EntityInsertionAdapter<ExplorerEntryData> __insertionAdapterOfExplorerEntryData;
    public final EntityInsertionAdapter<ExplorerWordsCategoryData> __insertionAdapterOfExplorerWordsCategoryData;
    public final EntityInsertionAdapter<ExplorerWordsStringData> __insertionAdapterOfExplorerWordsStringData;
    // Shared statements are compiled once and handed out by acquire and release, so each user must
    // release what it acquires, as delete does.
    public final SharedSQLiteStatement __preparedStmtOfClearEntries;
    public final SharedSQLiteStatement __preparedStmtOfClearCategories;
    public final SharedSQLiteStatement __preparedStmtOfClearStrings;
    public final SharedSQLiteStatement __preparedStmtOfDeleteStrings;

    public TimerDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfExplorerEntryData = new EntityInsertionAdapter<ExplorerEntryData>(__db) {
            @Override
            public String createQuery() {
                // nullif binds an id of 0 as NULL instead of 0. Under OR REPLACE, a row that
                // clashes with an existing key overwrites that row.
                return "INSERT OR REPLACE INTO `ExplorerEntry` (`id`,`moduleId`,`banner`,`jumpType`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExplorerEntryData value) {
                // Bind indexes are 1-based and follow the column order of the query above.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.moduleId);
                stmt.bindString(3, value.banner);
                stmt.bindLong(4, value.jumpType);
            }
        };
        this.__insertionAdapterOfExplorerWordsCategoryData = new EntityInsertionAdapter<ExplorerWordsCategoryData>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ExplorerWordsCategory` (`id`,`classifyId`,`classifyName`,`wordType`,`categoryList`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExplorerWordsCategoryData value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.classifyId);
                stmt.bindString(3, value.classifyName);
                stmt.bindLong(4, value.wordType);
                // The list goes in as one JSON string; getCategories turns it back with fromJson.
                stmt.bindString(5, __categoryListConverter.toJson(value.categoryList));
            }
        };
        this.__insertionAdapterOfExplorerWordsStringData = new EntityInsertionAdapter<ExplorerWordsStringData>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ExplorerWordsString` (`id`,`wordId`,`word`,`isUnlock`,`parentId`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExplorerWordsStringData value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.wordId);
                stmt.bindString(3, value.word);
                // isUnlock and parentId are bound as integers, matching the getInt and getLong
                // reads in observeStrings.
                stmt.bindLong(4, value.isUnlock);
                stmt.bindLong(5, value.parentId);
            }
        };
        this.__preparedStmtOfClearEntries = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ExplorerEntry";
            }
        };
        this.__preparedStmtOfClearCategories = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ExplorerWordsCategory";
            }
        };
        this.__preparedStmtOfClearStrings = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ExplorerWordsString";
            }
        };
        this.__preparedStmtOfDeleteStrings = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This is the only delete with a placeholder, filled by delete's arg.
                return "DELETE FROM ExplorerWordsString WHERE parentId = ?";
            }
        };
    }

    // Inserts a whole list in one transaction. If any row throws, endTransaction runs without
    // setTransactionSuccessful, so the whole list is rolled back. For example, a three-item list
    // whose third row fails leaves the table as it was.
    private <T> Object insert(final EntityInsertionAdapter<T> adapter, final List<T> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    adapter.insert(list);
                    // Success is marked after the insert and before endTransaction, which then
                    // commits.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Runs one DELETE in a transaction. A null arg leaves the statement unbound, which suits the
    // three clears without placeholders; deleteStrings passes its parentId.
    private Object delete(final SharedSQLiteStatement statement, final Long arg, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // acquire can return the one shared compiled statement, so it is bound on every
                // call before it runs.
                final SupportSQLiteStatement _stmt = statement.acquire();
                if (arg != null) {
                    _stmt.bindLong(1, arg);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Releasing in finally returns the statement even when the delete throws, so
                    // later acquires can reuse it.
                    statement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertCategories(List<ExplorerWordsCategoryData> categories, Continuation<? super Unit> continuation) {
        // The three inserts differ only in the adapter they hand to insert.
        return insert(__insertionAdapterOfExplorerWordsCategoryData, categories, continuation);
    }

    @Override
    public Object insertEntries(List<ExplorerEntryData> entries, Continuation<? super Unit> continuation) {
        return insert(__insertionAdapterOfExplorerEntryData, entries, continuation);
    }

    @Override
    public Object insertStrings(List<ExplorerWordsStringData> strings, Continuation<? super Unit> continuation) {
        return insert(__insertionAdapterOfExplorerWordsStringData, strings, continuation);
    }

    @Override
    public Object clearCategories(Continuation<? super Unit> continuation) {
        // null skips binding, because the clear statements have no placeholder.
        return delete(__preparedStmtOfClearCategories, null, continuation);
    }

    @Override
    public Object clearEntries(Continuation<? super Unit> continuation) {
        return delete(__preparedStmtOfClearEntries, null, continuation);
    }

    @Override
    public Object clearStrings(Continuation<? super Unit> continuation) {
        return delete(__preparedStmtOfClearStrings, null, continuation);
    }

    @Override
    public Object deleteStrings(long parentId, Continuation<? super Unit> continuation) {
        // parentId is boxed to a Long and bound as the one argument; for example, 7 deletes every
        // word row whose parentId is 7.
        return delete(__preparedStmtOfDeleteStrings, parentId, continuation);
    }

    @Override
    public Object replaceCategories(final List<ExplorerWordsCategoryData> categories, Continuation<? super Unit> continuation) {
        // withTransaction runs the interface's default body inside one transaction, so the clear
        // and the insert commit together. If the insert fails, the clear is rolled back too, and
        // the old categories stay.
        return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> __cont) {
                // DefaultImpls holds the bodies of TimerDao's default methods; passing this object
                // lets them call the clear and insert methods implemented here.
                return TimerDao.DefaultImpls.replaceCategories(TimerDao_Impl.this, categories, __cont);
            }
        }, continuation);
    }

    @Override
    public Object replaceEntries(final List<ExplorerEntryData> entries, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> __cont) {
                return TimerDao.DefaultImpls.replaceEntries(TimerDao_Impl.this, entries, __cont);
            }
        }, continuation);
    }

    @Override
    public Object replaceStrings(final long parentId, final List<ExplorerWordsStringData> strings, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> __cont) {
                // Runs TimerDao's replaceStrings body in a transaction. That body inserts the page
                // and leaves rows already stored for parentId in place; OR REPLACE overwrites only
                // rows with clashing keys.
                return TimerDao.DefaultImpls.replaceStrings(TimerDao_Impl.this, parentId, strings, __cont);
            }
        }, continuation);
    }

    @Override
    public Object countStrings(long parentId, Continuation<? super Integer> continuation) {
        // The 1 is the placeholder count the pooled query is acquired with; it is bound now,
        // before the Callable runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ExplorerWordsString WHERE parentId = ?", 1);
        _statement.bindLong(1, parentId);
        // false means a plain read outside a transaction. The CancellationSignal lets a cancelled
        // coroutine abort the query.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // COUNT(*) gives one row; the 0 fallback covers a cursor with none.
                    return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                    // The cursor is closed and the query released in finally, so the pooled query
                    // goes back even when reading fails. Each call acquires its own query because
                    // a released one must not be reused.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getCategories(Continuation<? super List<ExplorerWordsCategoryData>> continuation) {
        // Categories come back in ascending id order; the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ExplorerWordsCategory ORDER BY id", 0);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<ExplorerWordsCategoryData>>() {
            @Override
            public List<ExplorerWordsCategoryData> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop;
                    // getColumnIndexOrThrow throws if a column is missing.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfClassifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "classifyId");
                    final int _cursorIndexOfClassifyName = CursorUtil.getColumnIndexOrThrow(_cursor, "classifyName");
                    final int _cursorIndexOfWordType = CursorUtil.getColumnIndexOrThrow(_cursor, "wordType");
                    final int _cursorIndexOfCategoryList = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryList");
                    // getCount presizes the list; an empty table gives an empty list.
                    final List<ExplorerWordsCategoryData> _result = new ArrayList<ExplorerWordsCategoryData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // categoryList is rebuilt from its stored JSON, and the other columns are
                        // read as plain values.
                        _result.add(new ExplorerWordsCategoryData(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfClassifyId),
                                _cursor.getString(_cursorIndexOfClassifyName), _cursor.getInt(_cursorIndexOfWordType),
                                __categoryListConverter.fromJson(_cursor.getString(_cursorIndexOfCategoryList))));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getEntries(Continuation<? super List<ExplorerEntryData>> continuation) {
        // Follows the same pattern as getCategories: entries are ordered by id and mapped by
        // column name.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ExplorerEntry ORDER BY id", 0);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<ExplorerEntryData>>() {
            @Override
            public List<ExplorerEntryData> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
                    final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
                    final int _cursorIndexOfJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpType");
                    final List<ExplorerEntryData> _result = new ArrayList<ExplorerEntryData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new ExplorerEntryData(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfModuleId),
                                _cursor.getString(_cursorIndexOfBanner), _cursor.getInt(_cursorIndexOfJumpType)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public DataSource.Factory<Integer, ExplorerWordsStringData> observeStrings(long parentId) {
        // The query is acquired and bound once for each observeStrings call. Every DataSource the
        // factory creates shares it, so each reload reruns it with the same parentId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ExplorerWordsString WHERE parentId = ? ORDER BY id", 1);
        _statement.bindLong(1, parentId);
        return new DataSource.Factory<Integer, ExplorerWordsStringData>() {
            @Override
            public LimitOffsetDataSource<ExplorerWordsStringData> create() {
                // The first flag reads pages outside a transaction. The second registers the
                // invalidation observer on ExplorerWordsString at once, so any write to that table
                // invalidates the source and paging calls create for a fresh one.
                return new LimitOffsetDataSource<ExplorerWordsStringData>(__db, _statement, false, true, "ExplorerWordsString") {
                    @Override
                    protected List<ExplorerWordsStringData> convertRows(Cursor cursor) {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(cursor, "wordId");
                        final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(cursor, "word");
                        final int _cursorIndexOfIsUnlock = CursorUtil.getColumnIndexOrThrow(cursor, "isUnlock");
                        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        final List<ExplorerWordsStringData> _res = new ArrayList<ExplorerWordsStringData>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final ExplorerWordsStringData _item = new ExplorerWordsStringData(cursor.getLong(_cursorIndexOfId),
                                    cursor.getLong(_cursorIndexOfWordId), cursor.getString(_cursorIndexOfWord), cursor.getInt(_cursorIndexOfIsUnlock));
                            // parentId is not a constructor argument, so it is set on the item
                            // after it is built.
                            _item.parentId = cursor.getLong(_cursorIndexOfParentId);
                            _res.add(_item);
                        }
                        return _res;
                    }
                };
            }
        };
    }
}
