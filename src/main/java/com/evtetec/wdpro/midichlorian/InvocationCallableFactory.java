package com.evtetec.wdpro.midichlorian;

import com.evtetec.wdpro.midichlorian.annotations.CacheEvict;
import com.evtetec.wdpro.midichlorian.annotations.Cacheable;
import com.google.common.base.Throwables;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Builds the calls that proxies make on their targets: through the {@link InvocationCache} for
 * {@link Cacheable} methods, evicting after {@link CacheEvict} methods, and posting the events of
 * {@link com.evtetec.wdpro.midichlorian.annotations.UIEvent} methods.  A method whose annotation
 * names no region uses the region named after the simple name of its interface.
 */
public class InvocationCallableFactory {

  private final StickyEventPoster stickyEventPoster;
  private final InvocationCache invocationCache;

  public InvocationCallableFactory(StickyEventPoster stickyEventPoster, InvocationCache invocationCache) {
    this.stickyEventPoster = stickyEventPoster;
    this.invocationCache = invocationCache;
  }

  /**
   * @param noCache whether a cacheable call skips the cached value
   */
  Callable<Object> createCallable(Object target, final Method method, Object[] args, final boolean noCache) {
    final Invocation invocation = new Invocation(target, method, args);
    Cacheable cacheable = method.getAnnotation(Cacheable.class);
    final CacheEvict cacheEvict = method.getAnnotation(CacheEvict.class);
    if (cacheable != null) {
      final String region = cacheable.region().isEmpty() ? defaultRegion(method) : cacheable.region();
      return () -> noCache ? invocationCache.refresh(region, invocation) : invocationCache.get(region, invocation);
    }
    if (cacheEvict != null) {
      return () -> {
        try {
          return invocation.call();
        } finally {
          if (cacheEvict.evictAll()) {
            invocationCache.invalidateAll();
          } else {
            invocationCache.invalidate(cacheEvict.regions().length == 0
                ? new String[] { defaultRegion(method) } : cacheEvict.regions());
          }
        }
      };
    }
    return invocation;
  }

  /**
   * Returns the task that makes the call and posts its event, or a new event of the given type
   * holding the exception thrown.  The listeners are those registered now, on the calling thread.
   */
  Runnable createEventCall(final Callable<Object> call, final Class<?> eventType) {
    final Set<String> listenerIds = stickyEventPoster.getStickyListenerIds(eventType);
    return () -> {
      Object event;
      try {
        event = call.call();
      } catch (Exception e) {
        event = exceptionEvent(eventType, e);
      }
      if (event != null) {
        stickyEventPoster.postEvent(event, listenerIds);
      }
    };
  }

  private static Object exceptionEvent(Class<?> eventType, Exception exception) {
    if (ExceptionAwareEvent.class.isAssignableFrom(eventType)) {
      try {
        Constructor<?> constructor = eventType.getDeclaredConstructor();
        constructor.setAccessible(true);
        ExceptionAwareEvent event = (ExceptionAwareEvent) constructor.newInstance();
        event.setException(exception);
        return event;
      } catch (ReflectiveOperationException e) {
        exception.addSuppressed(e);
      }
    }
    // No event can carry it: it stays unhandled, as on a direct call.
    Throwables.throwIfUnchecked(exception);
    throw new RuntimeException(exception);
  }

  private static String defaultRegion(Method method) {
    return method.getDeclaringClass().getSimpleName();
  }
}
