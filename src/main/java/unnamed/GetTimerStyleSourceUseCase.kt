package unnamed

import javax.inject.Inject

/** The timer styles of one category, a page at a time, through [repo] (TimerStyleViewModel asks it for the source). */
class GetTimerStyleSourceUseCase @Inject constructor(val repo: TimerStyleRepo)
