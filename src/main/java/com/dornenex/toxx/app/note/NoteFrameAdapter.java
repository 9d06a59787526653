/*
 * Shows a paged list of note frames, each as a preview image with an optional lock badge. Paging
 * supplies the items, and the diff callback decides which rows change. onCreateViewHolder inflates
 * a row, builds its binding by hand and installs one click handler per holder that reaches
 * onClick. onBindViewHolder loads the preview through Glide and picks the badge from the frame's
 * product: ads icon, pro icon, or hidden.
 */
package com.dornenex.toxx.app.note;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.databinding.ListItemNoteFrameBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ClickHandler;
import unnamed.NoteFrameEntity;

/**
 * The note frame list's frames (NoteFrameListFragment): each frame's preview with its lock badge
 * (an ad or pro icon); a tap hands the frame to onClick.
 */
public final class NoteFrameAdapter extends PagedListAdapter<NoteFrameEntity, NoteFrameAdapter$ViewHolder> {
    /**
     * Kept as a public field so the per-holder ClickHandler can reach it through the adapter
     * passed to it.
     */
    public final Function1<NoteFrameEntity, Unit> onClick;

    public NoteFrameAdapter(Function1<? super NoteFrameEntity, Unit> onClick) {
        super(new NoteFrameAdapter$DiffCallback());
        // A function that accepts any supertype of NoteFrameEntity also accepts a NoteFrameEntity,
        // so narrowing the type for storage is sound.
        this.onClick = (Function1<NoteFrameEntity, Unit>) onClick;
    }

    @Override
    public NoteFrameAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_note_frame, parent, false);
        // The children are found once per holder here, not on every bind. Recycled rows reuse
        // these references.
        ImageView image = ViewBindings.findChildViewById(itemView, R.id.image);
        ImageView imageLock = ViewBindings.findChildViewById(itemView, R.id.imageLock);
        NoteFrameAdapter$ViewHolder holder = new NoteFrameAdapter$ViewHolder(
                new ListItemNoteFrameBinding((ConstraintLayout) itemView, image, imageLock));
        // The listener is set once at creation rather than in onBindViewHolder, so the handler has
        // to resolve the current item from the holder when it is tapped.
        itemView.setOnClickListener(new ClickHandler(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(NoteFrameAdapter$ViewHolder holder, int position) {
        // getItem can return null while a page is still loading, so every use below checks frame
        // first.
        NoteFrameEntity frame = getItem(position);
        ListItemNoteFrameBinding binding = holder.binding;
        // A null frame loads null, which leaves the recycled row's image empty instead of showing
        // the previous frame's preview.
        Glide.with(binding.image).load(frame == null ? null : frame.previewImageUrl).into(binding.image);
        // The badge shows only for a locked product. unlockByAds picks the icon: true gives the
        // ads icon, false the pro icon.
        if (frame != null && frame.product.locked) {
            binding.imageLock.setVisibility(View.VISIBLE);
            binding.imageLock.setImageResource(frame.product.unlockByAds ? R.drawable.ic_ads : R.drawable.ic_pro_normal);
        } else {
            // This reset matters for recycling: without it, a row that once held a locked frame
            // would keep its badge for an unlocked one or a placeholder.
            binding.imageLock.setVisibility(View.GONE);
        }
    }
}
