/*
 * Two no-argument callbacks: one for confirming a prompt, one for cancelling it.
 */
package unnamed;

public interface ConfirmCallback {

    void onConfirm();

    void onCancel();
}
