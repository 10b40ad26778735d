/*
 * Proxies a MigrationDefinition the same way as the Migration proxy. Each accessor, fluent setter,
 * equals, hashCode, toString, canEqual, clone and the two HibernateProxy methods hand a reflected
 * Method handle, the call's arguments and a fallback value to
 * ProxyConfiguration.InterceptorDispatcher.intercept, together with this instance's interceptor.
 * Handles are resolved once in the static initializer and shared by all instances, while the
 * interceptor is set per instance through $$_hibernate_set_interceptor. It overrides no Panache
 * persistence methods and declares no constructors, so only the implicit no-argument constructor
 * exists.
 */
package org.kie.processmigration.model;

import java.lang.reflect.Method;
import java.util.List;

import lombok.SneakyThrows;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Extends MigrationDefinition so the proxy can stand in for a definition, for example as the value
 * a Migration's definition accessor returns.
 */
public class MigrationDefinition$HibernateProxy$U3ywegFJ extends MigrationDefinition implements HibernateProxy, ProxyConfiguration
{
  /**
   * Null until $$_hibernate_set_interceptor runs. Every forwarding method reads it at call time,
   * so installing or replacing it takes effect on the next call.
   */
  private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
  private static final Method equalsMethod;
  private static final Method setRequesterMethod;
  private static final Method getHibernateLazyInitializerMethod;
  private static final Method getKieServerIdMethod;
  private static final Method setExecutionMethod;
  private static final Method getProcessInstanceIdsMethod;
  private static final Method canEqualMethod;
  private static final Method cloneMethod;
  private static final Method setKieServerIdMethod;
  private static final Method setProcessInstanceIdsMethod;
  private static final Method writeReplaceMethod;
  private static final Method toStringMethod;
  private static final Method getPlanIdMethod;
  private static final Method getRequesterMethod;
  private static final Method setPlanIdMethod;
  private static final Method hashCodeMethod;
  private static final Method getExecutionMethod;

  @Override
  @SneakyThrows
  protected Object clone() throws CloneNotSupportedException
  {
    return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  @SneakyThrows
  public boolean equals(final Object o)
  {
    // Equality and hashing come from whatever the interceptor runs for MigrationDefinition's
    // methods. A proxy and a loaded definition compare by that logic, not by this proxy's
    // identity.
    return (Boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[] { o }, false, this.$$_hibernate_interceptor);
  }

  @SneakyThrows
  public String toString() {
    return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  @SneakyThrows
  public int hashCode() {
    // The fallback 0 keeps the Integer unboxing from hitting null if the dispatcher returns it.
    return (Integer)ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  @SneakyThrows
  public Long getPlanId() {
    return (Long)ProxyConfiguration.InterceptorDispatcher.intercept(this, getPlanIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  @SneakyThrows
  public List<Long> getProcessInstanceIds()
  {
    // The cast to List<Long> is unchecked, so a list holding other element types fails only when
    // an element is read as a Long.
    return (List<Long>)ProxyConfiguration.InterceptorDispatcher.intercept(this, getProcessInstanceIdsMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  @SneakyThrows
  public String getKieServerId()
  {
    return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getKieServerIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  @SneakyThrows
  public String getRequester()
  {
    return (String)ProxyConfiguration.InterceptorDispatcher.intercept(this, getRequesterMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  @SneakyThrows
  public MigrationDefinition setPlanId(final Long planId)
  {
    // Each setter returns the intercepted call's result, cast to MigrationDefinition, so fluent
    // chains continue on that object rather than necessarily on this proxy.
    return (MigrationDefinition)ProxyConfiguration.InterceptorDispatcher.intercept(this, setPlanIdMethod, new Object[] { planId }, null, this.$$_hibernate_interceptor);
  }

  @SneakyThrows
  public MigrationDefinition setProcessInstanceIds(final List<Long> processInstanceIds)
  {
    return (MigrationDefinition)ProxyConfiguration.InterceptorDispatcher.intercept(this, setProcessInstanceIdsMethod, new Object[] { processInstanceIds }, null, this.$$_hibernate_interceptor);
  }

  @SneakyThrows
  public MigrationDefinition setKieServerId(final String kieServerId)
  {
    return (MigrationDefinition)ProxyConfiguration.InterceptorDispatcher.intercept(this, setKieServerIdMethod, new Object[] { kieServerId }, null, this.$$_hibernate_interceptor);
  }

  @SneakyThrows
  public MigrationDefinition setRequester(final String requester)
  {
    return (MigrationDefinition)ProxyConfiguration.InterceptorDispatcher.intercept(this, setRequesterMethod, new Object[] { requester }, null, this.$$_hibernate_interceptor);
  }

  @SneakyThrows
  public MigrationDefinition setExecution(final Execution execution)
  {
    // Links a definition to an Execution through the interceptor, like the other setters.
    return (MigrationDefinition)ProxyConfiguration.InterceptorDispatcher.intercept(this, setExecutionMethod, new Object[] { execution }, null, this.$$_hibernate_interceptor);
  }

  @SneakyThrows
  protected boolean canEqual(final Object other)
  {
    // Falls back to false so the Boolean unboxing cannot fail on null; it is protected to match
    // the overridden method.
    return (Boolean)ProxyConfiguration.InterceptorDispatcher.intercept(this, canEqualMethod, new Object[] { other }, false, this.$$_hibernate_interceptor);
  }

  @SneakyThrows
  public Execution getExecution() {
    return (Execution)ProxyConfiguration.InterceptorDispatcher.intercept(this, getExecutionMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  @SneakyThrows
  public Object writeReplace()
  {
    // Serialization replaces this proxy with whatever the interceptor returns from writeReplace.
    return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  @SneakyThrows
  public LazyInitializer getHibernateLazyInitializer()
  {
    return (LazyInitializer)ProxyConfiguration.InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_set_interceptor(final ProxyConfiguration.Interceptor interceptor)
  {
    // Replaces any previously installed interceptor for this instance only.
    this.$$_hibernate_interceptor = interceptor;
  }

  static
  {
    // Each handle is looked up by name and exact parameter types. A renamed method or changed
    // parameter in MigrationDefinition makes this block throw and the class fail to initialize.
    try
    {
      equalsMethod = MigrationDefinition.class.getMethod("equals", Object.class);
      setRequesterMethod = MigrationDefinition.class.getMethod("setRequester", String.class);
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      getKieServerIdMethod = MigrationDefinition.class.getMethod("getKieServerId");
      setExecutionMethod = MigrationDefinition.class.getMethod("setExecution", Execution.class);
      getProcessInstanceIdsMethod = MigrationDefinition.class.getMethod("getProcessInstanceIds");
      // Uses getDeclaredMethod because canEqual is protected; the same holds for Object.clone on
      // the next line.
      canEqualMethod = MigrationDefinition.class.getDeclaredMethod("canEqual", Object.class);
      cloneMethod = Object.class.getDeclaredMethod("clone");
      setKieServerIdMethod = MigrationDefinition.class.getMethod("setKieServerId", String.class);
      setProcessInstanceIdsMethod = MigrationDefinition.class.getMethod("setProcessInstanceIds", List.class);
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
      toStringMethod = MigrationDefinition.class.getMethod("toString");
      getPlanIdMethod = MigrationDefinition.class.getMethod("getPlanId");
      getRequesterMethod = MigrationDefinition.class.getMethod("getRequester");
      setPlanIdMethod = MigrationDefinition.class.getMethod("setPlanId", Long.class);
      hashCodeMethod = MigrationDefinition.class.getMethod("hashCode");
      getExecutionMethod = MigrationDefinition.class.getMethod("getExecution");
    }
    catch (Throwable e) {
      // Throwing here makes the catch branch end abruptly, so the static final handles count as
      // definitely assigned. The lookup exception leaves initialization unwrapped by this code.
      throw rethrow(e);
    }
  }

  // Rethrows the given throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The unchecked cast to T, inferred as RuntimeException at the call site, lets checked
    // exceptions pass without a throws clause.
    throw (T) thrown;
  }
}
