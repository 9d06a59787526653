/*
 * Initializer whose constructor takes an InitConfig but neither stores nor uses it.
 */
package unnamed;

public class DefaultInitializer implements InitializerRegistry.Initializer {

    public DefaultInitializer(InitConfig config) {

    }
}
