/*
 * A process-wide singleton that keeps a time-ordered list of packages recorded recently and
 * matches install tasks against it. addPackage records name, version, lower-cased label and the
 * current time from PackageManager. removePackage drops the first entry with a given name. Each
 * public lookup first prunes entries older than 30 minutes. matchPackage scans entries recorded no
 * earlier than the task, fills one slot per kind of match and returns the highest-priority slot
 * with its score. The list is guarded by synchronizing on it.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import java.util.Iterator;
import java.util.LinkedList;

public class PackageMatcher {
    /**
     * The scores are indexed by slot: 0 exact label, 1 label containment, 2 package-name
     * containment, 3 same package family, 4 equal version name and 5 equal version code. The
     * lowest filled index wins.
     */
    public static final int[] MATCH_SCORES = new int[]{3101, 3102, 3103, 3201, 3202, 3203};

    public final LinkedList<PackageEntry> entries = new LinkedList<>();
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile PackageMatcher instance = null;

    public static PackageMatcher getInstance() {
        if (instance == null) {
            synchronized (PackageMatcher.class) {
                if (instance == null)
                    instance = new PackageMatcher();
            }
        }
        return instance;
    }

    public void addPackage(String packageName) {
        // Pruning happens even when the name turns out to be empty.
        removeExpired();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        PackageEntry entry = null;

        try {
            PackageManager packageManager = AppGlobals.getContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                // The entry is stamped with the time it is recorded and appended at the end.
                // removeExpired relies on this order, oldest first.
                entry = new PackageEntry(
                        packageName,
                        packageInfo.versionCode,
                        packageInfo.versionName,
                        (String) packageManager.getApplicationLabel(packageInfo.applicationInfo),
                        System.currentTimeMillis()
                );
            }
        } catch (Throwable e) {
            // Any failure, such as a package that is not installed, is printed and no entry is
            // added.
            e.printStackTrace();
        }
        if (entry != null) {
            synchronized (entries) {
                entries.add(entry);
            }
        }
    }

    public void removePackage(String packageName) {
        removeExpired();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        synchronized (entries) {
            Iterator<PackageEntry> iterator = entries.iterator();
            while (iterator.hasNext()) {
                PackageEntry entry = iterator.next();
                // Only the first entry with this name is removed; later duplicates stay.
                if (packageName.equals(entry.packageName)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    private void removeExpired() {
        long now = System.currentTimeMillis();
        synchronized (entries) {
            Iterator<PackageEntry> iterator = entries.iterator();
            while (iterator.hasNext()) {
                PackageEntry packageEntry = iterator.next();
                // 30*60*1000 is 1,800,000 ms. An entry recorded at t is dropped by any lookup
                // after t+30min, and the scan stops at the first younger entry because later ones
                // are newer.
                if (now - packageEntry.installTime > 30 * 60 * 1000) {
                    iterator.remove();
                } else {
                    break;
                }
            }
        }
    }

    public PackageEntry findBestMatch(InstallTask task) {
        removeExpired();

        PackageEntry match = null;
        synchronized (entries) {
            for (PackageEntry entry : entries) {
                // This needs a strictly later time, while matchPackage also accepts an entry
                // recorded in the same millisecond as the task.
                if (entry.installTime > task.createTime) {
                    match = entry;
                    break;
                }
            }
        }

        return match;
    }

    /**
     * 如果能找到最新的package，则返回其score，否则返回<code>null</code>
     *
     * @param task 安装任务
     * @return 分析后的score或<code>null</code>
     */
    public Pair<PackageEntry, Integer> matchPackage(InstallTask task) {
        try {
            PackageEntry match = null;
            int score = 0;

            removeExpired();
            // Returns null when nothing is left after pruning.
            if (entries.isEmpty()) {
                return null;
            }

            String appProduct = task.appName;
            String packageName = task.packageName;
            String versionName = task.versionName;
            int versionCode = task.versionCode;
            PackageInfo localPackageInfo = null;
            // The cache has one slot per score, filled independently while the entries are
            // scanned.
            final PackageEntry[] entryCache = new PackageEntry[MATCH_SCORES.length];

            synchronized (entries) {
                for (PackageEntry entry : entries) {
                    //entry系统安装在安装task之前
                    if (entry.installTime < task.createTime) {
                        continue;
                    }
                    // Missing task fields are filled from the task's own package info. That info
                    // is fetched lazily and reused across entries once it is non-null, and the
                    // filled values carry over to later entries.
                    if (TextUtils.isEmpty(appProduct)) {
                        if (localPackageInfo == null) {
                            localPackageInfo = JsonUtils.getPackageInfo(task);

                        }
                        if (localPackageInfo != null) {
                            try {
                                PackageManager packageManager = AppGlobals.getContext().getPackageManager();
                                appProduct = (String) packageManager.getApplicationLabel(localPackageInfo.applicationInfo);
                            } catch (Throwable e) {
                                //ignore this
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(appProduct) && !TextUtils.isEmpty(entry.appLabel)) {
                        // The task label is lower-cased to compare with entry labels, which the
                        // PackageEntry constructor already lower-cased. For example, "Notes"
                        // becomes "notes", which is contained in "my notes" and so fills slot 1.
                        appProduct = appProduct.toLowerCase();
                        if (appProduct.equals(entry.appLabel)) {
                            entryCache[0] = entry;
                            // A label hit, or the package-name hit below, breaks out of the whole
                            // scan, so later entries are never checked.
                            break;
                        } else if (appProduct.contains(entry.appLabel) || entry.appLabel.contains(appProduct)) {
                            entryCache[1] = entry;
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(packageName)) {
                        if (localPackageInfo == null) {
                            localPackageInfo = JsonUtils.getPackageInfo(task);
                        }
                        if (localPackageInfo != null) {
                            packageName = localPackageInfo.packageName;
                        }
                    }
                    if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(entry.packageName)) {
                        packageName = packageName.toLowerCase();
                        // Containment is tested both ways, so "com.foo" and "com.foo.pro" match
                        // each other.
                        if (packageName.contains(entry.packageName) || entry.packageName.contains(packageName)) {
                            entryCache[2] = entry;
                            break;
                        }
                        // Once a family match exists, later entries are still tested for label and
                        // package-name containment but skip the version checks.
                        if (entryCache[3] != null) {
                            //already found
                            continue;
                        }
                        // A family match ends the checks for this entry, so that entry is never
                        // compared by version.
                        if (isSamePackageFamily(packageName, entry.packageName)) {
                            entryCache[3] = entry;
                            continue;
                        }
                    }
                    // After a version-name match, later entries skip the version-code check.
                    if (entryCache[4] != null) {
                        //already found
                        continue;
                    }
                    if (TextUtils.isEmpty(versionName)) {
                        if (localPackageInfo == null) {
                            localPackageInfo = JsonUtils.getPackageInfo(task);
                        }
                        if (localPackageInfo != null) {
                            versionName = localPackageInfo.versionName;
                        }
                    }
                    if (!TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(entry.versionName)) {
                        versionName = versionName.toLowerCase();
                        // entry.versionName was lower-cased at construction, so both sides are
                        // lower-case here.
                        if (versionName.equals(entry.versionName)) {
                            entryCache[4] = entry;
                            continue;

                        }
                    }
                    if (entryCache[5] != null) {
                        //already found
                        continue;
                    }


                    // A version code of zero or less is treated as unknown and replaced from the
                    // local package info when that info is available.
                    if (versionCode <= 0) {
                        if (localPackageInfo == null) {
                            localPackageInfo = JsonUtils.getPackageInfo(task);
                        }
                        if (localPackageInfo != null) {
                            versionCode = localPackageInfo.versionCode;
                        }
                    }
                    if (versionCode == entry.versionCode) {
                        entryCache[5] = entry;
                    }
                }
            }
            // The first filled slot in index order decides the result. For example, with slots 3
            // and 5 filled, the slot-3 entry is returned with 3201.
            for (int i = 0, length = MATCH_SCORES.length; i < length; i++) {
                if (entryCache[i] != null) {
                    score = MATCH_SCORES[i];
                    match = entryCache[i];
                    break;
                }
            }

            if (match != null) {
                return new Pair<>(match, score);
            }
        } catch (Throwable e) {
            // Any exception during matching is printed and leads to the null return below.
            e.printStackTrace();
        }

        return null;
    }

    public static class PackageEntry {
        public final String packageName;
        public final int versionCode;
        public final String versionName;
        public final String appLabel;
        public final long installTime;

        public PackageEntry(String packageName,
                            int versionCode,
                            String versionName,
                            String appLabel,
                            long installTime) {
            this.packageName = packageName;
            this.versionCode = versionCode;
            // Label and version name are stored lower-cased so that matchPackage compares
            // lower-case text on both sides.
            this.versionName = versionName == null ? null : versionName.toLowerCase();
            this.appLabel = appLabel == null ? null : appLabel.toLowerCase();
            this.installTime = installTime;
        }
    }

    /**
     * Returns true once two segments of the first name, other than those in COMMON_PREFIXES, are
     * found in the second name from the current position onward. The position only moves past
     * matches that lie directly at it. For example, "com.foo.bar" against "com.foo.bar.pro" aligns
     * com, then counts foo and bar and returns true. "com.foo.x" against "com.bar.y" counts
     * nothing and returns false.
     */
    public static boolean isSamePackageFamily(String packageName1, String packageName2) {
        try {
            String[] split1 = packageName1.split("\\.");
            String[] split2 = packageName2.split("\\.");
            if (split1.length == 0 || split2.length == 0) {
                return false;
            }
            int position = 0;
            int matchCount = 0;
            for (int i = 0, length = split1.length; i < length; i++) {
                String section1 = split1[i];
                boolean hasCommonPrefix = false;
                for (String category : COMMON_PREFIXES) {
                    if (category.equals(section1)) {
                        // A common prefix is never counted; it only moves the position forward
                        // when it sits exactly at the position in the second name.
                        if (position < split2.length && category.equals(split2[position])) {
                            position++;
                        }
                        hasCommonPrefix = true;
                        break;
                    }
                }
                if (!hasCommonPrefix) {
                    // position advances only while matches are contiguous from its start
                    int nextPosition = position;
                    for (; position < split2.length; position++) {
                        if (section1.equals(split2[position])) {
                            if (position == nextPosition) {
                                nextPosition++;
                            }
                            // Every occurrence counts, so "com.foo" against "foo.foo" reaches two
                            // on the repeated foo and returns true.
                            matchCount++;
                            if (matchCount >= 2) {
                                return true;
                            }
                        }
                    }
                    // The scan above ran to the end of the second name, so position is reset to
                    // just past the matches that lay directly at the old position.
                    position = nextPosition;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The segments skipped when counting family matches.
     */
    public static final String[] COMMON_PREFIXES = new String[]{"com", "android", "ss"};
}
