package unnamed;

/**
 * Extends the ResultCallback contract with onCheck and onResult.
 */
public interface ResultCallback2<V> extends ResultCallback<V> {

    boolean onCheck(TimeUnitValue<?> value, int i);

    int onResult(V r, PreferenceStore t, ResultOptions u);
}
