package unnamed;

public final class FirstSourceObserver implements ValueObserver {

   public final Combiner combiner;

   public FirstSourceObserver(Combiner combiner) {
      this.combiner = combiner;
   }

   @Override
   public final void onChanged(Object value) {
      this.combiner.combine();
   }
}
