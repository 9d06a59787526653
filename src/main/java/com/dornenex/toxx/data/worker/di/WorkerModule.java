/*
 * Fills a Dagger map from worker class to WorkerFactory and hands it to DaggerAwareWorkerFactory,
 * so a factory can be found by the class of the worker it serves. Most workers take two steps: a
 * static @Provides method builds the worker's own factory type from Providers, then an abstract
 * @Binds @IntoMap @WorkerKey method files that factory under the worker class.
 * DownloadSingleFileWorker's entry is instead a lambda provided straight into the map. The map's
 * values are Providers, so an entry's factory is built only when its Provider is asked. Including
 * DataSyncModule installs its bindings wherever this module goes.
 */
package com.dornenex.toxx.data.worker.di;

import android.content.Context;

import androidx.work.ListenableWorker;

import com.dornenex.toxx.data.repositories.DataSyncModule;
import com.dornenex.toxx.data.worker.DeleteCategoryWorker;
import com.dornenex.toxx.data.worker.DeleteCategoryWorkerFactory;
import com.dornenex.toxx.data.worker.DeleteDiaryWorker;
import com.dornenex.toxx.data.worker.DeleteDiaryWorkerFactory;
import com.dornenex.toxx.data.worker.DeleteMoodWorker;
import com.dornenex.toxx.data.worker.DeleteMoodWorkerFactory;
import com.dornenex.toxx.data.worker.DeleteNoteWorker;
import com.dornenex.toxx.data.worker.DeleteNoteWorkerFactory;
import com.dornenex.toxx.data.worker.DeleteTimerWorker;
import com.dornenex.toxx.data.worker.DeleteTimerWorkerFactory;
import com.dornenex.toxx.data.worker.DownloadSingleFileWorker;
import com.dornenex.toxx.data.worker.DownloadUploadDiaryWorker;
import com.dornenex.toxx.data.worker.DownloadUploadDiaryWorkerFactory;
import com.dornenex.toxx.data.worker.PinTimerWorker;
import com.dornenex.toxx.data.worker.PinTimerWorkerFactory;
import com.dornenex.toxx.data.worker.PostBonusTaskWorker;
import com.dornenex.toxx.data.worker.PostBonusTaskWorkerFactory;
import com.dornenex.toxx.data.worker.TrackGooglePlayPurchaseWorker;
import com.dornenex.toxx.data.worker.TrackGooglePlayPurchaseWorkerFactory;
import com.dornenex.toxx.data.worker.UpdateUserPropertyWorker;
import com.dornenex.toxx.data.worker.UpdateUserPropertyWorkerFactory;
import com.dornenex.toxx.data.worker.UploadMoodWorker;
import com.dornenex.toxx.data.worker.UploadMoodWorkerFactory;
import com.dornenex.toxx.data.worker.UploadTimerWorker;
import com.dornenex.toxx.data.worker.UploadTimerWorkerFactory;

import java.util.Map;

import javax.inject.Provider;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;
import retrofit2.Retrofit;
import unnamed.DeleteCategoryFromServer;
import unnamed.DeleteDiaryFromServer;
import unnamed.DeleteMoodFromServer;
import unnamed.DeleteNoteFromServerUseCase;
import unnamed.DeleteTimerFromServer;
import unnamed.DownloadFromServer;
import unnamed.HijackedRequest;
import unnamed.PinTimerOnServer;
import unnamed.PostBonusTask;
import unnamed.RefreshUserProperty;
import unnamed.TrackGooglePlayPurchaseUseCase;
import unnamed.UploadMoodData;
import unnamed.UploadNecessaryData;
import unnamed.UploadTimerData;
import unnamed.WorkerFactory;

/**
 * The worker map behind DaggerAwareWorkerFactory: one entry (@Binds @IntoMap @WorkerKey) a
 * worker's Factory.
 */
@Module(includes = DataSyncModule.class)
public abstract class WorkerModule {

    /**
     * Declares the map so Dagger can supply it even with no entries; the bindings below fill it.
     */
    @Multibinds
    abstract Map<Class<? extends ListenableWorker>, WorkerFactory> workers();

    /**
     * Dagger hands in the same multibound map with each value wrapped in a Provider, so no worker
     * factory is created here; each is made when its Provider's get() is called.
     */
    @Provides
    static DaggerAwareWorkerFactory workerFactory(Map<Class<? extends ListenableWorker>, Provider<WorkerFactory>> workers) {
        // Unscoped, so each injection of DaggerAwareWorkerFactory builds a new one around a map of
        // the same bindings.
        return new DaggerAwareWorkerFactory(workers);
    }

    /**
     * Takes every dependency as a Provider and passes the Providers on unresolved, so this method
     * itself creates no Context, use case or HijackedRequest.
     */
    @Provides
    static DeleteNoteWorker.DeleteNoteWorkerFactory deleteNoteWorkerFactory(Provider<Context> context, Provider<DeleteNoteFromServerUseCase> useCase,
            Provider<HijackedRequest> hijacker) {
        // Builds a DeleteNoteWorkerFactory from the three Providers and returns what its get()
        // yields; with no scope annotation this runs again on every request for the binding.
        return new DeleteNoteWorkerFactory(context, useCase, hijacker).get();
    }

    @Binds
    @IntoMap
    @WorkerKey(DeleteNoteWorker.class)
    abstract WorkerFactory deleteNoteWorker(DeleteNoteWorker.DeleteNoteWorkerFactory factory);

    /**
     * Same two steps as note deletion with DeleteDiaryFromServer as the use case; the other
     * delete, pin and upload entries differ only in use case and worker class.
     */
    @Provides
    static DeleteDiaryWorker.DeleteDiaryWorkerFactory deleteDiaryWorkerFactory(Provider<Context> context, Provider<DeleteDiaryFromServer> useCase,
            Provider<HijackedRequest> hijacker) {
        return new DeleteDiaryWorkerFactory(context, useCase, hijacker).get();
    }

    /**
     * The key is the only link between this factory and DeleteDiaryWorker in the map, so key and
     * bound type must name the same worker.
     */
    @Binds
    @IntoMap
    @WorkerKey(DeleteDiaryWorker.class)
    abstract WorkerFactory deleteDiaryWorker(DeleteDiaryWorker.DeleteDiaryWorkerFactory factory);

    /**
     * Category deletion, built from DeleteCategoryFromServer.
     */
    @Provides
    static DeleteCategoryWorker.DeleteCategoryWorkerFactory deleteCategoryWorkerFactory(Provider<Context> context, Provider<DeleteCategoryFromServer> useCase,
            Provider<HijackedRequest> hijacker) {
        return new DeleteCategoryWorkerFactory(context, useCase, hijacker).get();
    }

    @Binds
    @IntoMap
    @WorkerKey(DeleteCategoryWorker.class)
    abstract WorkerFactory deleteCategoryWorker(DeleteCategoryWorker.DeleteCategoryWorkerFactory factory);

    /**
     * Timer deletion, built from DeleteTimerFromServer.
     */
    @Provides
    static DeleteTimerWorker.DeleteTimerWorkerFactory deleteTimerWorkerFactory(Provider<Context> context, Provider<DeleteTimerFromServer> useCase,
            Provider<HijackedRequest> hijacker) {
        return new DeleteTimerWorkerFactory(context, useCase, hijacker).get();
    }

    @Binds
    @IntoMap
    @WorkerKey(DeleteTimerWorker.class)
    abstract WorkerFactory deleteTimerWorker(DeleteTimerWorker.DeleteTimerWorkerFactory factory);

    /**
     * Mood deletion, built from DeleteMoodFromServer.
     */
    @Provides
    static DeleteMoodWorker.DeleteMoodWorkerFactory deleteMoodWorkerFactory(Provider<Context> context, Provider<DeleteMoodFromServer> useCase,
            Provider<HijackedRequest> hijacker) {
        return new DeleteMoodWorkerFactory(context, useCase, hijacker).get();
    }

    @Binds
    @IntoMap
    @WorkerKey(DeleteMoodWorker.class)
    abstract WorkerFactory deleteMoodWorker(DeleteMoodWorker.DeleteMoodWorkerFactory factory);

    /**
     * Returns the worker's nested Factory type rather than a type named after the worker, but is
     * built the same way, here from PinTimerWorkerFactory.
     */
    @Provides
    static PinTimerWorker.Factory pinTimerWorkerFactory(Provider<Context> context, Provider<PinTimerOnServer> useCase,
            Provider<HijackedRequest> hijacker) {
        return new PinTimerWorkerFactory(context, useCase, hijacker).get();
    }

    @Binds
    @IntoMap
    @WorkerKey(PinTimerWorker.class)
    abstract WorkerFactory pinTimerWorker(PinTimerWorker.Factory factory);

    /**
     * Timer upload, built from UploadTimerData.
     */
    @Provides
    static UploadTimerWorker.Factory uploadTimerWorkerFactory(Provider<Context> context, Provider<UploadTimerData> useCase,
            Provider<HijackedRequest> hijacker) {
        return new UploadTimerWorkerFactory(context, useCase, hijacker).get();
    }

    @Binds
    @IntoMap
    @WorkerKey(UploadTimerWorker.class)
    abstract WorkerFactory uploadTimerWorker(UploadTimerWorker.Factory factory);

    /**
     * Mood upload, built from UploadMoodData.
     */
    @Provides
    static UploadMoodWorker.Factory uploadMoodWorkerFactory(Provider<Context> context, Provider<UploadMoodData> useCase,
            Provider<HijackedRequest> hijacker) {
        return new UploadMoodWorkerFactory(context, useCase, hijacker).get();
    }

    @Binds
    @IntoMap
    @WorkerKey(UploadMoodWorker.class)
    abstract WorkerFactory uploadMoodWorker(UploadMoodWorker.Factory factory);

    /**
     * The only entry with two use cases: UploadNecessaryData and DownloadFromServer both go to the
     * factory as Providers, upload before download, together with the context and HijackedRequest
     * Providers.
     */
    @Provides
    static DownloadUploadDiaryWorker.DownloadUploadDiaryWorkerFactory downloadUploadDiaryWorkerFactory(
            Provider<Context> context, Provider<UploadNecessaryData> upload, Provider<DownloadFromServer> download,
            Provider<HijackedRequest> hijacker) {
        return new DownloadUploadDiaryWorkerFactory(context, upload, download, hijacker).get();
    }

    @Binds
    @IntoMap
    @WorkerKey(DownloadUploadDiaryWorker.class)
    abstract WorkerFactory downloadUploadDiaryWorker(DownloadUploadDiaryWorker.DownloadUploadDiaryWorkerFactory factory);

    /**
     * This factory and the two after it take only a context and a use case, with no
     * HijackedRequest.
     */
    @Provides
    static PostBonusTaskWorker.Factory postBonusTaskWorkerFactory(Provider<Context> context, Provider<PostBonusTask> useCase) {
        return new PostBonusTaskWorkerFactory(context, useCase).get();
    }

    @Binds
    @IntoMap
    @WorkerKey(PostBonusTaskWorker.class)
    abstract WorkerFactory postBonusTaskWorker(PostBonusTaskWorker.Factory factory);

    /**
     * User property refresh, built from RefreshUserProperty.
     */
    @Provides
    static UpdateUserPropertyWorker.Factory updateUserPropertyWorkerFactory(Provider<Context> context,
            Provider<RefreshUserProperty> useCase) {
        return new UpdateUserPropertyWorkerFactory(context, useCase).get();
    }

    @Binds
    @IntoMap
    @WorkerKey(UpdateUserPropertyWorker.class)
    abstract WorkerFactory updateUserPropertyWorker(UpdateUserPropertyWorker.Factory factory);

    /**
     * Purchase tracking, built from TrackGooglePlayPurchaseUseCase.
     */
    @Provides
    static TrackGooglePlayPurchaseWorker.Factory trackGooglePlayPurchaseWorkerFactory(Provider<Context> context,
            Provider<TrackGooglePlayPurchaseUseCase> useCase) {
        return new TrackGooglePlayPurchaseWorkerFactory(context, useCase).get();
    }

    @Binds
    @IntoMap
    @WorkerKey(TrackGooglePlayPurchaseWorker.class)
    abstract WorkerFactory trackGooglePlayPurchaseWorker(TrackGooglePlayPurchaseWorker.Factory factory);

    /** DownloadSingleFileWorker has no factory of its own: it is built from the app's Retrofit. */
    @Provides
    @IntoMap
    @WorkerKey(DownloadSingleFileWorker.class)
    static WorkerFactory downloadSingleFileWorker(Provider<Context> context, Provider<Retrofit> retrofit) {
        // Context and Retrofit are resolved on each call of the lambda, so every worker built from
        // it gets what those bindings yield at that moment, plus the params the call was given.
        return params -> new DownloadSingleFileWorker(context.get(), params, retrofit.get());
    }
}
