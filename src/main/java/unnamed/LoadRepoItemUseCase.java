package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LoadRepoItemUseCase extends UnaryFunction {
  public final ContentRepository repo;

  public LoadRepoItemUseCase(ContentRepository repo) {
    Intrinsics.checkNotNullParameter(repo, "repo");
    this.repo = repo;
  }

  @Override
  public Object invoke(Object o) {
    Params params = (Params) o;
    Intrinsics.checkNotNullParameter(params, "params");
    return this.repo.observeItems(params.query);
  }

  public static final class Params {
    public final QueryParams query;

    public Params(QueryParams query) {
      this.query = query;
    }
  }
}
