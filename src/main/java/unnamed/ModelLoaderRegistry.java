/*
 * Registry of model-loader factories keyed by model and data class, which builds loaders for a
 * requested model. Factories receive the registry in build and may query it again. To stop a
 * factory from reaching itself, both build methods mark the entry as in progress in
 * alreadyUsedEntries. Every public query is synchronized, and matching uses isAssignableFrom, so
 * an entry for a supertype also serves its subtypes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ModelLoaderRegistry {
  public static final ModelLoader<Object, Object> EMPTY_MODEL_LOADER = new EmptyModelLoader();
  public static final Lock LOCK = new Lock();

  public static class Lock {}

  /**
   * Kept in registration order, which sets the order of the loaders that buildAll returns and that
   * build combines.
   */
  public final List<LoaderEntry<?, ?>> entries = new ArrayList<>();
  /**
   * Entries whose factory is building right now; each is unmarked after its build, and the whole
   * set is emptied if a build throws.
   */
  public final Set<LoaderEntry<?, ?>> alreadyUsedEntries = new HashSet<>();
  public final ObjectPool<List<Throwable>> throwableListPool;
  public final Lock lock;

  public ModelLoaderRegistry(ObjectPool<List<Throwable>> throwableListPool) {
    this.throwableListPool = throwableListPool;
    this.lock = LOCK;
  }

  public synchronized <Model, Data> void register(Class<Model> modelClass, Class<Data> dataClass,
      ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    LoaderEntry<Model, Data> entry = new LoaderEntry<>(modelClass, dataClass, factory);
    // Inserting at size() appends, so later registrations come after earlier ones.
    entries.add(entries.size(), entry);
  }

  /** Builds a loader from every entry whose model class accepts the given model class. */
  public synchronized <Model> List<ModelLoader<Model, ?>> buildAll(Class<Model> modelClass) {
    try {
      List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
      for (LoaderEntry<?, ?> entry : entries) {
        // Entries that are currently being built are skipped to avoid endless recursion.
        if (alreadyUsedEntries.contains(entry)) {
          continue;
        }
        if (entry.modelClass.isAssignableFrom(modelClass)) {
          alreadyUsedEntries.add(entry);
          // The entry stays marked only while its own factory runs, so a later sibling build may
          // use it again.
          loaders.add(this.<Model, Object>build(entry));
          alreadyUsedEntries.remove(entry);
        }
      }

      return loaders;
    } catch (Throwable t) {
      // Clearing the whole set on failure keeps a thrown build from leaving entries marked, which
      // would hide them from every later lookup.
      alreadyUsedEntries.clear();
      throw t;
    }
  }

  public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
    List<Class<?>> result = new ArrayList<>();
    for (LoaderEntry<?, ?> entry : entries) {
      // Collects each matching data class once, in the order first registered; two entries with
      // InputStream data yield InputStream a single time.
      if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
        result.add(entry.dataClass);
      }
    }
    return result;
  }

  /**
   * Builds the loader for the given model and data classes. Several matching entries are combined
   * into one loader; if every matching entry was skipped during a recursive build, the empty loader
   * is returned.
   */
  public synchronized <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass,
      Class<Data> dataClass) {
    try {
      List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
      boolean ignoredAnyEntries = false;
      for (LoaderEntry<?, ?> entry : entries) {
        // Entries that are currently being built are skipped to avoid endless recursion.
        if (alreadyUsedEntries.contains(entry)) {
          ignoredAnyEntries = true;
          continue;
        }
        if (entry.handles(modelClass, dataClass)) {
          alreadyUsedEntries.add(entry);
          loaders.add(this.<Model, Data>build(entry));
          alreadyUsedEntries.remove(entry);
        }
      }

      ModelLoader<Model, Data> result;
      switch (loaders.size()) {
        case 0:
          // Example: a factory for (String, InputStream) that asks build for the same pair meets
          // only its own marked entry, so it gets the empty loader and no exception. When nothing
          // matched and nothing was skipped, the lookup throws instead.
          if (ignoredAnyEntries) {
            result = (ModelLoader<Model, Data>) EMPTY_MODEL_LOADER;
          } else {
            throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
          }
          break;
        case 1:
          result = (ModelLoader<Model, Data>) loaders.get(0);
          break;
        default:
          Objects.requireNonNull(lock);
          // Two or more matches are wrapped into one loader that holds them in entry order,
          // together with the throwable list pool.
          result = new MultiModelLoader<>(loaders, throwableListPool);
          break;
      }

      return result;
    } catch (Throwable t) {
      alreadyUsedEntries.clear();
      throw t;
    }
  }

  /** Removes and returns all {@link ModelLoaderFactory}s that handle the given model and data. */
  public synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> removeLoaders(
      Class<Model> modelClass, Class<Data> dataClass) {
    List<ModelLoaderFactory<? extends Model, ? extends Data>> removed = new ArrayList<>();
    Iterator<LoaderEntry<?, ?>> iterator = entries.iterator();
    while (iterator.hasNext()) {
      LoaderEntry<?, ?> entry = iterator.next();
      if (entry.handles(modelClass, dataClass)) {
        iterator.remove();
        removed.add((ModelLoaderFactory<? extends Model, ? extends Data>) entry.factory);
      }
    }
    return removed;
  }

  public final <Model, Data> ModelLoader<Model, Data> build(LoaderEntry<?, ?> entry) {
    // A factory that returns null fails here with a NullPointerException carrying this message.
    return (ModelLoader<Model, Data>) Objects.requireNonNull(entry.factory.build(this), "Argument must not be null");
  }

  public static class LoaderEntry<Model, Data> {
    public final Class<Model> modelClass;
    public final Class<Data> dataClass;
    public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

    public LoaderEntry(
        Class<Model> modelClass,
        Class<Data> dataClass,
        ModelLoaderFactory<? extends Model, ? extends Data> factory) {
      this.modelClass = modelClass;
      this.dataClass = dataClass;
      this.factory = factory;
    }

    public boolean handles(Class<?> modelClass, Class<?> dataClass) {
      // Both checks accept subtypes; for example, an entry for (Object, InputStream) handles
      // (String, InputStream).
      return this.modelClass.isAssignableFrom(modelClass) && this.dataClass.isAssignableFrom(dataClass);
    }
  }

  /**
   * Placeholder returned when the only matching entries were in progress: it declines every model
   * and builds no load data.
   */
  public static class EmptyModelLoader implements ModelLoader<Object, Object> {
    @Override
    public LoadData<Object> buildLoadData(
        Object model, int width, int height, Options options) {
      return null;
    }

    @Override
    public boolean handles(Object model) {
      return false;
    }
  }
}
