package unnamed

import javax.inject.Inject

/** The timer style categories, a page at a time, through [repo] (TimerStyleViewModel asks it for the source). */
class GetTimerStyleCategorySourceUseCase @Inject constructor(val repo: TimerStyleRepo)
