package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class DownloadStatusUseCase extends BaseUseCase {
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
    public Object execute(Object params, Continuation continuation) {
        // params must be a FrameItem. Any other type fails the cast before the repository is
        // called.
        FrameItem item = (FrameItem) params;
        return this.repo.getDownloadStatus(item, continuation);
    }
}
