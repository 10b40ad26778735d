/*
 * Stand-in for the recorder of quarkus-hibernate-orm (the real one needs the persistence unit that
 * a Quarkus build prepares): builds the unit's SessionFactory on Hibernate ORM, on the default
 * datasource (quarkus.datasource.*) with quarkus.hibernate-orm.database.generation, for the
 * entities of the start's table, whose lazy proxies are the proxy classes that the table names.
 */
package io.quarkus.hibernate.orm.runtime;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.bytecode.spi.BasicProxyFactory;
import org.hibernate.bytecode.spi.ProxyFactoryFactory;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.internal.util.ReflectHelper;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyFactory;
import org.hibernate.proxy.pojo.bytebuddy.ByteBuddyInterceptor;
import org.hibernate.type.CompositeType;

public class HibernateOrmRecorder {

    // Entity class to the proxy class made for it, handed over by the start.
    private static volatile Map<Class<?>, Class<?>> proxyClasses = Map.of();

    // Both suppliers of one recorder share the unit, so it is built once.
    private final Map<String, SessionFactory> units = new ConcurrentHashMap<>();

    public static void setProxyClasses(Map<Class<?>, Class<?>> entityToProxy) {
        proxyClasses = entityToProxy;
    }

    public Supplier<SessionFactory> sessionFactorySupplier(String persistenceUnitName) {
        return () -> units.computeIfAbsent(persistenceUnitName, name -> buildSessionFactory());
    }

    // The session bound to the current thread's transaction.
    public Supplier<Session> sessionSupplier(String persistenceUnitName) {
        Supplier<SessionFactory> sessionFactory = sessionFactorySupplier(persistenceUnitName);
        // getCurrentSession uses Hibernate's thread-bound session context set below, so the
        // session belongs to the calling thread and its work needs a Hibernate transaction begun
        // on that thread, whereas Quarkus binds sessions to JTA transactions.
        return () -> sessionFactory.get().getCurrentSession();
    }

    private static SessionFactory buildSessionFactory() {
        Config config = ConfigProvider.getConfig();
        MetadataSources sources = new MetadataSources(new StandardServiceRegistryBuilder()
                .applySetting(AvailableSettings.URL, config.getValue("quarkus.datasource.jdbc.url", String.class))
                .applySetting(AvailableSettings.USER, config.getValue("quarkus.datasource.username", String.class))
                .applySetting(AvailableSettings.PASS, config.getOptionalValue("quarkus.datasource.password", String.class).orElse(""))
                .applySetting(AvailableSettings.HBM2DDL_DATABASE_ACTION,
                        config.getOptionalValue("quarkus.hibernate-orm.database.generation", String.class).orElse("none"))
                .applySetting(AvailableSettings.CURRENT_SESSION_CONTEXT_CLASS, "thread")
                .addService(ProxyFactoryFactory.class, new TableProxyFactoryFactory())
                .build());
        proxyClasses.keySet().forEach(sources::addAnnotatedClass);
        return sources.buildMetadata().buildSessionFactory();
    }

    private static class TableProxyFactoryFactory implements ProxyFactoryFactory {

        @Override
        public ProxyFactory buildProxyFactory(SessionFactoryImplementor sessionFactory) {
            return new TableProxyFactory();
        }

        @Override
        public BasicProxyFactory buildBasicProxyFactory(Class superClass, Class[] interfaces) {
            // This stub throws for basic proxies with interfaces, whereas Hibernate's own Byte
            // Buddy proxy factory factory builds them.
            throw new UnsupportedOperationException("The model has no basic proxies");
        }

        @Override
        public BasicProxyFactory buildBasicProxyFactory(Class superClass) {
            // This stub throws here too, whereas Hibernate's Byte Buddy factory builds a basic
            // proxy of the given superclass.
            throw new UnsupportedOperationException("The model has no basic proxies");
        }
    }

    // Makes an entity's proxy from its class in the table, with Hibernate's own interceptor.
    private static class TableProxyFactory implements ProxyFactory {

        private String entityName;
        private Class<?> persistentClass;
        private Class<?>[] interfaces;
        private Method getIdentifierMethod;
        private Method setIdentifierMethod;
        private CompositeType componentIdType;
        private boolean overridesEquals;
        private Constructor<?> proxyConstructor;

        @Override
        public void postInstantiate(String entityName, Class persistentClass, Set<Class> interfaces, Method getIdentifierMethod,
                Method setIdentifierMethod, CompositeType componentIdType) {
            this.entityName = entityName;
            this.persistentClass = persistentClass;
            this.interfaces = interfaces.toArray(Class[]::new);
            this.getIdentifierMethod = getIdentifierMethod;
            this.setIdentifierMethod = setIdentifierMethod;
            this.componentIdType = componentIdType;
            this.overridesEquals = ReflectHelper.overridesEquals(persistentClass);
            try {
                proxyConstructor = proxyClasses.get(persistentClass).getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                throw new HibernateException("The proxy of " + entityName + " has no no-argument constructor", e);
            }
        }

        @Override
        public HibernateProxy getProxy(Serializable id, SharedSessionContractImplementor session) {
            try {
                ProxyConfiguration proxy = (ProxyConfiguration) proxyConstructor.newInstance();
                proxy.$$_hibernate_set_interceptor(new ByteBuddyInterceptor(entityName, persistentClass, interfaces, id,
                        getIdentifierMethod, setIdentifierMethod, componentIdType, session, overridesEquals));
                return (HibernateProxy) proxy;
            } catch (ReflectiveOperationException e) {
                throw new HibernateException("Could not make the proxy of " + entityName, e);
            }
        }
    }
}
