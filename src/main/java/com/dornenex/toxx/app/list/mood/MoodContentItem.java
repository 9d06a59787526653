package com.dornenex.toxx.app.list.mood;

import android.view.View;

import com.bumptech.glide.Glide;
import com.dornenex.toxx.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.MoodContentCallback;
import unnamed.MoodEntity;
import unnamed.WeekdayFormatter;

/**
 * A mood of the mood list: its day, weekday, sticker and name, and its text, which the user edits in
 * place. Tapping the sticker changes the mood, a long press shares it, the delete button deletes it.
 */
public final class MoodContentItem extends AbstractItem<MoodContentItem$ViewHolder> {
    public final MoodEntity mood;
    public final MoodContentCallback callback;

    public MoodContentItem(MoodEntity mood, MoodContentCallback callback) {
        this.mood = mood;
        this.callback = callback;
        setIdentifier(mood.getId());
    }

    /** The same mood's row differs once the mood does (another sticker, its text), so the list rebinds it. */
    @Override
    public boolean equals(Object other) {
        return super.equals(other) && mood.equals(((MoodContentItem) other).mood);
    }

    @Override
    public int getType() {
        return R.layout.list_item_mood_content;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_mood_content;
    }

    @Override
    public MoodContentItem$ViewHolder getViewHolder(View v) {
        return new MoodContentItem$ViewHolder(v, callback);
    }

    @Override
    public void bindView(MoodContentItem$ViewHolder holder, List<?> payloads) {
        super.bindView(holder, payloads);
        holder.binding.editContent.removeTextChangedListener(holder.clickHandler);
        holder.binding.textDate.setText(String.valueOf(mood.getDate().getDayOfMonth()));
        holder.binding.textWeekday.setText(WeekdayFormatter.format(mood.getDate().getDayOfWeek()));
        holder.binding.textMood.setText(mood.getImage().getText());
        Glide.with(holder.binding.image).load(mood.getImage().getImageUrl()).into(holder.binding.image);
        holder.binding.editContent.setText(mood.getContent());
        holder.binding.editContent.addTextChangedListener(holder.clickHandler);
        holder.binding.image.setOnClickListener(v -> callback.onEditClick(holder));
        holder.itemView.setOnLongClickListener(v -> {
            callback.onShareClick(holder);
            return true;
        });
    }

    @Override
    public void unbindView(MoodContentItem$ViewHolder holder) {
        super.unbindView(holder);
        holder.binding.editContent.removeTextChangedListener(holder.clickHandler);
    }
}
