/*
 * Abstract base joining BaseFragment with FragmentContract; it declares no members of its own.
 */
package unnamed;

public abstract class ExtendedBaseFragment extends BaseFragment implements FragmentContract {
}
