/*
 * A link in a chain that runs a transformer on the thread its state asks for, re-dispatching
 * itself when it is on the wrong thread. run takes its input from param, or from the previous
 * node's result when param is null. It stores its result and then runs the next node directly.
 * execute walks back to the head of the chain and starts there. The transformer is held by a
 * SoftReference, so once it has been collected, run stops at this node and later nodes never run.
 */
package unnamed;

import java.lang.ref.SoftReference;

public class TaskNode<P, R> implements Runnable {
    public P param;
    public int state;
    public R result;
    public SoftReference<Transformer<P, R>> resultRef;
    public TaskNode<R, ?> next;
    public TaskNode<?, P> previous;

    public TaskNode(int state, Transformer<P, R> resultFunc, P param) {
        this.state = state;
        this.resultRef = new SoftReference<>(resultFunc);
        this.param = param;
    }

    @Override
    public void run() {
        // Each redirect returns at once, and the re-posted node later repeats these checks on the
        // target thread and then continues the chain from there.
        if (state == 0 && !JsonUtils.isMainThread()) {//运行在主线程
            TaskManager.getInstance().mainHandler.post(this);
            return;
        }
        // States 1 and 2 redirect only from the main thread, so a node already on any background
        // thread runs where it is.
        if (state == 1 && JsonUtils.isMainThread()) {//运行在后台线程
            WorkerDispatcher.Holder.INSTANCE.dispatch(this, false);
            return;
        }
        if (state == 2 && JsonUtils.isMainThread()) {//运行在后台网络线程
            WorkerDispatcher.Holder.INSTANCE.dispatchNetwork(this);
            return;
        }
        // param is filled only when it is still null, so an explicit param takes precedence over
        // the previous node's result.
        if (this.param == null && previous != null) {
            param = previous.result;
        }

        Transformer<P, R> resultFunc = resultRef.get();
        if (resultFunc == null) {
            return;
        }
        result = resultFunc.transform(param);

        if (next != null) {
            // The next node runs synchronously and then applies its own thread checks.
            next.run();
        }

    }

    public void execute() {
        if (previous != null) {
            this.previous.execute();
        } else {
            run();
        }
    }

    public interface Transformer<PARAM, RESULT> {
        RESULT transform(PARAM param);
    }
}
