/*
 * Turns paged note frame categories from the repository into a plain list for observers. It also
 * tracks the selected category and switches the paged frames list whenever the selection changes.
 * Each new category PagedList gets a weak callback that republishes the whole list and asks for
 * more data. Further loaded pages therefore keep flowing into the timers LiveData. The selection
 * is pushed into selectedFrame; selectedTimer drops repeats of it, and selectedResult follows
 * selectedTimer.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.PagedList;
import com.dornenex.toxx.data.data.NoteFrameCategoryData;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

/**
 * The note frame list's view model (NoteFrameListFragment): the server's frame categories, the
 * selected one's frames, and the result of using a frame.
 */
public final class TimerListViewModel2 extends BaseViewModel {

    public final NoteRepository repository;
    public final LiveData<List<NoteCategoryEntity>> timers;
    public final MutableLiveData<NoteCategoryEntity> selectedFrame;
    public final LiveData<NoteCategoryEntity> selectedTimer;
    public final LiveData<PagedList<NoteFrameEntity>> selectedResult;
    public final MutableLiveData<Event<DataResult<NoteFrameEntity>>> stateSource;
    public final LiveData<Event<DataResult<NoteFrameEntity>>> state;

    public Job pendingJob;
    public Job useFrameJob;

    private PagedList<NoteFrameCategoryData> categoryPages;
    private PagedList.Callback categoryCallback;

    public TimerListViewModel2(NoteRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repo");
        this.repository = repository;
        MediatorLiveData<List<NoteCategoryEntity>> categoryList = new MediatorLiveData<>();
        // Any change, insert or removal in the current page list rebuilds and republishes the
        // whole category list rather than patching positions.
        categoryCallback = new PagedList.Callback() {
            @Override
            public void onChanged(int position, int count) {
                publishCategories(categoryList, categoryPages);
            }

            @Override
            public void onInserted(int position, int count) {
                publishCategories(categoryList, categoryPages);
            }

            @Override
            public void onRemoved(int position, int count) {
                publishCategories(categoryList, categoryPages);
            }
        };
        categoryList.addSource(repository.getNoteFrameCategories(ViewModelKt.getViewModelScope(this)).getPagedList(),
                categories -> {
                    // The callback moves from the old PagedList to the new one. Updates to the old
                    // list then cannot overwrite what the new one published.
                    if (categoryPages != null) {
                        categoryPages.removeWeakCallback(categoryCallback);
                    }
                    categoryPages = categories;
                    // A PagedList holds this callback only weakly, so keeping it in the
                    // categoryCallback field is what stops it from being collected.
                    categories.addWeakCallback(null, categoryCallback);
                    publishCategories(categoryList, categories);
                });
        timers = categoryList;
        selectedFrame = new MutableLiveData<>();
        // Repeated equal selections are dropped, so choosing the same category again does not
        // restart the frames query.
        selectedTimer = Transformations.distinctUntilChanged(selectedFrame);
        stateSource = new MutableLiveData<>();
        state = stateSource;
        // Each distinct selection starts a new repository query for that category's id. switchMap
        // stops forwarding the previous query's results.
        selectedResult = Transformations.switchMap(selectedTimer, new Function<NoteCategoryEntity, LiveData<PagedList<NoteFrameEntity>>>() {
            @Override
            public LiveData<PagedList<NoteFrameEntity>> apply(NoteCategoryEntity o) {
                NoteCategoryEntity timerEntity = o;
                return repository.getNoteFrames(
                        ViewModelKt.getViewModelScope(TimerListViewModel2.this),
                        timerEntity.id
                ).getPagedList();
            }
        });
    }

    /**
     * Copies every loaded category into a new list of id and name entities and posts it with
     * setValue, so it must run on the main thread.
     */
    private void publishCategories(MediatorLiveData<List<NoteCategoryEntity>> target,
                                   PagedList<NoteFrameCategoryData> categories) {
        List<NoteCategoryEntity> list = new ArrayList<>();
        for (NoteFrameCategoryData category : categories) {
            list.add(new NoteCategoryEntity(category.categoryId, category.categoryName));
        }
        target.setValue(list);
        // Loading around the last index prompts the paged list to fetch the next page. Its
        // insertion fires onInserted, which publishes again, so pages load one after another. An
        // empty list skips this step because its last index would be -1.
        if (!categories.isEmpty()) {
            categories.loadAround(categories.size() - 1);
        }
    }

}
