/*
 * Moves the pager to the selected tab's index without smooth scrolling; with swiping disabled by
 * the fragment, this is the only source of page changes.
 */
package xyz.meltavan.toxx.app.explorer.words;

import unnamed.FragmentExplorerWordsBinding;

public final class TabSelectedListener implements ExplorerWordsTabs.TabListener {
    public final FragmentExplorerWordsBinding binding;

    @Override
    public final void onTabSelected(int i) {
        binding.viewPager.setCurrentItem(i, false);
    }

    public TabSelectedListener(FragmentExplorerWordsBinding binding) {
        this.binding = binding;
    }
}
