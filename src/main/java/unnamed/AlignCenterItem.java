/*
 * Supplies the toolbar's centre-alignment button and its editor. getView builds and caches the
 * button, and getEditor builds an AlignmentStyle that is wired to it, so getView must run with a
 * real context before getEditor's first call.
 */
package unnamed;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dornenex.toxx.R;

/** The rich-text toolbar's centre-alignment item: its button gives the selected lines ALIGN_CENTER. */
public class AlignCenterItem extends EditorAction {
    @Override
    public Editor getEditor() {
        if (editor == null) {
            // getView(null) only reads the cache. If the view does not exist yet, AlignmentStyle
            // gets null and never sets a click listener, and this editor is then kept without one.
            editor = new AlignmentStyle(getEditText(), (ImageView) getView(null), Layout.Alignment.ALIGN_CENTER);
        }
        return editor;
    }

    @Override
    public View getView(Context context) {
        // A null context never builds a view, which lets getEditor call this to read the cache.
        if (view == null && context != null) {
            ImageView imageView = new ImageView(context);
            // This is a 40dp square, converted to pixels for the current screen density.
            final int px = AppUtilsKt.dpToPx(context, 40);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(px, px));
            imageView.setImageResource(R.drawable.ic_edit_alignment_center);
            view = imageView;
        }
        return view;
    }
}
