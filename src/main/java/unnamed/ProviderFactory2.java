/*
 * Builds one of several repositories, use cases or a view model on each get() call, picking the
 * type by index and filling its five constructor arguments from the five stored providers in
 * order. Every get() reads the providers again and returns a new object, so nothing is cached here
 * beyond what the providers themselves do. Cases 1 and 2 wrap providerE in DoubleCheck.lazy, so
 * that dependency is not requested until the built object first asks for it. Any index outside 0
 * to 7 falls through to the MoodViewModel branch.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import javax.inject.Provider;
import retrofit2.Retrofit;
import androidx.lifecycle.SavedStateHandle;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

/**
 * One Provider class serving nine bindings. index picks what get() builds, and the meaning of
 * each provider slot depends on index.
 */
public final class ProviderFactory2 implements Provider {
    /**
     * Fixed at construction and selects the switch case in get().
     */
    public final int index;
    /**
     * Each provider is cast to whatever type the chosen case expects, so a provider of the wrong
     * type fails with ClassCastException in get().
     */
    public final Provider providerA;
    public final Provider providerB;
    public final Provider providerC;
    public final Provider providerD;
    public final Provider providerE;

    public ProviderFactory2(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, int index) {
        this.index = index;
        this.providerA = provider;
        this.providerB = provider2;
        this.providerC = provider3;
        this.providerD = provider4;
        this.providerE = provider5;
    }

    @Override
    public Object get() {
        // Each case reads providerA through providerE in that order, so the providers given for an
        // index must follow the parameter order of that case's constructor.
        switch (this.index) {
            case 0:
                SharedPreferences sharedPreferences = (SharedPreferences) this.providerA.get();
                Retrofit serviceContainer = (Retrofit) this.providerB.get();
                ConfigApi configApi = (ConfigApi) this.providerC.get();
                ConfigDao configDao = (ConfigDao) this.providerD.get();
                ConfigNotifier configNotifier = (ConfigNotifier) this.providerE.get();
                return new ConfigRepoImpl(sharedPreferences, serviceContainer, configApi, configDao, configNotifier);
            case 1:
                Retrofit serviceContainer2 = (Retrofit) this.providerA.get();
                PaymentApi paymentApi = (PaymentApi) this.providerB.get();
                PaymentDao paymentDao = (PaymentDao) this.providerC.get();
                PaymentPreferences paymentPreferences = (PaymentPreferences) this.providerD.get();
                // DoubleCheck.lazy returns a Lazy that calls providerE at most once, on its first
                // get(), and keeps that value afterwards.
                Lazy mapProvider2 = DoubleCheck.lazy(this.providerE);
                return new PaymentRepositoryImpl(serviceContainer2, paymentApi, paymentDao, paymentPreferences, mapProvider2);
            case 2:
                Context2 coroutineContext = (Context2) this.providerA.get();
                Context applicationContext = (Context) this.providerB.get();
                Retrofit serviceContainer3 = (Retrofit) this.providerC.get();
                SharedPreferences userSp = (SharedPreferences) this.providerD.get();
                Lazy mapProvider = DoubleCheck.lazy(this.providerE);
                return new UserRepositoryImpl(coroutineContext, applicationContext, serviceContainer3, userSp, mapProvider);
            case 3:
                Context2 coroutineContext2 = (Context2) this.providerA.get();
                ExceptionTransformer exceptionTransformer = (ExceptionTransformer) this.providerB.get();
                UserRepository userRepository = (UserRepository) this.providerC.get();
                TokenRepository tokenRepository = (TokenRepository) this.providerD.get();
                CacheInvalidator cacheInvalidator = (CacheInvalidator) this.providerE.get();
                return new LogOut(coroutineContext2, exceptionTransformer, userRepository, tokenRepository, cacheInvalidator);
            case 4:
                Context2 coroutineContext3 = (Context2) this.providerA.get();
                ExceptionTransformer exceptionTransformer2 = (ExceptionTransformer) this.providerB.get();
                CategoryRepository categoryRepository = (CategoryRepository) this.providerC.get();
                DiaryRepository diaryRepository = (DiaryRepository) this.providerD.get();
                NoteRepository noteRepository = (NoteRepository) this.providerE.get();
                // Cases 4 to 7 share the leading context and exception transformer, but the
                // repository order differs: case 4 takes category, diary, note, while cases 5 and
                // 6 take diary then category and case 7 note then category.
                return new CategoryDiaryMetaDataUseCase(coroutineContext3, exceptionTransformer2, categoryRepository, diaryRepository, noteRepository);
            case 5:
                Context2 coroutineContext4 = (Context2) this.providerA.get();
                ExceptionTransformer exceptionTransformer3 = (ExceptionTransformer) this.providerB.get();
                DiaryRepository diaryRepository2 = (DiaryRepository) this.providerC.get();
                CategoryRepository categoryRepository2 = (CategoryRepository) this.providerD.get();
                DataSyncScheduleRepository dataSyncScheduleRepository = (DataSyncScheduleRepository) this.providerE.get();
                return new ChangeDiaryCategory(coroutineContext4, exceptionTransformer3, diaryRepository2, categoryRepository2, dataSyncScheduleRepository);
            case 6:
                Context2 coroutineContext5 = (Context2) this.providerA.get();
                ExceptionTransformer exceptionTransformer4 = (ExceptionTransformer) this.providerB.get();
                DiaryRepository diaryRepository3 = (DiaryRepository) this.providerC.get();
                CategoryRepository categoryRepository3 = (CategoryRepository) this.providerD.get();
                DataSyncScheduleRepository dataSyncScheduleRepository2 = (DataSyncScheduleRepository) this.providerE.get();
                return new CreateDiaryUseCase(coroutineContext5, exceptionTransformer4, diaryRepository3, categoryRepository3, dataSyncScheduleRepository2);
            case 7:
                Context2 coroutineContext6 = (Context2) this.providerA.get();
                ExceptionTransformer exceptionTransformer5 = (ExceptionTransformer) this.providerB.get();
                NoteRepository noteRepository2 = (NoteRepository) this.providerC.get();
                CategoryRepository categoryRepository4 = (CategoryRepository) this.providerD.get();
                DataSyncScheduleRepository dataSyncScheduleRepository3 = (DataSyncScheduleRepository) this.providerE.get();
                return new NoteCategoryUseCase(coroutineContext6, exceptionTransformer5, noteRepository2, categoryRepository4, dataSyncScheduleRepository3);
            // Reached by index 8 and by any other value not matched above.
            default:
                SavedStateHandle savedStateHandle = (SavedStateHandle) this.providerA.get();
                DataRepositoryHolder dataRepositoryHolder = (DataRepositoryHolder) this.providerB.get();
                LocalSyncUseCase localSyncUseCase = (LocalSyncUseCase) this.providerC.get();
                UpdateMoodUseCase updateMoodUseCase = (UpdateMoodUseCase) this.providerD.get();
                TryToPostBonusTask tryToPostBonusTask = (TryToPostBonusTask) this.providerE.get();
                return new MoodViewModel(savedStateHandle, dataRepositoryHolder, localSyncUseCase, updateMoodUseCase, tryToPostBonusTask);
        }
    }
}
