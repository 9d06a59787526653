/*
 * Reruns the shared Combiner whenever the second source changes, ignoring the delivered value.
 */
package unnamed;

public final class SecondSourceObserver implements ValueObserver {
   public final Combiner combiner;

   public SecondSourceObserver(Combiner combiner) {
      this.combiner = combiner;
   }

   @Override
   public final void onChanged(Object value) {
      this.combiner.combine();
   }
}
