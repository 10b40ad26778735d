/*
 * Registers suppliers for the persistence unit named "<default>": a session factory supplier
 * stored under proxykey86 and a session supplier stored under proxykey88 in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateOrmCdiProcessor$generateDataSourceBeans_560149093 implements StartupTask {
    
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateDataSourceBeans");
        deploy_0(context, new Object[1]);
    }
    
    public void deploy_0(StartupContext context, Object[] methodContext) {
        methodContext[0] = new HibernateOrmRecorder();
        // Both supplier calls take this single local, so changing the name here changes the unit
        // for both of them.
        String persistenceUnitName = "<default>";
        context.putValue("proxykey86", ((HibernateOrmRecorder) methodContext[0]).sessionFactorySupplier(persistenceUnitName));
        HibernateOrmRecorder hibernateOrmRecorder = (HibernateOrmRecorder) methodContext[0];
        context.putValue("proxykey88", hibernateOrmRecorder.sessionSupplier(persistenceUnitName));
    }
}
