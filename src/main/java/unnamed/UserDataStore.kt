/*
 * Logs events and stores hashed user data. logEvent forwards to EventLogger only when
 * FeatureChecker allows it. setUserData hashes each trimmed, normalized value, merges it into a
 * comma-separated history per key in UserDataHolder, then hands the whole map as JSON to a
 * background write task. Any Throwable is passed to CrashShield instead of reaching the caller.
 */
package unnamed

import android.content.Context
import android.os.Bundle

internal class UserDataStore {
    private val logger: EventLogger

    internal constructor(context: Context) {
        logger = EventLogger(context, null, null)
    }

    internal constructor(eventLogger: EventLogger) {
        logger = eventLogger
    }

    internal fun logEvent(eventName: String?, parameters: Bundle?) {
        if (FeatureChecker.isLoggingEnabled()) {
            // The second logger argument is always null here.
            logger.logEvent(eventName, null, parameters)
        }
    }

    companion object {
        @JvmStatic
        fun setUserData(udMap: Map<String, String>) {
            // When CrashShield reports the holder class, the call returns without touching the
            // stored data.
            if (CrashShield.isObjectCrashing(UserDataHolder::class.java)) {
                return
            }
            try {
                // The store is initialized lazily on first use, before any hashes are read.
                if (!UserDataHolder.initialized.get()) {
                    UserDataHolder.initStore()
                }
                for ((key, value) in udMap) {
                    // Trimming removes every character up to and including the space. Values are
                    // normalized per key before hashing, so equal inputs give equal hashes.
                    val hashedValue = Utility.hash(UserDataHolder.normalizeData(key, value.trim { it <= ' ' }))
                    val hashedUserData = UserDataHolder.hashedUserData
                    if (hashedUserData.containsKey(key)) {
                        val previous = hashedUserData[key]
                        // A key that maps to null gives an empty array, so only the new hash is
                        // stored.
                        val previousHashes = previous?.split(",".toRegex())?.toTypedArray() ?: arrayOf()
                        val hashSet = mutableSetOf(*previousHashes)
                        // A value already recorded for the key is skipped, so nothing is
                        // duplicated.
                        if (hashSet.contains(hashedValue)) {
                            continue
                        }
                        val builder = StringBuilder()
                        if (previousHashes.isNotEmpty()) {
                            // at most five values are kept per key; the oldest one is dropped
                            if (previousHashes.size >= 5) {
                                // For example, "a,b,c,d,e" plus a new hash f becomes "b,c,d,e,f".
                                for (i in 1 until 5) {
                                    builder.append(previousHashes[i])
                                    builder.append(",")
                                }
                                builder.append(hashedValue)
                                hashSet.remove(previousHashes[0])
                            } else {
                                builder.append(previous)
                                builder.append(",")
                                builder.append(hashedValue)
                            }
                        } else {
                            builder.append(hashedValue)
                        }
                        UserDataHolder.hashedUserData[key] = builder.toString()
                    } else {
                        // The first value for a new key is stored as a single hash.
                        hashedUserData[key] = hashedValue
                    }
                }
                val store = UserDataHolder
                // The full map is serialized after all keys are merged, so one write covers the
                // whole batch.
                val json = Utility.mapToJson(UserDataHolder.hashedUserData)
                if (CrashShield.isObjectCrashing(store)) {
                    return
                }
                try {
                    // The write runs on the shared executor, so the call returns before the data
                    // is persisted.
                    AppContextProvider.getExecutor().execute(
                        UserDataWriteTask("com.facebook.appevents.UserDataStore.internalUserData", json)
                    )
                } catch (t: Throwable) {
                    CrashShield.handleThrowable(t, store)
                }
            } catch (t: Throwable) {
                CrashShield.handleThrowable(t, UserDataHolder::class.java)
            }
        }
    }
}
