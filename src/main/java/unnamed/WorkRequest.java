/*
 * Base for background work requests carrying an id, a WorkSpec and tags. Its Builder starts with a
 * random id, a spec naming the worker class, and that class name as a tag; subclasses create the
 * request in buildInternal.
 */
package unnamed;

import androidx.work.ListenableWorker;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequest {

    public UUID id;
    public WorkSpec workSpec;
    public Set<String> tags;

    public WorkRequest(UUID id, WorkSpec workSpec, Set<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    public String getStringId() {
        return id.toString();
    }

    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        public Set<String> tags = new HashSet<>();
        public UUID id = UUID.randomUUID();
        public WorkSpec workSpec;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            workSpec = new WorkSpec(id.toString(), workerClass.getName());
            tags.add(workerClass.getName());
            self();
        }

        public abstract B self();

        public final W build() {
            // buildInternal runs first and reads the current id and spec. The builder then gets a
            // fresh random id and a new WorkSpec made from the old one, so a second build yields a
            // different id.
            W returnValue = buildInternal();
            id = UUID.randomUUID();
            workSpec = new WorkSpec(workSpec);
            workSpec.id = id.toString();
            return returnValue;
        }

        public abstract W buildInternal();
    }
}
