/*
 * Declares loading and decoding for models of type T, together with a dispatcher, a priority and a
 * source.
 */
package unnamed;

public interface ResourceLoader2<T> {

    Dispatcher getDispatcher();

    PreferenceStore load(T model, LoadOptions dispatcher);

    T decode(TimeUnitValue<?> source, LoadOptions dispatcher, boolean notifyCache,
             boolean sourceEverChanges);

    int getPriority();

    Source<?> getSource();
}
