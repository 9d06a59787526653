/*
 * Handles toolbar callbacks for the work editor by acting on the WorkActivity. The callbacks pick
 * an image, toggle alignment, step font sizes, and fill the toolbar's options RecyclerView with
 * either a color palette or a paged font list. Both lists report through LiveData in the
 * activity's view model: textColor for colors, and fontUrl and fontDetailTrigger for fonts. The
 * color observer is kept in observerHolder so onColorOptionsHidden removes that exact instance.
 * onListOptionsHidden removes the font observers, so each show should be followed by its hide
 * before the next show, or observers accumulate.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chinalwb.are.AREditText;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.work.WorkActivity;
import com.dornenex.toxx.app.work.edit.WorkToolbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.Observer;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.paged.PagedModelAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISelectionListener;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
public final class WorkToolbarListener implements WorkToolbar.ToolbarCallback {
    public final WorkActivity activity;
    public final WorkToolbar toolbar;
    /**
     * Holds the textColor observer added by onListOptionsShown until onColorOptionsHidden removes
     * it and sets this slot to null.
     */
    public final MutableState<Observer<Integer>> observerHolder;

    public WorkToolbarListener(
            WorkActivity activity,
            WorkToolbar toolbar,
            MutableState<Observer<Integer>> observerHolder
    ) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.observerHolder = observerHolder;
    }

    @Override
    public void onModeChanged() {
        // The flag blocks a second picker while one is pending; it is set here and is not cleared
        // anywhere in this class.
        if (activity.pendingImagePick) {
            return;
        }
        activity.pendingImagePick = true;

        // Request code 300 separates this image result from the font result started with 301 in
        // onTextOptionsShown.
        activity.startActivityForResult(activity.getProNavigator().createImagePickIntent(activity), 300);
    }

    @Override
    public void onAlignmentChanged() {
        AlignmentUtils.toggleAlignment(activity);
    }

    @Override
    public void onEditorFocusChanged() {
        final int zeroIndex = WorkActivity.zeroIndex;
        final AREditText focusedEditor = activity.getFocusedEditor();
        // With no focused editor there is nothing to refresh, so no coroutine is launched.
        if (focusedEditor == null) {
            return;
        }

        new RefreshTextCoroutine(focusedEditor, activity).launch();
    }

    @Override
    public void onVisibilityChanged(boolean isShown) {
        final int zeroIndex = WorkActivity.zeroIndex;
        final EditText focusedEditor = activity.getFocusedEditor();
        // With no editor or an empty selection, every AREditText in the text layer is resized;
        // with a selected range, only the toolbar's font size editor changes.
        if (focusedEditor == null || focusedEditor.getSelectionStart() == focusedEditor.getSelectionEnd()) {
            float newSize = 0F;
            final ConstraintLayout layoutWorkTextGround = (ConstraintLayout) activity.getBinding().layoutWorkTextGround;
            final Sequence<View> viewSequence = androidx.core.view.ViewGroupKt.getChildren(layoutWorkTextGround);

            for (final Iterator<View> iterator = viewSequence.iterator(); iterator.hasNext(); ) {
                final View view = iterator.next();
                if (view instanceof final AREditText editText) {
                    float size = editText.getTextSize();
                    // getTextSize returns pixels, so a 1 sp step is added as density pixels before
                    // dividing back to sp. For example, density 3, 45 px and shown give (45 + 3) /
                    // 3 = 16 sp, clamped to 10..24.
                    size += (isShown ? 1 : -1) * activity.density;
                    size = AppUtilsKt.coerceInFloat(size / activity.density, 10.0F, 24.0F);
                    // The label shows the size of the last editor visited; with no AREditText
                    // children it stays 0.
                    newSize = size;
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, newSize);
                }
            }

            ((WorkToolbar) activity.getBinding().toolbarWork).setFontSizeLabel(newSize);
        } else {
            // The toolbar's size label is taken as the current size. If it does not parse as a
            // float, the editor's pixel size converted to sp is used.
            final Float parsedSize = StringsKt.toFloatOrNull(
                    ((WorkToolbar) activity.getBinding().toolbarWork).getBinding().textWorkToolbarTextSize.getText().toString());
            float size = parsedSize == null ? focusedEditor.getTextSize() / activity.density : parsedSize;

            // This size is already in sp, so the step is a plain 1. For example, label "24" and
            // shown give 25, which is clamped back to 24.
            size += (isShown ? 1 : -1);
            size = AppUtilsKt.coerceInFloat(size, 10.0F, 24.0F);

            // The cast truncates, so 15.5 reaches the editor as 15 while the label still shows
            // 15.5.
            int newSize = (int) size;
            ToolItem toolItem = null;

            // The first TextSizeItem supplies the editor. If there is none, or its editor is not a
            // FontSizeEditor, only the label changes.
            for (ToolItem item : ((WorkToolbar) activity.getBinding().toolbarWork).getToolItems()) {
                if (item instanceof TextSizeItem) {
                    toolItem = item;
                    break;
                }
            }

            Editor editor;

            editor = toolItem == null ? null : toolItem.getEditor();
            if (editor instanceof final FontSizeEditor fontSizeEditor) {
                fontSizeEditor.setFontSize(newSize);
            }
            ((WorkToolbar) activity.getBinding().toolbarWork).setFontSizeLabel(size);
        }
    }

    @Override
    public void onListOptionsShown() {
        final RecyclerView recyclerView = toolbar.getBinding().listWorkToolbarOptions;

        // Builds a single-select color palette. Deselection is allowed, but the listener below
        // acts only on selection.
        final ItemAdapter<ColorOptionItem> adapter = new ItemAdapter<>();
        // FastAdapter.with registers the adapter and orders it.
        final FastAdapter<ColorOptionItem> fastAdapter = FastAdapter.with(adapter);
        final SelectExtension<ColorOptionItem> selectExtension = com.mikepenz.fastadapter.select.SelectExtensionKt.getSelectExtension(fastAdapter);
        selectExtension.setSelectable(true);
        selectExtension.setMultiSelect(false);
        selectExtension.setAllowDeselection(true);
        selectExtension.setSelectionListener(new ISelectionListener<ColorOptionItem>() {
            @Override
            public void onSelectionChanged(final ColorOptionItem colorToolItem, boolean selected) {
                // Acting needs a focused editor. The color goes to the ForegroundColorEditor of
                // the first ForegroundColorAction tool, if one exists, and is then published on
                // textColor.
                if (selected) {
                    final int zeroIndex = WorkActivity.zeroIndex;
                    final AREditText focusedEditor = activity.getFocusedEditor();
                    if (focusedEditor != null) {
                        final int color = colorToolItem.color;

                        Editor editor;
                        ToolItem toolItem = null;

                        for (ToolItem item : ((WorkToolbar) activity.getBinding().toolbarWork).getToolItems()) {
                            if (item instanceof ForegroundColorAction) {
                                toolItem = item;
                                break;
                            }
                        }

                        editor = toolItem == null ? null : toolItem.getEditor();
                        if (editor instanceof ForegroundColorEditor) {
                            ((ForegroundColorEditor) editor).setColor(color);
                        }

                        RecyclerViewUtilsKt.postItem(recyclerView, colorToolItem);

                        // The chosen color goes through textColor, which the ViewObserver
                        // registered below watches.
                        activity.getViewModel().textColor.setValue(color);
                    }
                }
            }
        });
        recyclerView.setAdapter(fastAdapter);
        // Item animations are off, so rows redraw without transitions.
        recyclerView.setItemAnimator(null);

        final Context context = recyclerView.getContext();
        final int padding = AppUtilsKt.dpToPx(context, 14);
        recyclerView.setPadding(padding, recyclerView.getPaddingTop(), padding, recyclerView.getPaddingBottom());
        // The count is read once and index 0 removed each time, because each removal shifts the
        // rest down; this clears every decoration, including the spacing the font list adds.
        final int itemDecorationCount = recyclerView.getItemDecorationCount();
        for (int i = 0; i < itemDecorationCount; i++) {
            recyclerView.removeItemDecorationAt(0);
        }

        final List<String> colors = AppUtilsKt.listOf("#444444", "#FFFFFF", "#D95746", "#909CCA", "#B6B1D0", "#FEDFF0", "#E2D2FE", "#C7E7A6", "#C0D1FD", "#F27D67", "#FECEA3", "#FEF4B7");
        // The list is sized to the 12 palette entries, and each hex string becomes one
        // ColorOptionItem.
        final List<ColorOptionItem> colorItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colors, 10));
        for (String s : colors) {
            colorItems.add(new ColorOptionItem(Color.parseColor(s)));
        }

        adapter.set(colorItems);

        final int zeroIndex = WorkActivity.zeroIndex;
        // textColor is seeded with the editor's current color before observing, so the new
        // observer receives it as soon as it is registered.
        activity.getViewModel().textColor.setValue(activity.getCurrentTextColor());

        // The observer is stored before registration so onColorOptionsHidden can remove this same
        // instance. A second show without a hide overwrites the slot while the earlier observer
        // stays registered.
        observerHolder.value = new ViewObserver(fastAdapter, recyclerView);
        final LiveData textColor = activity.getViewModel().textColor;

        final Observer observer = observerHolder.value;

        Intrinsics.checkNotNull(observer);
        textColor.observe(activity, observer);
    }

    @Override
    public void onListOptionsHidden() {
        final int zeroIndex = WorkActivity.zeroIndex;
        // Removes every observer the activity holds on the paged font list and on fontUrl,
        // including the two added by onTextOptionsShown.
        activity.getViewModel().fontSource.getPagedList().removeObservers(activity);
        activity.getViewModel().fontUrl.removeObservers(activity);
    }

    @Override
    public void onColorOptionsHidden() {
        final Observer<Integer> observer = observerHolder.value;
        // The null check makes a repeated hide do nothing; only the stored instance is removed, so
        // other textColor observers stay.
        if (observer != null) {
            final int zeroIndex = WorkActivity.zeroIndex;
            activity.getViewModel().textColor.removeObserver(observer);
            observerHolder.value = null;
        }
    }

    @Override
    public void onTextOptionsShown() {
        final RecyclerView recyclerView = toolbar.getBinding().listWorkToolbarOptions;

        // Font pages are diffed off the main thread. Rows are the same font when ids match, and
        // unchanged when the FontInfo objects are equal.
        final PagedModelAdapter<FontInfo, FontListItem> fontAdapter = new PagedModelAdapter<>(new AsyncDifferConfig.Builder<FontInfo>(new DiffUtil.ItemCallback<FontInfo>() {
            @Override
            public boolean areContentsTheSame(final FontInfo oldItem, final FontInfo newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(final FontInfo oldItem, final FontInfo newItem) {
                return oldItem.id == newItem.id;
            }
        }).build(), position -> {
            // Any placeholder position reaching this lambda throws, so the paged list must not
            // deliver placeholders.
            throw new IllegalStateException("No item placeholder defined");
        }, font -> {
            // The third FontListItem argument is whether the font's id is among the ids of the
            // AdLoader from getAppServices; with no loader, the empty list marks no font.
            final AdLoader value = (AdLoader) activity.getAppServices().get();
            Collection list;
            if (value == null) {
                list = null;
            } else {
                list = value.ids;
            }
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            return new FontListItem(font, false, list.contains(font.id));
        });

        // FastAdapter.with registers the adapter and orders it.
        final FastAdapter<FontListItem> fastAdapter = FastAdapter.with(fontAdapter);
        final Function4<View, IAdapter<FontListItem>, FontListItem, Integer, Boolean> clickHandler = (v, section, item, pos) -> {
            // A row whose lock is not hidden is treated as locked. Fonts unlockable by ads request
            // a rewarded ad handled by FontSelectionCallback; others start createProIntent with
            // request code 301.
            if (!item.isLockHidden()) {
                if (!item.item.lock.unlockByAds) {
                    activity.startActivityForResult(activity.getProNavigator().createProIntent(activity, "font", false), 301);
                } else {
                    final AdLoader value = (AdLoader) activity.getAppServices().get();
                    // With no AdLoader available, the tap does nothing.
                    if (value != null) {
                        AdLoader.requestRewardedAd$default(value, activity, false, 0, null, new FontSelectionCallback(activity, item, fastAdapter, pos), 12, null);
                    }
                }
            } else {
                final int zeroIndex = WorkActivity.zeroIndex;
                final WorkViewModel viewModel = activity.getViewModel();
                final FontInfo font = item.item;

                // An unlocked font is published on fontDetailTrigger, and its row is passed to
                // postItem.
                viewModel.fontDetailTrigger.setValue(font);

                RecyclerViewUtilsKt.postItem(recyclerView, item);
            }
            // Returning true marks the click as consumed for FastAdapter.
            return true;
        };
        fastAdapter.setOnClickListener(clickHandler);
        recyclerView.setAdapter(fastAdapter);
        recyclerView.setItemAnimator(null);
        // Palette padding and decorations are cleared before the font spacing is added, so
        // repeated shows do not stack SpacingItemDecoration.
        recyclerView.setPadding(0, recyclerView.getPaddingTop(), 0, recyclerView.getPaddingBottom());
        final int itemDecorationCount = recyclerView.getItemDecorationCount();
        for (int i = 0; i < itemDecorationCount; i++) {
            recyclerView.removeItemDecorationAt(0);
        }

        final Context context = recyclerView.getContext();
        final int horizontalSpacing = AppUtilsKt.dpToPx(context, 12);

        final Context context2 = recyclerView.getContext();
        recyclerView.addItemDecoration(new SpacingItemDecoration(horizontalSpacing, AppUtilsKt.dpToPx(context2, 16), 0));
        final int zeroIndex = WorkActivity.zeroIndex;
        // Each new paged list is submitted to the adapter, and AdapterActionRunnable runs once
        // that list is committed.
        LiveDataObserverKt.observe(activity, activity.getViewModel().fontSource.getPagedList(), fontStateResource -> {
            fontAdapter.submitList(fontStateResource, new AdapterActionRunnable(fontStateResource, activity, recyclerView, fastAdapter));
            return Unit.INSTANCE;
        });

        Object fontName;

        AREditText activity1 = activity.getFocusedEditor();

        if (activity1 == null) fontName = null;
        else fontName = activity1.getTag(R.id.tag_font_url);
        // fontUrl is seeded from the focused editor's tag_font_url tag. It is null when there is
        // no editor or the tag is not a String, and it is set before the observer below is added.
        activity.getViewModel().fontUrl.setValue(fontName instanceof String ? (String) fontName : null);

        LiveDataObserverKt.observe(activity, activity.getViewModel().fontUrl, url -> {
            // Each fontUrl value, including the seeded one, updates the checked rows through
            // FontMatchLambda with that url.
            FastAdapterUtilsKt.updateCheckedItems(fastAdapter, new FontMatchLambda(url, recyclerView));
            return Unit.INSTANCE;
        });
    }
}
