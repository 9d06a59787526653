/*
 * Holds one ao0 given at construction; clear() forwards through its d field to V().
 */
package unnamed;

public class StateHolder2 {
    public final ao0<?> store;

    public StateHolder2(ao0<?> fragmentHost) {
        this.store = fragmentHost;
    }

    public void clear() {
        this.store.d.V();
    }

}
