/*
 * Each create() call returns a new empty GenericContainer.
 */
package unnamed;

public class ObjectFactory implements InstanceFactory {
    public ObjectFactory(FactoryRegistry registry) {
    }

    @Override
    public Object create() {
        return new GenericContainer<>();
    }
}
