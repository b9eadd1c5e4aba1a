package com.evtetec.wdpro.midichlorian;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * One call of a proxied method on its target.  Two invocations of the same method with equal
 * arguments are equal, which makes them the keys of the {@link InvocationCache}.
 */
public final class Invocation implements Callable<Object> {

  private final Object target;
  private final Method method;
  private final Object[] args;

  Invocation(Object target, Method method, Object[] args) {
    this.target = target;
    this.method = method;
    this.args = args != null ? args : new Object[0];
  }

  @Override
  public Object call() throws Exception {
    try {
      method.setAccessible(true);
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw unwrap(e.getCause());
    }
  }

  /**
   * Returns the exception to rethrow for the cause of a failed call; an {@link Error} is thrown.
   */
  static Exception unwrap(Throwable cause) {
    if (cause instanceof Error) {
      throw (Error) cause;
    }
    return cause instanceof Exception ? (Exception) cause : new UndeclaredThrowableException(cause);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Invocation)) {
      return false;
    }
    Invocation that = (Invocation) o;
    return method.equals(that.method) && Arrays.deepEquals(args, that.args);
  }

  @Override
  public int hashCode() {
    return 31 * method.hashCode() + Arrays.deepHashCode(args);
  }
}
