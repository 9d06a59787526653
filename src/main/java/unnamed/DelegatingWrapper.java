/*
 * WrapperBase subclass that adds nothing; it only passes an EncryptedInputStream to the base
 * constructor.
 */
package unnamed;

public class DelegatingWrapper extends WrapperBase {
   public DelegatingWrapper(EncryptedInputStream source) {
      super(source);
   }
}
