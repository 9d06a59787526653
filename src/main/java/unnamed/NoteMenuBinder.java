/*
 * Function1 that is invoked with an inflated sticker menu view. It looks up eight child views and
 * throws a NullPointerException naming the first one that is missing. Otherwise it wraps them in a
 * StickerMenuBinding, attaches a StickerMenuClickListener with codes 0 to 3 to the four buttons,
 * and then sets which buttons are enabled from the sticker's position among the viewWorkSticker
 * children.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.NoteActivity;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoteMenuBinder extends Lambda<Unit> implements Function1<View, Unit> {
    public final NoteActivity activity;
    public final StickerView2 item;

    public NoteMenuBinder(NoteActivity activity, StickerView2 item) {
        super(1);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public Unit invoke(View menu) {
        Intrinsics.checkNotNullParameter(menu, "menuView");
        TextView bottomButton = (TextView) ViewBindings.findChildViewById(menu, R.id.btnBottom); // 获取底部按钮
        TextView lowerButton = (TextView) ViewBindings.findChildViewById(menu, R.id.btnLower); // 获取低级按钮
        TextView topButton = (TextView) ViewBindings.findChildViewById(menu, R.id.btnTop); // 获取顶部按钮
        TextView upperButton = (TextView) ViewBindings.findChildViewById(menu, R.id.btnUpper); // 获取高级按钮
        ImageView bottomImage = (ImageView) ViewBindings.findChildViewById(menu, R.id.imageBottom); // 获取底部图片
        ImageView lowerImage = (ImageView) ViewBindings.findChildViewById(menu, R.id.imageLower); // 获取低级图片
        ImageView topImage = (ImageView) ViewBindings.findChildViewById(menu, R.id.imageTop); // 获取顶部图片
        ImageView upperImage = (ImageView) ViewBindings.findChildViewById(menu, R.id.imageUpper); // 获取高级图片

        // All eight views are checked before the binding is built, so a binding is never created
        // with a null view.
        if (bottomButton == null || lowerButton == null || topButton == null || upperButton == null || bottomImage == null || lowerImage == null || topImage == null || upperImage == null) {
            // 如果任何必要的视图缺失，抛出异常
            int missingId;
            // The checks run in a fixed order, so the exception names only the first missing view
            // even when several are absent.
            if (bottomButton == null) {
                missingId = R.id.btnBottom;
            } else if (lowerButton == null) {
                missingId = R.id.btnLower;
            } else if (topButton == null) {
                missingId = R.id.btnTop;
            } else if (upperButton == null) {
                missingId = R.id.btnUpper;
            } else if (bottomImage == null) {
                missingId = R.id.imageBottom;
            } else if (lowerImage == null) {
                missingId = R.id.imageLower;
            } else if (topImage == null) {
                missingId = R.id.imageTop;
            } else {
                missingId = R.id.imageUpper;
            }
            String message = "Missing required view with ID: ".concat(menu.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }

        // Argument order is root, the four buttons (bottom, lower, top, upper), then the four
        // images in the same order.
        StickerMenuBinding menuBinding = new StickerMenuBinding((ConstraintLayout) menu, bottomButton, lowerButton, topButton, upperButton, bottomImage, lowerImage, topImage, upperImage);

        // Codes 0 to 3 pass top, upper, lower and bottom to the shared listener class, with the
        // same activity, sticker and binding.
        topButton.setOnClickListener(new StickerMenuClickListener(activity, item, menuBinding, 0)); // 设置顶部按钮点击事件
        upperButton.setOnClickListener(new StickerMenuClickListener(activity, item, menuBinding, 1)); // 设置高级按钮点击事件
        lowerButton.setOnClickListener(new StickerMenuClickListener(activity, item, menuBinding, 2)); // 设置低级按钮点击事件
        bottomButton.setOnClickListener(new StickerMenuClickListener(activity, item, menuBinding, 3)); // 设置底部按钮点击事件
        // Runs after the listeners are set so the menu opens showing states that match the
        // sticker's current position.
        updateButtonStates(activity, item, menuBinding);
        return Unit.INSTANCE;
    }

    /**
     * Static so it can be re-run with the same binding when the sticker's index changes.
     */
    public static final void updateButtonStates(NoteActivity activity, StickerView2 sticker, StickerMenuBinding binding) {
        int index = activity.binding.viewWorkSticker.indexOfChild(sticker);
        // Up actions need a child after the sticker, and down actions need one before it. With 3
        // children and index 2, canGoUp is false and canGoDown is true. A sticker that is not a
        // child gets index -1, which gives canGoUp true and canGoDown false.
        boolean canGoUp = index < activity.binding.viewWorkSticker.getChildCount() - 1;
        boolean canGoDown = index > 0;

        ((ImageView) binding.topImage).setEnabled(canGoUp);
        ((TextView) binding.upperButton).setEnabled(canGoUp);
        ((ImageView) binding.upperImage).setEnabled(canGoUp);
        ((TextView) binding.topButton).setEnabled(canGoUp);
        ((ImageView) binding.bottomImage).setEnabled(canGoDown);
        ((ImageView) binding.lowerImage).setEnabled(canGoDown);
        binding.lowerButton.setEnabled(canGoDown);
        binding.bottomButton.setEnabled(canGoDown);
    }
}
