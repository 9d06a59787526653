package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;

import java.time.LocalDate;
import java.time.Month;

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
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/**
 * List item for one calendar day. It shows the month label, the day number and a nested list of
 * that day's notes.
 */
public final class CalendarDayItem
        extends AbstractBindingItem {
    public final LocalDate date;
    public final List<Diary> entries;
    public final Function1<Diary, Unit> onItemClick;
    public final int layoutRes;

    @Override
    public void bind(ViewHolder holder, List payloads) {
        CalendarDayBinding binding = (CalendarDayBinding) holder;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bind(binding, payloads);
        Context context = binding.root.getContext();
        StringBuilder sb = new StringBuilder();
        Month month = date.getMonth();
        Intrinsics.checkNotNullExpressionValue(month, "localDate.month");
        // The month label is the formatter's output followed by ".", so output "Mar" shows as
        // "Mar.".
        sb.append(WeekdayFormatter.format(month));
        sb.append(".");
        String monthString = sb.toString();
        Intrinsics.checkNotNullExpressionValue(monthString, "StringBuilder().apply(builderAction).toString()");
        binding.textMonth.setText(monthString);
        binding.textDay.setText(String.valueOf(date.getDayOfMonth()));
        // A new adapter pair is built on every bind, so nothing from the nested list's earlier
        // state is reused.
        ItemAdapter diffList = new ItemAdapter<>();
        Intrinsics.checkNotNullParameter(diffList, "adapter");
        FastAdapter diffListRef = new FastAdapter<>();
        Intrinsics.checkNotNullParameter(diffList, "adapter");
        // diffList goes in at position 0, and the loop below numbers every adapter by its
        // position.
        diffListRef.adapters.add(0, diffList);
        diffList.setFastAdapter(diffListRef);
        int index = 0;
        Iterator iterator = diffListRef.adapters.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // index goes negative only after int overflow. The helper throws, and the throw keeps
            // the compiler satisfied.
            if (index < 0) {
                AppUtilsKt.throwIndexOverflow();
                throw null;
            }
            ((IAdapter) next).setOrder(index);
            index = nextIndex;
        }
        diffListRef.cacheSizes();
        // The click handler is built with this item.
        diffListRef.onClickListener = new OnDayClickHandler(this);

        RecyclerView diffListRender = binding.listDiary;
        diffListRender.setAdapter(diffListRef);
        int decorationCount = diffListRender.getItemDecorationCount();
        for (int i = 0; i < decorationCount; i++) {
            diffListRender.d0(0);
        }
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Despite its name, spacingDP also holds pixels: 15 dp and 18 dp, both converted for this
        // context.
        int spacingDP = AppUtilsKt.dpToPx(context, 15);
        int spacingPX = AppUtilsKt.dpToPx(context, 18);
        diffListRender.addItemDecoration(new SpacingItemDecoration(spacingDP, spacingPX, 0));

        List diaryItemsList = this.entries;
        // sizeOrDefault gives the ArrayList's initial capacity, with 10 as the fallback. It is
        // only a sizing hint.
        int arraySize = IterableUtilsKt.sizeOrDefault((Iterable) diaryItemsList, 10);
        ArrayList arrayList = new ArrayList(arraySize);
        Iterator entryIterator = diaryItemsList
                .iterator();
        while (entryIterator.hasNext()) {
            // Each note is wrapped in a DiaryEntryItem, keeping list order. An empty entries list
            // clears the nested list.
            arrayList.add(new DiaryEntryItem((Diary) entryIterator.next()));
        }
        ListDiffer.setItems(diffList, arrayList);
    }

    /**
     * Nested item that shows one note's image.
     */
    public static final class DiaryEntryItem
            extends AbstractBindingItem {
        public final Diary entity;
        public final int layoutRes;

        @Override
        public void bind(ViewHolder holder, List payloads) {
            DiaryEntryBinding binding = (DiaryEntryBinding) holder;
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            super.bind(binding, payloads);
            ImageView imageView = binding.image;
            RequestManager requestManager = com.bumptech.glide.Glide.with(imageView);
            Diary entity = this.entity;
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ((RequestBuilder) requestManager.load(entity.getImageFile(context)).transition(DrawableTransitionOptions.withCrossFade()).signature(new ObjectKey(String.valueOf(this.entity.id))))
                    .into(imageView);
        }

        @Override
        public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            return DiaryEntryBinding.inflate(inflater, parent, false);
        }

        @Override
        public int getDataType() {
            return layoutRes;
        }

        public DiaryEntryItem(Diary entity) {
            super();
            Intrinsics.checkNotNullParameter(entity, "entity");
            this.entity = entity;
            this.layoutRes = R.layout.list_item_day_diary;
        }
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return CalendarDayBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getDataType() {
        return layoutRes;
    }

    /**
     * The wildcard click callback is cast to the exact type. It is stored but not read by bind
     * here.
     */
    public CalendarDayItem(LocalDate date, List<Diary> diaryList, Function1<? super Diary, Unit> onItemClick) {
        this.date = date;
        this.entries = diaryList;
        this.onItemClick = (Function1<Diary, Unit>) onItemClick;
        this.layoutRes = R.layout.list_item_day;
    }
}
