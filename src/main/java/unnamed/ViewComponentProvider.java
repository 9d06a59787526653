package unnamed;


import javax.inject.Provider;
/**
 * Provider that builds a new ViewComponent on every get call from the injector's component and
 * self references, passing null as the last argument.
 */
public class ViewComponentProvider implements Provider<Object> {

    public final ToxxComponent.MainActivityMembersInjector source;

    public ViewComponentProvider(ToxxComponent.MainActivityMembersInjector source) {
        this.source = source;
    }

    @Override
    public Object get() {
        ToxxComponent.MainActivityMembersInjector source = this.source;
        return new ToxxComponent.ViewComponent(source.component, source.self,
                null);
    }
}
