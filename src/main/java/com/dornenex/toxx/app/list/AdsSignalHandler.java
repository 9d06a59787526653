/*
 * Handles an ads Outcome for the home list. It always rebinds the main list through
 * HomeFragment.bindList first, and on success it also fills the ad adapter, listUpdates, with the
 * banners from the result. Banners are deduplicated by id and logged as "banner_show" events.
 * Depending on the saved list mode, they become one DiaryItemDelegate each or a single DayAdItem
 * holding them all. The empty view is refreshed after the ad adapter changes, and any other
 * Outcome leaves the ad adapter untouched.
 */
package com.dornenex.toxx.app.list;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.dornenex.toxx.app.list.databinding.FragmentHomeBinding;
import unnamed.AnalyticsEvents;
import unnamed.HomeAd;
import unnamed.Diary;
import unnamed.ClickAdHandler;
import unnamed.DayAdItem;
import unnamed.DiaryItemDelegate;
import unnamed.Outcome;
import unnamed.PreferenceUtils;

public final class AdsSignalHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final HomeFragment fragment;
    public final List<Diary> items;
    public final FragmentHomeBinding adsState;
    public final Context context;
    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> listState;
    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> listEvents;
    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> listUpdates;

    public AdsSignalHandler(HomeFragment fragment, List<Diary> items, FragmentHomeBinding binding, Context context,
            ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> noteList,
            FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter,
            ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> adList) {
        super(1);
        this.fragment = fragment;
        this.items = items;
        adsState = binding;
        this.context = context;
        listState = noteList;
        listEvents = adapter;
        listUpdates = adList;
    }

    @Override
    public Unit invoke(Object signal) {
        Outcome o = (Outcome) signal;
        Intrinsics.checkNotNullParameter(o, "adsSignal");

        if (o instanceof Outcome.Success) {
            HomeFragment.bindList(this.adsState, this.context, this.listState, this.fragment, this.listEvents, this.items);
            final ItemAdapter adapter = this.listUpdates;
            final Context context = this.context;
            final HomeFragment fragment = this.fragment;
            final FragmentHomeBinding b = this.adsState;
            final FastAdapter events = this.listEvents;
            final Iterable bannerList = (Iterable) ((Outcome.Success) o).getResult();
            final HashSet set = new HashSet<>();
            final ArrayList list = new ArrayList<>();

            // Keep only the first banner for each id
            for (Object banner : bannerList) {
                // HashSet.add returns false for an id already seen, so only the first banner per
                // id is kept; ids 5, 5, 7 give two banners, 5 and 7, in their original order.
                if (set.add(((HomeAd) banner).id)) {
                    list.add(banner);
                }
            }

            // With no banners the adapter is cleared, nothing is logged, and the empty view is
            // updated.
            if (list.isEmpty()) {
                adapter.clear();
                HomeFragment.updateEmptyView(b, events);
            } else {
                for (HomeAd banner : (ArrayList<HomeAd>) list) {
                    // One event per kept banner, with the id as its string value.
                    AnalyticsEvents.Tracker.INSTANCE.track("banner_show", String.valueOf(banner.id));
                }

                Intrinsics.checkNotNullExpressionValue(context, "context");
                Intrinsics.checkNotNullParameter(context, "<this>");
                Intrinsics.checkNotNullParameter(context, "$this$getSpInt");
                Intrinsics.checkNotNullParameter("pref_home_list_mode", "name");
                final List items;
                // Mode 0, which is also the default when the preference is unset, gives one
                // delegate per banner; any other value gives a single DayAdItem. The ids 5 and 7
                // above therefore become two items or one.
                if (PreferenceUtils.getPreferences(context).getInt("pref_home_list_mode", 0) == 0) {
                    // Pre-sized to the banner count.
                    final ArrayList delegates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    items = delegates;
                    for (HomeAd banner : (ArrayList<HomeAd>) list) {
                        delegates.add(new DiaryItemDelegate(banner));
                    }
                } else {
                    // All kept banners, plus a ClickAdHandler built from the context and the
                    // fragment, go into one item.
                    final DayAdItem adsItem = new DayAdItem(list, new ClickAdHandler(context, fragment));
                    items = CollectionsKt.listOf(adsItem);
                }

                // Replaces the ad adapter's items with the new ones.
                adapter.set(items);
                HomeFragment.updateEmptyView(b, events);
            }

        } else {
            // A failure or any other outcome still rebinds the main list.
            HomeFragment.bindList(this.adsState, this.context, this.listState, this.fragment, this.listEvents, this.items);
        }

        return Unit.INSTANCE;
    }
}
