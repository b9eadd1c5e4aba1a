/*
 * Posts sticky events by deferring each bus post to the main thread through a Handler on the main
 * looper. Listener-id lookups go straight to the bus on the caller's thread.
 */
package com.evtetec.wdpro.park;

import android.os.Handler;
import android.os.Looper;

import com.evtetec.wdpro.midichlorian.StickyEventPoster;
import com.squareup.otto.StickyEventBus;

import java.util.Set;

final class StickyEventPosterImpl implements StickyEventPoster {

    final ParkLibModule parkLibModule;
    final StickyEventBus bus;
    Handler handler;

    StickyEventPosterImpl(ParkLibModule parkLibModule, StickyEventBus bus) {
        this.parkLibModule = parkLibModule;
        this.bus = bus;
        // Bound to the main looper whatever thread builds the poster.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void postEvent(Object event, Set<String> idsSet) {
        // Returns at once. The post happens later, when the main thread runs the runnable, even if
        // this call was already made on the main thread.
        handler.post(new StickyEventPostRunnable(this, event, idsSet));
    }

    @Override
    public Set<String> getStickyListenerIds(Class clazz) {
        return bus.getInstanceEventListerIds(clazz);
    }
}
