/*
 * Exposes an integer width, height and padding.
 */
package unnamed;

public interface Dimensions {

   int getWidth();

   int getHeight();

   int getPadding();
}
