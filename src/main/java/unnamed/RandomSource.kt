/*
 * Defines a random-number source with an unbounded and a bounded integer draw. Its companion
 * object is itself a source that forwards both draws to one shared instance from RandomProvider.
 */
package unnamed

import java.io.Serializable

abstract class RandomSource {

    abstract fun nextInt(): Int

    abstract fun nextIntBelow(bound: Int): Int

    companion object Default : RandomSource(), Serializable {
        val defaultSource: RandomSource = RandomProvider.default()

        override fun nextInt() = defaultSource.nextInt()

        override fun nextIntBelow(bound: Int): Int = defaultSource.nextIntBelow(bound)

        // Serialized through a proxy so that deserialization yields this same instance
        private fun writeReplace(): Any = SerializedDefaultRandomSource

        private object SerializedDefaultRandomSource : Serializable {

            private fun readResolve(): Any = RandomSource
        }
    }
}
