package com.evtetec.wdpro.facilityui.observable;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Observable base class that keeps track of the registered property change callbacks.
 */
public class BaseObservable implements Observable {

    /**
     * Created lazily on the first added callback, so it stays null until then. Being transient, it
     * is not kept by Java serialization.
     */
    private transient PropertyChangeRegistry mCallbacks;

    /**
     * Counts adds minus removes since the last clear, rather than reading the registry's actual
     * contents.
     */
    protected AtomicInteger callbackCount = new AtomicInteger(0);

    /**
     * Adds a callback to listen for changes to the ObservableClass.
     *
     * @param callBack
     *         The callback to start listening.
     */
    @Override
    public synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callBack) {
        if (mCallbacks == null) {
            mCallbacks = new PropertyChangeRegistry();
        }
        mCallbacks.add(callBack);
        callbackCount.incrementAndGet();
    }

    /**
     * Removes a callback from those listening for changes.
     *
     * @param callBack
     *         The callback that should stop listening.
     */
    @Override
    public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callBack) {
        if (mCallbacks != null) {
            mCallbacks.remove(callBack);
            callbackCount.decrementAndGet();
        }
    }

    /**
     * Drops every callback and resets the count to zero. Does nothing if no callback was ever
     * added.
     */
    public synchronized void removeAllPropertyChangedCallbacks() {
        if (mCallbacks != null) {
            mCallbacks.clear();
            callbackCount.set(0);
        }
    }

    /**
     * Notifies listeners that a specific property has changed. The getter for the property
     * that changes should be marked with {@link Bindable} to generate a field in
     * <code>BR</code> to be used as <code>fieldId</code>.
     *
     * @param fieldId
     *         The generated BR id for the Bindable field.
     */
    public void notifyPropertyChanged(int fieldId) {
        // With no callback ever added there is nothing to notify, so the call is a no-op.
        if (mCallbacks != null) {
            mCallbacks.notifyCallbacks(this, fieldId, null);
        }
    }

}
