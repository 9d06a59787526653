/*
 * An empty subclass of FragmentManager that adds no state or behavior.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public class BaseFragmentActivity extends FragmentManager {
}
