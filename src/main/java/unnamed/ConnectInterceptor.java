/*
 * Opens the network connection for one call inside an interceptor chain. It checks, under the
 * call's lock, that the call still accepts exchanges and has no open bodies. It then asks the
 * exchange finder for a healthy connection and codec, records the new Exchange on the call and
 * marks both bodies open. Finally it continues the chain with a copy that carries the exchange.
 * Any Throwable, checked ones included, is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class ConnectInterceptor implements Interceptor{

    public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            Intrinsics.checkNotNullParameter(chain, "chain");
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            ExchangeCall cachedExchange = realChain.call;
            Objects.requireNonNull(cachedExchange);
            // The state flags are read under the call's monitor, which is the same lock used below
            // when the bodies are marked open.
            synchronized (cachedExchange) {

                if (!cachedExchange.expectMoreExchanges) {
                    throw new IllegalStateException("released".toString());
                } else if (!!cachedExchange.responseBodyOpen) {
                    throw new IllegalStateException("Check failed.".toString());
                } else if (!!cachedExchange.requestBodyOpen) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            }
            ExchangeFinder finder = cachedExchange.exchangeFinder;
            Intrinsics.checkNotNull(finder);
            OkHttpClient client = cachedExchange.client;
            Intrinsics.checkNotNullParameter(client, "client");
            ExchangeCodec codec;
            try {
                // The last flag requests extensive health checks for every request method other
                // than GET.
                codec = finder.findHealthyConnection(realChain.connectTimeoutMillis, realChain.readTimeoutMillis, realChain.writeTimeoutMillis, client.pingIntervalMillis, client.retryOnConnectionFailure, !Intrinsics.areEqual(realChain.request.method, "GET")).newCodec(client, realChain);
            } catch (RouteException e) {
                finder.trackFailure(e.lastConnectException);
                throw e;
            } catch (IOException e) {
                finder.trackFailure(e);
                throw new RouteException(e);
            }

            Exchange exchange = new Exchange(cachedExchange, cachedExchange.eventListener, finder, codec);

            cachedExchange.interceptorScopedExchange = exchange;
            cachedExchange.exchange = exchange;
            // Both bodies are marked open, so a second pass through this interceptor on the same
            // call fails the checks above.
            synchronized (cachedExchange) {
                cachedExchange.requestBodyOpen = true;
                cachedExchange.responseBodyOpen = true;
            }
            if (cachedExchange.canceled) {
                throw new IOException("Canceled");
            }

            RealInterceptorChain newChain = RealInterceptorChain.copy(
                    realChain, 0, exchange, null, 0, 0, 0, 61);
            return newChain.proceed(realChain.request);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
