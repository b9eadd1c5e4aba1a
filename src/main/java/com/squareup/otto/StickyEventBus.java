/*
 * Holds events meant for named sticky listeners until those listeners register, on top of the
 * normal event bus. postSticky works out which of the given listener ids already have handlers for
 * the event's type or its supertypes, queues the event in a shared multimap under each id that has
 * none, then posts it normally. register drains the queue for the registering listener's id and
 * posts each held event.
 */
package com.squareup.otto;

import com.evtetec.wdpro.sticky.StickyEventListener;
import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class StickyEventBus extends Bus {

    /**
     * Keyed by sticky listener id; the list-backed multimap keeps duplicates and order, so an
     * event queued twice for one id is posted twice, in order.
     */
    private final Multimap<String, Object> lostEvents = ArrayListMultimap.create();

    @Override
    public final void register(Object object) {
        Preconditions.checkNotNull(object, "the Listener cannot be null");
        // Registering first lets the held events posted below reach this listener's handlers.
        super.register(object);
        if (object instanceof StickyEventListener) {
            StickyEventListener stickyListener = (StickyEventListener) object;
            String id = stickyListener.getStickyListenerId();
            // deliver events that were posted while this listener was not registered
            Collection<Object> objects = lostEvents.removeAll(id);
            for (Object event : objects) {
                super.post(event);
            }

        }
    }

    public final void postSticky(Object event, Set<String> eventListenerIds) {
        Preconditions.checkNotNull(event, "the event cannot be null");

        Set<String> listeners = this.getInstanceEventListerIds(event
                .getClass());

        for (String eventListenerId : eventListenerIds) {
            // Example: ids {a, b} with only a subscribed queues the event under b alone, while a
            // gets it now.
            if (!listeners.contains(eventListenerId)) {
                lostEvents.put(eventListenerId, event);
            }
        }

        super.post(event);
    }

    public final Set<String> getInstanceEventListerIds(Class<?> event) {
        Preconditions.checkNotNull(event, "the event class cannot be null");
        Set<String> listenerIds = new HashSet<String>();

        // Supertypes count, so a listener subscribed to a parent class is treated as present.
        Collection<Class<?>> classes = flattenHierarchy(event);
        for (Class<?> classType : classes) {

            Set<EventHandler> wrappers = getHandlersForEventType(classType);
            if (wrappers != null && !wrappers.isEmpty()) {
                for (EventHandler wrapper : wrappers) {
                    Object object = hackEventHandler(wrapper);
                    if (object instanceof StickyEventListener) {
                        StickyEventListener stickyEventListener = (StickyEventListener) object;
                        listenerIds.add(stickyEventListener.getStickyListenerId());
                    }
                }
            }
        }

        return listenerIds;
    }

    // reads the private "target" field of the handler via reflection
    static private Object hackEventHandler(EventHandler eventHandlerWraper) {
        Object response;
        Field field;
        try {
            field = eventHandlerWraper.getClass().getDeclaredField("target");
            field.setAccessible(true);
            response = field.get(eventHandlerWraper);

        } catch (Exception e) {
            // Any reflection failure is rethrown unchecked.
            throw new RuntimeException(e);
        }
        return response;
    }
}
