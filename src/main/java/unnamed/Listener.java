/*
 * A DialogController that also takes a ListenerEvent through handle.
 */
package unnamed;

public interface Listener extends DialogController {
    void handle(ListenerEvent event);
}
