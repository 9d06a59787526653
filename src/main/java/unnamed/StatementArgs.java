/*
 * Pairs a StatementContext with value and binding arrays, both sized to maxArgCount; count starts
 * at 0.
 */
package unnamed;

public final class StatementArgs {
    public int count;
    public final StatementContext db;
    public final Object[] values;
    public final StateBundler[] bindings;
    public StatementArgs(StatementContext db, int maxArgCount) {
        this.db = db;
        values = new Object[maxArgCount];
        bindings = new StateBundler[maxArgCount];
    }
}
