/*
 * Appends the text from the recycler view's A() call to the builder and returns the builder's
 * whole contents.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewDump {

    public static String dumpText(RecyclerView recyclerView, StringBuilder stringBuilder) {
        String adapterDump = recyclerView.A();
        stringBuilder.append(adapterDump);
        return stringBuilder.toString();
    }
}
