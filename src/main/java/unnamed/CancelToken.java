package unnamed;

public final class CancelToken {
    /**
     * An interface to listen for cancel events.
     */
    public interface CancelListener {
        /**
         * Called when the token is canceled.
         */
        void onCancel();
    }

    public boolean cancelling;

    public boolean canceled;

    public CancelListener listener;

    /**
     * Sets the listener; it is notified at once if the token has already been canceled.
     */
    public void setListener(CancelListener listener) {
        synchronized (this) {
            while (cancelling) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // ignored, keep waiting
                }
            }

            if (this.listener == listener) {
                return;
            }
            this.listener = listener;

            if (!canceled || listener == null) {
                return;
            }
        }

        listener.onCancel();
    }

    /**
     * Cancels once and signals the listener, if any.
     */
    public void cancel() {
        CancelListener listener;

        synchronized (this) {
            if (canceled) {
                return;
            }

            canceled = true;
            cancelling = true;
            listener = this.listener;
        }

        try {
            if (listener != null) {
                listener.onCancel();
            }
        } finally {
            synchronized (this) {
                cancelling = false;
                notifyAll();
            }
        }
    }
}
