/*
 * Carries the feedback screen's views, found by the caller and passed to the public constructor.
 * The fields keep them as given, and getRoot returns the ScrollView the owner attaches as the
 * screen.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_feedback: back button, send button, feedback and contact fields, back click
 * area.
 */
public final class BottomSheetBinding implements ViewBinding {
    public final ScrollView root;
    public final ImageView btnFeedbackBack;
    public final Button btnFeedbackSend;
    /**
     * Message and contact are separate fields, so each text is read from its own EditText.
     */
    public final EditText editFeedback;
    public final EditText editFeedbackContact;
    public final View viewFeedbackBackClickArea;

    /**
     * Each argument is stored as given, without null checks.
     */
    public BottomSheetBinding(ScrollView root, ImageView btnFeedbackBack, Button btnFeedbackSend, EditText editFeedback,
            EditText editFeedbackContact, View viewFeedbackBackClickArea) {
        this.root = root;
        this.btnFeedbackBack = btnFeedbackBack;
        this.btnFeedbackSend = btnFeedbackSend;
        this.editFeedback = editFeedback;
        this.editFeedbackContact = editFeedbackContact;
        this.viewFeedbackBackClickArea = viewFeedbackBackClickArea;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
