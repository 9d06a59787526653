package unnamed;

/**
 * Cloneable options that hold the transition factory to apply.
 *
 * @param <CHILD> The concrete subclass extending this class so that methods return the correct type for chaining.
 * @param <TranscodeType> The resource type the transition applies to.
 */
public abstract class TransitionOptionsBase<CHILD extends TransitionOptionsBase<CHILD, TranscodeType>, TranscodeType>
    implements Cloneable {

  public ImageRequestFactory<? super TranscodeType> transitionFactory =
      Defaults.DEFAULT_FACTORY;

  @Override
  public Object clone() {
    try {
      TransitionOptionsBase<?, ?> result = (TransitionOptionsBase<?, ?>) super.clone();
      return result;
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns a shallow copy typed as the concrete subclass.
   */
  public final CHILD copy() {
    try {
      return (CHILD) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }
}
