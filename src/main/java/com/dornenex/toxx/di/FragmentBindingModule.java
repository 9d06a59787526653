/*
 * Registers fragments and dialogs with dagger.android, one @ContributesAndroidInjector method for
 * each, so each can be injected through the injector found for its class. Dagger makes a
 * subcomponent for each method, and as a child of the component that installs this module it can
 * reach that component's bindings, including the ActivityCallback provided here.
 */
package com.dornenex.toxx.di;

import com.dornenex.toxx.app.base.ui.PpTosDialog;
import com.dornenex.toxx.app.timer.list.TimerListFragment;
import com.dornenex.toxx.app.timer.edit.TimerEditFragment;
import com.dornenex.toxx.app.explorer.ExplorerListFragment;
import com.dornenex.toxx.app.explorer.answer.ExplorerAnswerFragment;
import com.dornenex.toxx.app.list.HomeFragment;
import com.dornenex.toxx.app.settings.UserFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import unnamed.ShareDialogFragment;
import unnamed.PullDiaryDialogFragment;

/**
 * Injectors of the fragments and dialogs shown over any screen.
 */
@Module
public abstract class FragmentBindingModule {

    /**
     * Dialogs take the same route as fragments: the returned class is what the injector is keyed
     * by.
     */
    @ContributesAndroidInjector
    abstract ShareDialogFragment shareDialogFragment();

    @ContributesAndroidInjector
    abstract PpTosDialog ppTosDialog();

    @ContributesAndroidInjector
    abstract PullDiaryDialogFragment pullDiaryDialogFragment();

    /**
     * A type with no method here or in another installed module gets no injector factory, so
     * asking to inject it fails at run time.
     */
    @ContributesAndroidInjector
    abstract TimerListFragment timerListFragment();

    @ContributesAndroidInjector
    abstract TimerEditFragment timerEditFragment();

    @ContributesAndroidInjector
    abstract ExplorerListFragment explorerListFragment();

    // The note frame list (dest_note_frame_list)
    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.note.NoteFrameListFragment noteFrameListFragment();

    /**
     * Declaring the same type in a second installed module would bind its class twice and fail the
     * graph.
     */
    @ContributesAndroidInjector
    abstract ExplorerAnswerFragment explorerAnswerFragment();

    @ContributesAndroidInjector
    abstract HomeFragment homeFragment();

    /**
     * The settings screens below each get their own subcomponent, so any one of them can be added
     * or removed alone.
     */
    @ContributesAndroidInjector
    abstract UserFragment userFragment();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.list.category.CategoryFragment categoryFragment();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.settings.SettingsFragment settingsFragment();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.settings.FeedbackFragment feedbackFragment();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.settings.ProfileFragment profileFragment();

    // Timer detail and style, edit category, font settings
    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.timer.detail.TimerDetailFragment timerDetailFragment();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.timer.style.TimerStyleFragment timerStyleFragment();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.list.category.EditCategoryFragment editCategoryFragment();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.settings.FontSettingsFragment fontSettingsFragment();

    /** What signing out asks of the screen's activity: the social sign-ins (QQ, WeChat) forget the account. */
    @dagger.Provides
    static unnamed.ActivityCallback activityCallback() {
        // Unscoped, so each injection gets a new SocialLogoutHandler; the method is static, so
        // Dagger needs no instance of this abstract module.
        return new unnamed.SocialLogoutHandler();
    }

    /**
     * Injected the same way as the fragments, keyed by its class.
     */
    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.work.save.ChangeDiaryCategoryDialog changeDiaryCategoryDialog();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.explorer.words.ExplorerWordsFragment explorerWordsFragment();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.explorer.words.ExplorerWordsEverydayFragment explorerWordsEverydayFragment();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.explorer.words.ExplorerWordsSubmitFragment explorerWordsSubmitFragment();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.explorer.words.ExplorerWordsCharactersFragment explorerWordsCharactersFragment();

    // The work editor's panels (WorkActivity's nav host)
    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.work.sticker.StickerFragment stickerFragment();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.work.frame.FrameFragment frameFragment();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.work.sticker.StickerCategoryFragment stickerCategoryFragment();

    /**
     * Types from the unnamed package are registered like the rest, keyed by their class.
     */
    @ContributesAndroidInjector
    abstract unnamed.ChangeMoodFragment changeMoodFragment();
    // The bonus screen and the moods (list, calendar, share sheet)
    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.bonus.BonusFragment bonusFragment();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.list.mood.MoodListFragment moodListFragment();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.list.mood.MoodCalendarFragment moodCalendarFragment();

    /**
     * Last entry; a new fragment type needs its own method here, or in another installed module,
     * before it can be injected.
     */
    @ContributesAndroidInjector
    abstract unnamed.ShareMoodFragment shareMoodFragment();
}
