package unnamed;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chinalwb.are.AREditText;
import com.dornenex.toxx.R;

public class RightAlignImageItem extends EditorAction  {

	@Override
	public Editor getEditor() {
		// Built once, right-aligned, from whatever imageView holds at that moment, which may still
		// be null.
		if (editor == null) {
			final AREditText e = getEditText();
			editor = new EditorHost(e, (ImageView) imageView, Layout.Alignment.ALIGN_OPPOSITE);
		}
		return editor;
	}

	@Override
	public View getView(Context context) {
		// A null context returns the cached view, which is null if none was built yet.
		if (context == null) {
			return imageView;
		}
		if (imageView == null) {
			ImageView imageView = new ImageView(context);
			// Square 40dp button; the view is created only once.
			final int px = EditorUtils.dpToPx(context, 40);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(px, px));
			imageView.setImageResource(R.drawable.alignright);
			imageView.bringToFront();
			this.imageView = imageView;
		}
		return imageView;
	}

	@Override
	public void update(int position, int align) {

	}

}
