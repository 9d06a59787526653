/*
 * Supplies the right-align toolbar button. getView lazily builds a 40dp ImageView with the
 * right-align icon, and getEditor lazily wraps the edit text and that view in an AlignmentStyle
 * with opposite alignment. The style keeps whichever view it was given, so getView with a real
 * context has to run before getEditor for the style to hold the button.
 */
package unnamed;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chinalwb.are.AREditText;
import com.dornenex.toxx.R;

public class AlignOppositeItem extends EditorAction  {

	@Override
	public Editor getEditor() {
		// Built once, right-aligned, from whatever view holds at that moment, which may still
		// be null.
		if (editor == null) {
			final AREditText e = getEditText();
			editor = new AlignmentStyle(e, (ImageView) view, Layout.Alignment.ALIGN_OPPOSITE);
		}
		return editor;
	}

	@Override
	public View getView(Context context) {
		// Without a context no view can be built, so only the cached one is returned, which is
		// null before the first real call.
		if (context == null) {
			return view;
		}
		if (view == null) {
			ImageView imageView = new ImageView(context);
			final int px = AppUtilsKt.dpToPx(context, 40);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(px, px));
			imageView.setImageResource(R.drawable.alignright);
			imageView.bringToFront();
			this.view = imageView;
		}
		return view;
	}

	@Override
	public void onSelectionChanged(int position, int align) {

	}

}
