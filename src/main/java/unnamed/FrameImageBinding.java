/*
 * View binding that holds a FrameLayout root and two ImageViews; getRoot returns the frame, and
 * all three fields are set once in the constructor.
 */
package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class FrameImageBinding implements ViewBinding {

  public final FrameLayout root;
  public final ImageView firstImage;
  public final ImageView secondImage;

  @Override
  public View getRoot() {
    return root;
  }

  public FrameImageBinding(FrameLayout root, ImageView firstImage, ImageView secondImage) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }
}
