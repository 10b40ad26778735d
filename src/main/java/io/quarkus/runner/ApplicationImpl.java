/*
 * Starts the back end in a fixed order: reads the configuration, creates one StartupContext with a
 * bean container in it, runs each startup step on that context, then registers the SessionFactory
 * and Session suppliers that the steps left there as beans and opens the SessionFactory. The
 * context sits in a static field, so tests read the realms, the bean container and the Session
 * supplier from it by key. Stopping closes the context, which runs the shutdown tasks added to it.
 */
package io.quarkus.runner;

import io.quarkus.arc.runtime.ApplicationBeanContainer;
import io.quarkus.deployment.steps.ElytronDeploymentProcessor$build_1720347412;
import io.quarkus.deployment.steps.ElytronDeploymentProcessor$identityManager_1083663394;
import io.quarkus.deployment.steps.ElytronDeploymentProcessor$loadRealm_1854033922;
import io.quarkus.deployment.steps.ElytronPropertiesProcessor$configureFileRealmAuthConfig1255023268;
import io.quarkus.deployment.steps.ElytronSecurityJdbcProcessor$configureJdbcRealmAuthConfig_173765586;
import io.quarkus.deployment.steps.ElytronSecurityLdapProcessor$configureLdapRealmAuthConfig1882363507;
import io.quarkus.deployment.steps.HibernateOrmCdiProcessor$generateDataSourceBeans_560149093;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.kie.processmigration.model.Migration;
import org.kie.processmigration.model.Migration$HibernateProxy$qhuEZPhM;
import org.kie.processmigration.model.MigrationReport;
import org.kie.processmigration.model.MigrationReport$HibernateProxy$hqyxqBmM;
import org.kie.processmigration.model.Plan;
import org.kie.processmigration.model.Plan$HibernateProxy$OizA89sY;

/**
 * The start of the back end, where a Quarkus build generates it: runs the startup steps in order
 * on one StartupContext and hands on what they leave in it.
 */
public class ApplicationImpl extends Application {

    // The running application's context, where tests reach what the steps stored.
    public static volatile StartupContext context;

    public ApplicationImpl() {
        super(false);
    }

    public static void main(String[] args) {
        Quarkus.run(args);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void doStart(String[] args) {
        Config.readConfig();
        // Each start replaces the static context, so anything that reads it sees the values of the
        // latest start.
        context = new StartupContext();
        ApplicationBeanContainer beanContainer = new ApplicationBeanContainer();
        // Stored before any step runs; the tests cast the value under this key back to
        // BeanContainer.
        context.putValue("proxykey110", beanContainer);
        // Names, for each entity, the proxy class that session.load returns, as PersistenceTest
        // asserts; the map is set before any step runs.
        HibernateOrmRecorder.setProxyClasses(Map.of(
                Migration.class, Migration$HibernateProxy$qhuEZPhM.class,
                MigrationReport.class, MigrationReport$HibernateProxy$hqyxqBmM.class,
                Plan.class, Plan$HibernateProxy$OizA89sY.class));
        // Each step reads what the ones before it stored.
        List<StartupTask> steps = List.of(
                new ElytronPropertiesProcessor$configureFileRealmAuthConfig1255023268(),
                new ElytronSecurityLdapProcessor$configureLdapRealmAuthConfig1882363507(),
                new ElytronSecurityJdbcProcessor$configureJdbcRealmAuthConfig_173765586(),
                new ElytronDeploymentProcessor$build_1720347412(),
                new ElytronDeploymentProcessor$loadRealm_1854033922(),
                new ElytronDeploymentProcessor$identityManager_1083663394(),
                new HibernateOrmCdiProcessor$generateDataSourceBeans_560149093());
        // A step that throws ends the start here, and no later step runs.
        for (StartupTask step : steps) {
            step.deploy(context);
        }
        // The casts are unchecked, so a value of another type under these keys fails only when the
        // bean is first requested; persist and delete on the entities reach their Session through
        // this container.
        beanContainer.register(SessionFactory.class, (Supplier<SessionFactory>) context.getValue("proxykey86"));
        beanContainer.register(Session.class, (Supplier<Session>) context.getValue("proxykey88"));
        // Starts the unit: its schema and import.sql are in place before the first request.
        SessionFactory sessionFactory = beanContainer.beanInstance(SessionFactory.class);
        ((ShutdownContext) context.getValue(ShutdownContext.class.getName())).addShutdownTask(sessionFactory::close);
        // With getName this logs "process-migration started, Ctrl+C stops it".
        Logger.getLogger(ApplicationImpl.class).infof("%s started, Ctrl+C stops it", getName());
    }

    @Override
    protected void doStop() {
        // The shutdown tasks run here include the SessionFactory close added in doStart.
        context.close();
    }

    @Override
    public String getName() {
        return "process-migration";
    }
}
