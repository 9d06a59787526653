package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornenex.toxx.data.db.ToxxEternalDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class ProviderFactory implements Provider2 {
    public final int index;
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;

    public ProviderFactory(Provider2 first, Provider2 second, int index) {
        this.index = index;
        firstProvider = first;
        secondProvider = second;
    }


    @Override
    public Object get() {
        switch (index) {
            default: {
                return new GetFontDetail((Context2) ((Provider2) firstProvider).get(), (FrameRepository) ((Provider2) secondProvider).get());
            }

            case 0: {
                Context context = (Context) ((Provider2) firstProvider).get();
                SharedPreferences sharedPreferences = (SharedPreferences) ((Provider2) secondProvider).get();
                return new SettingsStore(context, sharedPreferences);
            }
            case 1: {
                Context context = (Context) ((Provider2) firstProvider).get();
                Provider2<SharedPreferences> headerProvider = (Provider2<SharedPreferences>) secondProvider;

                NullChecks.checkParameterNotNull(context, "context");
                NullChecks.checkParameterNotNull(headerProvider, "headerProvider");

                HttpClient.Builder builder = new HttpClient.Builder();

                AccessTokenInterceptor accessTokenInterceptor = new AccessTokenInterceptor(new LazyProvider((Provider2) headerProvider));
                builder.interceptors.add(accessTokenInterceptor);

                RequestInterceptor requestInterceptor = new RequestInterceptor(context, null, null, null, null, 30);
                builder.interceptors.add(requestInterceptor);

                EncryptedResponseInterceptor encryptedResponseInterceptor = new EncryptedResponseInterceptor(context);
                builder.interceptors.add(encryptedResponseInterceptor);

                return new HttpClient(builder);
            }

            case 2: {
                HttpClient okHttpClient = (HttpClient) ((Provider2) firstProvider).get();
                final String baseUrl = (String) ((Provider2) secondProvider).get();

                NullChecks.checkParameterNotNull(okHttpClient, "okHttpClient");
                NullChecks.checkParameterNotNull(baseUrl, "url");

                RuntimePlatform platform = RuntimePlatform.CURRENT;

                ArrayList<CallBridge.Factory> callAdapterFactories = new ArrayList<>();
                ArrayList converterFactories = new ArrayList<>();

                ParsedUrl.Builder baseUrlBuilder = new ParsedUrl.Builder();

                baseUrlBuilder.parse(null, baseUrl);
                ParsedUrl baseUrlParsed = baseUrlBuilder.build();

                List<String> list = baseUrlParsed.pathSegments;
                String str = list.get(list.size() - 1);

                if (!"".equals(str)) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + baseUrlParsed);
                }

                com.squareup.moshi.Moshi.Builder moshiBuilder = new com.squareup.moshi.Moshi.Builder();
                com.squareup.moshi.Moshi moshi = new com.squareup.moshi.Moshi(moshiBuilder);

                converterFactories.add(new JsonConverterFactory(moshi, false, false, false));

                Executor executor = platform.defaultCallbackExecutor();

                ArrayList<CallBridge.Factory> callAdapterFactories2 = new ArrayList<>(callAdapterFactories);

                DefaultAdapterFactory a30Default = new DefaultAdapterFactory(executor);

                List asList = platform.hasJava8Types ? Arrays.asList((CallBridge.Factory[]) new CallBridge.Factory[]{FutureAdapterFactory.INSTANCE, a30Default})
                        : Collections.singletonList(a30Default);
                callAdapterFactories2.addAll(asList);

                ArrayList converterFactories2 = new ArrayList<>(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));

                converterFactories2.add(new BuiltInConverterFactory());
                converterFactories2.addAll(converterFactories);
                converterFactories2.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalValueConverterFactory.INSTANCE) : Collections.emptyList());

                return new ServiceContainer(okHttpClient, baseUrlParsed, Collections.unmodifiableList(converterFactories2), Collections.unmodifiableList(callAdapterFactories2), executor, false);
            }
            case 3: {
                return new NoteContentMapper((NoteBackgroundConverter) ((Provider2) firstProvider).get(), (NoteTextFontMapper) ((Provider2) secondProvider).get());
            }
            case 4: {
                Context context = (Context) ((Provider2) firstProvider).get();
                SharedPreferences sharedPreferences = (SharedPreferences) ((Provider2) secondProvider).get();
                return new CloudSyncScheduler(context, sharedPreferences);
            }
            case 5: {
                Context2 context2 = (Context2) ((Provider2) firstProvider).get();
                Context context = (Context) ((Provider2) secondProvider).get();
                return new DeviceImageRepository(context2, context);
            }
            case 6: {
                Context context = (Context) ((Provider2) firstProvider).get();
                ServiceContainer serviceContainer = (ServiceContainer) ((Provider2) secondProvider).get();
                return new ApkDownloadRepository(context, serviceContainer);
            }
            case 7: {
                ToxxEternalDatabase database = (ToxxEternalDatabase) ((Provider2) firstProvider).get();
                return new TimerRepoImpl(database, (TimerMapper) ((Provider2) secondProvider).get());
            }
            case 8: {
                ServiceContainer container = (ServiceContainer) ((Provider2) firstProvider).get();
                SharedPreferences preferences = (SharedPreferences) ((Provider2) secondProvider).get();
                return new TokenRepositoryImpl(container, preferences);
            }
            case 9: {
                return new TrackGooglePlayPurchaseUseCase((Context2) ((Provider2) firstProvider).get(), (UserRepository) ((Provider2) secondProvider).get());
            }
            case 10: {
                return new ChangeCategoryOrder((Context2) ((Provider2) firstProvider).get(), (CategoryRepo) ((Provider2) secondProvider).get());
            }
            case 11: {
                return new EnsureFirstCategoryStickerPage((Context2) ((Provider2) firstProvider).get(), (RecordDao) ((Provider2) secondProvider).get());
            }
            case 12: {
                Context2 context2 = (Context2) ((Provider2) firstProvider).get();
                return new GetRecordsUseCase(context2, (RecordDao) ((Provider2) secondProvider).get());
            }
            case 13: {
                return new StateFlow2((Context2) ((Provider2) firstProvider).get(), (ContentRepository) ((Provider2) secondProvider).get());
            }
            case 14: {
                Context2 context2 = (Context2) ((Provider2) firstProvider).get();
                return new ObserveRecordsUseCase(context2, (RecordDao) ((Provider2) secondProvider).get());
            }
            case 15: {
                return new HasAnyCategoryUseCase((Context2) ((Provider2) firstProvider).get(), (CategoryRepo) ((Provider2) secondProvider).get());
            }
            case 16: {
                Context2 context2 = (Context2) ((Provider2) firstProvider).get();
                return new SaveRecordUseCase(context2, (RecordDao) ((Provider2) secondProvider).get());
            }
            case 17: {
                return new DeleteRecordUseCase((Context2) ((Provider2) firstProvider).get(), (RecordDao) ((Provider2) secondProvider).get());
            }
            case 18: {
                return new ClearDiaryCacheUseCase((Context2) ((Provider2) firstProvider).get(), (DiaryRepository) ((Provider2) secondProvider).get());
            }
            case 19: {
                return new RepositoryFetchHandler((Context2) ((Provider2) firstProvider).get(), (DiaryRepository) ((Provider2) secondProvider).get());
            }
            case 20: {
                Context2 context2 = (Context2) ((Provider2) firstProvider).get();
                return new GetDiaryUseCase(context2, (DiaryRepository) ((Provider2) secondProvider).get());
            }
            case 21: {
                return new HasCacheDiary((Context2) ((Provider2) firstProvider).get(), (DiaryRepository) ((Provider2) secondProvider).get());
            }
            case 22: {
                Context2 context2 = (Context2) ((Provider2) firstProvider).get();
                return new SaveDiaryUseCase(context2, (DiaryRepository) ((Provider2) secondProvider).get());
            }
            case 23: {
                Context2 context2 = (Context2) ((Provider2) firstProvider).get();
                return new GetExplorerContentUseCase(context2, (ExplorerRepository) ((Provider2) secondProvider).get());
            }
            case 24: {
                Context2 context2 = (Context2) ((Provider2) firstProvider).get();
                return new GetExplorerDetailUseCase(context2, (ExplorerRepository) ((Provider2) secondProvider).get());
            }
            case 25: {
                return new GetExplorerEverydayUseCase((Context2) ((Provider2) firstProvider).get(), (ExplorerRepository) ((Provider2) secondProvider).get());
            }
            case 26: {
                return new RepositoryAction((Context2) ((Provider2) firstProvider).get(), (ExplorerRepository) ((Provider2) secondProvider).get());
            }
            case 27: {
                return new RefreshExplorerUseCase((Context2) ((Provider2) firstProvider).get(), (ExplorerRepository) ((Provider2) secondProvider).get());
            }
            case 28: {
                Context2 context2 = (Context2) ((Provider2) firstProvider).get();
                return new SubmitExplorerContentUseCase(context2, (ExplorerRepository) ((Provider2) secondProvider).get());
            }
        }
    }
}
