package unnamed

/** Marks a request that needs the signed-in token (AccessTokenInterceptor sends it). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Auth
