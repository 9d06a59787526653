package unnamed;

/**
 * Base class that holds the dispatcher and exception transformer shared by subclasses.
 */
public abstract class UseCase2<Params, Result> {
   public final Context2 dispatcher;
   public final ExceptionTransformer scheduler;

   public UseCase2(Context2 dispatcher, ExceptionTransformer scheduler) {
      this.dispatcher = dispatcher;
      this.scheduler = scheduler;
   }
}
