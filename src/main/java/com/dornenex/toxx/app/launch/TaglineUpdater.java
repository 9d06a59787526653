/*
 * Observer that writes a launch page's words into the launch text view: one word chosen at random
 * when the set is non-empty, otherwise the default string resource. The random pick is an index
 * from Random.Default in [0, size). The element at that index is read directly when the set is
 * also a List, and otherwise found by walking the iterator.
 */
package com.dornenex.toxx.app.launch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.widget.TextView;

import com.dornenex.toxx.R;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import unnamed.ActivityLaunchBinding;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import unnamed.LaunchPage;

/**
 * Observer for the launch page. It shows one random tagline, or the default launch text when the set
 * is empty.
 */
public final class TaglineUpdater extends Lambda implements Function1 {
    public final ActivityLaunchBinding binding;

    public TaglineUpdater(ActivityLaunchBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public Object invoke(Object value) {
        // The cast and the null check mean the LiveData must deliver a non-null LaunchPage, or
        // this throws.
        LaunchPage it = (LaunchPage) value;
        Intrinsics.checkNotNullParameter(it, "it");

        Set<String> taglines = it.getWords();
        if (!taglines.isEmpty()) {
            TextView textLaunch = (TextView) binding.textLaunch;
            // Show a randomly picked tagline
            Random.Default random = Random.Default;
            Intrinsics.checkNotNullParameter(taglines, "$this$random");
            Intrinsics.checkNotNullParameter(random, "random");
            if (taglines.isEmpty()) {
                throw new NoSuchElementException("Collection is empty.");
            }
            // nextInt(bound) yields 0 to size-1; for example, 3 words allow index 0, 1 or 2.
            int index = random.nextInt(taglines.size());
            Intrinsics.checkNotNullParameter(taglines, "$this$elementAt");
            boolean isList = taglines instanceof List;
            Object tagline;
            select: {
                if (isList) {
                    tagline = ((List) taglines).get(index);
                } else {
                    Intrinsics.checkNotNullParameter(taglines, "$this$elementAtOrElse");
                    if (!isList) {
                        if (index >= 0) {
                            // Walks the set in its iteration order, counting positions; with index
                            // 2 the third element is kept, and break select leaves the block with
                            // tagline assigned.
                            Iterator<String> iterator = taglines.iterator();
                            int position = 0;
                            while (iterator.hasNext()) {
                                tagline = iterator.next();
                                int next = position + 1;
                                if (index == position) {
                                    break select;
                                }
                                position = next;
                            }
                        }
                        Integer.valueOf(index).intValue();
                        // Reached only if the iteration ends before position equals index.
                        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + ".");
                    }
                    List list = (List) taglines;
                    if (index < 0 || index > CollectionsKt.getLastIndex(list)) {
                        Integer.valueOf(index).intValue();
                        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + ".");
                    }
                    tagline = list.get(index);
                }
            }
            textLaunch.setText((CharSequence) tagline);
        } else {
            ((TextView) binding.textLaunch).setText(R.string.launch_default_text);
        }

        // Returns Unit.INSTANCE, as the Function1 contract requires.
        return Unit.INSTANCE;
    }
}
