package com.evtetec.wdpro.profile_ui.notification.presentation.model;

/**
 * In some places you would want to show to the user if something went wrong.
 */
public final class ErrorModel {

    private final Throwable throwable;
    public final String title;
    public final String message;
    public final boolean retry;
    public final boolean cancelable;

    /**
     * cancelable is always true here; the presenter passes retry true for a failed fetch and false
     * for a failed toggle.
     */
    public ErrorModel(Throwable throwable, String title, String message, boolean retry) {
        this.throwable = throwable;
        this.title = title;
        this.message = message;
        this.retry = retry;
        this.cancelable = true;
    }
}
