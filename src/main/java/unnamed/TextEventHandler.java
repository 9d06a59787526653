package unnamed;

import com.dornenex.toxx.app.note.NoteActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
public final class TextEventHandler extends Lambda implements Function1 {
  public final NoteActivity activity;

  @Override
  public Object invoke(Object obj) {
    NoteLayer.NoteTextLayer text = (NoteLayer.NoteTextLayer) obj;

    Intrinsics.checkNotNullParameter(text, "text");
    StickerRefreshCoroutine stickerRefreshCoroutine = new StickerRefreshCoroutine(this.activity, text, null);
    // The refresh runs as a coroutine on the activity's lifecycle scope. The state is set to Idle
    // right after launching, without waiting for it to finish.
    BuildersKt.launch$default(UploadHelper.getLifecycleScope(activity), null, 0, stickerRefreshCoroutine, 3, null);
    NoteViewModel viewModel = this.activity.getViewModel();
    NoteViewModel.NoteEvent.Idle value = NoteViewModel.NoteEvent.Idle.INSTANCE;
    Objects.requireNonNull(viewModel);
    viewModel.stateFlow.setValue(value);
    return Unit.INSTANCE;
  }

  public TextEventHandler(NoteActivity activity) {
    super(1);
    this.activity = activity;
  }
}
