/*
 * Builds one object from a fixed set of use cases, view models and helpers, chosen by the id given
 * at construction, from a single dependency Provider. Each get() call constructs a new object. In
 * every branch except 21 it fetches the dependency from provider at that moment and casts it to
 * the type that branch needs, so the provider must supply that type for the chosen id or the cast
 * fails. Ids 0 to 21 have their own branches; any other value, including a negative one, falls to
 * the default and builds a ContextHolder from a Context.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
public final class ServiceFactory2 implements Provider {

    public final int id;

    public final Provider provider;

    public ServiceFactory2(Provider provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Example: id 9 casts the provider's value to TimerStyleRepo and returns a new
        // TimerStyleListUseCase around it.
        switch (this.id) {
            case 0:
                return new FrameUseCase((FrameRepository) this.provider.get());
            case 1:
                return new FrameDetailUseCase((FrameRepository) this.provider.get());
            case 2:
                return new IsFontCachedUseCase((FrameRepository) this.provider.get());
            case 3:
                return new LocalSourceUseCase((LocalSource) this.provider.get());
            case 4:
                return new DataRepositoryHolder((LocalSource) this.provider.get());
            case 5:
                return new LocalDataUseCase((LocalSource) this.provider.get());
            case 6:
                return new StickerUseCase((StickerRepository) this.provider.get());
            case 7:
                return new DataSyncScheduleUseCase((DataSyncScheduleRepository) this.provider.get());
            case 8:
                return new TimerStyleUseCase((TimerStyleRepo) this.provider.get());
            case 9:
                return new TimerStyleListUseCase((TimerStyleRepo) this.provider.get());
            case 10:
                return new GetTimers((StickerDao) this.provider.get());
            case 11:
                return new ViewModelFactory((Map) this.provider.get());
            case 12:
                return new ExplorerViewModel((ExplorerRepository) this.provider.get());
            case 13:
                return new LaunchPageViewModel((GetLaunchPage) this.provider.get());
            case 14:
                return new LocalDataViewModel((LocalDataUseCase) this.provider.get());
            case 15:
                return new MoodViewModel2((GetMoodMonthSnapshot) this.provider.get());
            case 16:
                return new TimerListViewModel2((NoteRepository) this.provider.get());
            case 17:
                return new ImagePickViewModel((ResultSource) this.provider.get());
            case 18:
                return new PickMultipleImagesViewModel((ResultSource) this.provider.get());
            case 19:
                return new ShelfViewModel((ShelfUseCase) this.provider.get());
            case 20:
                return new SyncDownloadViewModel((SyncDownloadUseCase) this.provider.get());
            case 21:
                // Here the provider is not called right away: DoubleCheck.lazy wraps it in a Lazy
                // that calls get() on first use and returns that same value afterwards.
                return new IntentNavigator(DoubleCheck.lazy(this.provider));
            default:
                return new ContextHolder((Context) this.provider.get());
        }
    }

}
