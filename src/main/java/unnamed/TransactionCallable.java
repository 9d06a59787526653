/*
 * Deletes all backgrounds in one transaction through the owner's shared Room statement, then
 * returns Unit.
 */
package unnamed;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
public class TransactionCallable implements Callable {

    public final NoteResourceDaoImpl owner;

    public TransactionCallable(NoteResourceDaoImpl owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        final SupportSQLiteStatement statement = this.owner.deleteAllBackgrounds.acquire();
        final RoomDatabase db = this.owner.__db;
        // Room rejects this call on the main thread unless main-thread queries are allowed.
        db.assertNotMainThread();
        db.beginTransaction();
        final Unit result;
        try {
            statement.executeUpdateDelete();
            this.owner.__db.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            this.owner.__db.endTransaction();
            this.owner.deleteAllBackgrounds.release(statement);
            throw e;
        }
        // The success path also ends the transaction before giving the statement back.
        this.owner.__db.endTransaction();
        final SharedSQLiteStatement manager = this.owner.deleteAllBackgrounds;
        // hands the shared statement back by clearing its lock
        if (statement == manager.statement) {
            manager.lock.set(false);
        }
        return result;
    }
}
