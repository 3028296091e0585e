/*
 * Supplies an EntityToBroadcastMapper to Dagger from the shared UseCasesModule. The factory has no
 * dependencies, so create() hands out one factory held by InstanceHolder, and get() delegates to
 * the static provide method.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.mapper.EntityToBroadcastMapper;

public final class UseCasesModule_ProvideEntityToBroadcastMapperFactory implements Provider<EntityToBroadcastMapper> {
    @Override
    public EntityToBroadcastMapper get() {
        return provideEntityToBroadcastMapper();
    }

    public static UseCasesModule_ProvideEntityToBroadcastMapperFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EntityToBroadcastMapper provideEntityToBroadcastMapper() {
        return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideEntityToBroadcastMapper());
    }

    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialised, which the JVM does once and
         * thread-safely on the first create() call.
         */
        private static final UseCasesModule_ProvideEntityToBroadcastMapperFactory INSTANCE = new UseCasesModule_ProvideEntityToBroadcastMapperFactory();

        private InstanceHolder() {}
    }
}
