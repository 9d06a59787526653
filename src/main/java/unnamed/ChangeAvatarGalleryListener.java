/*
 * One click listener serves several profile buttons, with kind fixed at construction picking the
 * action. Triggers come from the fragment's view model and intents from its dataStore. The picked
 * image returns to the fragment under request code 300, while the pro page is started from the
 * context and returns nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.settings.ProfileFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/**
 * The profile's buttons, by kind: 0 signs out, 1 asks to delete the account (a two-step
 * confirmation sheet), 2 picks an image from the gallery for the avatar (request 300), 3 opens the
 * pro page to add time to the membership.
 */
public final class ChangeAvatarGalleryListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final Context context;
    public final int kind;

    public ChangeAvatarGalleryListener(ProfileFragment fragment, Context context, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0, 1 or 2 falls to default, so 3 and every higher value open the pro
        // page.
        switch (kind) {
            case 0:
                fragment.getViewModel().logOutTrigger.setValue(Unit.INSTANCE);
                break;
            case 1: {
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                // Inflated with no parent because the sheet's content is set afterwards. With
                // attachToRoot false the layout itself is returned, which is why the LinearLayout
                // cast holds.
                LinearLayout root = (LinearLayout) dialog.getLayoutInflater().inflate(R.layout.dialog_delete_account, null, false);
                DeleteAccountBinding binding = new DeleteAccountBinding(root,
                        (TextView) root.findViewById(R.id.textTitle), (TextView) root.findViewById(R.id.textDescription),
                        (Button) root.findViewById(R.id.btnConfirm));
                dialog.setContentView(root);
                // A fresh BooleanRef per sheet gives ClickActionListener state that lasts across
                // taps on this confirm button only.
                binding.btnConfirm.setOnClickListener(new ClickActionListener(new Ref.BooleanRef(), fragment, dialog, binding));
                dialog.show();
                break;
            }
            case 2:
                // The fragment, not the context, starts the picker so that its onActivityResult
                // receives the image under 300.
                fragment.startActivityForResult(fragment.dataStore.createImagePickIntent(context), 300);
                break;
            default:
                context.startActivity(fragment.dataStore.createProIntent(context, "profile", true));
                break;
        }
    }
}
