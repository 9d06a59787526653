/*
 * Holds a per-instance cache that maps a TypeKey to a TypeAdapter, plus an AtomicReference slot
 * for a TypeKey. It also holds a shared emptyAdapter whose types are all Object and whose single
 * entry uses a DefaultValueFactory.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class TypeAdapterCache {

    // Shared placeholder adapter for Object types
    public static final TypeAdapter<?, ?, ?> emptyAdapter =
            new TypeAdapter<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.<AdapterEntry<Object, Object, ?>>singletonList(
                            new AdapterEntry<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new DefaultValueFactory<Object>(),
                                    null)
                    ),
                    null
            );

    /**
     * Starts empty. compareAndSet lets threads claim or swap the key without a lock.
     */
    public final AtomicReference<TypeKey> lookupKey = new AtomicReference<>();
    /**
     * Per-instance map from TypeKey to adapter. It starts empty, and nothing here fills it.
     */
    public final androidx.collection.a<TypeKey, TypeAdapter<?, ?, ?>> adapterCache = new androidx.collection.a<>();

}
