/*
 * Holds a LocalSource; the constructor rejects null through Kotlin's parameter check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DataRepositoryHolder {
    public final LocalSource repo;

    public DataRepositoryHolder(LocalSource repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }
}
