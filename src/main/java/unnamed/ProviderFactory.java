/*
 * Supplies objects for an injection graph through one Provider class whose index field picks what
 * get() builds from two upstream providers. The index is fixed at construction, and each get()
 * call resolves the first provider and then the second, casting each result to the type the
 * branch's constructor or factory method needs. Most cases build a new object on each call. Cases
 * 1 and 2 hand their inputs to ApiClients instead, and case 1 passes the second provider itself
 * rather than its value. An index outside 0 to 28 falls to the default branch.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornenex.toxx.data.db.ToxxEternalDatabase;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ProviderFactory implements Provider {
    /**
     * Selects the branch of get(); it never changes after construction, so one instance always
     * builds the same kind of object.
     */
    public final int index;
    /**
     * Resolved first in every branch; for example, index 8 reads a Retrofit from it.
     */
    public final Provider firstProvider;
    /**
     * Resolved second in every branch except case 1, where the provider object itself is passed
     * on; with index 8 it yields the SharedPreferences.
     */
    public final Provider secondProvider;

    /**
     * The argument order differs from the field order: the index comes last, after the two
     * providers.
     */
    public ProviderFactory(Provider first, Provider second, int index) {
        this.index = index;
        firstProvider = first;
        secondProvider = second;
    }


    @Override
    public Object get() {
        switch (index) {
            // Reached for any index not matched below, such as 29 or -1, and builds a
            // GetFontDetail from a Context2 and a FrameRepository.
            default: {
                return new GetFontDetail((Context2) ((Provider) firstProvider).get(), (FrameRepository) ((Provider) secondProvider).get());
            }

            case 0: {
                // Cases 0 and 4 take the same Context and SharedPreferences pair in the same order
                // and differ only in the object built.
                Context context = (Context) ((Provider) firstProvider).get();
                SharedPreferences sharedPreferences = (SharedPreferences) ((Provider) secondProvider).get();
                return new SettingsStore(context, sharedPreferences);
            }
            case 1: {
                Context context = (Context) ((Provider) firstProvider).get();
                // The provider is cast, not resolved, so the SharedPreferences are fetched only
                // when code holding this provider calls its get().
                Provider<SharedPreferences> headerProvider = (Provider<SharedPreferences>) secondProvider;

                // Both checks throw before ApiClients is reached if the context or the provider is
                // null.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(headerProvider, "headerProvider");

                return ApiClients.okHttpClient(context, headerProvider);
            }

            case 2: {
                OkHttpClient okHttpClient = (OkHttpClient) ((Provider) firstProvider).get();
                // The base URL arrives as a plain String from the second provider; a null one
                // fails the check below, which reports the parameter as url.
                final String baseUrl = (String) ((Provider) secondProvider).get();

                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(baseUrl, "url");

                return ApiClients.retrofit(okHttpClient, baseUrl);
            }
            case 3: {
                return new NoteContentMapper((NoteBackgroundConverter) ((Provider) firstProvider).get(), (NoteTextFontMapper) ((Provider) secondProvider).get());
            }
            case 4: {
                Context context = (Context) ((Provider) firstProvider).get();
                SharedPreferences sharedPreferences = (SharedPreferences) ((Provider) secondProvider).get();
                return new CloudSyncScheduler(context, sharedPreferences);
            }
            case 5: {
                // Here the Context2 comes first and the Android Context second, the reverse of
                // case 6, where the Context is first.
                Context2 context2 = (Context2) ((Provider) firstProvider).get();
                Context context = (Context) ((Provider) secondProvider).get();
                return new DeviceImageRepository(context2, context);
            }
            case 6: {
                Context context = (Context) ((Provider) firstProvider).get();
                Retrofit serviceContainer = (Retrofit) ((Provider) secondProvider).get();
                return new ApkDownloadRepository(context, serviceContainer);
            }
            case 7: {
                ToxxEternalDatabase database = (ToxxEternalDatabase) ((Provider) firstProvider).get();
                return new TimerRepoImpl(database, (TimerMapper) ((Provider) secondProvider).get());
            }
            case 8: {
                Retrofit container = (Retrofit) ((Provider) firstProvider).get();
                SharedPreferences preferences = (SharedPreferences) ((Provider) secondProvider).get();
                return new TokenRepositoryImpl(container, preferences);
            }
            case 9: {
                // Cases 9 to 28 all take a Context2 from the first provider and a repository or
                // DAO from the second.
                return new TrackGooglePlayPurchaseUseCase((Context2) ((Provider) firstProvider).get(), (UserRepository) ((Provider) secondProvider).get());
            }
            case 10: {
                return new ChangeCategoryOrder((Context2) ((Provider) firstProvider).get(), (CategoryRepo) ((Provider) secondProvider).get());
            }
            case 11: {
                return new EnsureFirstCategoryStickerPage((Context2) ((Provider) firstProvider).get(), (RecordDao) ((Provider) secondProvider).get());
            }
            case 12: {
                Context2 context2 = (Context2) ((Provider) firstProvider).get();
                return new GetRecordsUseCase(context2, (RecordDao) ((Provider) secondProvider).get());
            }
            case 13: {
                return new StateFlow2((Context2) ((Provider) firstProvider).get(), (ContentRepository) ((Provider) secondProvider).get());
            }
            case 14: {
                Context2 context2 = (Context2) ((Provider) firstProvider).get();
                return new ObserveRecordsUseCase(context2, (RecordDao) ((Provider) secondProvider).get());
            }
            case 15: {
                return new HasAnyCategoryUseCase((Context2) ((Provider) firstProvider).get(), (CategoryRepo) ((Provider) secondProvider).get());
            }
            case 16: {
                Context2 context2 = (Context2) ((Provider) firstProvider).get();
                return new SaveRecordUseCase(context2, (RecordDao) ((Provider) secondProvider).get());
            }
            case 17: {
                return new DeleteRecordUseCase((Context2) ((Provider) firstProvider).get(), (RecordDao) ((Provider) secondProvider).get());
            }
            case 18: {
                // Cases 18 to 22 all take a DiaryRepository and 23 to 28 an ExplorerRepository, so
                // whether they share one repository instance depends on what each second provider
                // returns.
                return new ClearDiaryCacheUseCase((Context2) ((Provider) firstProvider).get(), (DiaryRepository) ((Provider) secondProvider).get());
            }
            case 19: {
                return new RepositoryFetchHandler((Context2) ((Provider) firstProvider).get(), (DiaryRepository) ((Provider) secondProvider).get());
            }
            case 20: {
                Context2 context2 = (Context2) ((Provider) firstProvider).get();
                return new GetDiaryUseCase(context2, (DiaryRepository) ((Provider) secondProvider).get());
            }
            case 21: {
                return new HasCacheDiary((Context2) ((Provider) firstProvider).get(), (DiaryRepository) ((Provider) secondProvider).get());
            }
            case 22: {
                Context2 context2 = (Context2) ((Provider) firstProvider).get();
                return new SaveDiaryUseCase(context2, (DiaryRepository) ((Provider) secondProvider).get());
            }
            case 23: {
                Context2 context2 = (Context2) ((Provider) firstProvider).get();
                return new GetExplorerContentUseCase(context2, (ExplorerRepository) ((Provider) secondProvider).get());
            }
            case 24: {
                Context2 context2 = (Context2) ((Provider) firstProvider).get();
                return new GetExplorerDetailUseCase(context2, (ExplorerRepository) ((Provider) secondProvider).get());
            }
            case 25: {
                return new GetExplorerEverydayUseCase((Context2) ((Provider) firstProvider).get(), (ExplorerRepository) ((Provider) secondProvider).get());
            }
            case 26: {
                return new RepositoryAction((Context2) ((Provider) firstProvider).get(), (ExplorerRepository) ((Provider) secondProvider).get());
            }
            case 27: {
                return new RefreshExplorerUseCase((Context2) ((Provider) firstProvider).get(), (ExplorerRepository) ((Provider) secondProvider).get());
            }
            case 28: {
                Context2 context2 = (Context2) ((Provider) firstProvider).get();
                return new SubmitExplorerContentUseCase(context2, (ExplorerRepository) ((Provider) secondProvider).get());
            }
        }
    }
}
