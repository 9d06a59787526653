/*
 * Reruns the shared Combiner whenever the first source changes, ignoring the delivered value
 * itself.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class FirstSourceObserver implements Observer {

   public final Combiner combiner;

   public FirstSourceObserver(Combiner combiner) {
      this.combiner = combiner;
   }

   @Override
   public final void onChanged(Object value) {
      this.combiner.combine();
   }
}
