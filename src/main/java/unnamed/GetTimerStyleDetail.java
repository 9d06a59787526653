/*
 * Resolves a timer style configuration for a Params value by choosing one TimerStyleRepo call and
 * returning its suspending result. Two sentinel ids select built-in styles: Long.MIN_VALUE selects
 * the device styles and Long.MIN_VALUE + 1 the example styles, with advanced picking the advanced
 * or simple variant. Any other id loads the style from configUrl.
 */
package unnamed;

import javax.inject.Inject;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
public final class GetTimerStyleDetail extends UseCase<GetTimerStyleDetail.Params, TimerStyleConfig> {
    public final TimerStyleRepo repo;

    public static final class Params {
        public final long id;
        public final String configUrl;
        public final boolean advanced;

        public Params(long j, String str, boolean z) {
            this.id = j;
            this.configUrl = str;
            this.advanced = z;
        }

        /**
         * Value equality over all three fields, where a null configUrl equals only another null.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Params) {
                Params params = (Params) obj;
                if (this.id != params.id) {
                    return false;
                }
                String str = this.configUrl;
                String str2 = params.configUrl;
                if (str == null) {
                    if (str2 != null) {
                        return false;
                    }
                } else if (!Intrinsics.areEqual(str, str2)) {
                    return false;
                }
                return this.advanced == params.advanced;
            }
            return false;
        }

        /**
         * Combines the fields with multiplier 31; for id 1, null configUrl and advanced true: 1 *
         * 31 = 31, (31 + 0) * 31 = 961, 961 + 1 = 962.
         */
        @Override
        public int hashCode() {
            long j = this.id;
            int i = ((int) (j ^ (j >>> 32))) * 31;
            String str = this.configUrl;
            int hashCode = (i + (str == null ? 0 : str.hashCode())) * 31;
            boolean z = this.advanced;
            int i2 = z ? 1 : 0;
            if (z) {
                i2 = 1;
            }
            return hashCode + i2;
        }

        @Override
        public String toString() {
            StringBuilder sb = StringBuilderFactory.create("Params(id=");
            sb.append(this.id);
            sb.append(", configUrl=");
            sb.append(this.configUrl);
            sb.append(", advanced=");
            return sb.append(this.advanced).append(')').toString();
        }

        /**
         * Keeps id and advanced but always sets configUrl to null, so such Params get through
         * create only on the two sentinel-id branches.
         */
        public Params(long j, String str, boolean z, int i) {
            this(j, null, z);
        }
    }

    @Override
    public Object create(Params params, Continuation<? super TimerStyleConfig> continuation) {
        long j = params.id;
        String str = params.configUrl;
        boolean z = params.advanced;
        // -9223372036854775807L is Long.MIN_VALUE + 1, and it is checked before Long.MIN_VALUE
        // itself.
        if (j == -9223372036854775807L && z) {
            return this.repo.getExampleAdvancedTimerStyle(continuation);
        }
        if (j == -9223372036854775807L && !z) {
            return this.repo.getExampleSimpleTimerStyle(continuation);
        }
        if ((j == Long.MIN_VALUE) && z) {
            return this.repo.getDeviceAdvancedTimerStyle(continuation);
        }
        if ((j == Long.MIN_VALUE) && !z) {
            return this.repo.getDeviceSimpleTimerStyle(continuation);
        }
        // For a regular id configUrl is required, and checkNotNull throws when it is null.
        Intrinsics.checkNotNull(str);
        return this.repo.getTimerStyle(str, z, continuation);
    }

    @Inject
    public GetTimerStyleDetail(CoroutineContext coroutineContext, TimerStyleRepo repo) {
        super(coroutineContext);
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }
}
