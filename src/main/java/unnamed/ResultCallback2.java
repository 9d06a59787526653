package unnamed;

/**
 * Extends the net.time4j.engine.ChronoElement contract with onCheck and onResult.
 */
public interface ResultCallback2<V> extends net.time4j.engine.ChronoElement<V> {

    boolean onCheck(net.time4j.engine.ChronoEntity<?> value, int i);

    int onResult(V r, net.time4j.engine.ChronoDisplay t, net.time4j.engine.AttributeQuery u);
}
