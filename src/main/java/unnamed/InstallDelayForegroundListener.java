/*
 * One-shot foreground listener that may start a delayed install. On the first foreground event it
 * unregisters itself. If JsonUtils.shouldDelayInstall no longer asks for a delay, it marks the
 * task as delayed, records an analytics event and runs the installer.
 */
package unnamed;

public final class InstallDelayForegroundListener implements ForegroundNotifier.Listener {
    public final InstallTask task;
    public final TaskRunner installer;
    
    @Override
    public void onAppForeground() {
        Logger2.d("AppInstallOptimiseHelper", "AppInstallOptimiseHelper-->onAppForeground");
        // Removed before the check, so the listener fires at most once even when the install is
        // not started.
        ForegroundNotifier.Holder.INSTANCE.removeListener(this);
        if (!JsonUtils.shouldDelayInstall(this.task)) {
            final InstallTask task = this.task;
            // The flag is set before tracking, so the recorded task already shows it as delayed.
            task.installDelayed = true;
            AnalyticsHolder.INSTANCE.tracker.track("install_delay_invoke", null, task);
            this.installer.run();
        }
    }
    
    @Override
    public void onAppBackground() {
    }
    
    public InstallDelayForegroundListener(final InstallTask task, final TaskRunner installer) {
        this.task = task;
        this.installer = installer;
    }
}
