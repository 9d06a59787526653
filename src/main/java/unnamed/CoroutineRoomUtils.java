/*
 * Runs a database callable from coroutine code. If the database is open and already in a
 * transaction, the callable runs right away on the calling thread. Otherwise it goes to a
 * dispatcher: the one an enclosing transaction stored in the coroutine context, or the database's
 * transaction or query dispatcher. execute launches the work as a job tied to a cancellable
 * continuation, while executeSuspend switches context with withContext. createFlow wraps a block
 * over the given tables into a flow, and any throwable from the callable is rethrown as is.
 */
package unnamed;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

public final class CoroutineRoomUtils {

   public static final <R> Flow<R> createFlow(RoomDatabase db, boolean inTransaction, String[] tableNames, Callable<R> callable) {
      Intrinsics.checkNotNullParameter(db, "db");
      return new SafeFlow<>(new CreateFlowBlock(tableNames, inTransaction, db, callable, null));
   }

   public static final <R> Object execute(RoomDatabase db, boolean inTransaction, CancellationSignal cancellationSignal, Callable<R> callable, Continuation<? super R> continuation) {
      try {
         // An open database already in a transaction runs the callable directly, so it runs inside
         // that transaction rather than on another dispatcher.
         if (db.isOpen() && db.inTransaction()) {
            return callable.call();
         } else {
            TransactionElement transactionElement = continuation.getContext().get(TransactionElement.Key);
            DispatcherContext dispatcher;
            // A dispatcher left in the context by an enclosing transaction wins; inTransaction
            // only picks between the database's two dispatchers when there is none.
            if (transactionElement == null || (dispatcher = transactionElement.transactionDispatcher) == null) {
               dispatcher = inTransaction ? AppUtils.transactionDispatcher(db) : AppUtils.queryDispatcher(db);
            }

            // The caller's result comes through this continuation, and getResult returns either
            // the value, if the job already resumed it, or the suspended marker.
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(CoroutineBuildersKt.intercepted(continuation), 1);
            cancellable.initCancellability();
            Job job = CoroutineBuildersKt.launch(GlobalScope.INSTANCE, dispatcher, 0, new ExecuteBlock(cancellable, null, dispatcher, callable, cancellationSignal), 2, null);
            // Cancelling the caller hands the launched job and the cancellation signal to the
            // handler.
            cancellable.invokeOnCancellation(new CancelHandler(job, dispatcher, callable, cancellationSignal));
            Object result = cancellable.getResult();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

            return result;
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public static final <R> Object executeSuspend(RoomDatabase db, boolean inTransaction, Callable<R> callable, Continuation<? super R> continuation) {
      try {
         if (db.isOpen() && db.inTransaction()) {
            return callable.call();
         } else {
            TransactionElement transactionElement = continuation.getContext().get(TransactionElement.Key);
            DispatcherContext dispatcher;
            if (transactionElement == null || (dispatcher = transactionElement.transactionDispatcher) == null) {
               dispatcher = inTransaction ? AppUtils.transactionDispatcher(db) : AppUtils.queryDispatcher(db);
            }

            // withContext runs the callable on the chosen dispatcher and returns its result or the
            // suspended marker.
            return CoroutineBuildersKt.withContext(dispatcher, new CallBlock(callable, null), continuation);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows any throwable, including checked exceptions from the callable, without wrapping it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
