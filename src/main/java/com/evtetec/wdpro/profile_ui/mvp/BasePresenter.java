package com.evtetec.wdpro.profile_ui.mvp;

import com.squareup.otto.StickyEventBus;

/**
 * Base of the presenters: holds the bus their results arrive on and the view they render to while
 * one is attached. The host registers the presenter on the bus itself.
 *
 * @param <V> the view the presenter talks back to
 */
public abstract class BasePresenter<V extends BaseView> {

    public final StickyEventBus bus;

    protected V view;

    public BasePresenter(StickyEventBus bus) {
        this.bus = bus;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
