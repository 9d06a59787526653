/*
 * Each get call builds a new SettingsData from the component's data repository, passing null as
 * the second argument.
 */
package unnamed;

import javax.inject.Provider;

public class DataSourceProvider implements Provider<Object> {
  public final ToxxComponent repository;

  @Override public Object get() {
    return new ToxxComponent.SettingsData(repository.dataRepository, null);
  }

  public DataSourceProvider(ToxxComponent repository) {
    this.repository = repository;
  }
}
