/*
 * End icon delegate whose clearEndIcon removes the layout's end icon click listener, drawable and
 * content description.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputEndIconDelegate extends EndIconDelegate {
  public TextInputEndIconDelegate(TextInputLayout textInputLayout) {
    super(textInputLayout);
  }

  @Override
  public void clearEndIcon() {
    textInputLayout.setEndIconOnClickListener(null);
    textInputLayout.setEndIconDrawable(null);
    textInputLayout.setEndIconContentDescription(null);
  }
}
