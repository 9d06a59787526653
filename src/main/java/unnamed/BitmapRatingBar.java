/*
 * Rating bar that styles itself through ProgressBarStyler; once that helper has cached a bitmap,
 * it widens its measured width to fit one bitmap per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.dornenex.toxx.R;

public class BitmapRatingBar extends RatingBar {
    public final ProgressBarStyler helper;

    public BitmapRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.ratingBarStyle);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        this.helper = new ProgressBarStyler(this);
        this.helper.loadFromAttributes(attributeSet, R.attr.ratingBarStyle);
    }

    @Override
    public synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // With a 24 px bitmap and 5 stars the wanted width is 120, resolved against the width spec
        // i; the height measured by super is kept.
        Bitmap bitmap = this.helper.cachedBitmap;
        if (bitmap != null) {
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}
