/*
 * A javax.inject Provider that builds a FrameRepoImpl from eleven other providers. The constructor
 * only stores the providers. Each get() call pulls a value from every provider in field order and
 * passes them to a new FrameRepoImpl. Nothing is cached here, so each get() returns a new
 * repository, and whether its dependencies are shared depends on the injected providers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornenex.toxx.data.db.ToxxEphemeralDatabase;
import javax.inject.Provider;

public final class DependencyFactory implements Provider {
    public final Provider<Context2> contextProvider;
    public final Provider<ExceptionTransformer> exceptionTransformerProvider;
    public final Provider<Context> appContextProvider;
    public final Provider<ServiceContainer> settingsProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<ToxxEphemeralDatabase> databaseProvider;
    public final Provider<LocalSource> localSourceProvider;
    public final Provider<FrameDataMapper> remoteSourceProvider;
    public final Provider<TextAreaConverter> mapperProvider;
    public final Provider<StickerMapper> cacheProvider;
    public final Provider<FrameUseCase> useCaseProvider;

    /**
     * The Provider is raw, so get() is declared to return Object even though it always returns a
     * FrameRepoImpl.
     */
    @Override
    public Object get() {
        Context2 context2 = contextProvider.get();
        ExceptionTransformer exceptionTransformer = exceptionTransformerProvider.get();
        Context application = appContextProvider.get();
        ServiceContainer settings = settingsProvider.get();
        SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
        ToxxEphemeralDatabase dataSource = databaseProvider.get();
        LocalSource localSource = localSourceProvider.get();
        FrameDataMapper remoteSource = remoteSourceProvider.get();
        TextAreaConverter mapper = mapperProvider.get();
        StickerMapper cache = cacheProvider.get();
        FrameUseCase useCase = useCaseProvider.get();
        // Arguments are positional, so their order must match the FrameRepoImpl constructor
        // exactly; swapping two providers of compatible types would compile but wire the wrong
        // dependency.
        return new FrameRepoImpl(context2, exceptionTransformer, application, settings, sharedPreferences, dataSource, localSource, remoteSource, mapper, cache, useCase);
    }

    /**
     * Several parameter names differ from the fields they fill (for example stickerMapper goes to
     * cacheProvider), so the wiring is by position in this body.
     */
    public DependencyFactory(Provider<Context2> contextProvider, Provider<ExceptionTransformer> exceptionTransformerProvider, Provider<Context> appContextProvider, Provider<ServiceContainer> settingsProvider, Provider<SharedPreferences> sharedPreferencesProvider,
                                         Provider<ToxxEphemeralDatabase> toxxEphemeralDatabase, Provider<LocalSource> localSource, Provider<FrameDataMapper> remoteSource, Provider<TextAreaConverter> mapper, Provider<StickerMapper> stickerMapper, Provider<FrameUseCase> frameUseCase) {
        this.contextProvider = contextProvider;
        this.exceptionTransformerProvider = exceptionTransformerProvider;
        this.appContextProvider = appContextProvider;
        this.settingsProvider = settingsProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.databaseProvider = toxxEphemeralDatabase;
        this.localSourceProvider = localSource;
        this.remoteSourceProvider = remoteSource;
        this.mapperProvider = mapper;
        this.cacheProvider = stickerMapper;
        this.useCaseProvider = frameUseCase;
    }
}
