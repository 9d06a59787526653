/*
 * Holds one ExplorerRepository, rejecting null at construction through a Kotlin parameter check.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class RepositoryHolder {
    public final ExplorerRepository repo;
    public RepositoryHolder(ExplorerRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }
}
