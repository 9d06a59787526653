/*
 * Models a context made of elements, each found by its Key, with lookup, folding, combining and
 * key removal. An Element is itself a context holding just one entry. The static helpers in
 * ElementKt give that one-entry behaviour, falling back to EmptyContext when nothing is left.
 */
package unnamed;

public interface Context2 {

   interface Element extends Context2 {
      
      @Override
      <E extends Context2.Element> E get(Context2.Key<E> key);
      
      Context2.Key<?> getKey();
      
      final class ElementKt {
         public static Context2 plusElement(Element element, Context2 context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Adding the empty context changes nothing, so the element alone is returned.
            // Otherwise the given context is folded with ContextFoldOp, starting from this
            // element.
            if (context != EmptyContext.INSTANCE) {
               return context.fold(element, ContextFoldOp.INSTANCE);
            } else {
               return element;
            }
         }

         public static <R> R foldElement(Element element, R initial, TwoArgFunction<? super R, ? super Context2.Element, ? extends R> operation) {
            Intrinsics.checkNotNullParameter(operation, "operation");
            return operation.apply(initial, element);
         }

         public static <E extends Context2.Element> E getElement(Element element, Context2.Key<E> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // An element answers only for its own key, compared with areEqual, and returns null
            // for any other key.
            return !Intrinsics.areEqual(element.getKey(), key)
               ? null
               : (E) element;
         }

         public static Context2 minusKeyElement(Element element, Context2.Key<?> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Removing the element's own key leaves nothing, so EmptyContext is returned; any
            // other key leaves the element as it is.
            return Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
         }
      }
   }

   interface Key<E extends Context2.Element> {
   }

   <E extends Context2.Element> E get(Context2.Key<E> key);

   <R> R fold(R initial, TwoArgFunction<? super R, ? super Context2.Element, ? extends R> operation);

   Context2 plus(Context2 context);

   Context2 minusKey(Context2.Key<?> key);
}
