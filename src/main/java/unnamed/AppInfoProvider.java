/*
 * Read-only contract for one item: string identifiers, three long timestamps, counters, media
 * URLs, display text, several boolean flags, HTTP-style headers, two string lists and two JSON
 * objects. Implementers answer each getter independently; the interface sets no order of calls and
 * no shared state.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface AppInfoProvider {
    String getId();

    String getCategory();

    String getChannel();

    JSONObject getPayload();

    DownloadUtils getRewardInfo();

    Map<String, String> getHeaders();

    List<String> getItems();

    List<String> getTags();

    NetworkConfig getDownloadState();

    String getSource();

    String getLocale();

    String getTrackingKey();

    /**
     * The start, expire and create times are plain longs; the interface fixes no unit or epoch.
     */
    long getStartTime();

    long getExpireTime();

    long getCreateTime();

    StatusInfo getStatus();

    boolean isLoaded();

    int getCount();

    int getIndex();

    int getPriority();

    String getUrl();

    String getTitleText();

    String getSubtitle();

    String getDescription();

    String getImageUrl();

    String getIconUrl();

    String getVideoUrl();

    int getDuration();

    boolean isCancelled();

    boolean isVisible();

    boolean isClickable();

    boolean isSilent();

    boolean isMuted();

    boolean isRepeatable();

    boolean isHidden();

    boolean isEnabled();

    boolean isReady();

    JSONObject getExtras();

    /**
     * Takes a placement string and returns an AppInfoProvider; whether that is this object or a
     * new one is left to the implementer.
     */
    AppInfoProvider withPlacement(String placement);

}
