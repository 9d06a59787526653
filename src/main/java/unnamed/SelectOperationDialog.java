/*
 * Confirm/cancel dialog shown over an Activity. The constructor stores the texts and the listener
 * and inflates the layout immediately. Both buttons dismiss the dialog. Dismissing finishes the
 * host activity and reports the user's choice to the listener. The layout and button ids come from
 * the three getters.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bykv.vk.openvk.R$id;
import com.bykv.vk.openvk.R$layout;
import com.bykv.vk.openvk.R$style;

public class SelectOperationDialog extends Dialog {
    public TextView confirmTv;
    public TextView cancelTv;
    public TextView messageTv;
    public String confirmText;
    public String cancelText;
    public String message;
    public Activity activity;
    public ConfirmCallback listener;
    /**
     * Set only by the confirm button; decides which callback dismiss sends.
     */
    public boolean confirmed;

    public SelectOperationDialog(Activity activity, String message, String confirmText, String cancelText, boolean canceledOnTouchOutside,
                                 ConfirmCallback listener){
        super(activity, R$style.ttdownloader_translucent_dialog);
        this.activity = activity;
        this.listener = listener;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        // A touch-outside cancel also ends in dismiss, so it reports onCancel.
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        initViews();
    }

    public int getLayoutId() {
        return R$layout.ttdownloader_dialog_select_operation;
    }

    public int getConfirmId() {
        return R$id.confirm_tv;
    }

    public int getCancelId() {
        return R$id.cancel_tv;
    }

    public final void initViews(){
        // Inflated with the application context and no parent view.
        setContentView(LayoutInflater.from(activity.getApplicationContext()).inflate(getLayoutId(), null));
        confirmTv = (TextView) findViewById(getConfirmId());
        cancelTv = (TextView) findViewById(getCancelId());
        messageTv = (TextView) findViewById(R$id.message_tv);
        // Empty or null texts keep whatever text the layout defines.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmTv.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelTv.setText(cancelText);
        }
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmed = true;
                dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The host activity is finished along with the dialog, unless it is already finishing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
        // Exactly one callback runs per dismissal: onConfirm after the confirm button, and
        // onCancel after the cancel button or any other dismissal.
        if (confirmed) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Because the event is consumed, the back key never reaches cancel or dismiss.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//不允许返回键
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
