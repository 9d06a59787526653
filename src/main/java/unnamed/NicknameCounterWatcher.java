/*
 * Updates the nickname counter after every edit of the field it is attached to. Only
 * afterTextChanged does any work; the other two callbacks are empty because TextWatcher requires
 * them.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

/** Profile's change-nickname sheet: the counter shows how many characters the new nickname has. */
public final class NicknameCounterWatcher implements TextWatcher {
    public final ChangeNicknameBinding binding;
    public final Context context;

    public NicknameCounterWatcher(ChangeNicknameBinding binding, Context context) {
        this.binding = binding;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the plain length: "abc" gives "3". It counts UTF-16 chars, so an emoji may add 2.
        binding.textChangeNicknameCounter.setText(String.valueOf(s.length()));
    }
}
