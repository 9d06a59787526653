/*
 * Adapts a FrameRepository lookup to BaseUseCase: the coroutine context and exception transformer
 * go to the base class, and create hands each FrameItem to the repository.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class DownloadStatusUseCase extends BaseUseCase<FrameItem, FrameDetail> {
    public final FrameRepository repo;

    public DownloadStatusUseCase(
            CoroutineContext coroutineContext,
            ExceptionTransformer exceptionTransformer,
            FrameRepository repo
    ) {
        super(coroutineContext, exceptionTransformer);
        this.repo = repo;
    }

    @Override
    public Object create(FrameItem params, Continuation<? super FrameDetail> continuation) {
        FrameItem item = (FrameItem) params;
        // Passes the caller's continuation straight through, so the repository's suspending result
        // is returned unchanged.
        return this.repo.getFrameDetail(item, continuation);
    }
}
