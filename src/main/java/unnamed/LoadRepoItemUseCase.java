/*
 * Use case that takes a Params holding a coroutine scope and returns the repository's paged
 * category covers. execute null-checks the params, then passes their scope to observeItems.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LoadRepoItemUseCase extends UnaryFunction<LoadRepoItemUseCase.Params, PagedEntity<CategoryCover>> {
  public final ContentRepository repo;

  public LoadRepoItemUseCase(ContentRepository repo) {
    Intrinsics.checkNotNullParameter(repo, "repo");
    this.repo = repo;
  }

  @Override
  public PagedEntity<CategoryCover> execute(Params o) {
    Params params = (Params) o;
    Intrinsics.checkNotNullParameter(params, "params");
    return this.repo.observeItems(params.query);
  }

  public static final class Params {
    public final kotlinx.coroutines.CoroutineScope query;

    public Params(kotlinx.coroutines.CoroutineScope query) {
      this.query = query;
    }
  }
}
