/*
 * Posts one event as sticky to the poster's bus, aimed at the given listener id set.
 * StickyEventPosterImpl queues it on the main looper.
 */
package com.evtetec.wdpro.park;

import java.util.Set;

final class StickyEventPostRunnable implements Runnable {

    final StickyEventPosterImpl stickyEventPoster;
    final Object event;
    final Set idsSet;

    StickyEventPostRunnable(StickyEventPosterImpl stickyEventPoster, Object event, Set idsSet) {
        this.stickyEventPoster = stickyEventPoster;
        this.event = event;
        this.idsSet = idsSet;
    }

    @Override
    public void run() {
        stickyEventPoster.bus.postSticky(event, idsSet);
    }
}
