package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class RepoQueryFunction extends UnaryFunction {
   public final FrameRepository repository;

   @Override
   public Object invoke(Object value) {
      QueryParams params = (QueryParams)value;
      Intrinsics.checkNotNullParameter(params, "params");
      return this.repository.query(params);
   }

   public RepoQueryFunction(FrameRepository repo) {
      super();
      Intrinsics.checkNotNullParameter(repo, "repo");
      this.repository = repo;
   }
}
