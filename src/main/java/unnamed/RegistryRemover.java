package unnamed;

import java.util.Objects;

/**
 * Task that removes the given id from the client's pending collection, holding the client's lock.
 * It throws first if the client has no handler.
 */
public class RegistryRemover extends FormattedError {

    public final Client owner;
    public final int id;

    public RegistryRemover(Client client, String format, Object[] args, int id, CallbackTag tag) {
        super(format, args);
        this.owner = client;
        this.id = id;
    }
    @Override
    public void execute() {
        Objects.requireNonNull(owner.handler);
        synchronized(owner) {
            owner.pending.remove(id);
        }
    }

}
