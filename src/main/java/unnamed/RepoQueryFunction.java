/*
 * Adapts FrameRepository.getFontSource to the UnaryFunction form, passing the coroutine scope
 * straight through and rejecting a null scope or a null repository.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
public final class RepoQueryFunction extends UnaryFunction<CoroutineScope, PagedEntity<FontInfo>> {
   public final FrameRepository repository;

   @Override
   public PagedEntity<FontInfo> execute(CoroutineScope value) {
      CoroutineScope params = value;
      Intrinsics.checkNotNullParameter(params, "params");
      return this.repository.getFontSource(params);
   }

   public RepoQueryFunction(FrameRepository repo) {
      super();
      Intrinsics.checkNotNullParameter(repo, "repo");
      this.repository = repo;
   }
}
