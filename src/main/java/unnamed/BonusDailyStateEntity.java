/*
 * Immutable value holder for one daily bonus entry: an id, a non-null title, an amount and a state
 * code. equals and hashCode both read all four fields, so entries are compared by content rather
 * than by reference.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BonusDailyStateEntity {

    public final long id;
    public final String title;
    public final int amount;
    public final int state;

    public BonusDailyStateEntity(long id,
                          String title,
                          int amount,
                          int state) {
        // Rejects a null title at construction, so title is never null afterwards and equals never
        // sees a null title.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.amount = amount;
        this.state = state;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BonusDailyStateEntity)) {
            return false;
        }

        BonusDailyStateEntity other = (BonusDailyStateEntity) obj;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.amount != other.amount) {
            return false;
        }
        if (this.state != other.state) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves. For example, id
        // 0x1_0000_0002 gives 1 ^ 2 = 3.
        int result = (int) (this.id ^ (this.id >>> 32));
        result = HashUtil.combineHash(this.title, result * 31, 31);
        // Mixes in amount and state with the same multiplier 31, so entries that differ only in
        // amount or state usually hash differently.
        result = (result + this.amount) * 31 + this.state;
        return result;
    }

    @Override
    public String toString() {
        return StringFormatter.finish(StringBuilderFactory.create("BonusDailyBonusStateEntity(id=").append(this.id)
                .append(", title=").append(this.title).append(", amount=").append(this.amount)
                .append(", state="), this.state, ')');
    }
}
