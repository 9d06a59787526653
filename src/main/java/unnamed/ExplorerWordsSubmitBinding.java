package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/** The binding of fragment_explorer_words_submit. */
public final class ExplorerWordsSubmitBinding implements ViewBinding {
    public final ScrollView root;
    public final ImageView btnBack;
    public final Button btnSend;
    public final EditText edit;
    public final View viewBackClickArea;

    public ExplorerWordsSubmitBinding(ScrollView root, ImageView btnBack, Button btnSend, EditText edit, View viewBackClickArea) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnSend = btnSend;
        this.edit = edit;
        this.viewBackClickArea = viewBackClickArea;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
