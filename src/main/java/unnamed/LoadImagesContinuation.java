/*
 * Coroutine body that runs one image load for DeviceImageRepository. create() and invoke() build a
 * fresh instance that carries the launching scope, and invokeSuspend() calls loadImages() while
 * holding that scope's lock. It then posts the outcome to the repository's images LiveData. A
 * SecurityException becomes a failure carrying a string-resource message, and any other exception
 * becomes a failure carrying the exception itself.
 */
package unnamed;

import com.dornenex.toxx.R;

import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dornenex.toxx.data.repositories.DeviceImageRepositoryImpl$load$1$1", f = "DeviceImageRepositoryImpl.kt", l = {}, m = "invokeSuspend")
/* compiled from: DeviceImageRepositoryImpl.kt */
public final class LoadImagesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set from the create() or invoke() argument; invokeSuspend() casts it to CoroutineScope and
    // locks on it.
    public Object scope;

    public final DeviceImageRepository repository;

    public LoadImagesContinuation(DeviceImageRepository deviceImageRepository, Continuation<? super LoadImagesContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.repository = deviceImageRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadImagesContinuation loadImagesContinuation = new LoadImagesContinuation(this.repository, (Continuation) continuation);
        loadImagesContinuation.scope = obj;
        return (Continuation<Unit>) (Continuation) loadImagesContinuation;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        LoadImagesContinuation loadImagesContinuation = new LoadImagesContinuation(this.repository, continuation);
        loadImagesContinuation.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        // invokeSuspend() never suspends, so the whole load runs inside this call before Unit is
        // returned.
        loadImagesContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        AppUtilsKt.rethrowFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        DeviceImageRepository deviceImageRepository = this.repository;
        // Locking on the scope keeps two loads launched in the same scope from querying at the
        // same time.
        synchronized (coroutineScope) {
            try {
                Pair result = DeviceImageRepository.loadImages(deviceImageRepository);
                List images = (List) result.getFirst();
                List buckets = (List) result.getSecond();
                // postValue is used because this runs off the main thread; main-thread observers
                // get the value later.
                deviceImageRepository.images.postValue(new DataResult.Success<>(new Pair<>(images, buckets)));
            } catch (SecurityException unused) {
                // The caught exception is dropped and replaced by a new SecurityException whose
                // message comes from a string resource.
                deviceImageRepository.images.postValue(new DataResult.Failure(new SecurityException(deviceImageRepository.context.getString(R.string.write_external_rationale))));
            } catch (Exception e) {
                deviceImageRepository.images.postValue(new DataResult.Failure(e));
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
