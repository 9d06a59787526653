/*
 * Holds typed, final references to the views of one screen, so callers reach each view as a field
 * instead of looking it up. The constructor copies its 28 arguments into same-named fields in
 * declaration order. Nothing reassigns them afterwards, so a binding stays tied to the single set
 * of views it was built with. getRoot exposes the ConstraintLayout kept in root through the
 * ViewBinding contract.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornenex.toxx.app.settings.SettingItemView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of fragment_user, one field a view, under the names UserFragment reads.
 */
public final class SettingsBinding implements ViewBinding {
    /**
     * Top of the hierarchy; it is the only field the ViewBinding interface exposes, through
     * getRoot.
     */
    public final ConstraintLayout root;
    public final Button btnUserMore;
    public final Button btnUserSignIn;
    public final ImageView imageUserCloudBackup;
    public final ImageView imageUserPasswordLock;
    public final ImageView imageUserProLabel;
    public final ImageView imageUserUserAvatar;
    public final FrameLayout layoutUserCloudBackup;
    public final LinearLayout layoutUserMoreEntries;
    public final FrameLayout layoutUserPassword;
    public final Space spaceBottom;
    public final TextView textUserCloudBackup;
    public final TextView textUserDayCountTitle;
    /**
     * Title and value TextViews come in adjacent pairs for day, diary and word counts, and their
     * constructor arguments must stay in that same pairing.
     */
    public final TextView textUserDayCountValue;
    public final TextView textUserDiaryCountTitle;
    public final TextView textUserDiaryCountValue;
    public final TextView textUserPasswordLock;
    public final TextView textUserUsername;
    public final TextView textUserWelcome;
    public final TextView textUserWordCountTitle;
    public final TextView textUserWordCountValue;
    /**
     * Dividers and click areas are typed as plain View, so callers get only View's API from these
     * fields.
     */
    public final View viewUserDivider1;
    public final View viewUserDivider2;
    /**
     * Entry rows use the app's own SettingItemView type rather than a platform widget.
     */
    public final SettingItemView viewUserFeedback;
    public final SettingItemView viewUserFollow;
    public final View viewUserProLabelSpace;
    public final SettingItemView viewUserRate;
    public final View viewUserSettingsClick;

    /**
     * Many parameters share a type, so the caller's argument order must match exactly; swapping
     * two TextViews still compiles.
     */
    public SettingsBinding(ConstraintLayout root, Button btnUserMore, Button btnUserSignIn, ImageView imageUserCloudBackup, ImageView imageUserPasswordLock, ImageView imageUserProLabel, ImageView imageUserUserAvatar, FrameLayout layoutUserCloudBackup, LinearLayout layoutUserMoreEntries, FrameLayout layoutUserPassword, Space spaceBottom, TextView textUserCloudBackup, TextView textUserDayCountTitle, TextView textUserDayCountValue, TextView textUserDiaryCountTitle, TextView textUserDiaryCountValue, TextView textUserPasswordLock, TextView textUserUsername, TextView textUserWelcome, TextView textUserWordCountTitle, TextView textUserWordCountValue, View viewUserDivider1, View viewUserDivider2, SettingItemView viewUserFeedback, SettingItemView viewUserFollow, View viewUserProLabelSpace, SettingItemView viewUserRate, View viewUserSettingsClick) {
        // A new view needs a parameter, a final field and an assignment here; if the assignment is
        // left out, the final field is unassigned and compilation fails.
        this.root = root;
        this.btnUserMore = btnUserMore;
        this.btnUserSignIn = btnUserSignIn;
        this.imageUserCloudBackup = imageUserCloudBackup;
        this.imageUserPasswordLock = imageUserPasswordLock;
        this.imageUserProLabel = imageUserProLabel;
        this.imageUserUserAvatar = imageUserUserAvatar;
        this.layoutUserCloudBackup = layoutUserCloudBackup;
        this.layoutUserMoreEntries = layoutUserMoreEntries;
        this.layoutUserPassword = layoutUserPassword;
        this.spaceBottom = spaceBottom;
        this.textUserCloudBackup = textUserCloudBackup;
        this.textUserDayCountTitle = textUserDayCountTitle;
        this.textUserDayCountValue = textUserDayCountValue;
        this.textUserDiaryCountTitle = textUserDiaryCountTitle;
        this.textUserDiaryCountValue = textUserDiaryCountValue;
        this.textUserPasswordLock = textUserPasswordLock;
        this.textUserUsername = textUserUsername;
        this.textUserWelcome = textUserWelcome;
        this.textUserWordCountTitle = textUserWordCountTitle;
        this.textUserWordCountValue = textUserWordCountValue;
        this.viewUserDivider1 = viewUserDivider1;
        this.viewUserDivider2 = viewUserDivider2;
        this.viewUserFeedback = viewUserFeedback;
        this.viewUserFollow = viewUserFollow;
        this.viewUserProLabelSpace = viewUserProLabelSpace;
        this.viewUserRate = viewUserRate;
        this.viewUserSettingsClick = viewUserSettingsClick;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
