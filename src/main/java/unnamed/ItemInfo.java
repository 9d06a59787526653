/*
 * Mutable AppInfoProvider record: its fields are set directly and read back through the interface
 * getters. Visibility is not stored; isVisible checks whether the remote config JSON contains
 * configKey. Many getters return a fixed value (null, true, false, 0 or 2) instead of a field.
 * withPlacement changes this object and returns it, so calls chain but no copy is made.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ItemInfo implements AppInfoProvider {
    public long createTime;
    public long startTime;
    public int priority;
    public String iconUrl;
    public String imageUrl;
    public String videoUrl;
    public NetworkConfig networkConfig;
    public JSONObject extras;
    public String id;
    public String subtitle;
    public String configKey;
    public String placement;
    public boolean hidden;
    public int level;
    public String channel;
    public boolean enabled;
    public ItemSettings settings;
    /**
     * These three start at non-zero defaults: repeatable and loaded are true and count is 1, so a
     * newly built item reports them without any setup.
     */
    public boolean repeatable = true;
    public boolean loaded = true;
    public int count = 1;

    @Override
    public boolean isVisible() {
        // The remote config JSON is fetched again on every call rather than cached, so the answer
        // follows whatever getJson returns at that moment.
        return JsonUtils2.containsKey(RemoteConfig.getJson(null), configKey);
    }

    @Override
    public AppInfoProvider withPlacement(String placement) {
        // Mutates and returns this same instance, so every holder of a reference sees the new
        // placement.
        this.placement = placement;
        return this;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public ItemSettings getStatus() {
        return settings;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public DownloadUtils getRewardInfo() {
        return null;
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public int getDuration() {
        // Every item reports a duration of 2, whatever its fields hold.
        return 2;
    }

    @Override
    public JSONObject getExtras() {
        return extras;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public List<String> getTags() {
        return null;
    }

    @Override
    public String getCategory() {
        return null;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String getTrackingKey() {
        return null;
    }

    @Override
    public long getExpireTime() {
        // Every item reports an expire time of 0, since there is no expiry field.
        return 0L;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getConfigKey() {
        return configKey;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public boolean isReportable() {
        return true;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean isPreloaded() {
        return false;
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public JSONObject getPayload() {
        return null;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public boolean isRepeatable() {
        return repeatable;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public NetworkConfig getDownloadState() {
        // Returns the networkConfig field as is; the getter's name and the field type differ, but
        // no conversion happens.
        return networkConfig;
    }

    @Override
    public List<String> getItems() {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    public static final class Builder {
        /**
         * Callers fill this fresh ItemInfo through its public fields; Builder has no setters or
         * build method of its own.
         */
        public ItemInfo item = new ItemInfo();
    }
}
