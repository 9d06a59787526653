/*
 * Named runnable that, when run, calls onConnect on the owning session's client callback and
 * passes that client.
 */
package unnamed;

public class ExecuteTask2 extends NamedRunnable {
  public final Client.Session owner;

  public ExecuteTask2(Client.Session owner, String name, Object... args) {
    super(name, args);
    this.owner = owner;
  }

  @Override public void execute() {
    owner.client.callback.onConnect(owner.client);
  }
}
