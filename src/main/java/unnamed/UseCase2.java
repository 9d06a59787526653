/*
 * Base class that only stores a CoroutineContext and an ExceptionTransformer for its subclasses.
 */
package unnamed;


import kotlin.coroutines.CoroutineContext;
public abstract class UseCase2<Params, Result> {
   public final CoroutineContext dispatcher;
   public final ExceptionTransformer scheduler;

   public UseCase2(CoroutineContext dispatcher, ExceptionTransformer scheduler) {
      this.dispatcher = dispatcher;
      this.scheduler = scheduler;
   }
}
