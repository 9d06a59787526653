package unnamed

import android.os.CountDownTimer

/**
 * A count-down of [millis] ms that ticks once a second with the whole seconds left.
 */
abstract class SimpleCountDownTimer(millis: Long) : CountDownTimer(millis, 1000L) {
    abstract fun onTimerFinish()

    abstract fun onTimerTick(seconds: Int)

    override fun onTick(millisUntilFinished: Long) {
        onTimerTick((millisUntilFinished / 1000L).toInt())
    }

    override fun onFinish() {
        onTimerFinish()
    }
}
