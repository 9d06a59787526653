package unnamed;

import android.view.View;

import com.dornenex.toxx.app.settings.ProActivity;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * The pro screen's Go Pro button (DispatchingClickListener's kind 8, moved here; that case calls it): signed out, the
 * sign-in screen under 302; signed in, the pay screen for the selected version under 3011.
 */
public final class GoProClickListener implements View.OnClickListener {
    public final ProActivity proActivity;
    public final FastAdapter fastItemAdapter;
    public final String str;

    public GoProClickListener(ProActivity proActivity, FastAdapter fastItemAdapter, String str) {
        this.proActivity = proActivity;
        this.fastItemAdapter = fastItemAdapter;
        this.str = str;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(proActivity, "this$0");
        Intrinsics.checkNotNullParameter(fastItemAdapter, "$fastAdapter");
        // Without a user, the sign-in flow is started with code 302 instead of buying the selected
        // product. autoPurchase is set only on that path.
        if (proActivity.getViewModel().user.getValue() == null) {
            proActivity.startActivityForResult(proActivity.getAppStore().createAuthIntent(proActivity), 302);
            proActivity.autoPurchase = true;
        } else {
            // Get selected App from fastAdapter
            Object first = null;
            // Takes the first selected item in the set's iteration order. With no
            // selection, nothing is started.
            Set selectedItems = SelectExtensionKt.getSelectExtension(fastItemAdapter).getSelectedItems();
            if (selectedItems instanceof List) {
                List list = (List) selectedItems;
                if (!list.isEmpty()) {
                    first = list.get(0);
                }
            } else {
                Iterator iterator = selectedItems.iterator();
                if (iterator.hasNext()) {
                    first = iterator.next();
                }
            }
            ProVersionItem selectedApp = (ProVersionItem) first;
            if (selectedApp != null) {
                Product.ProEntity proEntity = selectedApp.entity;
                // The product flow uses request code 3011 and passes along the string
                // given to the constructor.
                proActivity.startActivityForResult(proActivity.getAppStore().createMoneyIntent(proActivity, proEntity.getFullName(), proEntity.getId(), str), 3011);
            }
        }
    }
}
