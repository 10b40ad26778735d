/*
 * Stands in for a MigrationReport entity. Each accessor, fluent setter, Panache persistence call,
 * HibernateProxy method and Object method is overridden, and none of them runs MigrationReport's
 * own body. Instead, each one packs its arguments into an array and passes them to
 * ProxyConfiguration$InterceptorDispatcher, together with a cached Method handle and the
 * interceptor held in one instance field. The static block resolves all handles once, when the
 * class is initialised. The interceptor is installed afterwards through
 * $$_hibernate_set_interceptor, so the order is: construct, set the interceptor, then call.
 */
package org.kie.processmigration.model;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import java.lang.reflect.Method;
import java.time.Instant;
import java.util.List;

import lombok.SneakyThrows;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.kie.server.api.model.admin.MigrationReportInstance;

/**
 * Extends MigrationReport so it can be used wherever a MigrationReport is expected, and implements
 * ProxyConfiguration so its interceptor can be injected.
 */
public class MigrationReport$HibernateProxy$hqyxqBmM extends MigrationReport implements HibernateProxy,
        ProxyConfiguration {
    /**
     * The per-instance target of every forwarded call. It is null after either constructor and is
     * passed as the last dispatcher argument in every override.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Method handles are looked up on MigrationReport, PanacheEntityBase, HibernateProxy or Object
     * rather than on this class, so each one identifies the method being overridden.
     */
    private static final Method persistMethod;
    private static final Method setMigrationIdMethod;
    private static final Method getEndDateMethod;
    private static final Method equalsMethod;
    private static final Method canEqualMethod;
    private static final Method setIdMethod;
    private static final Method getStartDateMethod;
    private static final Method isPersistentMethod;
    private static final Method setProcessInstanceIdMethod;
    private static final Method persistAndFlushMethod;
    private static final Method writeReplaceMethod;
    private static final Method hashCodeMethod;
    private static final Method getSuccessfulMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method setSuccessfulMethod;
    private static final Method setStartDateMethod;
    private static final Method setLogsMethod;
    private static final Method cloneMethod;
    private static final Method getIdMethod;
    private static final Method getProcessInstanceIdMethod;
    private static final Method getLogsMethod;
    private static final Method setEndDateMethod;
    private static final Method toStringMethod;
    private static final Method deleteMethod;
    private static final Method getMigrationIdMethod;

    /**
     * Runs MigrationReport's two-argument constructor, so the superclass fields are filled from
     * migrationId and instance. The interceptor still has to be set separately.
     */
    public MigrationReport$HibernateProxy$hqyxqBmM(final Long migrationId, final MigrationReportInstance instance) {
        super(migrationId, instance);
    }

    /**
     * Persistence calls are forwarded like the accessors: an empty argument array, and a null stub
     * because nothing is returned.
     */
    @SneakyThrows
    public void persist() {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, persistMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    /**
     * The serialization hook declared by HibernateProxy. The object written in place of this proxy
     * is whatever the dispatcher returns.
     */
    @SneakyThrows
    public Object writeReplace() {
        return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    @SneakyThrows
    public void persistAndFlush() {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, persistAndFlushMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    @SneakyThrows
    public void delete() {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, deleteMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    /**
     * Fluent setters return the dispatcher's result cast to MigrationReport, so a chained call
     * continues on that returned object.
     */
    @SneakyThrows
    public MigrationReport setStartDate(final Instant startDate) {
        return (MigrationReport) ProxyConfiguration.InterceptorDispatcher.intercept(this, setStartDateMethod,
                new Object[]{startDate}, null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public MigrationReport setSuccessful(final Boolean successful) {
        return (MigrationReport) ProxyConfiguration.InterceptorDispatcher.intercept(this, setSuccessfulMethod,
                new Object[]{successful}, null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public Instant getStartDate() {
        return (Instant) ProxyConfiguration.InterceptorDispatcher.intercept(this, getStartDateMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public MigrationReport setProcessInstanceId(final Long processInstanceId) {
        return (MigrationReport) ProxyConfiguration.InterceptorDispatcher.intercept(this, setProcessInstanceIdMethod,
                new Object[]{processInstanceId}, null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public boolean isPersistent() {
        // The (boolean) cast unboxes the result, so a null would throw NullPointerException. That
        // is why false, not null, is the stub value here and in canEqual and equals, and 0 in
        // hashCode.
        return (boolean) ProxyConfiguration.InterceptorDispatcher.intercept(this, isPersistentMethod, new Object[0],
                false, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public Long getProcessInstanceId() {
        return (Long) ProxyConfiguration.InterceptorDispatcher.intercept(this, getProcessInstanceIdMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public Long getMigrationId() {
        return (Long) ProxyConfiguration.InterceptorDispatcher.intercept(this, getMigrationIdMethod, new Object[0],
                null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public Long getId() {
        return (Long) ProxyConfiguration.InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    @SneakyThrows
    public Instant getEndDate() {
        return (Instant) ProxyConfiguration.InterceptorDispatcher.intercept(this, getEndDateMethod, new Object[0],
                null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) ProxyConfiguration.InterceptorDispatcher.intercept(this,
                getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * This cast is unchecked, because the element type is erased at runtime. A list holding other
     * types would only fail when an element is read as a String.
     */
    @SneakyThrows
    public List<String> getLogs() {
        return (List<String>) ProxyConfiguration.InterceptorDispatcher.intercept(this, getLogsMethod, new Object[0],
                null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public MigrationReport setId(final Long id) {
        return (MigrationReport) ProxyConfiguration.InterceptorDispatcher.intercept(this, setIdMethod,
                new Object[]{id}, null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public MigrationReport setMigrationId(final Long migrationId) {
        return (MigrationReport) ProxyConfiguration.InterceptorDispatcher.intercept(this, setMigrationIdMethod,
                new Object[]{migrationId}, null, $$_hibernate_interceptor);
    }

    /**
     * Protected, so its handle must come from getDeclaredMethod in the static block; getMethod
     * only finds public members.
     */
    @SneakyThrows
    protected boolean canEqual(final Object other) {
        return (boolean) ProxyConfiguration.InterceptorDispatcher.intercept(this, canEqualMethod,
                new Object[]{other}, false, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public boolean equals(final Object o) {
        return (boolean) ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{o},
                false, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public MigrationReport setLogs(final List<String> logs) {
        return (MigrationReport) ProxyConfiguration.InterceptorDispatcher.intercept(this, setLogsMethod,
                new Object[]{logs}, null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public MigrationReport setEndDate(final Instant endDate) {
        return (MigrationReport) ProxyConfiguration.InterceptorDispatcher.intercept(this, setEndDateMethod,
                new Object[]{endDate}, null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public int hashCode() {
        return (int) ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0],
                0, $$_hibernate_interceptor);
    }

    /**
     * Object.clone is protected and declared on Object, which is why its handle is looked up with
     * Object.class.getDeclaredMethod.
     */
    @SneakyThrows
    protected Object clone() throws CloneNotSupportedException {
        return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    @SneakyThrows
    public Boolean getSuccessful() {
        return (Boolean) ProxyConfiguration.InterceptorDispatcher.intercept(this, getSuccessfulMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public String toString() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0],
                null, $$_hibernate_interceptor);
    }

    /**
     * Installs the interceptor that every override forwards to. Until this runs, each override
     * hands the dispatcher a null interceptor.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * Invokes MigrationReport's no-argument constructor implicitly and also leaves the interceptor
     * unset.
     */
    public MigrationReport$HibernateProxy$hqyxqBmM() {
    }

    static {
        // If any lookup fails, for example because a name or parameter type in MigrationReport no
        // longer matches, the exception escapes the static block. Class initialisation then fails
        // with ExceptionInInitializerError, so no instance can exist with a missing handle.
        try {
            persistMethod = PanacheEntityBase.class.getMethod("persist");
            setMigrationIdMethod = MigrationReport.class.getMethod("setMigrationId", Long.class);
            getEndDateMethod = MigrationReport.class.getMethod("getEndDate");
            equalsMethod = MigrationReport.class.getMethod("equals", Object.class);
            canEqualMethod = MigrationReport.class.getDeclaredMethod("canEqual", Object.class);
            setIdMethod = MigrationReport.class.getMethod("setId", Long.class);
            getStartDateMethod = MigrationReport.class.getMethod("getStartDate");
            isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent");
            setProcessInstanceIdMethod = MigrationReport.class.getMethod("setProcessInstanceId", Long.class);
            persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush");
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            hashCodeMethod = MigrationReport.class.getMethod("hashCode");
            getSuccessfulMethod = MigrationReport.class.getMethod("getSuccessful");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            setSuccessfulMethod = MigrationReport.class.getMethod("setSuccessful", Boolean.class);
            setStartDateMethod = MigrationReport.class.getMethod("setStartDate", Instant.class);
            setLogsMethod = MigrationReport.class.getMethod("setLogs", List.class);
            cloneMethod = Object.class.getDeclaredMethod("clone");
            getIdMethod = MigrationReport.class.getMethod("getId");
            getProcessInstanceIdMethod = MigrationReport.class.getMethod("getProcessInstanceId");
            getLogsMethod = MigrationReport.class.getMethod("getLogs");
            setEndDateMethod = MigrationReport.class.getMethod("setEndDate", Instant.class);
            toStringMethod = MigrationReport.class.getMethod("toString");
            deleteMethod = PanacheEntityBase.class.getMethod("delete");
            getMigrationIdMethod = MigrationReport.class.getMethod("getMigrationId");
        } catch (Throwable undeclared) {
            // rethrow never returns normally. Writing throw in front of it shows the compiler
            // that the catch block ends abruptly, so every static final field counts as definitely
            // assigned.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception, such as NoSuchMethodException,
        // propagates unchanged even though no checked type is declared.
        throw (T) thrown;
    }
}
