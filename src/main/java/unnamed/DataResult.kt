/*
 * A sealed result type that holds either a value (Success) or a Throwable (Failure). Each case
 * overrides toString, equals and hashCode, so results compare by their content.
 */
package unnamed

sealed class DataResult<out R> {
    /**
     * Equality and hash go by data alone, so two Successes with equal data are equal. Null data
     * hashes to 0 through Kotlin's nullable hashCode.
     */
    class Success<out T>(val data: T) : DataResult<T>() {
        override fun toString(): String {
            return "Success(data=$data)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }
    }

    class Failure(val exception: Throwable) : DataResult<Nothing>() {
        /**
         * This constructor wraps the text in a new IllegalStateException. Throwable keeps identity
         * equality, so two Failures built from the same string are not equal.
         */
        constructor(s: String) : this(IllegalStateException(s))

        override fun toString(): String {
            return "Rot(exception=$exception)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (exception != other.exception) return false

            return true
        }

        override fun hashCode(): Int {
            return exception.hashCode()
        }
    }

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Failure -> "Rot[exception=$exception]"
        }
    }
}
