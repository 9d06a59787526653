package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style methods: each returns its result, or a suspension marker while the continuation is
 * pending.
 */
public interface DataRepository {
    Object getArchivedTags(Continuation<? super List<TagEntry>> p0);

    Object getRecords(Continuation<? super List<RecordEntry>> p0);

    Object getSessions(Continuation<? super List<SessionEntry>> p0);

    Object getStatistics(Continuation<? super StatisticsEntry> p0);

    Object getTags(Continuation<? super List<TagEntry>> p0);

    Object getActiveTimer(Continuation<? super TimerEntry> p0);

    Object getLatestTimer(Continuation<? super TimerEntry> p0);

    Object saveTags(List<TagEntry> p0, Continuation<? super Unit> p1);

    Object deleteSession(long p0, Continuation<? super Unit> p1);

    Object saveTimer(TimerEntry p0, Continuation<? super Unit> p1);

    Object clearAll(Continuation<? super Unit> p0);
}
