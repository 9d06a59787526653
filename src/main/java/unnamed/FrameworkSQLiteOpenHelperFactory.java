/*
 * Factory that forwards the configuration's context, name, callback and no-backup flag unchanged,
 * building a new FrameworkSQLiteOpenHelper on each create call.
 */
package unnamed;

import android.content.Context;

/**
 * Creates {@link FrameworkSQLiteOpenHelper} instances from a
 * {@link SupportSQLiteOpenHelper.Configuration}.
 */
public final class FrameworkSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // No field is validated here; each value reaches the helper constructor exactly as it was
        // configured.
        final Context context = configuration.context;
        final String name = configuration.name;
        final SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        final boolean useNoBackupDirectory = configuration.useNoBackupDirectory;
        return new FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory);
    }
}
