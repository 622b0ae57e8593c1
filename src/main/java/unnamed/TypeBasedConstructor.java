/*
 * Object constructor that hands each construct call to an InstanceCreator, passing the Type it was
 * built for.
 */
package unnamed;

import java.lang.reflect.Type;

public class TypeBasedConstructor implements ObjectConstructor {
    public final InstanceCreator creator;
    public final Type type;

    public TypeBasedConstructor(ConstructionContext context, InstanceCreator creator, Type type) {
        this.creator = creator;
        this.type = type;
    }

    @Override
    public Object construct() {
        return this.creator.createInstance(this.type);
    }
}
