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
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button leftButton;
    public final Button rightButton;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView hintText;
    public final TextView detailText;

    /**
     * Many parameters share a type, so the caller's argument order must match exactly; swapping
     * two TextViews still compiles. Only the fields declared above are kept: the frame layouts,
     * space, unnamed text views, dividers and setting item views are accepted and dropped.
     */
    public SettingsBinding(ConstraintLayout rootView, Button leftButton, Button rightButton, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, FrameLayout headerView, LinearLayout container, FrameLayout reserveView, Space imageView, TextView textViewOne, TextView textViewTwo, TextView titleText, TextView textViewThree, TextView subtitleText, TextView textViewFour, TextView valueText, TextView hintText, TextView textViewFive, TextView detailText, View divider1, View divider2, SettingItemView privacySettingItemView, SettingItemView policySettingItemView, View devider5, SettingItemView devMasterSettingItemView, View devider6) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.detailText = detailText;
    }

    @Override
    public View b() {
        return rootView;
    }
}
