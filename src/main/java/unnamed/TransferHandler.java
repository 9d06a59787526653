/*
 * Declares session operations: dispatching a queue stage, mapping sources to sessions, and
 * creating, swapping, removing and clearing sessions.
 */
package unnamed;

public interface TransferHandler {

    void dispatch(QueueStage queue);

    SessionId convert(SourceKey source);

    SessionResult createSession(SessionId session);

    void clear();

    void remove(SourceKey source);

    void swap(SessionId sessionA, SessionId sessionB);
}
