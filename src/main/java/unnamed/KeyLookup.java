/*
 * Resolves a type URL to an i4. getKey may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyLookup {
  public boolean hasKey(String typeUrl);
  public i4 getKey(String typeUrl) throws GeneralSecurityException;
}
