package org.kie.processmigration.model;

import java.lang.reflect.Method;
import java.util.List;

import lombok.SneakyThrows;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

/**
 * Lazy-loading proxy for {@link MigrationDefinition}: every call is handed to the Hibernate interceptor.
 */
public class MigrationDefinition$HibernateProxy$DxaPJoDG
  extends MigrationDefinition
  implements HibernateProxy, ProxyConfiguration
{
  /**
   * Null until the setter runs; each delegating method reads it fresh, so a replacement applies
   * from the next call on.
   */
  private Interceptor $$_hibernate_interceptor;
  /**
   * Static final handles identify the invoked member to the interceptor and are assigned only in
   * the static block below.
   */
  private static final Method equalsMethod;
  private static final Method setRequesterMethod;
  private static final Method getHibernateLazyInitializerMethod;
  private static final Method getKieServerIdMethod;
  private static final Method setExecutionMethod;
  private static final Method canEqualMethod;
  private static final Method getProcessInstanceIdsMethod;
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
  public boolean equals(final Object o)
  {
    // The boolean result is unboxed by the cast, so false is passed as the default in place of
    // null to avoid a NullPointerException.
    return (Boolean)InterceptorDispatcher.intercept(this, equalsMethod, new Object[] { o }, false, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public MigrationDefinition setRequester(final String requester)
  {
    return (MigrationDefinition)InterceptorDispatcher.intercept(this, setRequesterMethod, new Object[] { requester }, null, this.$$_hibernate_interceptor);
  }
  
  @Override
  @SneakyThrows
  protected Object clone()
    throws CloneNotSupportedException
  {
    // The handle is Object's protected clone, not a MigrationDefinition member.
    return InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public String getKieServerId()
  {
    return (String)InterceptorDispatcher.intercept(this, getKieServerIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public MigrationDefinition setExecution(final Execution execution)
  {
    return (MigrationDefinition)InterceptorDispatcher.intercept(this, setExecutionMethod, new Object[] { execution }, null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  protected boolean canEqual(final Object other)
  {
    // Protected in MigrationDefinition, hence the getDeclaredMethod lookup below; false keeps the
    // unboxing safe.
    return (Boolean)InterceptorDispatcher.intercept(this, canEqualMethod, new Object[] { other }, false, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public List<Long> getProcessInstanceIds()
  {
    // Raw List cast, so the Long element type is not verified here.
    return (List)InterceptorDispatcher.intercept(this, getProcessInstanceIdsMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public MigrationDefinition setProcessInstanceIds(final List<Long> processInstanceIds)
  {
    return (MigrationDefinition)InterceptorDispatcher.intercept(this, setProcessInstanceIdsMethod, new Object[] { processInstanceIds }, null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public MigrationDefinition setKieServerId(final String kieServerId)
  {
    return (MigrationDefinition)InterceptorDispatcher.intercept(this, setKieServerIdMethod, new Object[] { kieServerId }, null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Object writeReplace()
  {
    // Serialization hook taken from HibernateProxy, routed like every other call.
    return InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @Override
  @SneakyThrows
  public String toString()
  {
    return (String)InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Long getPlanId()
  {
    return (Long)InterceptorDispatcher.intercept(this, getPlanIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public String getRequester()
  {
    return (String)InterceptorDispatcher.intercept(this, getRequesterMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public MigrationDefinition setPlanId(final Long planId)
  {
    return (MigrationDefinition)InterceptorDispatcher.intercept(this, setPlanIdMethod, new Object[] { planId }, null, this.$$_hibernate_interceptor);
  }
  
  @Override
  @SneakyThrows
  public int hashCode()
  {
    // 0 is the default because the Integer is unboxed to int.
    return (Integer)InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Execution getExecution()
  {
    return (Execution)InterceptorDispatcher.intercept(this, getExecutionMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public LazyInitializer getHibernateLazyInitializer()
  {
    return (LazyInitializer)InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void $$_hibernate_set_interceptor(Interceptor interceptor)
  {
    // Replaces any earlier interceptor without a null check.
    this.$$_hibernate_interceptor = interceptor;
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // Erasure makes the cast unchecked, letting a checked Throwable leave the static block without
    // a throws clause.
    throw (T) thrown;
  }
  
  static
  {
    try
    {
      // All lookups run at class load, so a missing member fails immediately rather than on first
      // use.
      equalsMethod = MigrationDefinition.class.getMethod("equals", Object.class);
      setRequesterMethod = MigrationDefinition.class.getMethod("setRequester", String.class);
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      getKieServerIdMethod = MigrationDefinition.class.getMethod("getKieServerId");
      setExecutionMethod = MigrationDefinition.class.getMethod("setExecution", Execution.class);
      // getMethod cannot see the protected canEqual, so it is found with getDeclaredMethod.
      canEqualMethod = MigrationDefinition.class.getDeclaredMethod("canEqual", Object.class);
      getProcessInstanceIdsMethod = MigrationDefinition.class.getMethod("getProcessInstanceIds");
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
    catch (Throwable undeclared)
    {
      // The throw keyword lets the compiler treat every final field as assigned; the failure then
      // appears as an ExceptionInInitializerError on class load.
      throw rethrow(undeclared);
    }
  }
}
