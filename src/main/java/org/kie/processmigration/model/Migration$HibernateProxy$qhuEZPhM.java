package org.kie.processmigration.model;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import java.lang.reflect.Method;
import java.time.Instant;
import java.util.List;

import lombok.SneakyThrows;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

/**
 * Lazy-loading proxy for {@link Migration}: every call is handed to the Hibernate interceptor.
 */
public class Migration$HibernateProxy$qhuEZPhM
  extends Migration
  implements HibernateProxy, ProxyConfiguration
{
  /**
   * Stays null until $$_hibernate_set_interceptor runs; every delegating method reads the field at
   * call time instead of capturing it, so a later replacement takes effect on the next call.
   */
  private Interceptor $$_hibernate_interceptor;
  /**
   * Each handle tells the interceptor which member was invoked; all are static final and assigned
   * exactly once in the static initializer.
   */
  private static final Method cloneMethod;
  private static final Method deleteMethod;
  private static final Method persistAndFlushMethod;
  private static final Method isPersistentMethod;
  private static final Method persistMethod;
  private static final Method equalsMethod;
  private static final Method toStringMethod;
  private static final Method hashCodeMethod;
  private static final Method startMethod;
  private static final Method getIdMethod;
  private static final Method failMethod;
  private static final Method getDefinitionMethod;
  private static final Method completeMethod;
  private static final Method cancelMethod;
  private static final Method getErrorMessageMethod;
  private static final Method canEqualMethod;
  private static final Method getCreatedAtMethod;
  private static final Method getFinishedAtMethod;
  private static final Method getStartedAtMethod;
  private static final Method getCancelledAtMethod;
  private static final Method setDefinitionMethod;
  private static final Method setCreatedAtMethod;
  private static final Method setFinishedAtMethod;
  private static final Method setStartedAtMethod;
  private static final Method setCancelledAtMethod;
  private static final Method setErrorMessageMethod;
  private static final Method setIdMethod;
  private static final Method getReportsMethod;
  private static final Method getStatusMethod;
  private static final Method setReportsMethod;
  private static final Method setStatusMethod;
  private static final Method writeReplaceMethod;
  private static final Method getHibernateLazyInitializerMethod;
  
  @Override
  @SneakyThrows
  protected Object clone()
    throws CloneNotSupportedException
  {
    // The handle comes from Object because clone is declared there as protected, so the
    // interceptor sees the original declaration rather than a Migration one.
    return InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public void delete()
  {
    InterceptorDispatcher.intercept(this, deleteMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public void persistAndFlush()
  {
    InterceptorDispatcher.intercept(this, persistAndFlushMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public boolean isPersistent()
  {
    // Methods with a primitive return pass a non-null default (false here) because the boxed
    // result is unboxed by the cast, and a null Boolean would throw NullPointerException.
    return (Boolean)InterceptorDispatcher.intercept(this, isPersistentMethod, new Object[0], false, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public void persist()
  {
    InterceptorDispatcher.intercept(this, persistMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @Override
  @SneakyThrows
  public boolean equals(final Object o)
  {
    // The compared object travels as the single argument, so equality is decided by whatever the
    // interceptor routes to, not by this proxy's own fields.
    return (Boolean)InterceptorDispatcher.intercept(this, equalsMethod, new Object[] { o }, false, this.$$_hibernate_interceptor);
  }
  
  @Override
  @SneakyThrows
  public String toString()
  {
    return (String)InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @Override
  @SneakyThrows
  public int hashCode()
  {
    // Passes 0 as the default for the same reason as the boolean methods: the Integer is unboxed
    // to int.
    return (Integer)InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Migration start()
  {
    // Lifecycle calls such as start, fail, complete and cancel are routed exactly like plain
    // getters; the proxy itself keeps no status or timestamps, so any state change lands on
    // whatever object the interceptor targets.
    return (Migration)InterceptorDispatcher.intercept(this, startMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Long getId()
  {
    return (Long)InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Migration fail(Exception e)
  {
    // The exception is wrapped in a one-element array; a null exception is still passed through as
    // a null element.
    return (Migration)InterceptorDispatcher.intercept(this, failMethod, new Object[] { e }, null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public MigrationDefinition getDefinition()
  {
    return (MigrationDefinition)InterceptorDispatcher.intercept(this, getDefinitionMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Migration complete(Boolean hasErrors)
  {
    // The Boolean is passed boxed, so null reaches the interceptor unchanged rather than failing
    // on unboxing here.
    return (Migration)InterceptorDispatcher.intercept(this, completeMethod, new Object[] { hasErrors }, null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Migration cancel()
  {
    return (Migration)InterceptorDispatcher.intercept(this, cancelMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public String getErrorMessage()
  {
    return (String)InterceptorDispatcher.intercept(this, getErrorMessageMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  protected boolean canEqual(final Object other)
  {
    // Reached through getDeclaredMethod in the static block because canEqual is protected; false
    // is the default for the unboxed result.
    return (Boolean)InterceptorDispatcher.intercept(this, canEqualMethod, new Object[] { other }, false, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Instant getCreatedAt()
  {
    return (Instant)InterceptorDispatcher.intercept(this, getCreatedAtMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Instant getFinishedAt()
  {
    return (Instant)InterceptorDispatcher.intercept(this, getFinishedAtMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Instant getStartedAt()
  {
    return (Instant)InterceptorDispatcher.intercept(this, getStartedAtMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Instant getCancelledAt()
  {
    return (Instant)InterceptorDispatcher.intercept(this, getCancelledAtMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Migration setDefinition(final MigrationDefinition definition)
  {
    return (Migration)InterceptorDispatcher.intercept(this, setDefinitionMethod, new Object[] { definition }, null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Migration setCreatedAt(final Instant createdAt)
  {
    return (Migration)InterceptorDispatcher.intercept(this, setCreatedAtMethod, new Object[] { createdAt }, null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Migration setFinishedAt(final Instant finishedAt)
  {
    return (Migration)InterceptorDispatcher.intercept(this, setFinishedAtMethod, new Object[] { finishedAt }, null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Migration setStartedAt(final Instant startedAt)
  {
    return (Migration)InterceptorDispatcher.intercept(this, setStartedAtMethod, new Object[] { startedAt }, null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Migration setCancelledAt(final Instant cancelledAt)
  {
    return (Migration)InterceptorDispatcher.intercept(this, setCancelledAtMethod, new Object[] { cancelledAt }, null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Migration setErrorMessage(final String errorMessage)
  {
    return (Migration)InterceptorDispatcher.intercept(this, setErrorMessageMethod, new Object[] { errorMessage }, null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Migration setId(final Long id)
  {
    return (Migration)InterceptorDispatcher.intercept(this, setIdMethod, new Object[] { id }, null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public List<MigrationReport> getReports()
  {
    // Cast to the raw List type, so the element type is not checked at this point.
    return (List)InterceptorDispatcher.intercept(this, getReportsMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Execution.ExecutionStatus getStatus()
  {
    return (Execution.ExecutionStatus)InterceptorDispatcher.intercept(this, getStatusMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Migration setReports(final List<MigrationReport> reports)
  {
    return (Migration)InterceptorDispatcher.intercept(this, setReportsMethod, new Object[] { reports }, null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Migration setStatus(final Execution.ExecutionStatus status)
  {
    return (Migration)InterceptorDispatcher.intercept(this, setStatusMethod, new Object[] { status }, null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public Object writeReplace()
  {
    // Serialization hook declared on HibernateProxy; it is routed through the interceptor like
    // every other call, with null as the default.
    return InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @SneakyThrows
  public LazyInitializer getHibernateLazyInitializer()
  {
    // Also resolved from HibernateProxy rather than Migration, since that interface declares it.
    return (LazyInitializer)InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public void $$_hibernate_set_interceptor(Interceptor interceptor)
  {
    // Overwrites any earlier interceptor with no null check, so passing null makes later calls run
    // with a null interceptor.
    this.$$_hibernate_interceptor = interceptor;
  }
  
  /**
   * Leaves the interceptor unset; it must be installed through the setter before delegated calls
   * are expected to work.
   */
  public Migration$HibernateProxy$qhuEZPhM() {}
  
  public Migration$HibernateProxy$qhuEZPhM(MigrationDefinition definition)
  {
    // Runs Migration's own constructor with the definition; the interceptor is still null after
    // this returns.
    super(definition);
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // Because of erasure the cast to T is not checked at run time, and T is inferred as an
    // unchecked type at the call site, so a checked exception escapes without being declared.
    throw (T) thrown;
  }
  
  static
  {
    // Resolving every handle up front means a missing or renamed member fails at class load
    // instead of on first call.
    try
    {
      // The persistence operations (persist, persistAndFlush, isPersistent, delete) are looked up
      // on PanacheEntityBase, where they are declared, not on Migration.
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
      // getMethod only finds public members, so the protected canEqual needs getDeclaredMethod on
      // Migration itself.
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
      // clone is protected on Object, so it also needs getDeclaredMethod.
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
    catch (Throwable undeclared)
    {
      // The throw keyword tells the compiler control cannot continue, which keeps every static
      // final field definitely assigned; at run time a failure here surfaces as an
      // ExceptionInInitializerError when the class loads.
      throw rethrow(undeclared);
    }
  }
}
