package unnamed;

import javax.inject.Provider;

/**
 * Provider that builds a new ScreenComponent from the component's self reference on every get
 * call, passing null as the second argument.
 */
public class ModuleProvider implements Provider<Object> {

    public final ToxxComponent component;

    public ModuleProvider(ToxxComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ToxxComponent.ScreenComponent(this.component.self, null);
    }
}
