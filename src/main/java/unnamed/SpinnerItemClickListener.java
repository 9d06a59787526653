/*
 * Handles a click in a spinner's popup list. It works out the clicked item, stores it as the
 * spinner's selection, and forwards the click to the spinner's own listener if one is set. The
 * popup is dismissed in every case.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final SpinnerPopupWindow popupWindow;

    public SpinnerItemClickListener(SpinnerPopupWindow spinnerPopupWindow) {
        this.popupWindow = spinnerPopupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A negative position means no real row was clicked. The dropdown's current selection is
        // then used while the popup is showing, and null otherwise.
        Object selectedItem = position < 0 ? this.popupWindow.popup.isShowing() ? this.popupWindow.popup.dropDownList.getSelectedItem() : null : this.popupWindow.getAdapter().getItem(position);
        SpinnerPopupWindow.selectItem(this.popupWindow, selectedItem);
        AdapterView.OnItemClickListener onItemClickListener = this.popupWindow.getOnItemClickListener();
        if (onItemClickListener != null) {
            if (view == null || position < 0) {
                view = this.popupWindow.popup.isShowing() ? this.popupWindow.popup.dropDownList.getSelectedView() : null;
                position = this.popupWindow.popup.isShowing() ? this.popupWindow.popup.dropDownList.getSelectedItemPosition() : -1;
                // When the popup is hidden, these fallbacks are AdapterView's no-selection values:
                // position -1 and id Long.MIN_VALUE.
                id = this.popupWindow.popup.isShowing() ? this.popupWindow.popup.dropDownList.getSelectedItemId() : Long.MIN_VALUE;
            }
            onItemClickListener.onItemClick(this.popupWindow.popup.dropDownList, view, position, id);
        }
        this.popupWindow.popup.dismiss();
    }
}
