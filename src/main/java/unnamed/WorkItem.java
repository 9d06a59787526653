/*
 * Holds the display fields of one item behind the WorkSpecInfo interface. Each getter returns its
 * field directly, and position and payload can also be set through the interface. getDetail,
 * getData, getJsonObject and getJsonArray always return null.
 */
package unnamed;

import org.json.JSONObject;

public class WorkItem implements WorkSpecInfo {

	public String title;
	public String subtitle;
	public String description;
	public String thumbnail;
	public String author;
	public String url;
	public String iconUrl;

	public int position;

	public String payload;

	/**
	 * New items start enabled but not visible.
	 */
	public boolean enabled = true;
	public boolean visible = false;


	/**
	 * Builder only holds a fresh WorkItem and has no setters or build method, so fields are set on
	 * item directly.
	 */
	public static final class Builder {


		public WorkItem item = new WorkItem();


	}

	@Override
	public String getPayload() {
		return this.payload;
	}

	@Override
	public void setPosition(int pos) {

		position = pos;

	}

	@Override
	public void setPayload(String pl) {

		payload = pl;

	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getSubtitle() {
		return subtitle;
	}

	@Override
	public String getDetail() {
		return null;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getThumbnail() {
		return thumbnail;
	}

	@Override
	public String getAuthor() {
		return author;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public String getIconUrl() {
		return iconUrl;
	}

	@Override
	public Object getData() {
		return null;
	}

	@Override
	public int getPosition() {
		return position;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public JSONObject getJsonObject() {
		return null;
	}

	@Override
	public JSONObject getJsonArray() {
		return null;
	}
}
