/*
 * A Resources subclass built with a null AssetManager; its protected constructor means only this
 * package or a subclass can create one.
 */
package unnamed;

import android.content.res.Resources;

public class EmptyResources extends Resources {

    protected EmptyResources() {
        super(null);
    }
}
