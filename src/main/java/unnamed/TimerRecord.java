/*
 * Mutable record of a timer entry's id, kind, parent, position and label, filled from a
 * DownloadInfo; -1 in a numeric field means not yet set.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;

public class TimerRecord {

    public long id = -1;
    public int kind = -1;
    public long parentId = -1;
    public long position = -1;
    public String label;

    public void updateFrom(DownloadInfo info) {
        // A null source leaves every field as it was.
        if (info == null) return;

        id       = info.getId();
        kind     = info.getKind();
        position = info.getPosition();
        parentId = info.parentId;
        label    = info.getLabel();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof TimerRecord)) {
            // Null or another type falls to identity comparison, which gives false for them.
            return super.equals(o);
        }

        TimerRecord timerRecord = (TimerRecord) o;
        boolean isIdEquals = this.id == timerRecord.id;
        boolean isKindEquals = this.kind == timerRecord.kind;
        boolean isParentIdEquals = this.parentId == timerRecord.parentId;
        // Empty and null labels count as the same, so a null label equals ""; position plays no
        // part in equality.
        boolean isLabelEquals = (TextUtils.isEmpty(this.label) && TextUtils.isEmpty(timerRecord.label))
                || (!TextUtils.isEmpty(this.label) && !TextUtils.isEmpty(timerRecord.label) && this.label.equals(timerRecord.label));
        return isIdEquals && isKindEquals && isParentIdEquals && isLabelEquals;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.id, this.kind, this.parentId, this.label});
    }
}
