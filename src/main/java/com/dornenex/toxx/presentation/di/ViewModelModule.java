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
import unnamed.GetExplorerEntriesUseCase;
import com.dornenex.toxx.presentation.third.AuthViewModel;
import unnamed.AuthorizeLogIn;
import unnamed.GetUser;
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

    @Multibinds
    abstract Map<Class<? extends ViewModel>, ViewModel> viewModels();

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

    @Provides
    @IntoMap
    @ViewModelKey(TimerEditViewModel.class)
    static ViewModel timerEditViewModel(GetTimer getTimer, AddOrUpdateTimer addOrUpdateTimer, DeleteTimer deleteTimer,
            PinTimer pinTimer) {
        return new TimerEditViewModel(getTimer, addOrUpdateTimer, deleteTimer, pinTimer);
    }

    @Provides
    @IntoMap
    @ViewModelKey(TimerListViewModel.class)
    static ViewModel timerListViewModel(GetTimers getTimers, GetTimerStyleDetail getTimerStyleDetail,
            DeleteTimer deleteTimer, PinTimer pinTimer, ChangeTimerOrder changeTimerOrder,
            IsUsingInMemoryDatabase isUsingInMemoryDatabase) {
        return new TimerListViewModel(getTimers, getTimerStyleDetail, deleteTimer, pinTimer, changeTimerOrder,
                isUsingInMemoryDatabase);
    }

    @Provides
    @IntoMap
    @ViewModelKey(ExplorerViewModel.class)
    static ViewModel explorerViewModel(GetExplorerEntriesUseCase getExplorerEntries) {
        return new ExplorerViewModel(getExplorerEntries);
    }

    @Provides
    @IntoMap
    @ViewModelKey(AuthViewModel.class)
    static ViewModel authViewModel(GetUser getUser, AuthorizeLogIn authorizeLogIn) {
        return new AuthViewModel(getUser, authorizeLogIn);
    }

    @Provides
    @IntoMap
    @ViewModelKey(BonusViewModel.class)
    static ViewModel bonusViewModel(GetProState getProState, UserRepository userRepository,
            BonusRepository bonusRepository, GetBonusScreen getBonusScreen, Provider<FrameRepository> frameRepository,
            Provider<NoteRepository> noteRepository, TryToRefreshUserProperty tryToRefreshUserProperty) {
        return new BonusViewModel(getProState, new LoadStatusUseCase(userRepository), bonusRepository, getBonusScreen,
                frameRepository, noteRepository, tryToRefreshUserProperty);
    }
}
