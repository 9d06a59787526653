/*
 * Creates an ImageTransition from a Glide DataSource and a first-resource flag.
 */
package unnamed;

public interface ImageRequestFactory<R> {
    ImageTransition<R> createRequest(com.bumptech.glide.load.DataSource dataSource, boolean firstResource);
}
