/*
 * Fixed ConfigValues implementation that always reports ready, returns constant page addresses
 * from getValue and getLabel, a contact from getSource, and null from getKey.
 */
package unnamed;

public final class AppInfo implements ConfigValues {
  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public String getValue() {
    return "https://www.app.example/user-protocol.html";
  }

  @Override
  public String getLabel() {
    return "https://www.app.example/privacy-policy.html";
  }

  @Override
  public String getKey() {
    return null;
  }

  @Override
  public String getSource() {
    return "support@app.example";
  }
}
