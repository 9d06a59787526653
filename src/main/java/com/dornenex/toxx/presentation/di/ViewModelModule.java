/*
 * Builds the map from ViewModel class to Provider<ViewModel> that ViewModelFactory is constructed
 * with. Each @Provides @IntoMap method contributes one entry keyed by its @ViewModelKey. Dagger
 * wraps each entry in a Provider, so a view model and the use cases built inline for it are
 * created only when get() is called on that entry. Many entries build their use cases here from
 * shared repositories instead of injecting them, so those use-case instances belong to that one
 * view model. The @Multibinds declaration lets the map exist even with no entries.
 */
package com.dornenex.toxx.presentation.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;
import com.dornenex.toxx.presentation.home.HomeViewModel;
import com.dornenex.toxx.presentation.mood.MoodViewModel;
import unnamed.GetMoodMonthSnapshot;

import kotlin.coroutines.CoroutineContext;
import unnamed.ChangeCategoryOrder;
import unnamed.DiaryRepository;
import unnamed.ExceptionTransformer;
import unnamed.GetAllCategoriesUseCase;
import unnamed.GetAllMetaData;
import unnamed.GetLaunchPage;
import unnamed.GetProState;
import unnamed.NoteCache;
import unnamed.LaunchViewModel;
import com.dornenex.toxx.presentation.settings.PullDiaryViewModel;
import unnamed.SyncDownloadAsyncUpload;
import unnamed.AddOrUpdateTimer;
import unnamed.DeleteTimer;
import unnamed.GetTimer;
import unnamed.PinTimer;
import unnamed.TimerEditViewModel;
import unnamed.ChangeTimerOrder;
import unnamed.GetTimerStyleDetail;
import unnamed.GetTimers;
import unnamed.IsUsingInMemoryDatabase;
import unnamed.TimerListViewModel;
import unnamed.ExplorerViewModel;
import unnamed.ExplorerAnswerViewModel;
import unnamed.GetExplorerAnswer;
import unnamed.OpenExplorerAnswer;
import unnamed.GetExplorerEntriesUseCase;
import com.dornenex.toxx.presentation.third.AuthViewModel;
import unnamed.AuthorizeLogIn;
import unnamed.GetUser;
import android.app.Application;
import com.dornenex.toxx.domain.usecases.launch.LoadConfig;
import unnamed.BonusRepository;
import unnamed.ClearCacheNote;
import unnamed.ContentRepository;
import unnamed.DataRepository;
import unnamed.ExplorerRepository;
import unnamed.FrameRepository;
import unnamed.GetBonusScreen;
import unnamed.GetHomeAds;
import unnamed.GetHomeBanners;
import unnamed.GetUser;
import unnamed.GetUserAds;
import unnamed.GoProInvalidateCache;
import unnamed.HasCacheDiary;
import unnamed.HasCacheNote;
import unnamed.InvalidateCache;
import unnamed.LocalSource;
import unnamed.MainViewModel;
import unnamed.ManagePromotions;
import unnamed.NoteRepository;
import unnamed.RecordDao;
import unnamed.StickerRepository;
import unnamed.TimerStyleRepo;
import unnamed.TokenRepository;
import unnamed.UpdateProState;
import unnamed.UpdateUserData;
import unnamed.WarmUpLaunchPage;
import unnamed.BonusRepository;
import unnamed.BonusViewModel;
import unnamed.FrameRepository;
import unnamed.GetBonusScreen;
import unnamed.LoadStatusUseCase;
import unnamed.NoteRepository;
import unnamed.TryToRefreshUserProperty;
import unnamed.UserRepository;

/**
 * The view model map behind ViewModelFactory: one entry (@Binds @IntoMap @ViewModelKey) a view
 * model.
 */
@Module
public abstract class ViewModelModule {

    /**
     * Declares the map so Dagger accepts it even if empty. It also makes the Provider-valued form
     * available, and that form is what the factory below injects.
     */
    @Multibinds
    abstract Map<Class<? extends ViewModel>, ViewModel> viewModels();

    /**
     * Injecting providers rather than instances means building the factory creates no view model.
     * The method is unscoped, so each injection gets a new ViewModelFactory over the same provider
     * map.
     */
    @Provides
    static ViewModelProvider.Factory viewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        return new ViewModelFactory(creators);
    }

    @Provides
    @IntoMap
    @ViewModelKey(LaunchViewModel.class)
    static ViewModel launchViewModel(GetLaunchPage getLaunchPage) {
        return new LaunchViewModel(getLaunchPage);
    }

    /**
     * GetAllMetaData is built here rather than injected, from the coroutine context, exception
     * transformer, DiaryRepository and NoteCache. The same four inputs feed GetDiaryMetaData in
     * the save and change-diary-category entries.
     */
    @Provides
    @IntoMap
    @ViewModelKey(HomeViewModel.class)
    static ViewModel homeViewModel(GetProState getProState, CoroutineContext coroutineContext,
            ExceptionTransformer exceptionTransformer, DiaryRepository diaryRepository, NoteCache noteCache,
            GetAllCategoriesUseCase getAllCategories, ChangeCategoryOrder changeCategoryOrder) {
        return new HomeViewModel(getProState, new GetAllMetaData(coroutineContext, exceptionTransformer,
                diaryRepository, noteCache), getAllCategories, changeCategoryOrder);
    }

    @Provides
    @IntoMap
    @ViewModelKey(PullDiaryViewModel.class)
    static ViewModel pullDiaryViewModel(SyncDownloadAsyncUpload syncDownloadAsyncUpload) {
        return new PullDiaryViewModel(syncDownloadAsyncUpload);
    }

    /**
     * All four timer use cases are injected ready-made; nothing is constructed here besides the
     * view model.
     */
    @Provides
    @IntoMap
    @ViewModelKey(TimerEditViewModel.class)
    static ViewModel timerEditViewModel(GetTimer getTimer, AddOrUpdateTimer addOrUpdateTimer, DeleteTimer deleteTimer,
            PinTimer pinTimer) {
        return new TimerEditViewModel(getTimer, addOrUpdateTimer, deleteTimer, pinTimer);
    }

    /**
     * IsUsingInMemoryDatabase is injected only in this entry among the timer view models; the rest
     * of its arguments come straight from the graph.
     */
    @Provides
    @IntoMap
    @ViewModelKey(TimerListViewModel.class)
    static ViewModel timerListViewModel(GetTimers getTimers, GetTimerStyleDetail getTimerStyleDetail,
            DeleteTimer deleteTimer, PinTimer pinTimer, ChangeTimerOrder changeTimerOrder,
            IsUsingInMemoryDatabase isUsingInMemoryDatabase) {
        return new TimerListViewModel(getTimers, getTimerStyleDetail, deleteTimer, pinTimer, changeTimerOrder,
                isUsingInMemoryDatabase);
    }

    /** The timer detail's pages: each timer with its style; its format changed through UpdateTimerFormat. */
    @Provides
    @IntoMap
    @ViewModelKey(unnamed.TimerDetailViewModel.class)
    static ViewModel timerDetailViewModel(GetTimers getTimers, GetTimerStyleDetail getTimerStyleDetail,
            unnamed.UpdateTimerFormat updateTimerFormat) {
        return new unnamed.TimerDetailViewModel(getTimers, getTimerStyleDetail, updateTimerFormat);
    }

    /**
     * unnamed.GetProState is the same type as the imported GetProState used by the other entries;
     * it is written fully qualified here.
     */
    @Provides
    @IntoMap
    @ViewModelKey(unnamed.TimerStyleViewModel.class)
    static ViewModel timerStyleViewModel(Application application, unnamed.GetProState getProState,
            unnamed.GetTimerStyleCategorySourceUseCase getTimerStyleCategorySource,
            unnamed.GetTimerStyleSourceUseCase getTimerStyleSource, GetTimer getTimer,
            GetTimerStyleDetail getTimerStyleDetail, unnamed.UpdateTimerStyleUseCase updateTimerStyle) {
        return new unnamed.TimerStyleViewModel(application, getProState, getTimerStyleCategorySource,
                getTimerStyleSource, getTimer, getTimerStyleDetail, updateTimerStyle);
    }

    @Provides
    @IntoMap
    @ViewModelKey(ExplorerViewModel.class)
    static ViewModel explorerViewModel(GetExplorerEntriesUseCase getExplorerEntries) {
        return new ExplorerViewModel(getExplorerEntries);
    }

    /**
     * Among the explorer entries, only this one also takes GetProState.
     */
    @Provides
    @IntoMap
    @ViewModelKey(ExplorerAnswerViewModel.class)
    static ViewModel explorerAnswerViewModel(GetProState getProState, GetExplorerAnswer getExplorerAnswer,
            OpenExplorerAnswer openExplorerAnswer) {
        return new ExplorerAnswerViewModel(getProState, getExplorerAnswer, openExplorerAnswer);
    }

    /**
     * All four explorer-words use cases are injected rather than built here, so their own bindings
     * decide what they depend on.
     */
    @Provides
    @IntoMap
    @ViewModelKey(com.dornenex.toxx.presentation.explorer.ExplorerWordsViewModel.class)
    static ViewModel explorerWordsViewModel(unnamed.GetExplorerEveryday getExplorerEveryday,
            unnamed.GetExplorerWordsCategories getExplorerWordsCategories,
            unnamed.GetExplorerWordsSource getExplorerWordsSource, unnamed.SubmitExplorerContent submitExplorerContent) {
        return new com.dornenex.toxx.presentation.explorer.ExplorerWordsViewModel(getExplorerEveryday,
                getExplorerWordsCategories, getExplorerWordsSource, submitExplorerContent);
    }

    /**
     * coroutineContext and exceptionTransformer are taken only to build use cases inline;
     * MainViewModel itself receives neither. The ten repositories from FrameRepository through
     * BonusRepository exist only to construct the two cache-invalidation use cases.
     */
    @Provides
    @IntoMap
    @ViewModelKey(MainViewModel.class)
    static ViewModel mainViewModel(Application application, CoroutineContext coroutineContext,
            ExceptionTransformer exceptionTransformer, GetUser getUser, GetProState getProState,
            UpdateProState updateProState, WarmUpLaunchPage warmUpLaunchPage, LoadConfig loadConfig,
            DataRepository dataRepository, TokenRepository tokenRepository,
            DiaryRepository diaryRepository, NoteCache noteCache, FrameRepository frameRepository,
            StickerRepository stickerRepository, ContentRepository contentRepository, RecordDao recordDao,
            TimerStyleRepo timerStyleRepo, ExplorerRepository explorerRepository, LocalSource localSource,
            NoteRepository noteRepository, BonusRepository bonusRepository, GetHomeBanners getHomeBanners,
            GetBonusScreen getBonusScreen) {
        // InvalidateCache and GoProInvalidateCache take the same ten repositories in the same
        // order. UpdateUserData is passed as a lambda that constructs it, so none is built here
        // and each call of the lambda yields a new instance. GetHomeAds and ManagePromotions both
        // read DataRepository and the singleton TokenRepository.
        return new MainViewModel(application, getUser, getProState, updateProState, warmUpLaunchPage, loadConfig,
                new GetHomeAds(coroutineContext, exceptionTransformer, dataRepository, tokenRepository),
                new HasCacheDiary(coroutineContext, diaryRepository), new HasCacheNote(coroutineContext, noteCache),
                new ClearCacheNote(coroutineContext, noteCache),
                new InvalidateCache(coroutineContext, frameRepository, stickerRepository, contentRepository,
                        recordDao, timerStyleRepo, explorerRepository, localSource, noteRepository, bonusRepository),
                new GoProInvalidateCache(coroutineContext, frameRepository, stickerRepository, contentRepository,
                        recordDao, timerStyleRepo, explorerRepository, localSource, noteRepository, bonusRepository),
                new GetUserAds(coroutineContext, exceptionTransformer, dataRepository),
                () -> new UpdateUserData(coroutineContext, diaryRepository, noteCache),
                new ManagePromotions(coroutineContext, dataRepository, tokenRepository), getHomeBanners,
                getBonusScreen);
    }

    @Provides
    @IntoMap
    @ViewModelKey(AuthViewModel.class)
    static ViewModel authViewModel(GetUser getUser, AuthorizeLogIn authorizeLogIn) {
        return new AuthViewModel(getUser, authorizeLogIn);
    }

    /**
     * GetMoodMonthSnapshot is built for each view model over LocalSource; it is the view model's
     * only dependency.
     */
    @Provides
    @IntoMap
    @ViewModelKey(MoodViewModel.class)
    static ViewModel moodViewModel(CoroutineContext coroutineContext, LocalSource localSource) {
        return new MoodViewModel(new GetMoodMonthSnapshot(coroutineContext, localSource));
    }

    /**
     * GetCategory and ChangeCategoryView are built here and share the one injected CategoryRepo,
     * while CategoryDiaryMetaDataUseCase arrives ready-made from the graph.
     */
    @Provides
    @IntoMap
    @ViewModelKey(unnamed.CategoryViewModel.class)
    static ViewModel categoryViewModel(CoroutineContext coroutineContext, ExceptionTransformer exceptionTransformer,
            unnamed.CategoryRepo categoryRepo, unnamed.CategoryDiaryMetaDataUseCase getCategoryDiaryMetaData) {
        return new unnamed.CategoryViewModel(new unnamed.GetCategory(coroutineContext, exceptionTransformer, categoryRepo),
                getCategoryDiaryMetaData, new unnamed.ChangeCategoryView(coroutineContext, exceptionTransformer, categoryRepo));
    }

    /** The edit-category screen's (its use cases over the category, cover and category sticker repositories). */
    @Provides
    @IntoMap
    @ViewModelKey(unnamed.EditCategoryViewModel.class)
    static ViewModel editCategoryViewModel(CoroutineContext coroutineContext, ExceptionTransformer exceptionTransformer,
            GetProState getProState, unnamed.CategoryRepo categoryRepo, unnamed.SaveCategoryUseCase saveCategory,
            unnamed.DataSyncScheduleRepository dataSyncScheduleRepository, unnamed.ContentRepository coverRepo,
            unnamed.RecordDao stickerRepo) {
        // coverRepo is the injected ContentRepository and stickerRepo the injected RecordDao.
        // LoadRepoItemUseCase and GetFirstCategoryCover read coverRepo, while the other six
        // repository-backed use cases here read stickerRepo. GetCategory and DeleteCategoryUseCase
        // use CategoryRepo, and only the delete also takes DataSyncScheduleRepository.
        return new unnamed.EditCategoryViewModel(getProState,
                new unnamed.GetCategory(coroutineContext, exceptionTransformer, categoryRepo), saveCategory,
                new unnamed.DeleteCategoryUseCase(coroutineContext, exceptionTransformer, categoryRepo, dataSyncScheduleRepository),
                new unnamed.LoadRepoItemUseCase(coverRepo), new unnamed.ParamQueryUseCase(stickerRepo),
                new unnamed.GetFirstCategoryCover(coverRepo), new unnamed.EnsureFirstCategoryStickerPage(coroutineContext, stickerRepo),
                new unnamed.GetHistoryCategoryStickersUseCase(coroutineContext, stickerRepo),
                new unnamed.SetHistoryCategoryStickersUseCase(coroutineContext, stickerRepo),
                new unnamed.GetDeviceCategoryStickersUseCase(coroutineContext, stickerRepo),
                new unnamed.SetDeviceCategoryStickersUseCase(coroutineContext, stickerRepo));
    }

    /**
     * FrameRepository and NoteRepository arrive as Providers, so they are resolved only when
     * BonusViewModel calls get() on them. LoadStatusUseCase is built here from UserRepository.
     */
    @Provides
    @IntoMap
    @ViewModelKey(BonusViewModel.class)
    static ViewModel bonusViewModel(GetProState getProState, UserRepository userRepository,
            BonusRepository bonusRepository, GetBonusScreen getBonusScreen, Provider<FrameRepository> frameRepository,
            Provider<NoteRepository> noteRepository, TryToRefreshUserProperty tryToRefreshUserProperty) {
        return new BonusViewModel(getProState, new LoadStatusUseCase(userRepository), bonusRepository, getBonusScreen,
                frameRepository, noteRepository, tryToRefreshUserProperty);
    }

    /**
     * AddOrUpdateMood and DeleteMoodUseCase take DataSyncScheduleRepository alongside LocalSource,
     * while GetMoods takes LocalSource only.
     */
    @Provides
    @IntoMap
    @ViewModelKey(com.dornenex.toxx.presentation.mood.MoodListViewModel.class)
    static ViewModel moodListViewModel(CoroutineContext coroutineContext, LocalSource localSource,
            unnamed.DataSyncScheduleRepository dataSyncScheduleRepository) {
        return new com.dornenex.toxx.presentation.mood.MoodListViewModel(new unnamed.GetMoods(localSource),
                new unnamed.AddOrUpdateMood(coroutineContext, localSource, dataSyncScheduleRepository),
                new unnamed.DeleteMoodUseCase(coroutineContext, localSource, dataSyncScheduleRepository));
    }

    @Provides
    @IntoMap
    @ViewModelKey(com.dornenex.toxx.presentation.mood.MoodCalendarViewModel.class)
    static ViewModel moodCalendarViewModel(LocalSource localSource) {
        // Only GetMoods is supplied, so this view model receives no use case that writes moods.
        return new com.dornenex.toxx.presentation.mood.MoodCalendarViewModel(new unnamed.GetMoods(localSource));
    }

    /**
     * TryToPostBonusTask wraps the PostBonusTask from StartModule. That binding is unscoped, so
     * each ChangeMoodViewModel gets its own PostBonusTask and GetBonusScreen. AddOrUpdateMood is
     * built here as a separate instance from the mood-list entry's.
     */
    @Provides
    @IntoMap
    @ViewModelKey(com.dornenex.toxx.presentation.mood.ChangeMoodViewModel.class)
    static ViewModel changeMoodViewModel(CoroutineContext coroutineContext, LocalSource localSource,
            unnamed.DataSyncScheduleRepository dataSyncScheduleRepository, unnamed.PostBonusTask postBonusTask) {
        return new com.dornenex.toxx.presentation.mood.ChangeMoodViewModel(
                new unnamed.GetMoodImageCategorySource(localSource), new unnamed.GetMoodImageSource(localSource),
                new unnamed.AddOrUpdateMood(coroutineContext, localSource, dataSyncScheduleRepository),
                new unnamed.UpdateMood(coroutineContext, localSource, dataSyncScheduleRepository),
                new unnamed.TryToPostBonusTask(coroutineContext, dataSyncScheduleRepository, postBonusTask));
    }

    @Provides
    @IntoMap
    @ViewModelKey(unnamed.ProViewModel.class)
    static ViewModel proViewModel(CoroutineContext coroutineContext, ExceptionTransformer exceptionTransformer,
            GetUser getUser, GetProState getProState, UpdateProState updateProState,
            unnamed.AccountRepository accountRepository) {
        // RequestProProduct is built here from AccountRepository, while GetUser, GetProState and
        // UpdateProState are injected.
        return new unnamed.ProViewModel(getUser, getProState, updateProState,
                new unnamed.RequestProProduct(coroutineContext, exceptionTransformer, accountRepository));
    }

    @Provides
    @IntoMap
    @ViewModelKey(com.dornenex.toxx.presentation.settings.FeedbackViewModel.class)
    static ViewModel feedbackViewModel(unnamed.SendFeedback sendFeedback) {
        return new com.dornenex.toxx.presentation.settings.FeedbackViewModel(sendFeedback);
    }

    @Provides
    @IntoMap
    @ViewModelKey(unnamed.SaveViewModel.class)
    static ViewModel saveViewModel(Application application, CoroutineContext coroutineContext,
            ExceptionTransformer exceptionTransformer, DiaryRepository diaryRepository, NoteCache noteCache,
            unnamed.CategoryRepo categoryRepo, unnamed.DataSyncScheduleRepository dataSyncScheduleRepository) {
        // DeleteDiary, DeleteNote and the two favorite updates also take
        // DataSyncScheduleRepository, whereas GetDiaryMetaData and HasAnyCategoryUseCase do not.
        return new unnamed.SaveViewModel(application,
                new unnamed.GetDiaryMetaData(coroutineContext, exceptionTransformer, diaryRepository, noteCache),
                new unnamed.DeleteDiary(coroutineContext, exceptionTransformer, diaryRepository, dataSyncScheduleRepository),
                new unnamed.DeleteNote(coroutineContext, exceptionTransformer, noteCache, dataSyncScheduleRepository),
                new com.dornenex.toxx.domain.usecases.diary.UpdateDiaryFavorite(coroutineContext, exceptionTransformer,
                        diaryRepository, dataSyncScheduleRepository),
                new unnamed.UpdateNoteFavorite(coroutineContext, exceptionTransformer, noteCache, dataSyncScheduleRepository),
                new unnamed.HasAnyCategoryUseCase(coroutineContext, categoryRepo));
    }

    @Provides
    @IntoMap
    @ViewModelKey(unnamed.NoteViewModel.class)
    static ViewModel noteViewModel(Application application, CoroutineContext coroutineContext, GetUser getUser,
            UpdateProState updateProState, FrameRepository frameRepository, StickerRepository stickerRepository,
            ContentRepository contentRepository, RecordDao recordDao, TimerStyleRepo timerStyleRepo,
            ExplorerRepository explorerRepository, LocalSource localSource, NoteRepository noteRepository,
            BonusRepository bonusRepository, NoteCache noteCache, unnamed.CategoryRepo categoryRepo,
            unnamed.DataSyncScheduleRepository dataSyncScheduleRepository, unnamed.PostBonusTask postBonusTask) {
        // HasCacheNote and ClearCacheNote are new instances over the same NoteCache that
        // MainViewModel's copies use. CreateNote, UpdateNote and TryToPostBonusTask take
        // DataSyncScheduleRepository, and CreateNote also reads CategoryRepo. GoProInvalidateCache
        // gets the same ten repositories in the same order as elsewhere.
        return new unnamed.NoteViewModel(application, getUser, updateProState,
                new GoProInvalidateCache(coroutineContext, frameRepository, stickerRepository, contentRepository,
                        recordDao, timerStyleRepo, explorerRepository, localSource, noteRepository, bonusRepository),
                noteRepository, new unnamed.FontDetailLoader(coroutineContext, frameRepository),
                new unnamed.GetNoteBrushDetail(noteRepository), new unnamed.GetNote(coroutineContext, noteCache),
                new unnamed.CreateNote(coroutineContext, noteCache, categoryRepo, dataSyncScheduleRepository),
                new unnamed.UpdateNote(coroutineContext, noteCache, dataSyncScheduleRepository),
                new unnamed.SaveCacheNote(coroutineContext, noteCache),
                new com.dornenex.toxx.domain.usecases.note.GetCachedNoteId(coroutineContext, noteCache),
                new HasCacheNote(coroutineContext, noteCache), new ClearCacheNote(coroutineContext, noteCache),
                new unnamed.TryToPostBonusTask(coroutineContext, dataSyncScheduleRepository, postBonusTask));
    }

    @Provides
    @IntoMap
    @ViewModelKey(unnamed.UserProfileViewModel.class)
    static ViewModel userProfileViewModel(CoroutineContext coroutineContext, ExceptionTransformer exceptionTransformer,
            GetUser getUser, GetProState getProState, UserRepository userRepository, TokenRepository tokenRepository,
            unnamed.ChangeAvatarRepository changeAvatarRepository, FrameRepository frameRepository,
            StickerRepository stickerRepository, ContentRepository contentRepository, RecordDao recordDao,
            TimerStyleRepo timerStyleRepo, ExplorerRepository explorerRepository, LocalSource localSource,
            NoteRepository noteRepository, BonusRepository bonusRepository, DiaryRepository diaryRepository,
            unnamed.CategoryRepo categoryRepo, unnamed.StickerDao timerRepository, NoteCache noteCache,
            TryToRefreshUserProperty tryToRefreshUserProperty, GetBonusScreen getBonusScreen) {
        // Built once so that LogOut and DeleteAccountUseCase below receive the same instance.
        InvalidateCache invalidateCache = new InvalidateCache(coroutineContext, frameRepository, stickerRepository,
                contentRepository, recordDao, timerStyleRepo, explorerRepository, localSource, noteRepository,
                bonusRepository);
        // UpdateNickname and LogOut both use the singleton TokenRepository. UseDefaultAvatar and
        // ChangeAvatar share the one ChangeAvatarRepository injected here, which NetworkModule
        // provides unscoped, so this view model gets its own. timerRepository is the injected
        // StickerDao and is passed only to DeleteAccountUseCase.
        return new unnamed.UserProfileViewModel(getUser, getProState,
                new unnamed.UpdateNickname(coroutineContext, exceptionTransformer, userRepository, tokenRepository),
                new unnamed.UseDefaultAvatar(coroutineContext, exceptionTransformer, userRepository, changeAvatarRepository),
                new unnamed.ChangeAvatar(coroutineContext, exceptionTransformer, userRepository, changeAvatarRepository),
                new unnamed.LogOut(coroutineContext, exceptionTransformer, userRepository, tokenRepository, invalidateCache),
                new unnamed.DeleteAccountUseCase(coroutineContext, exceptionTransformer, userRepository, tokenRepository,
                        invalidateCache, diaryRepository, categoryRepo, timerRepository, localSource, noteCache,
                        tryToRefreshUserProperty, getBonusScreen, noteRepository, stickerRepository));
    }

    /**
     * The largest entry: frame and font use cases read FrameRepository, sticker use cases read
     * StickerRepository, and diary use cases read DiaryRepository. CreateDiaryUseCase is the only
     * diary use case injected ready-made; the rest are built here.
     */
    @Provides
    @IntoMap
    @ViewModelKey(unnamed.WorkViewModel.class)
    static ViewModel workViewModel(CoroutineContext coroutineContext, ExceptionTransformer exceptionTransformer,
            GetUser getUser, UpdateProState updateProState, FrameRepository frameRepository,
            unnamed.StickerRepository stickerRepository, DiaryRepository diaryRepository,
            unnamed.DataSyncScheduleRepository dataSyncScheduleRepository, unnamed.CreateDiaryUseCase createDiary,
            ContentRepository contentRepository, RecordDao recordDao, TimerStyleRepo timerStyleRepo,
            ExplorerRepository explorerRepository, LocalSource localSource, NoteRepository noteRepository,
            BonusRepository bonusRepository, DataRepository dataRepository, TokenRepository tokenRepository,
            unnamed.PostBonusTask postBonusTask) {
        // ManagePromotions is built again with DataRepository and TokenRepository, as in
        // MainViewModel but as a separate instance. UpdateDiaryUseCase and TryToPostBonusTask take
        // DataSyncScheduleRepository, and TryToPostBonusTask wraps this view model's own
        // PostBonusTask.
        return new unnamed.WorkViewModel(getUser, updateProState, new unnamed.GetFrameCategorySource(frameRepository),
                new unnamed.ItemQueryUseCase(frameRepository),
                new unnamed.DownloadStatusUseCase(coroutineContext, exceptionTransformer, frameRepository),
                new unnamed.GetStickerCategorySource(stickerRepository),
                new unnamed.GetStickerCategory(coroutineContext, stickerRepository),
                new unnamed.GetStickerImageContent(coroutineContext, stickerRepository),
                new unnamed.GetHistoryStickers(coroutineContext, stickerRepository),
                new unnamed.SetHistoryStickers(coroutineContext, stickerRepository),
                new unnamed.RepoQueryFunction(frameRepository),
                new unnamed.DownloadQueueUseCase(coroutineContext, exceptionTransformer, frameRepository),
                new unnamed.FontDetailLoader(coroutineContext, frameRepository),
                new GoProInvalidateCache(coroutineContext, frameRepository, stickerRepository, contentRepository,
                        recordDao, timerStyleRepo, explorerRepository, localSource, noteRepository, bonusRepository),
                new unnamed.GetDiary(coroutineContext, exceptionTransformer, diaryRepository, frameRepository), createDiary,
                new unnamed.UpdateDiaryUseCase(coroutineContext, exceptionTransformer, diaryRepository,
                        dataSyncScheduleRepository),
                new unnamed.SaveCacheDiary(coroutineContext, diaryRepository),
                new unnamed.GetCachedDiaryId(coroutineContext, diaryRepository),
                new HasCacheDiary(coroutineContext, diaryRepository),
                new unnamed.ClearDiaryCacheUseCase(coroutineContext, diaryRepository),
                new ManagePromotions(coroutineContext, dataRepository, tokenRepository),
                new unnamed.TryToPostBonusTask(coroutineContext, dataSyncScheduleRepository, postBonusTask));
    }

    @Provides
    @IntoMap
    @ViewModelKey(com.dornenex.toxx.presentation.work.ChangeDiaryCategoryViewModel.class)
    static ViewModel changeDiaryCategoryViewModel(CoroutineContext coroutineContext,
            ExceptionTransformer exceptionTransformer, DiaryRepository diaryRepository, NoteCache noteCache,
            GetAllCategoriesUseCase getAllCategories, unnamed.ChangeDiaryCategory changeDiaryCategory,
            unnamed.CategoryRepo categoryRepo, unnamed.DataSyncScheduleRepository dataSyncScheduleRepository) {
        // Diary category changes come from the injected ChangeDiaryCategory, while note category
        // changes use ChangeNoteCategoryUseCase, built here with NoteCache, CategoryRepo and
        // DataSyncScheduleRepository.
        return new com.dornenex.toxx.presentation.work.ChangeDiaryCategoryViewModel(getAllCategories,
                new unnamed.GetDiaryMetaData(coroutineContext, exceptionTransformer, diaryRepository, noteCache),
                changeDiaryCategory, new unnamed.ChangeNoteCategoryUseCase(coroutineContext, exceptionTransformer,
                        noteCache, categoryRepo, dataSyncScheduleRepository));
    }

    @Provides
    @IntoMap
    @ViewModelKey(unnamed.ImagePickViewModel.class)
    static ViewModel imagePickViewModel(unnamed.DeviceImageRepository deviceImageRepository) {
        return new unnamed.ImagePickViewModel(deviceImageRepository);
    }

    /**
     * Like the single-image picker above, this entry depends only on DeviceImageRepository.
     */
    @Provides
    @IntoMap
    @ViewModelKey(unnamed.PickMultipleImagesViewModel.class)
    static ViewModel pickMultipleImagesViewModel(unnamed.DeviceImageRepository deviceImageRepository) {
        return new unnamed.PickMultipleImagesViewModel(deviceImageRepository);
    }

    @Provides
    @IntoMap
    @ViewModelKey(com.dornenex.toxx.presentation.third.MoneyViewModel.class)
    static ViewModel moneyViewModel(CoroutineContext coroutineContext, ExceptionTransformer exceptionTransformer,
            unnamed.AccountRepository accountRepository, TokenRepository tokenRepository) {
        // RequestPaymentConfig and CreateOrder both use AccountRepository; only CreateOrder also
        // takes TokenRepository.
        return new com.dornenex.toxx.presentation.third.MoneyViewModel(
                new unnamed.RequestPaymentConfig(coroutineContext, exceptionTransformer, accountRepository),
                new com.dornenex.toxx.domain.usecases.payment.CreateOrder(coroutineContext, exceptionTransformer,
                        accountRepository, tokenRepository));
    }

    @Provides
    @IntoMap
    @ViewModelKey(unnamed.FontManagerViewModel.class)
    static ViewModel fontManagerViewModel(CoroutineContext coroutineContext, ExceptionTransformer exceptionTransformer,
            FrameRepository frameRepository) {
        // RepoQueryFunction and DownloadQueueUseCase are built the same way in the WorkViewModel
        // entry from FrameRepository, but each view model gets separate instances.
        return new unnamed.FontManagerViewModel(new unnamed.RepoQueryFunction(frameRepository),
                new unnamed.DownloadQueueUseCase(coroutineContext, exceptionTransformer, frameRepository),
                new unnamed.DeleteFontDetailUseCase(coroutineContext, exceptionTransformer, frameRepository),
                new unnamed.IsFontCachedUseCase(frameRepository));
    }

    @Provides
    @IntoMap
    @ViewModelKey(unnamed.TimerListViewModel2.class)
    static ViewModel noteFrameListViewModel(NoteRepository noteRepository) {
        return new unnamed.TimerListViewModel2(noteRepository);
    }

    @Provides
    @IntoMap
    @ViewModelKey(unnamed.NoteStickerShopViewModel.class)
    static ViewModel noteStickerShopViewModel(CoroutineContext coroutineContext, NoteRepository noteRepository,
            GetUser getUser, UpdateProState updateProState, FrameRepository frameRepository,
            StickerRepository stickerRepository, ContentRepository contentRepository, RecordDao recordDao,
            TimerStyleRepo timerStyleRepo, ExplorerRepository explorerRepository, LocalSource localSource,
            BonusRepository bonusRepository) {
        // NoteRepository is passed to the view model directly and also, as the ninth repository,
        // into GoProInvalidateCache.
        return new unnamed.NoteStickerShopViewModel(noteRepository, getUser, updateProState,
                new GoProInvalidateCache(coroutineContext, frameRepository, stickerRepository, contentRepository,
                        recordDao, timerStyleRepo, explorerRepository, localSource, noteRepository, bonusRepository));
    }

    // The work sticker shop (WorkStickerShopActivity)
    @Provides
    @IntoMap
    @ViewModelKey(unnamed.WorkStickerShopViewModel.class)
    static ViewModel workStickerShopViewModel(CoroutineContext coroutineContext, GetUser getUser,
            UpdateProState updateProState, FrameRepository frameRepository, StickerRepository stickerRepository,
            ContentRepository contentRepository, RecordDao recordDao, TimerStyleRepo timerStyleRepo,
            ExplorerRepository explorerRepository, LocalSource localSource, NoteRepository noteRepository,
            BonusRepository bonusRepository) {
        // Same shape as the note sticker shop entry, except the view model receives
        // StickerRepository first. NoteRepository goes only into GoProInvalidateCache.
        return new unnamed.WorkStickerShopViewModel(stickerRepository, getUser, updateProState,
                new GoProInvalidateCache(coroutineContext, frameRepository, stickerRepository, contentRepository,
                        recordDao, timerStyleRepo, explorerRepository, localSource, noteRepository, bonusRepository));
    }
}
