/*
 * Wraps an SQLiteStatement as a DbTransaction. The statement is passed to the program wrapper
 * base, and inserts and update/delete calls are forwarded to it. These return the new row id (−1
 * on failure) and the number of affected rows.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public class SQLiteStatementWrapper extends SQLiteProgramWrapper implements DbTransaction {
    public final SQLiteStatement statement;

    public SQLiteStatementWrapper(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement);
        this.statement = sQLiteStatement;
    }

    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
