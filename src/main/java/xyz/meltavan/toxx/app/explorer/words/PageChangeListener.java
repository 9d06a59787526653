/*
 * Forwards each page index received in c to the tab strip's moveSelection; ExplorerWordsFragment
 * registers it as the pager's page-change callback so the tabs follow the pager.
 */
package xyz.meltavan.toxx.app.explorer.words;

import androidx.viewpager2.widget.ViewPager2;

import unnamed.FragmentExplorerWordsBinding;

public final class PageChangeListener extends ViewPager2.e {
    public final FragmentExplorerWordsBinding binding;

    @Override
    public void c(int i) {
        binding.tabLayout.moveSelection(i);
    }

    public PageChangeListener(FragmentExplorerWordsBinding binding) {
        this.binding = binding;
    }
}
