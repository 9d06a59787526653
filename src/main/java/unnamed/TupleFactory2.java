/*
 * Provider that, on every get, creates a new ToxxComponent.ChildComponentBuilder from the held
 * injector's component and self fields, with null as the third argument.
 */
package unnamed;


import javax.inject.Provider;
public class TupleFactory2 implements Provider<Object> {
    public final ToxxComponent.MainActivityMembersInjector source;

    public TupleFactory2(ToxxComponent.MainActivityMembersInjector mainActivityMembersInjector){
        this.source=mainActivityMembersInjector;
    }

    @Override
    public Object get(){
        ToxxComponent.MainActivityMembersInjector injector;
        injector=this.source;
        return new ToxxComponent.ChildComponentBuilder(injector.component,injector.self,null);
    }
}
