package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A rewarded ad watched for a locked text font (ProClickAction): the font is stored unlocked
 * (UnlockTextFontAction), so the font list shows it free.
 */
public final class FontAdRewardAction extends Lambda<Unit> implements Function0<Unit> {
    public final NoteTextView host;
    public final NoteTextFontEntity entity;

    public FontAdRewardAction(NoteTextView host, NoteTextFontEntity entity) {
        super(0);
        this.host = host;
        this.entity = entity;
    }

    @Override
    public Unit invoke() {
        AppUtilsKt.launch(LifecycleOwnerKt.getLifecycleScope(host.getActivity()), null, 0,
                new UnlockTextFontAction(host.getViewModel(), entity, null), 3, null);
        return Unit.INSTANCE;
    }
}
