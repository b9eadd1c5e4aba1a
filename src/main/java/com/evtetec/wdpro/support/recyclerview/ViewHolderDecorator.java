/*
 * Lets view holders wrap one another around a shared item view, and lets callers find a holder of
 * a given class anywhere in that chain. Lookup checks a per-decorator cache, then the decorator
 * itself, then recurses into a wrapped decorator, and finally tests a plain wrapped holder.
 */
package com.evtetec.wdpro.support.recyclerview;

import android.support.v7.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewHolderDecorator extends RecyclerView.ViewHolder {

    private Map<Class, Object> viewHolderMap = new HashMap<Class, Object>();

    private RecyclerView.ViewHolder viewHolder;

    /**
     * Wraps viewHolder, whose item view this decorator shares.
     */
    protected ViewHolderDecorator(RecyclerView.ViewHolder viewHolder) {
        super(viewHolder.itemView);
        this.viewHolder = viewHolder;
    }

    /**
     * A null coming back from an inner decorator is cached too, so later lookups of that type
     * return null without searching again; for example, with D wrapping decorator E wrapping plain
     * holder H, asking D for H's class recurses into E, E caches H, then D caches H.
     */
    private <T> T getViewHolderByType(Class<T> viewHolderType) {
        T result = null;

        if (viewHolderMap.containsKey(viewHolderType)) {
            result = viewHolderType.cast(viewHolderMap.get(viewHolderType));
        } else if (viewHolderType.isInstance(this)) {
            viewHolderMap.put(viewHolderType, this);
            result = viewHolderType.cast(this);
        } else if (viewHolder instanceof ViewHolderDecorator) {
            T foundT = ((ViewHolderDecorator) viewHolder).getViewHolderByType(viewHolderType);
            viewHolderMap.put(viewHolderType, foundT);
            result = viewHolderType.cast(foundT);
        } else if (viewHolderType.isInstance(viewHolder)) {
            viewHolderMap.put(viewHolderType, viewHolder);
            result = viewHolderType.cast(viewHolder);
        }

        return result;
    }

    /**
     * A null holder gives null, and a plain holder is returned only when it is itself of the
     * requested class.
     */
    public static <T> T getViewHolderByType(RecyclerView.ViewHolder viewHolder, Class<T> viewHolderType) {
        T result = null;
        if (viewHolder != null) {
            if (viewHolder instanceof ViewHolderDecorator) {
                result = ((ViewHolderDecorator) viewHolder).getViewHolderByType(viewHolderType);
            } else if (viewHolderType.isInstance(viewHolder)) {
                result = viewHolderType.cast(viewHolder);
            }
        }

        return result;
    }
}
