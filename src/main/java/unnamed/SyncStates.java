/*
 * Holds two shared SyncState instances, NONE and PENDING, created once at class load.
 */
package unnamed;

public final class SyncStates {
  public static final SyncState NONE = new SyncState("NONE");

  public static final SyncState PENDING = new SyncState("PENDING");
}
