/*
 * Receives a message through one of two onMessage overloads, chosen by argument type.
 */
package unnamed;

public interface MessageListener {
    void onMessage(MessageInfo obj);

    void onMessage(MessageData obj);
}
