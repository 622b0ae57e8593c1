/*
 * Picks how to create instances of a requested type. It tries, in order, a creator registered for
 * the exact generic type, then one for the raw class, then the class's no-argument constructor.
 * After that come defaults for known collection and map interfaces, and finally a fallback
 * constructor. Each result it returns holds a reference back to this registry.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

public final class InstanceCreatorRegistry {
    public final Map<Type, InstanceCreator<?>> instanceCreators;

    public InstanceCreatorRegistry(Map<Type, InstanceCreator<?>> instanceCreators) {
        this.instanceCreators = instanceCreators;
    }

    public <T> ObjectConstructor<T> create(TypeToken<T> typeToken) {
        ObjectConstructor constructor;
        Type type = typeToken.type;
        Class<? super T> cls = typeToken.rawType;
        // The full type is looked up first, so a creator registered for List<String> wins over one
        // registered for List.
        InstanceCreator typeCreator = this.instanceCreators.get(type);
        if (typeCreator != null) {
            return new TypeBasedConstructor(this, typeCreator, type);
        }
        InstanceCreator rawTypeCreator = this.instanceCreators.get(cls);
        if (rawTypeCreator != null) {
            return new RawTypeBasedConstructor(this, rawTypeCreator, type);
        }
        try {
            // A declared no-argument constructor of any visibility is made accessible; if there is
            // none, that is not an error, and the code moves on to the defaults below.
            Constructor<? super T> declaredConstructor = cls.getDeclaredConstructor();
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            constructor = new DefaultConstructor(this, declaredConstructor);
        } catch (NoSuchMethodException e) {
            constructor = null;
        }
        if (constructor != null) {
            return constructor;
        }
        if (Collection.class.isAssignableFrom(cls)) {
            // Subtypes are tested before their supertypes: SortedSet and EnumSet come before Set,
            // since either would also pass the Set test.
            if (SortedSet.class.isAssignableFrom(cls)) {
                constructor = new SortedSetConstructor(this);
            } else if (EnumSet.class.isAssignableFrom(cls)) {
                constructor = new EnumSetConstructor(this, type);
            } else if (Set.class.isAssignableFrom(cls)) {
                constructor = new SetConstructor(this);
            } else if (Queue.class.isAssignableFrom(cls)) {
                constructor = new ArrayDequeFactory(this);
            } else {
                constructor = new CollectionConstructor(this);
            }
        } else if (Map.class.isAssignableFrom(cls)) {
            // ConcurrentNavigableMap extends both ConcurrentMap and SortedMap, so it has to be
            // checked first.
            if (ConcurrentNavigableMap.class.isAssignableFrom(cls)) {
                constructor = new ConcurrentNavigableMapConstructor(this);
            } else if (ConcurrentMap.class.isAssignableFrom(cls)) {
                constructor = new ConcurrentMapConstructor(this);
            } else if (SortedMap.class.isAssignableFrom(cls)) {
                constructor = new SortedMapConstructor(this);
            } else {
                // Only a parameterized map type exposes its key type. For Map<Integer, V> the
                // canonical raw key is not a String, so the non-string-key constructor is chosen.
                if (type instanceof ParameterizedType) {
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (keyType == null) {
                        throw new NullPointerException();
                    }
                    if (!String.class.isAssignableFrom(TypeUtils.getRawType(TypeUtils.canonicalize(keyType)))) {
                        constructor = new NonStringKeyMapConstructor(this);
                    }
                }
                // String keys, or no known key type
                if (constructor == null) {
                    constructor = new ObjectFactory(this);
                }
            }
        } else {
            constructor = null;
        }
        // Types that are neither collections nor maps and have no usable constructor reach the
        // fallback, which gets both the raw class and the full type.
        return constructor != null ? constructor : new FallbackConstructor(this, cls, type);
    }

    @Override
    public String toString() {
        return this.instanceCreators.toString();
    }
}
