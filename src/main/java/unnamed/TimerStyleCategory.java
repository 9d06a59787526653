/*
 * Value object for a timer style category with a numeric id and a non-null name; two categories
 * are equal when both id and name match. hashCode folds the long id into an int by XOR of its
 * upper and lower 32 bits, multiplies that by 31 and adds the name's hash. toString labels the
 * value TimerStyleCategoryEntity.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class TimerStyleCategory {

    public final long id;

    public final String name;

    public TimerStyleCategory(long id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TimerStyleCategory)) {
            return false;
        }
        TimerStyleCategory timerStyleCategory = (TimerStyleCategory) obj;
        return this.id == timerStyleCategory.id && Intrinsics.areEqual(this.name, timerStyleCategory.name);
    }

    @Override
    public int hashCode() {
        long j = this.id;
        return this.name.hashCode() + (((int) (j ^ (j >>> 32))) * 31);
    }

    @Override
    public String toString() {
        return StringBuilderFactory.newBuilder("TimerStyleCategoryEntity(id=").append(this.id).append(", name=").append(this.name).append(')').toString();
    }
}
