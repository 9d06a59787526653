package com.dornenex.toxx.data.repositories

import android.content.Context
import android.content.SharedPreferences
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import kotlinx.coroutines.sync.Mutex

/**
 * Sends one-off sync requests to the server by id; every method wraps a single DataSyncApi call in
 * callApi, so all share the same call handling.
 */
class DataSyncRepoImpl(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val retrofit: ServiceContainer,
    private val uploadOfficer: UploadOfficer,
    private val eternalDatabase: Lazy<ToxxEternalDatabase>,
    private val charCountCalculator: Lazy<CharCount.Calculator>,
    private val metaDataMapper: Lazy<MetaDataMapper>,
    private val articleMapper: Lazy<ArticleMapper>,
) : DataSyncRepo {
    private val mutex = Mutex()

    /**
     * These methods change only server data; no local database row is read or written here.
     */
    override suspend fun deleteNote(id: Long) {
        callApi {
            retrofit.service(DataSyncApi::class.java)
                .deleteNote(id)
        }
    }

    override suspend fun deleteDiary(id: Long) {
        callApi {
            retrofit.service(DataSyncApi::class.java)
                .deleteDiary(id)
        }
    }

    override suspend fun deleteCategory(id: Long) {
        callApi {
            retrofit.service(DataSyncApi::class.java)
                .deleteCategory(id)
        }
    }

    override suspend fun deleteServerTimer(id: Long) {
        callApi {
            retrofit.service(DataSyncApi::class.java)
                .deleteTimer(id)
        }
    }

    override suspend fun deleteServerMood(id: Long) {
        callApi {
            retrofit.service(DataSyncApi::class.java)
                .deleteMood(id)
        }
    }

    /**
     * Pinning is sent as its own request and does not return the updated timer.
     */
    override suspend fun pinServerTimer(id: Long) {
        callApi {
            retrofit.service(DataSyncApi::class.java)
                .pinTimer(id)
        }
    }

}
