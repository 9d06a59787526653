/*
 * Provider that makes a new ToxxComponent.ComponentBuilder from the held component's self field on
 * each get.
 */
package unnamed;


import javax.inject.Provider;
public class TupleFactory implements Provider<Object> {
    public final ToxxComponent holder;

    public TupleFactory(ToxxComponent toxxComponent){
        this.holder=toxxComponent;
    }

    @Override
    public Object get(){
        return new ToxxComponent.ComponentBuilder(this.holder.self, null);
    }
}
