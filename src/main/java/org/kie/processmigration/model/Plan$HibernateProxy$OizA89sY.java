/*
 * Stands in for a Plan entity. Every getter, fluent setter, copy, Panache persistence call,
 * HibernateProxy method and Object method is overridden to forward its arguments, a cached Method
 * handle and the instance's interceptor to ProxyConfiguration$InterceptorDispatcher, so Plan's own
 * method bodies are never run through this type. The handles are resolved once in the static
 * initialiser. The interceptor field starts null and must be installed through
 * $$_hibernate_set_interceptor before the overrides have anything to delegate to.
 */
package org.kie.processmigration.model;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import java.lang.reflect.Method;
import java.util.Map;

import lombok.SneakyThrows;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * No constructor is declared, so the implicit one calls Plan's no-argument constructor and leaves
 * the interceptor null.
 */
public class Plan$HibernateProxy$OizA89sY extends Plan implements HibernateProxy, ProxyConfiguration {
    /**
     * Shared by all overrides of one instance and set only through $$_hibernate_set_interceptor.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Each handle is taken from the type that declares the method (Plan, PanacheEntityBase,
     * HibernateProxy or Object), so the dispatcher receives the overridden method rather than one
     * of this class.
     */
    private static final Method setNameMethod;
    private static final Method persistMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method canEqualMethod;
    private static final Method getSourceMethod;
    private static final Method toStringMethod;
    private static final Method setTargetMethod;
    private static final Method setDescriptionMethod;
    private static final Method setMappingsMethod;
    private static final Method getIdMethod;
    private static final Method equalsMethod;
    private static final Method cloneMethod;
    private static final Method hashCodeMethod;
    private static final Method getNameMethod;
    private static final Method isPersistentMethod;
    private static final Method setIdMethod;
    private static final Method persistAndFlushMethod;
    private static final Method getTargetMethod;
    private static final Method writeReplaceMethod;
    private static final Method deleteMethod;
    private static final Method copyMethod;
    private static final Method setSourceMethod;
    private static final Method getMappingsMethod;
    private static final Method getDescriptionMethod;

    /**
     * Void persistence calls pass a null stub, since there is no result to fall back on.
     */
    @SneakyThrows
    public void persist() {
        ProxyConfiguration.InterceptorDispatcher.intercept(this, persistMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    /**
     * The serialization hook from HibernateProxy. The serialized replacement is whatever the
     * dispatcher returns.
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
     * The result is unboxed by the (boolean) cast, so the stub is false rather than null to avoid
     * a NullPointerException. equals and canEqual use false for the same reason, and hashCode uses
     * 0.
     */
    @SneakyThrows
    public boolean isPersistent() {
        return (boolean) ProxyConfiguration.InterceptorDispatcher.intercept(this, isPersistentMethod, new Object[0],
                false, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public String getName() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, getNameMethod, new Object[0],
                null, $$_hibernate_interceptor);
    }

    /**
     * Fluent setters cast the dispatcher's result to Plan, and callers chain on that returned
     * object.
     */
    @SneakyThrows
    public Plan setName(final String name) {
        return (Plan) ProxyConfiguration.InterceptorDispatcher.intercept(this, setNameMethod, new Object[]{name},
                null, $$_hibernate_interceptor);
    }

    /**
     * An unchecked cast. Key and value types are not verified, so a mismatch appears only when an
     * entry is read as a String.
     */
    @SneakyThrows
    public Map<String, String> getMappings() {
        return (Map<String, String>) ProxyConfiguration.InterceptorDispatcher.intercept(this, getMappingsMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public Long getId() {
        return (Long) ProxyConfiguration.InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    @SneakyThrows
    public ProcessRef getTarget() {
        return (ProcessRef) ProxyConfiguration.InterceptorDispatcher.intercept(this, getTargetMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public Plan setTarget(final ProcessRef target) {
        return (Plan) ProxyConfiguration.InterceptorDispatcher.intercept(this, setTargetMethod,
                new Object[]{target}, null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public ProcessRef getSource() {
        return (ProcessRef) ProxyConfiguration.InterceptorDispatcher.intercept(this, getSourceMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public Plan setSource(final ProcessRef source) {
        return (Plan) ProxyConfiguration.InterceptorDispatcher.intercept(this, setSourceMethod,
                new Object[]{source}, null, $$_hibernate_interceptor);
    }

    /**
     * Protected, which is why its handle comes from getDeclaredMethod; getMethod only returns
     * public members.
     */
    @SneakyThrows
    protected boolean canEqual(final Object other) {
        return (boolean) ProxyConfiguration.InterceptorDispatcher.intercept(this, canEqualMethod,
                new Object[]{other}, false, $$_hibernate_interceptor);
    }

    /**
     * The Plan argument is passed on in a one-element array. Any copying is left to the
     * dispatcher's result, which is cast to Plan.
     */
    @SneakyThrows
    public Plan copy(final Plan p) {
        return (Plan) ProxyConfiguration.InterceptorDispatcher.intercept(this, copyMethod, new Object[]{p},
                null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public boolean equals(final Object o) {
        return (boolean) ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{o},
                false, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public int hashCode() {
        return (int) ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0],
                0, $$_hibernate_interceptor);
    }

    /**
     * clone is protected on Object, so its handle is resolved with Object.class.getDeclaredMethod.
     */
    @SneakyThrows
    protected Object clone() throws CloneNotSupportedException {
        return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    @SneakyThrows
    public String toString() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0],
                null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public Plan setId(final Long id) {
        return (Plan) ProxyConfiguration.InterceptorDispatcher.intercept(this, setIdMethod, new Object[]{id},
                null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) ProxyConfiguration.InterceptorDispatcher.intercept(this,
                getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public String getDescription() {
        return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, getDescriptionMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public Plan setMappings(final Map<String, String> mappings) {
        return (Plan) ProxyConfiguration.InterceptorDispatcher.intercept(this, setMappingsMethod,
                new Object[]{mappings}, null, $$_hibernate_interceptor);
    }

    @SneakyThrows
    public Plan setDescription(final String description) {
        return (Plan) ProxyConfiguration.InterceptorDispatcher.intercept(this, setDescriptionMethod,
                new Object[]{description}, null, $$_hibernate_interceptor);
    }

    /**
     * Until this runs, every override passes a null interceptor to the dispatcher.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    static {
        // Runs once when the class is initialised. A failed lookup, for example after a Plan
        // method is renamed or its parameter type changes, escapes as ExceptionInInitializerError,
        // so the class cannot be used with an unresolved handle.
        try {
            setNameMethod = Plan.class.getMethod("setName", String.class);
            persistMethod = PanacheEntityBase.class.getMethod("persist");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            canEqualMethod = Plan.class.getDeclaredMethod("canEqual", Object.class);
            getSourceMethod = Plan.class.getMethod("getSource");
            toStringMethod = Plan.class.getMethod("toString");
            setTargetMethod = Plan.class.getMethod("setTarget", ProcessRef.class);
            setDescriptionMethod = Plan.class.getMethod("setDescription", String.class);
            setMappingsMethod = Plan.class.getMethod("setMappings", Map.class);
            getIdMethod = Plan.class.getMethod("getId");
            equalsMethod = Plan.class.getMethod("equals", Object.class);
            cloneMethod = Object.class.getDeclaredMethod("clone");
            hashCodeMethod = Plan.class.getMethod("hashCode");
            getNameMethod = Plan.class.getMethod("getName");
            isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent");
            setIdMethod = Plan.class.getMethod("setId", Long.class);
            persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush");
            getTargetMethod = Plan.class.getMethod("getTarget");
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            deleteMethod = PanacheEntityBase.class.getMethod("delete");
            // The lookup must name Plan.class as the parameter type, matching the copy(Plan)
            // signature overridden above.
            copyMethod = Plan.class.getMethod("copy", Plan.class);
            setSourceMethod = Plan.class.getMethod("setSource", ProcessRef.class);
            getMappingsMethod = Plan.class.getMethod("getMappings");
            getDescriptionMethod = Plan.class.getMethod("getDescription");
        } catch (Throwable undeclared) {
            // The throw before rethrow lets the compiler treat the catch block as ending
            // abruptly, so all static final handles count as assigned.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails and the original checked exception is thrown
        // unchanged without being declared.
        throw (T) thrown;
    }
}
