package unnamed;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TitleTextSetter extends Lambda implements Function1<String, Unit> {
    public final StickerItemBinding binding;

    public TitleTextSetter(StickerItemBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public Unit invoke(String text) {
        Intrinsics.checkNotNullParameter(text, "");
        ((TextView) binding.textPullDiary).setText(text);
        return Unit.INSTANCE;
    }
}
