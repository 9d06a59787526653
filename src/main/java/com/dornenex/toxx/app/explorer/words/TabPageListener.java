/*
 * Keeps the custom tab bar in step with the pager by selecting the tab at the page index whenever
 * a page becomes selected.
 */
package com.dornenex.toxx.app.explorer.words;

import androidx.viewpager2.widget.ViewPager2;

import unnamed.FragmentExplorerWordsBinding;

public final class TabPageListener extends ViewPager2.OnPageChangeCallback {
    public final FragmentExplorerWordsBinding binding;

    public TabPageListener(FragmentExplorerWordsBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public void onPageSelected(int position) {
        ((ExplorerWordsTabs) binding.tabLayout).selectTab(position);
    }
}
