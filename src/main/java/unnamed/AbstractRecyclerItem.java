package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base implementation of {@link ViewHolderViews} whose view lookups return null. Subclasses
 * implement {@link #bindView(View, RecyclerView.ViewHolder)}.
 */
public abstract class AbstractRecyclerItem<Item extends ListItem<? extends RecyclerView.ViewHolder>>
    implements ViewHolderViews<Item> {
  public abstract void bindView(View view, RecyclerView.ViewHolder holder);

  @Override
  public View createView(RecyclerView.ViewHolder holder) {
    // Calls the default implementation but discards its result; this method always returns null,
    // as does createViews.
    ViewHolderViews.DefaultImpls.createView(this, holder);
    return null;
  }

  @Override
  public List<View> createViews(RecyclerView.ViewHolder holder) {
    ViewHolderViews.DefaultImpls.createViews(this, holder);
    return null;
  }
}
