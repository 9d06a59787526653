/*
 * Fills a crash report body and attaches a header, using one of two layouts chosen by the mode
 * given at construction. The mode also picks the crash type handed to ReportDataCollector. Both
 * branches of collect start from the base class result and then add to it. Mode 0 adds only the
 * header. Every other mode also copies version fields from the shared params provider into the
 * body, then hands the header and app key to UploadHelper.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

@Deprecated
public class AppLogHeaderInterceptor extends ReportDataCollector {

    /**
     * Only 0 gets the header-only layout; any other value, including 1, takes the app-log path in
     * collect.
     */
    public final int headerMode;

    public AppLogHeaderInterceptor(Context context, CrashContext crashContext, BatteryMonitor batteryMonitor, int mode) {
        // Mode 1 maps to CrashType.JAVA, and every other mode, including 0, maps to CUSTOM_JAVA.
        super(mode != 1 ? CrashType.CUSTOM_JAVA : CrashType.JAVA, context, crashContext, batteryMonitor);
        this.headerMode = mode;
    }

    @Override
    public CrashBody collect(CrashBody crashBody) {
        switch (this.headerMode) {
            case 0:
                crashBody = super.collect(crashBody);
                CrashHeader header = CrashHeader.create(this.context);
                header.setParams(CrashGlobals.paramsProvider.getParams());
                header.setRuntimeInfo(CrashGlobals.getRuntime().getInfo());
                header.setPluginInfo(this.pluginManager.getPluginInfo());
                crashBody.setHeader(header);
                return crashBody;
            default:
                crashBody = super.collect(crashBody);
                crashBody.put("app_count", 1);
                crashBody.put("magic_tag", "ss_app_log");
                Map params = CrashGlobals.paramsProvider.getParams();
                // Keys are renamed on the way in: params app_version becomes crash_version and
                // version_name becomes app_version, so the body's app_version holds the version
                // name.
                if (params.containsKey("app_version")) {
                    crashBody.put("crash_version", params.get("app_version"));
                }
                if (params.containsKey("version_name")) {
                    crashBody.put("app_version", params.get("version_name"));
                }
                if (params.containsKey("version_code")) {
                    try {
                        // Stored as an int when it parses, so "123" becomes 123; "1.2" or a null
                        // value makes this line throw, and the catch stores the raw value
                        // (possibly null) instead.
                        crashBody.put("crash_version_code", Integer.parseInt(params.get("version_code").toString()));
                    } catch (Exception e) {
                        crashBody.put("crash_version_code", params.get("version_code"));
                    }
                }
                if (params.containsKey("update_version_code")) {
                    try {
                        crashBody.put("crash_update_version_code", Integer.parseInt(params.get("update_version_code").toString()));
                    } catch (Exception e) {
                        crashBody.put("crash_update_version_code", params.get("update_version_code"));
                    }
                }
                CrashHeader header2 = CrashHeader.create(this.context);
                header2.setParams(CrashGlobals.paramsProvider.getParams());
                header2.setRuntimeInfo(CrashGlobals.getRuntime().getInfo());
                header2.setPluginInfo(this.pluginManager.getPluginInfo());
                crashBody.setHeader(header2);
                // Unlike mode 0, this path also passes the attached header and the app key to
                // UploadHelper.
                UploadHelper.attachHeader(crashBody, header2, this.appKey);
                return crashBody;
        }
    }
}
