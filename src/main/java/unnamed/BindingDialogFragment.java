/*
 * Builds a dialog whose content comes from a view binding that a subclass supplies. onCreateDialog
 * inflates the binding through createBinding and passes it to onBindingCreated. It then wraps the
 * binding's root in a full-size RelativeLayout, places that container in the DialogBuilder's
 * params, and creates the dialog. Last, it attaches a show listener that holds this fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertController;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingDialogFragment<VB extends ViewHolder> extends DialogFragmentBase {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        VB layerBinding = createBinding(inflater);
        // The hook runs before the root is placed in the container, so a subclass can fill views
        // here before the dialog exists.
        onBindingCreated(layerBinding);

        RelativeLayout recyclerView = new RelativeLayout(context);
        // -1 for both sizes is MATCH_PARENT, so the binding fills the wrapper.
        recyclerView.addView(layerBinding.getRoot(), new ViewGroup.LayoutParams(-1, -1));

        DialogBuilder builder = new DialogBuilder(context, 0);
        AlertController.b params = builder.params;
        params.p = recyclerView;
        params.o = 0;
        Dialog dialog = builder.create();


        dialog.setOnShowListener(new DialogShowListener(this));
        return dialog;
    }

    /**
     * The default only null-checks its argument; subclasses override it to set up the binding.
     */
    public  void onBindingCreated(VB layerBinding) {
        Intrinsics.checkNotNullParameter(layerBinding, "binding");
    }

    public static final int DEFAULT_THEME = 0;


    public abstract VB createBinding(LayoutInflater layoutInflater);
}
