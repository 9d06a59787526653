/*
 * Holds one lazily created shared instance found by double-checked locking; its handler starts
 * null and is not set here.
 */
package unnamed;

import android.os.Handler;

public class MainHandlerHolder {

    public volatile static MainHandlerHolder instance;

    public Handler handler = null;

    public static MainHandlerHolder getInstance() {
        if (instance == null) {
            synchronized (MainHandlerHolder.class) {
                if (instance == null) {
                    instance = new MainHandlerHolder();
                }
            }
        }
        return instance;
    }

}
