/*
 * A reusable SQLite query whose bind arguments are held in arrays indexed from 1 and whose idle
 * instances sit in a static pool ordered by capacity. acquire takes the smallest pooled query that
 * fits the argument count, or creates one. Callers bind values, bindTo replays them into a program
 * by their recorded type, and release returns the query to the pool, trimming the largest
 * capacities when the pool grows too big.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class PooledSqlQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    private static final int BIND_NULL = 1;
    private static final int BIND_LONG = 2;
    private static final int BIND_DOUBLE = 3;
    private static final int BIND_STRING = 4;
    private static final int BIND_BLOB = 5;

    /**
     * Keyed by capacity, so it holds at most one query per capacity, and putting a second query of
     * the same capacity replaces the first; every access synchronizes on the map itself.
     */
    public static final TreeMap<Integer, PooledSqlQuery> pool = new TreeMap<>();
    public final int capacity;
    public final int[] bindTypes;
    public final long[] longArgs;
    public final double[] doubleArgs;
    public final String[] stringArgs;
    public final byte[][] blobArgs;
    public volatile String sql;
    public int argCount;

    public PooledSqlQuery(int capacity) {
        this.capacity = capacity;
        // Every array gets capacity + 1 slots because slot 0 is unused and index n matches
        // SQLite's 1-based bind position.
        bindTypes = new int[capacity + 1];
        longArgs = new long[capacity + 1];
        doubleArgs = new double[capacity + 1];
        stringArgs = new String[capacity + 1];
        blobArgs = new byte[capacity + 1][];
    }

    public static PooledSqlQuery acquire(String sql, int argCount) {
        synchronized (pool) {
            // ceilingEntry picks the smallest capacity that is at least argCount: with capacities
            // 2 and 8 pooled and argCount 3, the capacity-8 query is taken and removed, so no
            // other caller can get it.
            Map.Entry<Integer, PooledSqlQuery> entry = pool.ceilingEntry(argCount);
            if (entry != null) {
                pool.remove(entry.getKey());
                PooledSqlQuery query = entry.getValue();
                query.sql = sql;
                query.argCount = argCount;
                return query;
            }
        }
        // none in cache; make a new query
        PooledSqlQuery query = new PooledSqlQuery(argCount);
        query.sql = sql;
        query.argCount = argCount;
        return query;
    }

    public void copyArgsFrom(PooledSqlQuery other) {
        // Copies slots 0 through other.argCount, so this query's capacity must be at least
        // other.argCount or arraycopy throws; argCount itself is not copied.
        int argsSize = other.argCount + 1;
        System.arraycopy(other.bindTypes, 0, bindTypes, 0, argsSize);
        System.arraycopy(other.longArgs, 0, longArgs, 0, argsSize);
        System.arraycopy(other.stringArgs, 0, stringArgs, 0, argsSize);
        System.arraycopy(other.blobArgs, 0, blobArgs, 0, argsSize);
        System.arraycopy(other.doubleArgs, 0, doubleArgs, 0, argsSize);
    }

    public void release() {
        final int CACHE_SIZE = 10;
        final int GC_SIZE = 5;

        synchronized (pool) {
            pool.put(capacity, this);
            // Trimming starts above 15 entries and removes from the highest capacity down until 10
            // remain; for example, 16 entries give outCount 6, so the six largest are dropped.
            if (pool.size() > CACHE_SIZE + GC_SIZE) {
                int outCount = pool.size() - CACHE_SIZE;

                for (Iterator<Integer> iterator = pool.descendingKeySet().iterator(); outCount-- > 0; ) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void close() {

    }

    @Override
    public void bindString(int n, String v) {
        bindTypes[n] = BIND_STRING;
        stringArgs[n] = v;
    }

    @Override
    public void bindLong(int n, long v) {
        bindTypes[n] = BIND_LONG;
        longArgs[n] = v;
    }

    @Override
    public void bindBlob(int n, byte[] v) {
        bindTypes[n] = BIND_BLOB;
        blobArgs[n] = v;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram l) {
        // bind indices start at 1
        for (int i = 1; i <= argCount; i++) {
            // l must be a SqliteProgram because of the casts below; a type code matching no case,
            // such as the 0 of a slot never bound on a new query, binds nothing.
            int bt = bindTypes[i];
            switch (bt) {
                case BIND_LONG:
                    ((SqliteProgram) l).bindLong(i, longArgs[i]);
                    break;
                case BIND_NULL:
                    ((SqliteProgram) l).bindNull(i);
                    break;
                case BIND_DOUBLE:
                    ((SqliteProgram) l).bindDouble(i, doubleArgs[i]);
                    break;
                case BIND_STRING:
                    ((SqliteProgram) l).bindString(i, stringArgs[i]);
                    break;
                case BIND_BLOB:
                    ((SqliteProgram) l).bindBlob(i, blobArgs[i]);
                    break;
            }
        }
    }

    @Override
    public void bindNull(int n) {
        // Only the type is recorded; any earlier value left in the value arrays is ignored by
        // bindTo for this position.
        bindTypes[n] = BIND_NULL;
    }
}
