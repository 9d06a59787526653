/*
 * A LiveEvent of TimerEvent values, created with the flag false.
 */
package unnamed;

public final class TimerEventLiveEvent extends LiveEvent<TimerEvent> {
    public TimerEventLiveEvent() {
        super(false);
    }
}
