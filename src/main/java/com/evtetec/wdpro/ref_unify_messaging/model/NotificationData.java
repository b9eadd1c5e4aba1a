/*
 * Serializable base for notification content: subclasses fill in the protected title, message,
 * image URL and the sound, lights and vibrate flags, and callers read them through the getters.
 */
package com.evtetec.wdpro.ref_unify_messaging.model;

import java.io.Serializable;

public abstract class NotificationData implements Serializable {

    protected String title;
    protected String message;
    protected String imageURL;
    protected boolean sound;
    protected boolean lights;
    protected boolean vibrate;

    /**
     * Protected and empty, so only subclasses create instances, and each field stays null or false
     * until a subclass sets it.
     */
    protected NotificationData() {

    }

    public final String getTitle() {
        return title;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * Not final, unlike the other getters, so a subclass may override it.
     */
    public String getImageURL() {
        return imageURL;
    }


    public final boolean isSound() {
        return sound;
    }

    public final boolean isLights() {
        return lights;
    }

    public final boolean isVibrate() {
        return vibrate;
    }

}
