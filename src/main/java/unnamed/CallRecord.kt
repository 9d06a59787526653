/*
 * Holds at most one pending call in a static slot: setAsCurrent stores a record, and
 * findPendingRecord returns it once, only when both callId and requestCode match, then clears the
 * slot.
 */
package unnamed

import android.content.Intent
import java.util.UUID

class CallRecord(val requestCode: Int) {
    val callId: UUID = UUID.randomUUID()

    var intent: Intent? = null

    // Делает этот вызов текущим; возвращает true, если до него уже был текущий вызов
    fun setAsCurrent(): Boolean { return store.setCurrent(this) ?: false }

    class CallRecordStore {
        /**
         * Reads and writes the companion's currentRecord, so every store instance shares one slot.
         */
        var current: CallRecord?
            get() { return currentRecord ?: null }
            set(value) {
                currentRecord = value
            }

        // Заменяет текущий вызов; возвращает true, если до этого он был задан
        @Synchronized
        fun setCurrent(record: CallRecord?): Boolean {
            val previous = current
            current = record
            return previous != null
        }
    }

    companion object {
        private var currentRecord: CallRecord? = null
        private val store = CallRecordStore()

        @JvmStatic
        @Synchronized
        fun findPendingRecord(
            uuid: UUID,
            requestCode: Int
        ): CallRecord? {
            return synchronized(store) {
                store.current?.let {
                    // A mismatch leaves the slot untouched and returns null, while a match is
                    // consumed so a second lookup gets null.
                    if (it.callId == uuid && it.requestCode == requestCode) {
                        store.setCurrent(null)
                        it
                    } else null
                }
            }
        }
    }
}
