/*
 * Abstract host base. Subclasses answer commands and fragment requests, supply the host object and
 * inflater, dump state and react to detach. The constructor stores the given activity both as the
 * activity and as the context, and creates a Handler and a fragment manager instance for the
 * host's lifetime.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/** Hosts fragments on behalf of an activity; holds the activity, its context and a handler. */
public abstract class FragmentHost<E> extends HostContainer {

    public final Activity mActivity;
    public final Context mContext;
    public final Handler mHandler;
    public final androidx.fragment.app.r mFragmentManager;

    public FragmentHost(FragmentHost2 context) {
        // The no-argument Handler binds to the calling thread's Looper, so the host must be built
        // on a thread that has one.
        Handler handler = new Handler();
        mFragmentManager = new BaseFragmentActivity();
        mActivity = context;
        ViewBindings.checkNotNull(context, "context == null");
        mContext = context;
        mHandler = handler;
    }

    public abstract boolean handleCommand(String command);

    public abstract boolean handleFragment(androidx.fragment.app.k fragment);

    public abstract E getHost();

    public abstract LayoutInflater getLayoutInflater();

    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer,
                              String[] args);

    public abstract void onDetach();
}
