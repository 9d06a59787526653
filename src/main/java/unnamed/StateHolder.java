/*
 * Publishes each state to a live data. Event states also go to an event live data, and a relay
 * state passes its wrapped event there through a different method.
 */
package unnamed;

public class StateHolder implements StateProvider {

   public final MutableLiveData<StateProvider.State> stateLiveData = new MutableLiveData<>();
   public final EventLiveData<StateProvider.State.Event> eventLiveData = new EventLiveData<>();

   public StateHolder() {
      // Starts from the initial state, so observers see a value from the start.
      this.setState(StateProvider.INITIAL_STATE);
   }

   public void setState(StateProvider.State state) {
      this.stateLiveData.j(state);
      if (state instanceof StateProvider.State.Event) {
         this.eventLiveData.j((StateProvider.State.Event) state);
      } else if (state instanceof StateProvider.State.Relay) {
         this.eventLiveData.k(((StateProvider.State.Relay) state).event);
      }
   }
}
