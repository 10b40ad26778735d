/*
 * Stands in for a Migration entity by subclassing it and forwarding each business method, Panache
 * persistence method, Object method and HibernateProxy method to
 * ProxyConfiguration.InterceptorDispatcher.intercept instead of running the inherited body. Each
 * call passes this proxy, a Method handle resolved once in the static initializer, the arguments
 * packed into an Object array, a fallback value, and the interceptor held in the instance field.
 * An interceptor must be installed through $$_hibernate_set_interceptor before calls are handed to
 * one; until then the dispatcher receives null. Class initialization fails with the lookup error
 * if any looked-up method is missing from Migration, PanacheEntityBase, HibernateProxy or Object.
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

/**
 * Extends Migration so the proxy can be used wherever a Migration is expected. It implements
 * HibernateProxy for writeReplace and getHibernateLazyInitializer, and ProxyConfiguration for the
 * interceptor setter.
 */
public class Migration$HibernateProxy$za3CT6NP extends Migration implements HibernateProxy, ProxyConfiguration {

    /**
     * Passed to the dispatcher on every forwarded call. It is null from construction until
     * $$_hibernate_set_interceptor runs, and it belongs to one instance, while the Method handles
     * below are shared by all instances.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Each handle tells the interceptor which method was called. They are static final, so the
     * static initializer must assign every one of them or class loading fails.
     */
    private static final Method persistMethod;
    private static final Method setReportsMethod;
    private static final Method hashCodeMethod;
    private static final Method isPersistentMethod;
    private static final Method setCancelledAtMethod;
    private static final Method equalsMethod;
    private static final Method getDefinitionMethod;
    private static final Method getFinishedAtMethod;
    private static final Method persistAndFlushMethod;
    private static final Method setStatusMethod;
    private static final Method canEqualMethod;
    private static final Method writeReplaceMethod;
    private static final Method getErrorMessageMethod;
    private static final Method setDefinitionMethod;
    private static final Method getIdMethod;
    private static final Method getStartedAtMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method getReportsMethod;
    private static final Method completeMethod;
    private static final Method setFinishedAtMethod;
    private static final Method getCancelledAtMethod;
    private static final Method startMethod;
    private static final Method setIdMethod;
    private static final Method cloneMethod;
    private static final Method setStartedAtMethod;
    private static final Method getCreatedAtMethod;
    private static final Method toStringMethod;
    private static final Method failMethod;
    private static final Method setErrorMessageMethod;
    private static final Method setCreatedAtMethod;
    private static final Method cancelMethod;
    private static final Method getStatusMethod;
    private static final Method deleteMethod;

    @Override
    @SneakyThrows
    protected Object clone() throws CloneNotSupportedException {
        return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @SneakyThrows
    public void delete() {
        // Panache calls are forwarded the same way, with handles looked up on PanacheEntityBase,
        // so the inherited implementation is not invoked on this object directly.
        ProxyConfiguration.InterceptorDispatcher.intercept(this, deleteMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public void persistAndFlush() {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, persistAndFlushMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @SneakyThrows
    public boolean isPersistent() {
        // Passes false as the fallback, so the Boolean cast and unboxing have a non-null value if
        // the dispatcher returns the fallback. A null fallback would throw NullPointerException on
        // unboxing.
        return (Boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, isPersistentMethod, new Object[0], false, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public void persist() {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, persistMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public boolean equals(final Object o) {
        // The argument goes into a one-element array. Equality is decided by whatever the
        // interceptor runs for Migration.equals, not by comparing this proxy's identity here.
        return (Boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{o}, false, this.$$_hibernate_interceptor);
    }

    @SneakyThrows
    public String toString() {
        return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public int hashCode() {
        // Uses 0 as the fallback, for the same unboxing reason as isPersistent.
        return (Integer)ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    @SneakyThrows
    public Migration start() {
        // Lifecycle operations such as start, fail, complete and cancel return whatever Migration
        // the interceptor produces, cast from Object, and chaining continues on that returned
        // object.
        return (Migration)ProxyConfiguration.InterceptorDispatcher.intercept(this, startMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public Long getId() {
        return (Long)ProxyConfiguration.InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public Migration fail(final Exception e) {
        // The exception is passed unchanged as the only argument. What it does to status or error
        // message depends on the method the interceptor runs.
        return (Migration)ProxyConfiguration.InterceptorDispatcher.intercept(this, failMethod, new Object[]{e}, null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public MigrationDefinition getDefinition() {
        return (MigrationDefinition)ProxyConfiguration.InterceptorDispatcher.intercept(this, getDefinitionMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public Migration complete(final Boolean hasErrors) {
        // hasErrors is a boxed Boolean, so a null reaches the interceptor as null rather than
        // failing here.
        return (Migration)ProxyConfiguration.InterceptorDispatcher.intercept(this, completeMethod, new Object[]{hasErrors}, null, this.$$_hibernate_interceptor);
    }

    @SneakyThrows
    public Migration cancel() {
        return (Migration)ProxyConfiguration.InterceptorDispatcher.intercept(this, cancelMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public String getErrorMessage() {
        return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getErrorMessageMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public Instant getCreatedAt() {
        return (Instant)ProxyConfiguration.InterceptorDispatcher.intercept(this, getCreatedAtMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public Instant getFinishedAt() {
        return (Instant)ProxyConfiguration.InterceptorDispatcher.intercept(this, getFinishedAtMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public Instant getStartedAt() {
        return (Instant)ProxyConfiguration.InterceptorDispatcher.intercept(this, getStartedAtMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public Instant getCancelledAt() {
        return (Instant)ProxyConfiguration.InterceptorDispatcher.intercept(this, getCancelledAtMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public Migration setDefinition(final MigrationDefinition definition) {
        // Fluent setters return the result of the intercepted call. Callers chaining on it get
        // what the interceptor returns, which may be a different object than this proxy.
        return (Migration)ProxyConfiguration.InterceptorDispatcher.intercept(this, setDefinitionMethod, new Object[]{definition}, null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public Migration setCreatedAt(final Instant createdAt) {
        return (Migration)ProxyConfiguration.InterceptorDispatcher.intercept(this, setCreatedAtMethod, new Object[]{createdAt}, null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public Migration setFinishedAt(final Instant finishedAt) {
        return (Migration)ProxyConfiguration.InterceptorDispatcher.intercept(this, setFinishedAtMethod, new Object[]{finishedAt}, null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public Migration setStartedAt(final Instant startedAt) {
        return (Migration)ProxyConfiguration.InterceptorDispatcher.intercept(this, setStartedAtMethod, new Object[]{startedAt}, null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public Migration setCancelledAt(final Instant cancelledAt) {
        return (Migration)ProxyConfiguration.InterceptorDispatcher.intercept(this, setCancelledAtMethod, new Object[]{cancelledAt}, null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public Migration setErrorMessage(final String errorMessage) {
        return (Migration)ProxyConfiguration.InterceptorDispatcher.intercept(this, setErrorMessageMethod, new Object[]{errorMessage}, null, this.$$_hibernate_interceptor);
    }

    @SneakyThrows
    protected boolean canEqual(final Object other) {
        // Protected in Migration, which is why the static initializer takes its handle with
        // getDeclaredMethod.
        return (Boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, canEqualMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
    }

    @SneakyThrows
    public List<MigrationReport> getReports() {
        // The cast to List<MigrationReport> is unchecked, so a wrong element type would surface
        // only when an element is read.
        return (List<MigrationReport>)ProxyConfiguration.InterceptorDispatcher.intercept(this, getReportsMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public Migration setId(final Long id) {
        return (Migration)ProxyConfiguration.InterceptorDispatcher.intercept(this, setIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public Execution.ExecutionStatus getStatus() {
        return (Execution.ExecutionStatus)ProxyConfiguration.InterceptorDispatcher.intercept(this, getStatusMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    @SneakyThrows
    public Migration setReports(final List<MigrationReport> reports) {
        return (Migration)ProxyConfiguration.InterceptorDispatcher.intercept(this, setReportsMethod, new Object[]{reports}, null, this.$$_hibernate_interceptor);
    }

    @SneakyThrows
    public Migration setStatus(final Execution.ExecutionStatus status) {
        return (Migration)ProxyConfiguration.InterceptorDispatcher.intercept(this, setStatusMethod, new Object[]{status}, null, this.$$_hibernate_interceptor);
    }

    @SneakyThrows
    public Object writeReplace() {
        // Forwards Java serialization's replacement hook, so what gets serialized is whatever
        // object the interceptor returns rather than this proxy.
        return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @SneakyThrows
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)ProxyConfiguration.InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Each call replaces the previous interceptor, and every forwarded call made afterwards sees
     * the new one.
     */
    public void $$_hibernate_set_interceptor(final ProxyConfiguration.Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * Leaves the interceptor null.
     */
    public Migration$HibernateProxy$za3CT6NP() {
    }

    /**
     * Runs Migration's one-argument constructor. Any overridable method that constructor calls on
     * this object already dispatches here while the interceptor is still null.
     */
    public Migration$HibernateProxy$za3CT6NP(final MigrationDefinition definition) {
        super(definition);
    }

    static {
        // Looks up each handle by name and exact parameter types: Migration's public methods with
        // getMethod, Panache methods on PanacheEntityBase, the two proxy methods on HibernateProxy
        // and clone on Object.
        try {
            persistMethod = PanacheEntityBase.class.getMethod("persist");
            setReportsMethod = Migration.class.getMethod("setReports", List.class);
            hashCodeMethod = Migration.class.getMethod("hashCode");
            isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent");
            setCancelledAtMethod = Migration.class.getMethod("setCancelledAt", Instant.class);
            equalsMethod = Migration.class.getMethod("equals", Object.class);
            getDefinitionMethod = Migration.class.getMethod("getDefinition");
            getFinishedAtMethod = Migration.class.getMethod("getFinishedAt");
            persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush");
            setStatusMethod = Migration.class.getMethod("setStatus", Execution.ExecutionStatus.class);
            // getDeclaredMethod is needed because canEqual is protected and getMethod returns only
            // public methods; the same holds for Object.clone.
            canEqualMethod = Migration.class.getDeclaredMethod("canEqual", Object.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            getErrorMessageMethod = Migration.class.getMethod("getErrorMessage");
            setDefinitionMethod = Migration.class.getMethod("setDefinition", MigrationDefinition.class);
            getIdMethod = Migration.class.getMethod("getId");
            getStartedAtMethod = Migration.class.getMethod("getStartedAt");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            getReportsMethod = Migration.class.getMethod("getReports");
            completeMethod = Migration.class.getMethod("complete", Boolean.class);
            setFinishedAtMethod = Migration.class.getMethod("setFinishedAt", Instant.class);
            getCancelledAtMethod = Migration.class.getMethod("getCancelledAt");
            startMethod = Migration.class.getMethod("start");
            setIdMethod = Migration.class.getMethod("setId", Long.class);
            cloneMethod = Object.class.getDeclaredMethod("clone");
            setStartedAtMethod = Migration.class.getMethod("setStartedAt", Instant.class);
            getCreatedAtMethod = Migration.class.getMethod("getCreatedAt");
            toStringMethod = Migration.class.getMethod("toString");
            failMethod = Migration.class.getMethod("fail", Exception.class);
            setErrorMessageMethod = Migration.class.getMethod("setErrorMessage", String.class);
            setCreatedAtMethod = Migration.class.getMethod("setCreatedAt", Instant.class);
            cancelMethod = Migration.class.getMethod("cancel");
            getStatusMethod = Migration.class.getMethod("getStatus");
            deleteMethod = PanacheEntityBase.class.getMethod("delete");
        }
        catch (Throwable e) {
            // Throwing the result of rethrow makes the catch branch end abruptly, so every static
            // final handle counts as definitely assigned. The original exception leaves the
            // initializer, where the JVM wraps any non-Error throwable in
            // ExceptionInInitializerError.
            throw rethrow(e);
        }
    }

    // Rethrows the given throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets checked
        // exceptions such as NoSuchMethodException pass without a throws clause. The
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
