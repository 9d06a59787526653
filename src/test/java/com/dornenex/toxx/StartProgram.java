/*
 * A single test walks the launch path. Each pass builds the activity named by the current intent,
 * prints it, idles the main looper and takes the next intent the application started, so control
 * moves from screen to screen through those recorded intents. printTexts walks the view tree
 * depth-first.
 */
package com.dornenex.toxx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Start command (README, "Start"): starts the application named in the manifest, launches the
 * manifest's launcher activity, lets the main looper run through each screen reached (2 s a
 * screen, the splash's wait) and prints each activity with its visible texts.
 */
@RunWith(FirstRunRunner.class)
public class StartProgram {

    @Test
    public void start() {
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most five screens are visited, so screens that keep starting one another cannot loop
        // for ever. The walk also ends when no next intent was recorded.
        for (int screens = 0; intent != null && screens < 5; screens++) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> type;
            try {
                type = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Next: " + name + " (not in the build yet)");
                return;
            }
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("Activity: " + name);
            printTexts(activity.getWindow().getDecorView(), "  ");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Each call removes the intent from the recorded queue, so the next pass sees a newer
            // one or null.
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                System.out.println("Stays on " + name + (activity.isFinishing() ? " (finishing)" : ""));
            }
        }
    }

    private static void printTexts(View view, String indent) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole and contributes no texts.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The same indent is passed down, so nested texts print at one level.
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
