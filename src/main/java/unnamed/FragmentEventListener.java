/*
 * A single-method callback that receives two androidx.fragment.app objects of types r and k.
 */
package unnamed;

public interface FragmentEventListener {

    void onFragmentEvent(androidx.fragment.app.r fragmentManager,
        androidx.fragment.app.k fragment);
}
