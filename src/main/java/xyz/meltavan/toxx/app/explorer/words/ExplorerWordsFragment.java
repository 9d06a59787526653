/*
 * Shows the word explorer screen: a two-page pager driven only by a custom tab strip, plus back
 * and edit areas that navigate. onViewCreated binds the views, wires ActionClickListener for
 * navigation, installs a pager adapter tied to the view lifecycle, and links tabs and pager both
 * ways through TabSelectedListener and PageChangeListener so each follows the other. The layout is
 * handed to the base class in the constructor.
 */
package xyz.meltavan.toxx.app.explorer.words;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;
import com.dornenex.toxx.app.explorer.words.ExplorerWordsCharactersFragment;
import com.dornenex.toxx.app.explorer.words.ExplorerWordsEverydayFragment;

import unnamed.BaseFragment;
import unnamed.FragmentExplorerWordsBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import unnamed.LayoutIds;
import androidx.lifecycle.Lifecycle;
import unnamed.ViewIds;
import androidx.lifecycle.LifecycleOwner;

public final class ExplorerWordsFragment extends BaseFragment {
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Bind the layout's views, failing on the first one that is missing
        int id = ViewIds.btnBack;
        // id always holds the most recently looked-up resource, so the exception at the end names
        // the first view that came back null.
        ImageView btnBack = (ImageView) view.findViewById(id);
        if (btnBack != null) {
            id = ViewIds.btnEdit;
            ImageView btnEdit = (ImageView) view.findViewById(id);
            if (btnEdit != null) {
                id = ViewIds.tabLayout;
                ExplorerWordsTabs tabLayout = (ExplorerWordsTabs) view.findViewById(id);
                if (tabLayout != null) {
                    id = ViewIds.viewBackArea;
                    View viewBackArea = view.findViewById(id);
                    if (viewBackArea != null) {
                        id = ViewIds.viewEditArea;
                        View viewEditArea = view.findViewById(id);
                        if (viewEditArea != null) {
                            id = ViewIds.viewPager;
                            ViewPager2 viewPager = (ViewPager2) view.findViewById(id);
                            if (viewPager != null) {
                                // The root is cast straight to ConstraintLayout, so the layout's
                                // root element must be one.
                                ConstraintLayout root = (ConstraintLayout) view;
                                FragmentExplorerWordsBinding binding = new FragmentExplorerWordsBinding(
                                        root, btnBack, btnEdit, tabLayout, viewBackArea, viewEditArea, viewPager);
                                // Position 0 navigates up and position 1 opens the submit
                                // destination, as ActionClickListener dispatches them.
                                binding.viewBackArea.setOnClickListener(new ActionClickListener(0, this));
                                binding.viewEditArea.setOnClickListener(new ActionClickListener(1, this));
                                // With swiping off, pages change only through the setCurrentItem
                                // calls TabSelectedListener makes when a tab is picked.
                                binding.viewPager.setUserInputEnabled(false);
                                FragmentManager fragmentManager = getChildFragmentManager();
                                LifecycleOwner owner = getViewLifecycleOwner();
                                LifecycleOwner viewLifecycleOwner = (LifecycleOwner) owner;
                                // lifecycle is read from the view's lifecycle owner. The adapter is tied
                                // to the view's lifecycle and the child fragment manager, not the
                                // fragment's own.
                                Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
                                binding.viewPager.setAdapter(new FragmentStateAdapter(fragmentManager, lifecycle) {
                                    @Override
                                    public int getItemCount() {
                                        // Exactly two pages, matching the two choices in
                                        // createFragment.
                                        return 2;
                                    }

                                    @Override
                                    public Fragment createFragment(int position) {
                                        // The built pages, as WordsPagerAdapter makes them: 0 everyday, 1 characters.
                                        return position == 0 ? new ExplorerWordsEverydayFragment() : new ExplorerWordsCharactersFragment();
                                    }
                                });
                                // A tab pick moves the pager without animation, and the page
                                // callback below reports pager changes back to the tab strip
                                // through moveSelection, keeping both in step.
                                binding.tabLayout.setListener(new TabSelectedListener(binding));
                                PageChangeListener pageChangeListener = new PageChangeListener(binding);
                                binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a findViewById above returned null; getResourceName turns that id into
        // its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * The layout id passed here is the one whose root view onViewCreated binds.
     */
    public ExplorerWordsFragment() {
        super(LayoutIds.fragment_explorer_words);
    }
}
