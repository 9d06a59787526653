package com.dornenex.toxx.data.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornenex.toxx.data.db.ToxxEphemeralDatabase;
import com.dornenex.toxx.data.db.ToxxEternalDatabase;

import kotlin.coroutines.CoroutineContext;
import retrofit2.Retrofit;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import javax.inject.Provider;
import javax.inject.Singleton;
import unnamed.AccountRepository;
import unnamed.AdLoader;
import unnamed.ArticleCharCount;
import unnamed.ArticleFrameMapper;
import unnamed.BonusRepoImpl;
import unnamed.BonusRepository;
import unnamed.BonusScreenMapper;
import unnamed.CategoryCoverCategoryMapper;
import unnamed.CategoryCoverRepoImpl;
import unnamed.CategoryDiaryMetaDataUseCase;
import unnamed.CategoryRepo;
import unnamed.CategoryStickerCategoryMapper;
import unnamed.CategoryStickerRepoImpl;
import unnamed.ChangeCategoryOrder;
import unnamed.ChangeDiaryCategory;
import unnamed.CharCount;
import unnamed.CreateDiaryUseCase;
import unnamed.DataSyncScheduleRepository;
import unnamed.ConfigRepoImpl;
import unnamed.ContentRepository;
import unnamed.DataRepository;
import unnamed.DiaryCacheStore;
import unnamed.DiaryMetaDataMapper;
import unnamed.DiaryRepository;
import unnamed.ExceptionTransformer;
import unnamed.ExplorerEntryMapper;
import unnamed.ExplorerRepoImpl;
import unnamed.ExplorerRepository;
import unnamed.ExplorerWordsCategoryMapper;
import unnamed.ExplorerWordsStringMapper;
import unnamed.FileCategoryRepo;
import unnamed.FontMapper;
import unnamed.FrameCategoryMapper;
import unnamed.FrameDataMapper;
import unnamed.FrameRepoImpl;
import unnamed.FrameRepository;
import unnamed.GetAllCategoriesUseCase;
import unnamed.HijackedRequest;
import unnamed.TimerStyleCategoryMapper;
import unnamed.TimerStyleMapper;
import unnamed.TimerStyleRepo;
import unnamed.TimerStyleRepoImpl;
import unnamed.TokenRepository;
import unnamed.HistoryStickerAdapter;
import unnamed.NoteBackgroundConverter;
import unnamed.NoteCache;
import unnamed.NoteCacheImpl;
import unnamed.NoteContentMapper;
import unnamed.NoteRepository;
import unnamed.NoteResourcesRepoImpl;
import unnamed.NoteTextFontMapper;
import unnamed.HistoryCategoryStickerMapper;
import unnamed.LocalSource;
import unnamed.MoodImageCategoryMapper;
import unnamed.MoodImageMapper;
import unnamed.MoodMapper;
import unnamed.MoodRepoImpl;
import unnamed.PaymentOrderMapper;
import unnamed.PaymentRepositoryImpl;
import unnamed.PaymentStateDataMapper;
import unnamed.ProductDataMapper;
import unnamed.RecordDao;
import unnamed.SaveCategoryUseCase;
import unnamed.StickerDao;
import unnamed.StickerCategoryMapper;
import unnamed.StickerMapper;
import unnamed.StickerRepoImpl;
import unnamed.StickerRepository;
import unnamed.TextAreaConverter;
import unnamed.TimerMapper;
import unnamed.TimerRepoImpl;
import unnamed.UserRepository;
import unnamed.UserRepositoryImpl;
import unnamed.WorkStickerShopItemMapper;

/**
 * The repositories the screens and use cases get, built on the databases of DatabaseModule.
 */
@Module
public final class RepositoryModule {

    /** The timer repository (StickerDao is its name where the callers take it). */
    @Provides
    public static StickerDao provideTimerRepository(ToxxEternalDatabase database) {
        return new TimerRepoImpl(database, new TimerMapper());
    }

    /** The signed-in account and its pro state, one a process (it keeps them in memory). */
    @Provides
    @Singleton
    public static UserRepository provideUserRepository(UserRepositoryImpl repository) {
        return repository;
    }

    /** The app config, launch page and home/user ads from the server (HomeApi). */
    @Provides
    public static DataRepository provideDataRepository(ConfigRepoImpl repository) {
        return repository;
    }

    /** The cover categories of diary categories (ContentRepository is its name where the callers take it), one a process (its lock orders every fetch and clear). */
    @Provides
    @Singleton
    public static ContentRepository provideCategoryCoverRepository(CoroutineContext ioContext,
            ExceptionTransformer exceptionTransformer, Retrofit retrofit, SharedPreferences sharedPreferences,
            ToxxEphemeralDatabase database) {
        return new CategoryCoverRepoImpl(ioContext, exceptionTransformer, retrofit, sharedPreferences, database,
                new CategoryCoverCategoryMapper());
    }

    /** The bonus screen, its tasks and the gold shop. */
    @Provides
    public static BonusRepository provideBonusRepository(Context context, CoroutineContext ioContext, Retrofit retrofit,
            ToxxEphemeralDatabase database, SharedPreferences sharedPreferences) {
        return new BonusRepoImpl(context, ioContext, retrofit, database, sharedPreferences, new BonusScreenMapper());
    }

    /** The user's notes, each a folder under filesDir (notes/<id>, the draft cache_note). */
    @Provides
    public static NoteCache provideNoteCache(Context context, SharedPreferences sharedPreferences,
            Lazy<HijackedRequest> requestHijacker) {
        return new NoteCacheImpl(context, sharedPreferences, new NoteContentMapper(
                new NoteBackgroundConverter(requestHijacker), new NoteTextFontMapper(requestHijacker)),
                new DiaryMetaDataMapper());
    }

    /** Orders, pay channels and pro products (AccountRepository is its name where the callers take it). */
    @Provides
    public static AccountRepository provideAccountRepository(Retrofit retrofit, Lazy<HijackedRequest> requestHijacker) {
        return new PaymentRepositoryImpl(retrofit, new PaymentStateDataMapper(), new PaymentOrderMapper(),
                new ProductDataMapper(), requestHijacker);
    }

    /** The sticker categories of diary categories and the used ones (RecordDao is its name where the callers take it), one a process (its lock orders every fetch and clear). */
    @Provides
    @Singleton
    public static RecordDao provideCategoryStickerRepository(CoroutineContext ioContext, Context context,
            ExceptionTransformer exceptionTransformer, Retrofit retrofit, SharedPreferences sharedPreferences,
            ToxxEphemeralDatabase database, ToxxEternalDatabase eternalDatabase) {
        return new CategoryStickerRepoImpl(ioContext, context, exceptionTransformer, retrofit, sharedPreferences,
                database, eternalDatabase, new CategoryStickerCategoryMapper(), new HistoryCategoryStickerMapper());
    }

    /** The moods and the mood stickers (LocalSource is its name where the callers take it). */
    @Provides
    public static LocalSource provideMoodRepository(ToxxEternalDatabase eternalDatabase, CoroutineContext ioContext,
            ExceptionTransformer exceptionTransformer, Retrofit retrofit, ToxxEphemeralDatabase database,
            SharedPreferences sharedPreferences) {
        return new MoodRepoImpl(eternalDatabase, new MoodMapper(), new MoodImageCategoryMapper(), new MoodImageMapper(),
                ioContext, exceptionTransformer, retrofit, database, sharedPreferences);
    }

    /** The user's diaries, each a folder under filesDir (diaries/<id>, the draft cache_diary). */
    @Provides
    public static DiaryRepository provideDiaryRepository(Context context, SharedPreferences sharedPreferences,
            ArticleFrameMapper articleMapper, DiaryMetaDataMapper diaryMetaDataMapper,
            Lazy<CharCount.Calculator> charCountCalculator) {
        return new DiaryCacheStore(context, sharedPreferences, articleMapper, diaryMetaDataMapper, charCountCalculator);
    }

    @Provides
    public static ArticleFrameMapper provideArticleMapper(Context context) {
        return new ArticleFrameMapper(context, new TextAreaConverter(), new StickerMapper());
    }

    @Provides
    public static DiaryMetaDataMapper provideDiaryMetaDataMapper() {
        return new DiaryMetaDataMapper();
    }

    @Provides
    public static CharCount.Calculator provideCharCountCalculator() {
        return new ArticleCharCount();
    }

    /** The explorer: entries, the daily sentence, the answer book and words. */
    @Provides
    public static ExplorerRepository provideExplorerRepository(CoroutineContext ioContext, Retrofit retrofit,
            SharedPreferences sharedPreferences, ToxxEphemeralDatabase database) {
        return new ExplorerRepoImpl(ioContext, retrofit, sharedPreferences, database, new ExplorerEntryMapper(),
                new ExplorerWordsCategoryMapper(), new ExplorerWordsStringMapper());
    }

    /** Frames (templates as archives kept in filesDir/frames), their categories and the fonts (filesDir/fonts). */
    @Provides
    public static FrameRepository provideFrameRepository(CoroutineContext ioContext,
            ExceptionTransformer exceptionTransformer, Context context, Retrofit retrofit,
            SharedPreferences sharedPreferences, ToxxEphemeralDatabase database, Lazy<HijackedRequest> requestHijacker) {
        return new FrameRepoImpl(ioContext, exceptionTransformer, context, retrofit, sharedPreferences, database,
                new FrameCategoryMapper(), new FrameDataMapper(requestHijacker), new TextAreaConverter(),
                new StickerMapper(), new FontMapper());
    }

    /** Timer styles: the built-in ones, downloaded ones and the paged catalogue (TimerStyleRepo). */
    @Provides
    public static TimerStyleRepo provideTimerStyleRepository(CoroutineContext ioContext, Context context,
            ExceptionTransformer exceptionTransformer, Retrofit retrofit, SharedPreferences sharedPreferences,
            ToxxEphemeralDatabase database, Lazy<HijackedRequest> requestHijacker, TokenRepository tokenRepository) {
        return new TimerStyleRepoImpl(ioContext, context, exceptionTransformer, retrofit, sharedPreferences, database,
                new TimerStyleCategoryMapper(), new TimerStyleMapper(requestHijacker), tokenRepository);
    }

    /** The note editor's catalogue: backgrounds, brushes, frames, text fonts/colours, stickers (NoteResourcesRepoImpl). */
    @Provides
    public static NoteRepository provideNoteResourcesRepository(CoroutineContext ioContext, Retrofit retrofit,
            ToxxEphemeralDatabase database, SharedPreferences sharedPreferences,
            Lazy<StickerRepository> stickerRepository, Lazy<HijackedRequest> requestHijacker) {
        return new NoteResourcesRepoImpl(ioContext, retrofit, database, sharedPreferences,
                new NoteBackgroundConverter(requestHijacker), new NoteTextFontMapper(requestHijacker), stickerRepository);
    }

    /** Sticker categories and their archives (filesDir/zip2), the used stickers and the sticker shop. */
    @Provides
    public static StickerRepository provideStickerRepository(Context context, CoroutineContext ioContext,
            ExceptionTransformer exceptionTransformer, Retrofit retrofit, SharedPreferences sharedPreferences,
            ToxxEphemeralDatabase database, Provider<ToxxEternalDatabase> eternalDatabase,
            Lazy<HijackedRequest> requestHijacker, Provider<AdLoader> adLoader) {
        return new StickerRepoImpl(context, ioContext, exceptionTransformer, retrofit, sharedPreferences, database,
                eternalDatabase, new StickerCategoryMapper(), new HistoryStickerAdapter(requestHijacker),
                WorkStickerShopItemMapper::new, adLoader);
    }

    /** The user's diary categories, each a folder under filesDir (categories/<id>: config.json, image.jpg). */
    @Provides
    public static CategoryRepo provideCategoryRepository(Context context) {
        return new FileCategoryRepo(context);
    }

    @Provides
    public static GetAllCategoriesUseCase provideGetAllCategories(CoroutineContext ioContext,
            ExceptionTransformer exceptionTransformer, CategoryRepo repo) {
        return new GetAllCategoriesUseCase(ioContext, exceptionTransformer, repo);
    }

    @Provides
    public static CategoryDiaryMetaDataUseCase provideCategoryDiaryMetaData(CoroutineContext ioContext,
            ExceptionTransformer exceptionTransformer, CategoryRepo repo, DiaryRepository diaryRepo, NoteCache noteRepo) {
        return new CategoryDiaryMetaDataUseCase(ioContext, exceptionTransformer, repo, diaryRepo, noteRepo);
    }

    @Provides
    public static ChangeCategoryOrder provideChangeCategoryOrder(CoroutineContext ioContext, CategoryRepo repo) {
        return new ChangeCategoryOrder(ioContext, repo);
    }

    @Provides
    public static ChangeDiaryCategory provideChangeDiaryCategory(CoroutineContext ioContext,
            ExceptionTransformer exceptionTransformer, DiaryRepository diaryRepo, CategoryRepo categoryRepo,
            DataSyncScheduleRepository dataSyncScheduleRepository) {
        return new ChangeDiaryCategory(ioContext, exceptionTransformer, diaryRepo, categoryRepo, dataSyncScheduleRepository);
    }

    @Provides
    public static CreateDiaryUseCase provideCreateDiary(CoroutineContext ioContext,
            ExceptionTransformer exceptionTransformer, DiaryRepository repo, CategoryRepo categoryRepo,
            DataSyncScheduleRepository dataSyncScheduleRepository) {
        return new CreateDiaryUseCase(ioContext, exceptionTransformer, repo, categoryRepo, dataSyncScheduleRepository);
    }

    @Provides
    public static SaveCategoryUseCase provideSaveCategory(CoroutineContext ioContext,
            ExceptionTransformer exceptionTransformer, CategoryRepo repo,
            DataSyncScheduleRepository dataSyncScheduleRepository) {
        return new SaveCategoryUseCase(ioContext, exceptionTransformer, repo, dataSyncScheduleRepository);
    }

    /** The server's feedback endpoint (ShelfRepository is its name where the callers take it). */
    @Provides
    public static unnamed.ShelfRepository provideFeedbackRepository(Retrofit retrofit) {
        return new unnamed.FeedbackRepositoryImpl(retrofit);
    }

    /** The device's images from MediaStore, for the image picker. */
    @Provides
    public static unnamed.DeviceImageRepository provideDeviceImageRepository(CoroutineContext ioContext, Context context) {
        return new unnamed.DeviceImageRepository(ioContext, context);
    }

    /** The diary widgets' lookups: the newest-diary widget's diary, the select screen's diaries. */
    @Provides
    public static unnamed.GetDiaryMetaDataSync provideGetDiaryMetaDataSync(CoroutineContext ioContext,
            DiaryRepository diaryRepository, NoteCache noteCache) {
        return new unnamed.GetDiaryMetaDataSync(ioContext, diaryRepository, noteCache);
    }

    @Provides
    public static unnamed.RepositoryFetchHandler provideRepositoryFetchHandler(CoroutineContext ioContext,
            DiaryRepository diaryRepository) {
        return new unnamed.RepositoryFetchHandler(ioContext, diaryRepository);
    }
}
