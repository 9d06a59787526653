package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * R8 outline of the generated databases: runs each statement in turn.
 */
public final class SqlUtil {
    public static void execSql(SupportSQLiteDatabase db, String... statements) {
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }
}
