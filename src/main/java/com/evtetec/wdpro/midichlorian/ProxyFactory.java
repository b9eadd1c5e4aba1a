package com.evtetec.wdpro.midichlorian;

import com.evtetec.wdpro.midichlorian.annotations.Async;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Wraps an object in a proxy of all its interfaces.  A {@link UIEvent} method runs on a
 * background thread and its result reaches the listeners as an event; the proxy returns
 * {@code null}.  An {@link Async} method runs on a background thread; the proxy returns a future
 * of the value of the future that the method returns.  Other methods run on the calling thread.
 * All go through the caching of the {@link InvocationCallableFactory}.
 */
public class ProxyFactory {

  private final InvocationCallableFactory invocationCallableFactory;
  private final UIThreadEnforcer uiThreadEnforcer;
  private final ExecutorService executor = Executors.newCachedThreadPool(
      new ThreadFactoryBuilder().setNameFormat("midichlorian-%d").setDaemon(true).build());

  public ProxyFactory(InvocationCallableFactory invocationCallableFactory, UIThreadEnforcer uiThreadEnforcer) {
    this.invocationCallableFactory = invocationCallableFactory;
    this.uiThreadEnforcer = uiThreadEnforcer;
  }

  /**
   * @param synchronous run {@link UIEvent} and {@link Async} methods on the calling thread
   * @param anyThread allow {@link UIEvent} methods to be called off the main thread
   */
  @SuppressWarnings("unchecked")
  public <T> T createProxy(Object target, boolean synchronous, boolean anyThread) {
    Set<Class<?>> interfaces = new LinkedHashSet<>();
    for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
      Collections.addAll(interfaces, type.getInterfaces());
    }
    return (T) Proxy.newProxyInstance(target.getClass().getClassLoader(),
        interfaces.toArray(new Class<?>[0]), new Handler(target, synchronous, anyThread));
  }

  private final class Handler implements InvocationHandler {

    private final Object target;
    private final boolean synchronous;
    private final boolean anyThread;
    private final ThreadLocal<Boolean> noCache = new ThreadLocal<>();

    Handler(Object target, boolean synchronous, boolean anyThread) {
      this.target = target;
      this.synchronous = synchronous;
      this.anyThread = anyThread;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      if (method.getDeclaringClass() == CacheContextModifier.class) {
        noCache.set(Boolean.TRUE);
        return proxy;
      }
      boolean skipCache = Boolean.TRUE.equals(noCache.get());
      noCache.remove();
      final Callable<Object> call = invocationCallableFactory.createCallable(target, method, args, skipCache);
      if (method.isAnnotationPresent(UIEvent.class)) {
        if (!anyThread) {
          uiThreadEnforcer.enforce();
        }
        Runnable eventCall = invocationCallableFactory.createEventCall(call, method.getReturnType());
        if (synchronous) {
          eventCall.run();
        } else {
          executor.execute(eventCall);
        }
        return null;
      }
      if (method.isAnnotationPresent(Async.class) && !synchronous) {
        return executor.submit(() -> {
          Future<?> future = (Future<?>) call.call();
          try {
            return future != null ? future.get() : null;
          } catch (ExecutionException e) {
            throw Invocation.unwrap(e.getCause());
          }
        });
      }
      return call.call();
    }
  }
}
