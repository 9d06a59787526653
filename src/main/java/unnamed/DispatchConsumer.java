/*
 * Lets one Observer type feed LiveData emissions into many different screens and view models. Each
 * instance keeps a single kind and target for its whole life, since both fields are final. Most
 * kinds either push a PagedList into a list adapter or copy a DataResult into view model LiveData.
 * Others update bound views, show a toast, start a coroutine load or open a prompt dialog. If an
 * emitted value's type does not match the cast in its kind's branch, onChanged fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dornenex.toxx.ui.MainActivity;
import com.dornenex.toxx.app.bonus.BonusTaskView;
import com.dornenex.toxx.app.note.shop.NoteStickerShopItemAdapter;
import com.dornenex.toxx.app.work.shop.WorkStickerShopItemAdapter;

import java.time.YearMonth;

import java.util.ArrayList;
import java.util.Objects;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.paged.PagedModelAdapter;
import androidx.paging.PagedListAdapter;
import androidx.paging.PagedList;
import kotlin.jvm.functions.Function1;
import com.dornenex.toxx.app.note.NoteFrameAdapter;
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * One observer class serves many targets. The constructor fixes kind, and onChanged() casts target to
 * the type matching that kind. Kind 18 is handled by the default branch.
 */
public final class DispatchConsumer implements Observer {
    /**
     * Selects the switch branch in onChanged. Only the constructors set it, each with its own
     * fixed number.
     */
    public final int kind;
    /**
     * The object the branch acts on. The constructor that set kind also fixes the runtime type
     * that this branch's cast expects.
     */
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        // Starts as null so that the default branch skips the dialog when the event itself is
        // null.
        PopupEntity prompt = null;
        switch (this.kind) {
            case 0: {
                Function1 onError = (Function1) this.target;
                String message = (String) obj;
                // Null messages are dropped, so onError only ever receives a non-null string.
                if (message != null) {
                    onError.invoke(message);
                }
                return;
            }
            case 1: {
                BonusBinding binding = (BonusBinding) this.target;
                UserProperty bonusCount = (UserProperty) obj;
                // Unlike kind 0, this branch has no null check, so the observed UserProperty must
                // be non-null. The gold amount is shown as plain decimal text.
                binding.textBonus.setText(String.valueOf(bonusCount.getGold()));
                return;
            }
            case 2: {
                BonusTaskView taskView = (BonusTaskView) this.target;
                DataResult result = (DataResult) obj;
                // Only a Success result refreshes the list. Any other DataResult leaves the tasks
                // already shown in place.
                if (result instanceof DataResult.Success) {
                    Iterable tasks = ((BonusScreen) ((DataResult.Success) result).getData()).tasks;
                    ItemAdapter itemAdapter = taskView.itemAdapter;
                    // collectionSizeOrDefault uses the size of tasks when it is a Collection and
                    // 10 otherwise. The value only presizes the list.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tasks, 10));
                    for (BonusTask task : (Iterable<BonusTask>) tasks) {
                        list.add(new TaskItem(task));
                    }
                    // FastAdapterDiffUtil.set compares the new TaskItems with the adapter's
                    // current items and applies only the differences.
                    FastAdapterDiffUtil.INSTANCE.set(itemAdapter, list);
                }
                return;
            }
            case 3: {
                Context context = (Context) this.target;
                Throwable error = (Throwable) obj;
                // The error is first turned into a message for this context and then
                // centre-aligned, before being shown as a short toast.
                Toast.makeText(context, BitmapUtils.centerAlignText(BitmapUtils.getErrorMessage(context, error)), 0).show();
                return;
            }
            case 4: {
                PagedModelAdapter itemAdapter = (PagedModelAdapter) this.target;
                PagedList items = (PagedList) obj;
                // Kinds 4 and 7 to 12 all pass the PagedList to their adapter's two-argument
                // submitList. The null second argument means no commit callback runs.
                itemAdapter.submitList(items, null);
                return;
            }
            case 5: {
                ItemBonusBinding binding = (ItemBonusBinding) this.target;
                YearMonth month = (YearMonth) obj;
                View textYear = (TextView) binding.textYear;
                // Value 0 is View.VISIBLE. Each time a month arrives, the year text and its
                // indicator are made visible and the text shows that month's year.
                textYear.setVisibility(0);
                ((TextView) binding.textYear).setText(String.valueOf(month.getYear()));
                View viewYearIndicator = (View) binding.viewYearIndicator;
                viewYearIndicator.setVisibility(0);
                return;
            }
            case 6: {
                TintableStickerView view = (TintableStickerView) this.target;
                PagedList items = (PagedList) obj;
                ColorPickerAdapter adapter = view.colorAdapter;
                // Here the PagedList goes to the colour adapter held by the sticker view rather
                // than to an adapter passed in directly. The one-argument submitList is used.
                adapter.submitList(items);
                return;
            }
            case 7: {
                ColorPickerAdapter colorAdapter = (ColorPickerAdapter) this.target;
                PagedList items = (PagedList) obj;
                colorAdapter.submitList(items, null);
                return;
            }
            case 8: {
                // Kinds 8 to 12 cast to a concrete adapter class but call submitList through a
                // broader adapter type.
                PagedListAdapter adapter = (NoteFrameAdapter) this.target;
                PagedList items = (PagedList) obj;
                adapter.submitList(items, null);
                return;
            }
            case 9: {
                PagedListAdapter noteTextColorAdapter = (NoteTextColorAdapter) this.target;
                PagedList items = (PagedList) obj;
                noteTextColorAdapter.submitList(items, null);
                return;
            }
            case 10: {
                androidx.recyclerview.widget.ListAdapter noteTextFontAdapter = (StickerAdapter) this.target;
                PagedList items = (PagedList) obj;
                noteTextFontAdapter.submitList(items, null);
                return;
            }
            case 11: {
                PagedListAdapter itemAdapter = (com.dornenex.toxx.app.note.shop.NoteStickerShopItemAdapter) this.target;
                PagedList items = (PagedList) obj;
                itemAdapter.submitList(items, null);
                return;
            }
            case 12: {
                PagedListAdapter itemAdapter = (com.dornenex.toxx.app.work.shop.WorkStickerShopItemAdapter) this.target;
                PagedList items = (PagedList) obj;
                itemAdapter.submitList(items, null);
                return;
            }
            case 13: {
                RequestViewModel viewModel = (RequestViewModel) this.target;
                Throwable error = (Throwable) obj;
                MutableLiveData result = viewModel.result;
                // The error is wrapped as a failed outcome with no data. It is published with
                // setValue, which LiveData allows only on the main thread.
                result.setValue(new Outcome.Failed<>(null, error));
                return;
            }
            case 14: {
                com.dornenex.toxx.presentation.mood.MoodViewModel viewModel = (com.dornenex.toxx.presentation.mood.MoodViewModel) this.target;
                YearMonth yearMonth = (YearMonth) obj;
                // Loading runs in the view model's coroutine scope, so onChanged() returns before the
                // month is loaded.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMoodMonthJob(viewModel, yearMonth, null));
                return;
            }
            case 15: {
                PairLoadingViewModel viewModel = (PairLoadingViewModel) this.target;
                DataResult result = (DataResult) obj;
                // Kinds 15 and 16 do the same work on different view model types. A Success
                // carries a Pair, whose first and second halves go to firstValue and secondValue.
                if (result instanceof DataResult.Success) {
                    Pair pair = (Pair) ((DataResult.Success) result).getData();
                    ((MutableLiveData) viewModel.firstValue).setValue(pair.getFirst());
                    ((MutableLiveData) viewModel.secondValue).setValue(pair.getSecond());
                    MutableLiveData refreshTrigger = viewModel.refreshTrigger;
                    // Setting refreshTrigger to its own current value makes LiveData notify its
                    // observers again. Anything derived from it then recomputes after the pair has
                    // been stored.
                    refreshTrigger.setValue(refreshTrigger.getValue());
                } else if (result instanceof DataResult.Failure) {
                    // A Failure publishes the exception's localized message. Other DataResult
                    // subclasses are ignored.
                    viewModel.errorMessage.setValue(((DataResult.Failure) result).getException().getLocalizedMessage());
                }
                return;
            }
            case 16: {
                PairStateViewModel viewModel = (PairStateViewModel) this.target;
                DataResult result = (DataResult) obj;
                if (result instanceof DataResult.Success) {
                    Pair pair = (Pair) ((DataResult.Success) result).getData();
                    ((MutableLiveData) viewModel.firstValue).setValue(pair.getFirst());
                    ((MutableLiveData) viewModel.secondValue).setValue(pair.getSecond());
                    MutableLiveData refreshTrigger = viewModel.refreshTrigger;
                    refreshTrigger.setValue(refreshTrigger.getValue());
                } else if (result instanceof DataResult.Failure) {
                    viewModel.errorMessage.setValue(((DataResult.Failure) result).getException().getLocalizedMessage());
                }
                return;
            }
            case 17: {
                SyncedValueViewModel viewModel = (SyncedValueViewModel) this.target;
                AdapterSignal.Kind signal = (AdapterSignal.Kind) obj;
                // When the signal equals the trigger constant, the pending value is copied into
                // currentValue. Any other signal changes nothing.
                if (Objects.equals(signal, ((AdapterSignal.Kind.Constants) null).trigger)) {
                    viewModel.currentValue.setValue(viewModel.pendingValue.getValue());
                }
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) this.target;
                PromptEvent event = (PromptEvent) obj;
                if (event != null) {
                    prompt = event.prompt;
                }
                // The dialog opens only when the event carries a prompt. Both the dismiss and
                // confirm handlers get the activity, and the confirm handler also gets the prompt.
                if (prompt != null) {
                    new PromptDialog(mainActivity, 0).show(prompt, new PromptDismissHandler(mainActivity), new PromptConfirmHandler(mainActivity, prompt));
                }
                return;
            }
        }
    }

    /**
     * Wraps a callback that is invoked only with the non-null string messages emitted to this
     * observer.
     */
    public DispatchConsumer(Function1 onError) {
        this.kind = 0;
        this.target = onError;
    }

    public DispatchConsumer(BonusBinding binding) {
        this.kind = 1;
        this.target = binding;
    }

    public DispatchConsumer(BonusTaskView taskView) {
        this.kind = 2;
        this.target = taskView;
    }

    public DispatchConsumer(Context context) {
        this.kind = 3;
        this.target = context;
    }

    public DispatchConsumer(PagedModelAdapter itemAdapter) {
        this.kind = 4;
        this.target = itemAdapter;
    }

    public DispatchConsumer(ItemBonusBinding binding) {
        this.kind = 5;
        this.target = binding;
    }

    public DispatchConsumer(TintableStickerView view) {
        this.kind = 6;
        this.target = view;
    }

    public DispatchConsumer(ColorPickerAdapter colorAdapter) {
        this.kind = 7;
        this.target = colorAdapter;
    }

    public DispatchConsumer(NoteFrameAdapter adapter) {
        this.kind = 8;
        this.target = adapter;
    }

    public DispatchConsumer(StickerAdapter noteTextFontAdapter) {
        this.kind = 10;
        this.target = noteTextFontAdapter;
    }

    public DispatchConsumer(NoteStickerShopItemAdapter itemAdapter) {
        this.kind = 11;
        this.target = itemAdapter;
    }

    public DispatchConsumer(WorkStickerShopItemAdapter itemAdapter) {
        this.kind = 12;
        this.target = itemAdapter;
    }

    public DispatchConsumer(RequestViewModel viewModel) {
        this.kind = 13;
        this.target = viewModel;
    }

    public DispatchConsumer(com.dornenex.toxx.presentation.mood.MoodViewModel viewModel) {
        this.kind = 14;
        this.target = viewModel;
    }

    /**
     * Kind 9 is set here even though this constructor comes later. Each constructor's number must
     * match its case in onChanged().
     */
    public DispatchConsumer(NoteTextColorAdapter noteTextColorAdapter) {
        this.kind = 9;
        this.target = noteTextColorAdapter;
    }

    public DispatchConsumer(PairLoadingViewModel viewModel) {
        this.kind = 15;
        this.target = viewModel;
    }

    public DispatchConsumer(PairStateViewModel viewModel) {
        this.kind = 16;
        this.target = viewModel;
    }

    public DispatchConsumer(SyncedValueViewModel viewModel) {
        this.kind = 17;
        this.target = viewModel;
    }

    public DispatchConsumer(MainActivity mainActivity) {
        this.kind = 18;
        this.target = mainActivity;
    }
}
