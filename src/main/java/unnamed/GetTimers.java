/*
 * Wraps one DAO query as a use case. Each execute hands back the DAO's observeAll flow of timers
 * unchanged and does no work of its own.
 */
package unnamed;

import java.util.List;

import javax.inject.Inject;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

/**
 * Every call ignores its parameter and returns whatever repo.observeAll gives.
 */
public final class GetTimers extends UnaryFunction<Unit, Flow<? extends List<? extends TimerEntity>>> {

    public final StickerDao repo;

    @Inject
    public GetTimers(StickerDao repo) {
        super();
        this.repo = repo;
    }

    @Override
    public Flow<List<TimerEntity>> execute(Unit params) {
        return repo.observeAll();
    }
}
