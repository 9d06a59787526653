package unnamed;

import java.util.List;

/**
 * Every call ignores its parameter and returns whatever repo.observeAll gives.
 */
public final class FetchAdsUseCase extends UnaryFunction<dz2, ml0<? extends List<? extends TimerEntity>>> {

    public final StickerDao repo;

    public FetchAdsUseCase(StickerDao repo) {
        super();
        this.repo = repo;
    }

    @Override
    public ml0<List<TimerEntity>> execute(dz2 params) {
        return repo.observeAll();
    }
}
