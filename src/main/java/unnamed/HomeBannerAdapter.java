/*
 * Binds up to two banners into a two-image row of a FastAdapter list, loading each with Glide.
 * createBinding inflates the row and checks that both image views exist. bindView then fills them
 * from positions 0 and 1 of the banner list and gives each a ClickAction built from this item, the
 * banner and its index. The item's view type is the layout resource, and its identifier is a plain
 * stored field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornenex.toxx.R;

import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.dornenex.toxx.app.list.databinding.ListItemHomeBannersBinding;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeBannerAdapter extends AbstractBindingItem<ListItemHomeBannersBinding> {

    /**
     * Only the first two entries are ever bound; later ones are not shown.
     */
    public final List<HomeBanner> banners;

    public final Function1<HomeBanner, Unit> onBannerClick;

    public long itemId;

    public final int layoutRes;

    public HomeBannerAdapter(List<HomeBanner> banners, Function1<? super HomeBanner, Unit> onBannerClick) {
        this.banners = banners;
        this.onBannerClick = (Function1<HomeBanner, Unit>) onBannerClick;
        this.layoutRes = R.layout.list_item_home_banners;
    }

    @Override
    public int getType() {
        // Returning the layout resource gives every instance of this class the same view type.
        return this.layoutRes;
    }

    @Override
    public long getIdentifier() {
        return this.itemId;
    }

    @Override
    public void setIdentifier(long identifier) {
        this.itemId = identifier;
    }

    @Override
    public void bindView(ListItemHomeBannersBinding binding, List list) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(binding, list);
        // getOrNull returns null past the end, so with fewer than two banners Glide gets a null
        // model and the click action gets a null banner with its index.
        HomeBanner banner1 = CollectionsKt.getOrNull(this.banners, 0);
        com.bumptech.glide.Glide.with(binding.image1).load(banner1 == null ? null : banner1.image).transition(DrawableTransitionOptions.withCrossFade()).into(binding.image1);
        binding.image1.setOnClickListener(new ClickAction(this, banner1, 0));
        HomeBanner banner2 = CollectionsKt.getOrNull(this.banners, 1);
        com.bumptech.glide.Glide.with(binding.image2).load(banner2 == null ? null : banner2.image).transition(DrawableTransitionOptions.withCrossFade()).into(binding.image2);
        binding.image2.setOnClickListener(new ClickAction(this, banner2, 1));
    }

    @Override
    public ListItemHomeBannersBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching, leaving the parent RecyclerView to add it.
        View view = layoutInflater.inflate(R.layout.list_item_home_banners, viewGroup, false);
        // i holds the ID being checked, so the exception below names whichever image view was
        // missing first.
        int i =  R.id.image1;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i =  R.id.image2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                // The inflated root must be a ConstraintLayout or this cast throws.
                return new ListItemHomeBannersBinding((ConstraintLayout) view, imageView, imageView2);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
