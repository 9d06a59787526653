package unnamed;

import android.view.View;

import com.dornenex.toxx.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Scales the style preview's own picture (imageCustom) to the given factor on both axes (ImageTranslationUpdater's twin). */
public final class ImageScaleUpdater implements Function1<Float, Unit> {
    public final TimerStyleListBinding owner;

    public ImageScaleUpdater(TimerStyleListBinding binding) {
        this.owner = binding;
    }

    @Override
    public Unit invoke(Float scale) {
        View view = owner.root.findViewById(R.id.imageCustom);
        if (view != null) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        return Unit.INSTANCE;
    }
}
