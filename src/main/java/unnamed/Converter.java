/*
 * Converts a value of one type into another; its factory's default methods return null, which
 * means the factory supplies no request-body or response-body converter for that type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public interface Converter<F, T> {

   @Nullable
   T convert(F value);

   public abstract static class Factory {

      @Nullable
      public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
         return null;
      }

      @Nullable
      public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
         return null;
      }
   }
}
