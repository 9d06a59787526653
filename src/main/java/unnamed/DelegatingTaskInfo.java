/*
 * Presents a task session, its work spec settings and its request parameters through the TaskInfo
 * interface. Each getter forwards to one of the three, and isExpired adds a check on the remaining
 * count. Most getters dereference task, settings or state directly, so they need the four-argument
 * constructor, or fields set by hand, before use.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class DelegatingTaskInfo implements TaskInfo {
    public DelegatingTaskInfo() {}

    public DelegatingTaskInfo(long remaining, SessionState task, WorkSpecInfo settings, RequestParams state) {
        this.remaining = remaining;
        this.task = task;
        this.settings = settings;
        this.state = state;
    }

    /**
     * Zero makes isExpired return true; a negative count does so only for a repeatable task.
     */
    public long remaining;

    public SessionState task;

    public WorkSpecInfo settings;

    public RequestParams state;



    /**
     * True when remaining is 0 or any of the three parts is null. It is also true when the task
     * repeats and remaining is below zero, because 0 has already returned. Example: remaining -5
     * with a non-repeatable task and all parts set gives false, while the same count on a
     * repeatable task gives true.
     */
    public boolean isExpired() {
        //空指针
        if (this.remaining == 0L || this.task == null || this.settings == null || this.state == null)
            return true;

        //重复指令, 并且已过期
        if(task.isRepeatable() && this.remaining <= 0)
            return true;

        return false;
    }

    @Override
    public String getName(){
        return this.task.getId();
    }

    @Override
    public long getDuration(){
        return this.task.getCreateTime();
    }

    @Override
    public boolean isEnabled() {
        return this.task.isRepeatable();
    }

    @Override
    public String getTag() {
        return this.task.getIconUrl();
    }

    @Override
    public String getPath() {
        return this.task.getImageUrl();
    }

    @Override
    public JSONObject getJson() {
        return this.task.getExtras();
    }

    /**
     * Request mode 2 forces priority 2 whatever the task's index. Any other mode passes the task's
     * index through, so a task with index 7 gives 7.
     */
    @Override
    public int getPriority() {
        if (this.state.getMode() == 2)
            return 2;
        return this.task.getIndex();
    }

    @Override
    public String getSource(){
        return this.settings.getSource();
    }

    @Override
    public String getSubtype() {
        return this.settings.getSubtype();
    }

    @Override
    public JSONObject getExtras() {
        return this.settings.getExtras();
    }

    @Override
    public long getTimestamp(){
        return this.task.getStartTime();
    }

    @Override
    public boolean isRetry() {
        return this.settings.isRetry();
    }

    @Override
    public List<String> getTags(){
        return this.task.getItems();
    }

    @Override
    public Object getValue() {
        return this.settings.getValue();
    }

    @Override
    public JSONObject getHeaders(){
        return this.settings.getHeaders();
    }

    @Override
    public boolean isRequestEnabled() {
        return this.state.isEnabled();
    }

    @Override
    public JSONObject getParams(){
        return this.task.getPayload();
    }

    /**
     * Fixed at 0; no field backs this value.
     */
    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public int getType() {
        return this.settings.getType();
    }

    @Override
    public String getFailureReason () {
        // Returns null when the task has no status, otherwise the status's message field.
        if(this.task.getStatus() != null)
            return this.task.getStatus().message;
        return null;
    }



    @Override
    public SessionState getTask() {
        return task;
    }
    @Override
    public WorkSpecInfo getSettings() {
        return settings;
    }
    @Override
    public RequestParams getState() {
        return state;
    }
}
