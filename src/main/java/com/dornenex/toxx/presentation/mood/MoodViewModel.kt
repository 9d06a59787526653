package com.dornenex.toxx.presentation.mood

import androidx.collection.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.dornenex.toxx.presentation.BaseViewModel2
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.launch
import unnamed.Event
import unnamed.GetMoodMonthSnapshot
import unnamed.MoodEntity

/**
 * Caches mood days for the months around the selected date. Whenever the selected month
 * changes, that month and the three months before and after it are loaded unless already cached.
 */
class MoodViewModel(
    val getMoodMonthSnapshot: GetMoodMonthSnapshot
) : BaseViewModel2() {
    private val _moodWeeks = MutableLiveData<List<MoodEntity>>()
    val moodWeeks: LiveData<List<MoodEntity>> = _moodWeeks
    val _selectedMonth = MutableLiveData(LocalDate.now())
    val selectedMonth: LiveData<LocalDate> = Transformations.distinctUntilChanged(_selectedMonth)
    private val _loading = MutableLiveData(true)
    val loading: LiveData<Boolean> = Transformations.distinctUntilChanged(_loading)
    private val _events = MutableLiveData<Unit>()
    val events: LiveData<Unit> = _events
    /**
     * Capacity 7 covers the seven months that loadMonthsAround requests: the selected month plus three
     * on each side.
     */
    val loadedMonths = LruCache<YearMonth, Boolean>(7)
    /**
     * 7 × 31 = 217 days, enough for the days of any seven months; a day pushed out takes its
     * month's mark with it, so that month is loaded again.
     */
    val moodsByDate: LruCache<LocalDate, MoodEntity> = object : LruCache<LocalDate, MoodEntity>(7 * 31) {
        override fun entryRemoved(evicted: Boolean, key: LocalDate, oldValue: MoodEntity, newValue: MoodEntity?) {
            if (evicted) loadedMonths.remove(YearMonth.from(key))
        }
    }
    private var currentDate: LocalDate = LocalDate.now()

    /** Fires once months were loaded again (ChangeYearMonthCoroutine, RefreshMoodsCoroutine). */
    val refreshTrigger = MutableLiveData<Event<Unit>>()

    /** Fires with a day once its month's moods are loaded (LoadDayMoodsCoroutine). */
    val selectDateEvent = MutableLiveData<Event<LocalDate>>()

    init {
        // Mapping to YearMonth means moving from the 3rd to the 20th of the same month triggers no
        // reload.
        val selectedYearMonth = Transformations.distinctUntilChanged(
            Transformations.map(selectedMonth) { date -> YearMonth.from(date) }
        )
        // observeForever keeps this chain active without a lifecycle owner, so loads run even when
        // no UI observes.
        selectedYearMonth.observeForever { yearMonth ->
            viewModelScope.launch { loadMonthsAround(yearMonth) }
        }
    }

    /**
     * The selected month loads first, then the months before it, then the months after it.
     */
    suspend fun loadMonthsAround(yearMonth: YearMonth) {
        loadMonthMoods(yearMonth)
        loadMonthMoods(yearMonth.minusMonths(1))
        loadMonthMoods(yearMonth.minusMonths(2))
        loadMonthMoods(yearMonth.minusMonths(3))
        loadMonthMoods(yearMonth.plusMonths(1))
        loadMonthMoods(yearMonth.plusMonths(2))
        loadMonthMoods(yearMonth.plusMonths(3))
        // The mood list puts its month calendar up once the first months are in (LoadingObserver).
        _loading.value = false
    }

    suspend fun loadMonthMoods(month: YearMonth) {
        if (loadedMonths.get(month) == true) return
        // The month is marked before the fetch, so another call for the same month returns early
        // instead of fetching twice.
        loadedMonths.put(month, true)
        for (moodDay in getMoodMonthSnapshot(month)) {
            moodsByDate.put(moodDay.date.toLocalDate(), moodDay)
        }
    }

    /**
     * A mood changed elsewhere: the months already loaded are loaded again, their days' moods
     * dropped first so a deleted mood leaves too.
     */
    fun refreshLoadedMonths() {
        val months = loadedMonths.snapshot().keys
        viewModelScope.launch {
            for (month in months) {
                loadedMonths.remove(month)
                moodsByDate.snapshot().keys.filter { YearMonth.from(it) == month }.forEach { moodsByDate.remove(it) }
                loadMonthMoods(month)
            }
        }
    }
}
