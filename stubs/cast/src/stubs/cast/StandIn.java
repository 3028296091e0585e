// Part of the stand-in for the cast framework (play-services-cast-framework): makes its session and media client objects, whose own constructors need Google Play services, without running them.
package stubs.cast;

import java.lang.reflect.Constructor;

final class StandIn {

    private StandIn() {
    }

    /** An object of [type] made as deserialisation makes one: no constructor of the framework's classes runs. */
    static <T> T allocate(Class<T> type) {
        try {
            Constructor<?> constructor = sun.reflect.ReflectionFactory.getReflectionFactory()
                .newConstructorForSerialization(type, Object.class.getDeclaredConstructor());
            return type.cast(constructor.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
