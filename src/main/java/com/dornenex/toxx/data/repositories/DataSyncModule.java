/*
 * Dagger provider methods that build the cloud sync repository and the use cases around it. Each
 * use case gets the injected CoroutineContext and the DataSyncRepo returned by dataSyncRepo. None
 * of these methods is scoped, so every injection builds a new instance. The schedule repository
 * built here goes into SyncDownloadAsyncUpload together with an ExceptionTransformer.
 */
package com.dornenex.toxx.data.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornenex.toxx.data.data.ArticleData;
import com.dornenex.toxx.data.data.DiaryMetaDataData;
import com.dornenex.toxx.data.db.ToxxEternalDatabase;

import androidx.annotation.Nullable;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import kotlin.coroutines.CoroutineContext;
import retrofit2.Retrofit;
import unnamed.ArticleFrameMapper;
import unnamed.CharCount;
import unnamed.CloudSyncScheduler;
import unnamed.DataSyncScheduleRepository;
import unnamed.DataSyncRepo;
import unnamed.DataSyncRepoImpl;
import unnamed.DeleteCategoryFromServer;
import unnamed.DeleteDiaryFromServer;
import unnamed.DeleteMoodFromServer;
import unnamed.DeleteNoteFromServerUseCase;
import unnamed.DeleteTimerFromServer;
import unnamed.DiaryMetaDataMapper;
import unnamed.DiaryUploadApi;
import unnamed.DownloadFromServer;
import unnamed.HijackedRequest;
import unnamed.Mapper;
import unnamed.PinTimerOnServer;
import unnamed.UploadMoodData;
import unnamed.UploadNecessaryData;
import unnamed.UploadTimerData;

import unnamed.SyncDownloadAsyncUpload;
import unnamed.ExceptionTransformer;
/**
 * Cloud sync: DataSyncRepoImpl and the use cases the sync workers run.
 */
@Module
public abstract class DataSyncModule {

    /**
     * The database, the char count calculator and both mappers arrive as dagger Lazy handles, so
     * each is created only when get is first called on it.
     */
    @Provides
    static DataSyncRepo dataSyncRepo(Context context, SharedPreferences preferences, Retrofit retrofit,
            DiaryUploadApi uploadApi, Lazy<ToxxEternalDatabase> database, Lazy<CharCount.Calculator> charCountCalculator,
            Lazy<DiaryMetaDataMapper> metaDataMapper, Lazy<ArticleFrameMapper> articleMapper) {
        return new DataSyncRepoImpl(context, preferences, retrofit, uploadApi, database, charCountCalculator,
                metaDataMapper, articleMapper);
    }

    /** No build supplies an override of the store's answers: the server and the app's own checks decide. */
    @Provides
    @Nullable
    static HijackedRequest hijackedRequest() {
        // Dagger accepts null from a @Nullable provider; every injection site must also accept
        // null, and a Lazy<HijackedRequest> yields null from get.
        return null;
    }

    /**
     * The delete use cases differ only in the class they build; each takes the same context and
     * repository.
     */
    @Provides
    static DeleteNoteFromServerUseCase deleteNote(CoroutineContext context, DataSyncRepo repo) {
        return new DeleteNoteFromServerUseCase(context, repo);
    }

    @Provides
    static DeleteDiaryFromServer deleteDiary(CoroutineContext context, DataSyncRepo repo) {
        return new DeleteDiaryFromServer(context, repo);
    }

    @Provides
    static DeleteCategoryFromServer deleteCategory(CoroutineContext context, DataSyncRepo repo) {
        return new DeleteCategoryFromServer(context, repo);
    }

    @Provides
    static DeleteTimerFromServer deleteTimer(CoroutineContext context, DataSyncRepo repo) {
        return new DeleteTimerFromServer(context, repo);
    }

    @Provides
    static DeleteMoodFromServer deleteMood(CoroutineContext context, DataSyncRepo repo) {
        return new DeleteMoodFromServer(context, repo);
    }

    @Provides
    static PinTimerOnServer pinTimer(CoroutineContext context, DataSyncRepo repo) {
        return new PinTimerOnServer(context, repo);
    }

    @Provides
    static DataSyncScheduleRepository dataSyncScheduler(Context context, SharedPreferences preferences) {
        // Binds CloudSyncScheduler to the DataSyncScheduleRepository type. RepositoryModule's
        // diary and category use cases receive it through that type.
        return new CloudSyncScheduler(context, preferences);
    }

    @Provides
    static UploadTimerData uploadTimers(CoroutineContext context, DataSyncRepo repo) {
        return new UploadTimerData(context, repo);
    }

    @Provides
    static UploadMoodData uploadMoods(CoroutineContext context, DataSyncRepo repo) {
        return new UploadMoodData(context, repo);
    }

    @Provides
    static UploadNecessaryData uploadNecessaryData(CoroutineContext context, DataSyncRepo repo) {
        return new UploadNecessaryData(context, repo);
    }

    @Provides
    static DownloadFromServer downloadFromServer(CoroutineContext context, DataSyncRepo repo) {
        return new DownloadFromServer(context, repo);
    }

    @Provides
    static SyncDownloadAsyncUpload syncDownloadAsyncUpload(CoroutineContext context, ExceptionTransformer exceptionTransformer,
            DataSyncRepo repo, DataSyncScheduleRepository scheduleRepository) {
        // The only provider here that also takes the ExceptionTransformer and the schedule
        // repository.
        return new SyncDownloadAsyncUpload(context, exceptionTransformer, repo, scheduleRepository);
    }
}
