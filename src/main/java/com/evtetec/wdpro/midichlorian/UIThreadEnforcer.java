package com.evtetec.wdpro.midichlorian;

import android.os.Looper;

/**
 * Makes sure that UI events are requested from the main thread, whose listeners receive them.
 */
public class UIThreadEnforcer {

  public void enforce() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("UI event requested on a non-main thread: " + Thread.currentThread());
    }
  }
}
