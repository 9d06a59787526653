package unnamed;

public final class FragmentProvider extends LambdaBase implements Func0 {
    public final androidx.fragment.app.k fragment;

    public FragmentProvider(androidx.fragment.app.k fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Returns the same fragment on every call. It serves as the view model store owner.
        return this.fragment;
    }
}
