/*
 * Holds NO_DECISION, a single shared marker object whose identity sets it apart from any other
 * value.
 */
package unnamed;

public final class DecisionSentinels {
    public static final Object NO_DECISION = new Symbol("NO_DECISION");
}
