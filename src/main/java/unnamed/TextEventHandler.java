/*
 * Function applied to a NoteTextLayer. It launches a StickerRefreshCoroutine for that layer in the
 * activity's lifecycle scope, then sets the view model's state flow to Idle.
 */
package unnamed;

import com.dornenex.toxx.app.note.NoteActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;
public final class TextEventHandler extends Lambda<Unit> implements Function1<NoteLayer.NoteTextLayer, Unit> {
  public final NoteActivity activity;

  @Override
  public Unit invoke(NoteLayer.NoteTextLayer obj) {
    NoteLayer.NoteTextLayer text = (NoteLayer.NoteTextLayer) obj;

    Intrinsics.checkNotNullParameter(text, "text");
    StickerRefreshCoroutine stickerRefreshCoroutine = new StickerRefreshCoroutine(this.activity, text, null);
    AppUtilsKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, 0, stickerRefreshCoroutine, 3, null);
    NoteViewModel viewModel = this.activity.getViewModel();
    NoteViewModel.NoteEvent.Idle value = NoteViewModel.NoteEvent.Idle.INSTANCE;
    Objects.requireNonNull(viewModel);
    // launch returns without waiting, so Idle is set before the refresh coroutine necessarily
    // finishes.
    viewModel.stateFlow.setValue(value);
    return Unit.INSTANCE;
  }

  public TextEventHandler(NoteActivity activity) {
    // Arity 1 matches the single NoteTextLayer argument.
    super(1);
    this.activity = activity;
  }
}
