/*
 * One listener class serves the digit keys and the delete key. Each click reads the view's current
 * listener, so a listener set after this one was attached still gets the click.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dornenex.toxx.app.settings.password.PasswordDigitsView;

/**
 * Keypad clicks of PasswordDigitsView: kind 0 enters the key's digit, kind 1 deletes the last one.
 */
public final class DigitClickListener implements View.OnClickListener {
    public final PasswordDigitsView view;
    public final int kind;

    public DigitClickListener(PasswordDigitsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        PasswordDigitsView.Listener listener = view.getListener();
        // With no listener set, the click is dropped.
        if (listener == null) {
            return;
        }
        if (kind == 0) {
            // The digit is the key's own label, so the clicked view must be a TextView.
            listener.onDigitEntered(((TextView) v).getText().toString());
        } else {
            // Any kind other than 0 deletes.
            listener.onDeleteClicked();
        }
    }
}
