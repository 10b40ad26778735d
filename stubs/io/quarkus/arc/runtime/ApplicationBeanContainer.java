/*
 * Stand-in for the bean container that a Quarkus build generates for the application: each bean
 * type has one instance, from the supplier that the start registered for it or, for a plain class
 * such as ElytronSecurityDomainManager, made with its no-argument constructor on first use.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.ManagedContext;

import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class ApplicationBeanContainer implements BeanContainer {

    private static volatile ApplicationBeanContainer current;

    private final Map<Class<?>, Supplier<?>> beans = new ConcurrentHashMap<>();

    // The newest container is the running application's, where Panache looks its Session up.
    public ApplicationBeanContainer() {
        current = this;
    }

    public static ApplicationBeanContainer current() {
        return current;
    }

    public <T> void register(Class<T> type, Supplier<? extends T> supplier) {
        beans.put(type, supplier);
    }

    @Override
    public <T> Factory<T> beanInstanceFactory(Class<T> type, Annotation... qualifiers) {
        return () -> () -> type.cast(beans.computeIfAbsent(type, ApplicationBeanContainer::singleton).get());
    }

    @Override
    public <T> Factory<T> instanceFactory(Class<T> type, Annotation... qualifiers) {
        return beanInstanceFactory(type, qualifiers);
    }

    @Override
    public ManagedContext requestContext() {
        throw new UnsupportedOperationException("This stand-in has no request context");
    }

    private static Supplier<?> singleton(Class<?> type) {
        try {
            Object bean = type.getDeclaredConstructor().newInstance();
            return () -> bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No bean of " + type.getName(), e);
        }
    }
}
