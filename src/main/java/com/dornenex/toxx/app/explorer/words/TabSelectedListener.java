package com.dornenex.toxx.app.explorer.words;

import unnamed.FragmentExplorerWordsBinding;

/**
 * Relays the index of a picked tab to binding.viewPager; TabPageListener covers the reverse
 * direction (WindowInsetsHandler's words-tabs case).
 */
public final class TabSelectedListener implements ExplorerWordsTabs.Listener {
    public final FragmentExplorerWordsBinding binding;

    public TabSelectedListener(FragmentExplorerWordsBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onTabSelected(int position) {
        binding.viewPager.setCurrentItem(position, false);
    }
}
