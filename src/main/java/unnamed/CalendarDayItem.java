/*
 * Binds one calendar day row: a short month label, the day number, and a nested RecyclerView that
 * lists that day's diary entries as image items. RecyclerView calls createBinding once per view
 * and bindView on every bind. bindView builds a fresh inner ItemAdapter wrapped in a FastAdapter,
 * resets the spacing decorations, and diffs in one DiaryEntryItem per Diary. Each DiaryEntryItem
 * loads its entry's image file with Glide. getType in both classes returns the layout resource id,
 * which serves as the view type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;

import java.time.LocalDate;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.Locale;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;
import com.dornenex.toxx.app.list.databinding.ListItemDayBinding;
import com.dornenex.toxx.app.list.databinding.ListItemDayDiaryBinding;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class CalendarDayItem
        extends AbstractBindingItem<ListItemDayBinding> {
    /**
     * entries is read only inside bindView, so a changed list shows up on the next bind.
     */
    public final LocalDate date;
    public final List<Diary> entries;
    public final Function1<Diary, Unit> onItemClick;
    public final int layoutRes;

    @Override
    public void bindView(ListItemDayBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        Context context = binding.getRoot().getContext();
        StringBuilder sb = new StringBuilder();
        Month month = date.getMonth();
        Intrinsics.checkNotNullExpressionValue(month, "localDate.month");
        // Takes the short month name in the device's default locale and adds a dot, e.g. March in
        // an English locale gives "Mar.".
        sb.append(month.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
        sb.append(".");
        String monthString = sb.toString();
        Intrinsics.checkNotNullExpressionValue(monthString, "StringBuilder().apply(builderAction).toString()");
        binding.textView2.setText(monthString);
        // The day number is not padded, e.g. day 5 shows "5".
        binding.textView1.setText(String.valueOf(date.getDayOfMonth()));
        // A new inner adapter is created on every bind, so items from a recycled row's previous
        // day never carry over, and the diff at the end runs against an empty list.
        ItemAdapter diffList = new ItemAdapter<>();
        Intrinsics.checkNotNullParameter(diffList, "adapter");
        // diffList goes in at position 0 (and the sizes are cached).
        FastAdapter diffListRef = FastAdapter.with(diffList);
        // Click handling for the inner list goes to OnDayClickHandler, which receives this whole
        // item.
        diffListRef.setOnClickListener(new OnDayClickHandler(this));

        RecyclerView diffListRender = binding.recyclerView;
        diffListRender.setAdapter(diffListRef);
        // The count is read once and index 0 is removed that many times, because indices shift
        // after each removal. Clearing first stops decorations from piling up when a recycled view
        // is bound again.
        int decorationCount = diffListRender.getItemDecorationCount();
        for (int i = 0; i < decorationCount; i++) {
            diffListRender.removeItemDecorationAt(0);
        }
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The values 15 and 18 go through dpToPx with the row's context before reaching
        // SpacingItemDecoration, and the third argument is 0.
        int spacingDP = AppUtilsKt.dpToPx(context, 15);
        int spacingPX = AppUtilsKt.dpToPx(context, 18);
        diffListRender.addItemDecoration(new SpacingItemDecoration(spacingDP, spacingPX, 0));

        List diaryItemsList = this.entries;
        // Initial capacity is the list's size, or 10 if the value is not a Collection.
        int arraySize = CollectionsKt.collectionSizeOrDefault((Iterable) diaryItemsList, 10);
        ArrayList arrayList = new ArrayList(arraySize);
        Iterator entryIterator = diaryItemsList
                .iterator();
        while (entryIterator.hasNext()) {
            arrayList.add(new DiaryEntryItem((Diary) entryIterator.next()));
        }
        // Diffs the new items into the fresh adapter; an empty entries list leaves the inner list
        // blank.
        FastAdapterDiffUtil.INSTANCE.set(diffList, arrayList);
    }

    /**
     * Inner list item for one Diary; it only shows the entry's image.
     */
    public static final class DiaryEntryItem
            extends AbstractBindingItem<ListItemDayDiaryBinding> {
        public final Diary entity;
        public final int layoutRes;

        @Override
        public void bindView(ListItemDayDiaryBinding binding, List payloads) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            super.bindView(binding, payloads);
            ImageView imageView = binding.imageView;
            RequestManager requestManager = com.bumptech.glide.Glide.with(imageView);
            // The ObjectKey uses the entry id as text (id 42 gives "42") and is added to Glide's
            // cache key, so entries that share one image file are cached separately.
            Diary entity = this.entity;
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ((RequestBuilder) requestManager.load(entity.getImageFile(context)).transition(DrawableTransitionOptions.withCrossFade()).signature(new ObjectKey(String.valueOf(this.entity.id))))
                    .into(imageView);
        }

        @Override
        public ListItemDayDiaryBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            return ListItemDayDiaryBinding.inflate(inflater, parent);
        }

        @Override
        public int getType() {
            // Layout id used as the view type, which lets FastAdapter tell inner item kinds apart.
            return layoutRes;
        }

        /**
         * Throws on a null entity; layoutRes is always list_item_day_diary.
         */
        public DiaryEntryItem(Diary entity) {
            super();
            Intrinsics.checkNotNullParameter(entity, "entity");
            this.entity = entity;
            this.layoutRes = R.layout.list_item_day_diary;
        }
    }

    @Override
    public ListItemDayBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ListItemDayBinding.inflate(inflater, parent);
    }

    @Override
    public int getType() {
        return layoutRes;
    }

    /**
     * date and diaryList are stored without null checks, so a null date only fails when bindView
     * calls getMonth. The cast only narrows the generic type.
     */
    public CalendarDayItem(LocalDate date, List<Diary> diaryList, Function1<? super Diary, Unit> onItemClick) {
        this.date = date;
        this.entries = diaryList;
        this.onItemClick = (Function1<Diary, Unit>) onItemClick;
        this.layoutRes = R.layout.list_item_day;
    }
}
