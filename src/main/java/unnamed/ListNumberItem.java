/*
 * Toolbar item for numbered lists: supplies a 40 dp icon button and lazily creates a
 * ListNumberEditor bound to the edit text and that button, so getView should run before getEditor.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chinalwb.are.AREditText;
import com.dornenex.toxx.R;

public class ListNumberItem extends EditorAction {
  @Override
  public Editor getEditor() {
    // Created once and reused; a view still null at this point is passed as is.
    if (editor == null) {
      AREditText editView = getEditText();
      editor = new ListNumberEditor(editView, (ImageView) view);
    }
    return editor;
  }

  @Override
  public void onSelectionChanged(int start, int end) {

  }

  @Override
  public View getView(Context context) {
    // Without a context the existing view, possibly null, is returned unchanged.
    if (context == null) return view;

    if (view == null) {
      ImageView imageView = new ImageView(context);
      int size = AppUtilsKt.dpToPx(context, 40);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
      imageView.setLayoutParams(layoutParams);
      imageView.setImageResource(R.drawable.listnumber);
      imageView.bringToFront();
      view = imageView;
    }

    return view;
  }
}
