/*
 * Holds the add-or-update and delete use cases and exposes three LiveData streams: all moods taken
 * from the moods flow, plus moods and events, each backed by a MutableLiveData field.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

public final class MoodViewModel3 extends BaseViewModel {
  public final LocalSyncUseCase addOrUpdateMood;

  public final DeleteMoodUseCase deleteMood;

  public final LiveData<List<Mood>> allMoods;

  public final MutableLiveData<List<Mood>> mutableMoods;

  public final LiveData<List<Mood>> moods;

  public final MutableLiveData<Event<Unit>> mutableEvents;

  public final LiveData<Event<Unit>> events;

  public MoodViewModel3(GetMoodsUseCase getMoods, LocalSyncUseCase addOrUpdateMood,
      DeleteMoodUseCase deleteMood) {
    super();
    this.addOrUpdateMood = addOrUpdateMood;
    this.deleteMood = deleteMood;
    // Turns getMoods.moodsFlow into LiveData with the default context and timeout, so the flow is
    // collected while observers are active.
    this.allMoods = ConversionsKt.asLiveData$default(getMoods.moodsFlow, null, 0L, 3);
    this.mutableMoods = new MutableLiveData<List<Mood>>();
    // moods and mutableMoods are the same object; the LiveData type hides the setters from readers
    // of moods, and it holds no value until one is set.
    this.moods = mutableMoods;
    this.mutableEvents = new MutableLiveData<Event<Unit>>();
    this.events = mutableEvents;
  }
}
