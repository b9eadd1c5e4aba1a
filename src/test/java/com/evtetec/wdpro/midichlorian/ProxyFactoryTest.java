/*
 * Checks ProxyFactory over a StickyEventBus. A call whose result is an event runs off the main
 * thread, and its result, or the exception it threw, arrives as a sticky event delivered on the
 * main thread. Cacheable calls are answered from an InvocationCache keyed by their arguments until
 * noCache or an evicting call. The poster hops to the main looper through a Handler, so tests must
 * idle that looper before events arrive.
 */
package com.evtetec.wdpro.midichlorian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.evtetec.wdpro.park.manager.RemoteConfigManager;
import com.evtetec.wdpro.park.manager.RemoteConfigManagerImpl;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClient;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;
import com.squareup.otto.StickyEventBus;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ProxyFactoryTest {

  private final StickyEventBus bus = new StickyEventBus();
  /**
   * Events go through a main-looper Handler and reach subscribers only when that looper runs. The
   * cache holds up to 100 entries, each expiring five minutes after it is written, so nothing
   * expires within a test.
   */
  private final ProxyFactory proxyFactory = new ProxyFactory(new InvocationCallableFactory(new StickyEventPoster() {
    @Override
    public void postEvent(Object event, Set<String> idsSet) {
      new Handler(Looper.getMainLooper()).post(() -> bus.postSticky(event, idsSet));
    }

    @Override
    public Set<String> getStickyListenerIds(Class clazz) {
      return bus.getInstanceEventListerIds(clazz);
    }
  }, new InvocationCache(new SimpleInvocationCacheLoader(), new CacheSpec("maximumSize=100,expireAfterWrite=5m"))),
      new UIThreadEnforcer());

  private final AtomicInteger fetches = new AtomicInteger();
  private RuntimeException failure;
  /**
   * Counts each fetch and throws failure when a test has set it; otherwise it answers a new
   * RemoteConfig.
   */
  private final RemoteConfigApiClient client = () -> {
    fetches.incrementAndGet();
    if (failure != null) {
      throw failure;
    }
    return new RemoteConfig();
  };

  private RemoteConfigManager.RemoteConfigEvent received;
  private Thread receivedOn;

  @Subscribe
  public void onRemoteConfig(RemoteConfigManager.RemoteConfigEvent event) {
    received = event;
    receivedOn = Thread.currentThread();
  }

  private RemoteConfigManager.RemoteConfigEvent fetchThroughProxy() throws InterruptedException {
    bus.register(this);
    RemoteConfigManager manager = proxyFactory.createProxy(new RemoteConfigManagerImpl(client), false, false);
    // The proxy returns null at once; the real result travels only as the event.
    assertNull(manager.fetchConfiguration());
    // Polls up to 500 times at 10 ms, about five seconds, idling the main looper so the Handler
    // post and the delivery can run.
    for (int i = 0; i < 500 && received == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // The subscriber must have run on the main thread, whatever thread did the fetch.
    assertSame(Looper.getMainLooper().getThread(), receivedOn);
    return received;
  }

  @Test
  public void uiEventRunsInBackgroundAndReachesTheBusOnTheMainThread() throws Exception {
    RemoteConfigManager.RemoteConfigEvent event = fetchThroughProxy();
    assertTrue(event.isSuccess());
    assertTrue(event.payload instanceof RemoteConfig);
  }

  @Test
  public void exceptionThrownByTheManagerIsDeliveredInANewEvent() throws Exception {
    failure = new IllegalStateException("down");
    RemoteConfigManager.RemoteConfigEvent event = fetchThroughProxy();
    assertFalse(event.isSuccess());
    // The event carries the very exception instance the client threw.
    assertSame(failure, event.throwable);
  }

  @Test
  public void cacheableResultIsReusedUntilNoCacheOrCacheEvict() throws Exception {
    AtomicInteger calls = new AtomicInteger();
    RefUnifyMessaging target = (RefUnifyMessaging) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] { RefUnifyMessaging.class }, (proxy, method, args) -> {
          calls.incrementAndGet();
          return method.getName().equals("fetchAllListDataByTag") ? new ArrayList<>() : null;
        });
    RefUnifyMessaging messaging = proxyFactory.createProxy(target, false, false);
    Collection<SubscriptionList> first = messaging.fetchAllListDataByTag("app", "swid");
    // Same arguments return the cached list and the target sees one call; different arguments then
    // make a second call.
    assertSame(first, messaging.fetchAllListDataByTag("app", "swid"));
    assertEquals(1, calls.get());
    messaging.fetchAllListDataByTag("app", "other");
    assertEquals(2, calls.get());

    // noCache reaches the target (the third call), and its fresh result replaces the cached one,
    // which the next plain call returns.
    Collection<SubscriptionList> fresh = messaging.noCache().fetchAllListDataByTag("app", "swid");
    assertNotSame(first, fresh);
    assertSame(fresh, messaging.fetchAllListDataByTag("app", "swid"));
    assertEquals(3, calls.get());

    // Counts as the fourth call and evicts the entry; the fetch after it reaches the target again,
    // making five, and gets a new list.
    messaging.unsubscribeSwid("swid");
    assertNotSame(fresh, messaging.fetchAllListDataByTag("app", "swid"));
    assertEquals(5, calls.get());
  }
}
