/*
 * Supplies the words pager's two pages: position 0 gets ExplorerWordsEverydayFragment and any
 * other position gets ExplorerWordsCharactersFragment.
 */
package com.dornenex.toxx.app.explorer.words;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class WordsPagerAdapter extends FragmentStateAdapter {
    public WordsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Each call creates a new fragment, so page state lives in the fragments themselves.
        if (position == 0) {
            return new ExplorerWordsEverydayFragment();
        }
        return new ExplorerWordsCharactersFragment();
    }
}
