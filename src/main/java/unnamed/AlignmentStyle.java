package unnamed;

import android.text.Layout;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;

/**
 * The rich-text editor's alignment style: a click on its tool item's button gives the lines of the selection
 * (or the cursor's line) this alignment (AlignmentClickListener).
 */
public class AlignmentStyle implements Editor {
    public AREditText editText;
    public final Layout.Alignment alignment;

    public AlignmentStyle(AREditText editText, ImageView imageView, Layout.Alignment alignment) {
        this.editText = editText;
        this.alignment = alignment;
        if (imageView != null) {
            imageView.setOnClickListener(new AlignmentClickListener(this));
        }
    }

    @Override
    public void setEditText(AREditText editText) {
        this.editText = editText;
    }
}
