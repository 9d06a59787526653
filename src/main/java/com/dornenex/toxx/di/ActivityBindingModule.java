package com.dornenex.toxx.di;

import com.dornenex.toxx.app.launch.LaunchActivity;
import com.dornenex.toxx.app.settings.ProActivity;
import com.dornenex.toxx.app.settings.password.PasswordActivity;
import com.dornenex.toxx.app.third.auth.AuthActivity;
import com.dornenex.toxx.app.timer.widgets.AdvancedTimerWidget;
import com.dornenex.toxx.app.timer.widgets.SelectTimerActivity;
import com.dornenex.toxx.app.timer.widgets.SimpleTimerWidget;
import com.dornenex.toxx.ui.MainActivity;

import androidx.annotation.Nullable;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import unnamed.ShareLauncher;

/**
 * Injectors of the activities (and, in their modules, of the fragments they host).
 */
@Module
public abstract class ActivityBindingModule {

    @ContributesAndroidInjector
    abstract LaunchActivity launchActivity();

    @ContributesAndroidInjector
    abstract PasswordActivity passwordActivity();

    @ContributesAndroidInjector
    abstract ProActivity proActivity();

    @ContributesAndroidInjector
    abstract AuthActivity authActivity();

    @ContributesAndroidInjector
    abstract SelectTimerActivity selectTimerActivity();

    /** The timer widgets (broadcast receivers) are injected in their onReceive. */
    @ContributesAndroidInjector
    abstract SimpleTimerWidget simpleTimerWidget();

    @ContributesAndroidInjector
    abstract AdvancedTimerWidget advancedTimerWidget();

    /** The diary widgets and their select screens. */
    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.list.widgets.NewestDiaryAppWidgetProvider newestDiaryAppWidgetProvider();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.list.widgets.RecentDiaryAppWidgetProvider recentDiaryAppWidgetProvider();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.list.widgets.Select1DiaryActivity select1DiaryActivity();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.note.NoteActivity noteActivity();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.list.widgets.Select5DiariesActivity select5DiariesActivity();

    /**
     * The Google sign-in launcher (sign-in kind 5) the sign-in screen and profile take lazily: none
     * in this code, so AuthActivity signs in through QQ/WeChat (UMShare).
     */
    @Provides
    @Nullable
    static ShareLauncher shareLauncher() {
        return null;
    }

    @ContributesAndroidInjector
    abstract MainActivity mainActivity();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.work.save.SaveActivity saveActivity();

    // The work editor and the sticker shops (work and note)
    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.work.WorkActivity workActivity();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.work.shop.WorkStickerShopActivity workStickerShopActivity();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.note.shop.NoteStickerShopActivity noteStickerShopActivity();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.pick.ImagePickActivity imagePickActivity();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.pick.PickMultipleImagesActivity pickMultipleImagesActivity();

    @ContributesAndroidInjector
    abstract com.dornenex.toxx.app.third.pay.MoneyActivity moneyActivity();
}
