/*
 * Shows font preview cards in a RecyclerView through a ListAdapter whose Differ matches rows by
 * id. Two ids drive highlighting: the row matching currentId gets a 2 dp card stroke, and the row
 * matching selectedId shows a progress overlay. setCurrentId and setSelectedId locate the old and
 * new rows with indexOfId and post a StrokePayload or SelectionPayload change. The payload
 * overload of onBindViewHolder then rebinds only that part. A full bind loads the image and lock
 * icon, and then applies both the stroke and the overlay.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dornenex.toxx.R;

import java.util.List;

import androidx.recyclerview.widget.ListAdapter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
public final class StickerAdapter extends ListAdapter {
   /**
    * Id of the font showing the progress overlay; null means none. Change it through
    * setSelectedId, because a direct assignment posts no rebind.
    */
   public Long selectedId;
   /**
    * Id of the font whose card gets a stroke. It starts at 0, which is also the id the full bind
    * treats as the built-in default font.
    */
   public long currentId;
   public final TwoArgFunction<StickerAdapter, NoteTextFontEntity, Unit> onItemClick;

   @SuppressWarnings("unchecked")
   public StickerAdapter(TwoArgFunction<? super StickerAdapter, ? super NoteTextFontEntity, Unit> onItemClick) {
      super(new Differ());
      // Unchecked cast that only narrows the wildcard generics; erasure makes it a plain reference
      // copy.
      this.onItemClick = (TwoArgFunction<StickerAdapter, NoteTextFontEntity, Unit>) onItemClick;
   }

   /**
    * Linear scan from position 0 over the current list that returns the first row whose entity id
    * equals id. Null items are skipped, and the result is -1 for an empty list or no match.
    * Example: ids [3, 7, 7] with id 7 gives 1.
    */
   public final int indexOfId(long id) {
      int count = this.getItemCount();
      if (count > 0) {
         int index = 0;

         while(true) {
            int next = index + 1;
            NoteTextFontEntity item = (NoteTextFontEntity)this.getItem(index);
            if (item != null && item.id == id) {
               return index;
            }

            if (next >= count) {
               return -1;
            }

            index = next;
         }
      }

      return -1;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      StickerViewHolder holder = (StickerViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      NoteTextFontEntity item = (NoteTextFontEntity) this.getItem(position);
      ListItemNoteTextFontBinding binding = holder.binding;
      // Clears any pending Glide request on the image first, so a load started for this holder's
      // previous item does not land in the reused row.
      Glide.with((ImageView) binding.image).clear((ImageView) binding.image);
      ImageView image = (ImageView) binding.image;
      if (item != null) {
         Glide.with(image).clear((ImageView) binding.image);
         ImageView target = (ImageView) binding.image;
         // Id 0 marks the default font, which shows the bundled drawable instead of loading
         // previewImageUrl.
         if (item.id == 0L) {
            target.setImageResource(R.drawable.image_note_text_font_default);
         } else {
            Glide.with(target).load(item.previewImageUrl).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) binding.image);
         }

         // The lock icon is hidden (View.GONE, 8) for unlocked products. Locked products show it
         // (View.VISIBLE, 0) with the ads icon when unlockByAds is set, and the pro icon
         // otherwise.
         ProductInfo lock = item.product;
         if (!lock.locked) {
            View imageLock = (ImageView) binding.imageLock;
            Intrinsics.checkNotNullExpressionValue(imageLock, "imageLock");
            imageLock.setVisibility(8);
         } else {
            ImageView imageLock;
            int iconId;
            if (lock.unlockByAds) {
               View lockView = (ImageView) binding.imageLock;
               Intrinsics.checkNotNullExpressionValue(lockView, "imageLock");
               lockView.setVisibility(0);
               imageLock = (ImageView) binding.imageLock;
               iconId = R.drawable.ic_ads;
            } else {
               View lockView = (ImageView) binding.imageLock;
               Intrinsics.checkNotNullExpressionValue(lockView, "imageLock");
               lockView.setVisibility(0);
               imageLock = (ImageView) binding.imageLock;
               iconId = R.drawable.ic_pro_normal;
            }

            imageLock.setImageResource(iconId);
         }
      } else {
         // A null item resets the row: no image, no lock icon, and no progress overlay.
         image.setImageDrawable(null);
         View imageLock = (ImageView) binding.imageLock;
         Intrinsics.checkNotNullExpressionValue(imageLock, "imageLock");
         imageLock.setVisibility(8);
         View background = (View) binding.viewProgressBackground;
         Intrinsics.checkNotNullExpressionValue(background, "viewProgressBackground");
         background.setVisibility(8);
         ((CircularProgressIndicator) binding.progress).hide();
      }

      // The full bind also runs both partial binds, so the stroke and overlay match currentId and
      // selectedId. With a null item, both fall back to their off state.
      this.bindStroke(holder, item);
      this.bindSelection(holder, item);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
      StickerViewHolder holder = (StickerViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(payloads, "payloads");
      // A non-empty payload list means a partial update. Each StrokePayload or SelectionPayload
      // rebinds only its part, other payloads are ignored, and a merged list holding both rebinds
      // both.
      if (!payloads.isEmpty()) {
         NoteTextFontEntity item = (NoteTextFontEntity) this.getItem(position);

         for(Object payload : payloads) {
            if (Intrinsics.areEqual(payload, StrokePayload.INSTANCE)) {
               this.bindStroke(holder, item);
               continue;
            }

            if (Intrinsics.areEqual(payload, SelectionPayload.INSTANCE)) {
               this.bindSelection(holder, item);
            }
         }
      } else {
         // An empty payload list, as after a plain notifyItemChanged or a new row, falls back to
         // the full bind.
         this.onBindViewHolder(holder, position);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_note_text_font, parent, false);
      // missingId always names the view currently being looked up, so the first absent child is
      // the one reported. Example: a layout without R.id.progress reports that id's resource name.
      int missingId = R.id.card;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card);
      if (card != null) {
         missingId = R.id.image;
         ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
         if (image != null) {
            missingId = R.id.imageLock;
            ImageView imageLock = (ImageView) ViewBindings.findChildViewById(view, R.id.imageLock);
            if (imageLock != null) {
               missingId = R.id.progress;
               CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
               if (progress != null) {
                  missingId = R.id.viewProgressBackground;
                  View background = ViewBindings.findChildViewById(view, R.id.viewProgressBackground);
                  if (background != null) {
                     // Assumes the inflated layout's root is a ConstraintLayout; any other root
                     // fails this cast with ClassCastException.
                     ConstraintLayout root = (ConstraintLayout) view;
                     ListItemNoteTextFontBinding binding = new ListItemNoteTextFontBinding(root, card, image, imageLock, progress, background);
                     StickerViewHolder holder = new StickerViewHolder(binding);
                     // Each holder gets its own ClickHandler, built with this adapter and that
                     // holder.
                     holder.itemView.setOnClickListener(new ClickHandler(this, holder));
                     return holder;
                  }
               }
            }
         }
      }

      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   /**
    * Shows the overlay background and progress indicator only when item is non-null and its id
    * equals selectedId. Every other case, including a null selectedId, hides both.
    */
   public final void bindSelection(StickerViewHolder holder, NoteTextFontEntity item) {
      ListItemNoteTextFontBinding binding = holder.binding;
      if (item != null) {
         long id = item.id;
         Long selectedId = this.selectedId;
         if (selectedId != null && id == selectedId.longValue()) {
            View background = (View) binding.viewProgressBackground;
            Intrinsics.checkNotNullExpressionValue(background, "viewProgressBackground");
            background.setVisibility(0);
            CircularProgressIndicator progress = (CircularProgressIndicator) binding.progress;
            // Honours the indicator's show delay; show() removes the earlier post, so repeated binds
            // do not stack callbacks.
            progress.show();
            return;
         }
      }

      View background = (View) binding.viewProgressBackground;
      Intrinsics.checkNotNullExpressionValue(background, "viewProgressBackground");
      background.setVisibility(8);
      ((CircularProgressIndicator) binding.progress).hide();
   }

   /**
    * Sets the stroke to 2 dp converted to pixels for the row whose id equals currentId, and to 0
    * for every other row or a null item.
    */
   public final void bindStroke(StickerViewHolder holder, NoteTextFontEntity item) {
      MaterialCardView card = (MaterialCardView) holder.binding.card;
      int strokeWidth;
      if (item != null && item.id == this.currentId) {
         Context context = holder.itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
         strokeWidth = AppUtilsKt.dpToPx(context, 2);
      } else {
         strokeWidth = 0;
      }

      card.setStrokeWidth(strokeWidth);
   }

   public final void setSelectedId(Long selectedId) {
      // Does nothing when the id is unchanged. Otherwise the field is set before any notification,
      // so each rebind reads the new value. Example: 4 to 9 notifies the rows for 4 and 9, null to
      // 9 notifies only 9, and a row no longer in the list is skipped.
      if (!Intrinsics.areEqual(this.selectedId, selectedId)) {
         Long previous = this.selectedId;
         this.selectedId = selectedId;
         if (previous != null) {
            int index = this.indexOfId(previous);
            if (index != -1) {
               this.notifyItemChanged(index, SelectionPayload.INSTANCE);
            }
         }

         if (selectedId != null) {
            int index = this.indexOfId(selectedId);
            if (index != -1) {
               this.notifyItemChanged(index, SelectionPayload.INSTANCE);
            }
         }
      }
   }

   public final void setCurrentId(long currentId) {
      long previous = this.currentId;
      // Follows the same pattern as setSelectedId, but with a primitive id. Leaving the initial 0
      // therefore also rebinds the stroke of the default font row, if it is present.
      if (previous != currentId) {
         this.currentId = currentId;
         int index = this.indexOfId(previous);
         if (index != -1) {
            this.notifyItemChanged(index, StrokePayload.INSTANCE);
         }

         int newIndex = this.indexOfId(currentId);
         if (newIndex != -1) {
            this.notifyItemChanged(newIndex, StrokePayload.INSTANCE);
         }
      }
   }

   /**
    * Diff callback for fonts. Rows match by id, and a matched row is rebound only when the whole
    * font entry is unequal.
    */
   private static final class Differ extends DiffUtil.ItemCallback<NoteTextFontEntity> {
      @Override
      public boolean areContentsTheSame(NoteTextFontEntity oldItem, NoteTextFontEntity newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(NoteTextFontEntity oldItem, NoteTextFontEntity newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return oldItem.id == newItem.id;
      }
   }

   /**
    * Payload marker for selection rebinds. It has no equals override, so the areEqual check
    * matches only this INSTANCE.
    */
   public static final class SelectionPayload {
      public static final SelectionPayload INSTANCE = new SelectionPayload();
   }

   /**
    * Keeps the binding so binds reach child views without lookups. The root passed to super
    * becomes itemView, which receives the click listener.
    */
   public static final class StickerViewHolder extends RecyclerView.ViewHolder {
      public final ListItemNoteTextFontBinding binding;

      public StickerViewHolder(ListItemNoteTextFontBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
