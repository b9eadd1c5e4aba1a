/*
 * Queues tasks on the shared TaskExecutor and keeps an isGuestAvailable flag recording whether a
 * guest is selected or about to be. While the flag is false, runGuestTask attaches a prelude that
 * returns if the session already has a guest. Otherwise the prelude auto-selects one when the
 * auto-guest setting is "true" and raises NoSessionException when it is not. Selection and
 * deselection set the flag before queueing and run on the same single thread, so later preludes
 * see their effect. Failures in the prelude or in selection clear the flag so the next guest task
 * tries again.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.webService.session.NoSessionException;
import com.evtetec.messaging.mobile.android.lib.webService.session.SessionHolder;

/** Pre-Tasks: Ensure there is a guest */
public class TaskPreExecutor {
    private TaskExecutor taskExecutor;
    GuestSessionService sessionService;
    SettingsProvider settingsProvider;
    /**
     * Set on caller threads under this object's lock but cleared on the executor thread by
     * preludes and selection tasks, hence volatile.
     */
    volatile boolean isGuestAvailable;

    public TaskPreExecutor(TaskExecutor taskExecutor, GuestSessionService sessionService, SettingsProvider settingsProvider) {
        this.taskExecutor = taskExecutor;
        this.sessionService = sessionService;
        this.settingsProvider = settingsProvider;
    }

    public final synchronized void runTask(final Task task) {
        taskExecutor.runTask(task);
    }

    public final synchronized void runGuestTask(Task task) {
        if (!isGuestAvailable) {
            // Set before the prelude runs, so guest tasks queued behind it get no prelude of their
            // own. They run after it because the executor has one thread.
            isGuestAvailable = true;

            // Assign a prelude, which will attempt to auto-select a guest and update availability accordingly.
            // The prelude will run only after prior tasks have been completed
            Runnable autoSelectGuestPrelude = new Runnable() {
                @Override
                public void run() {
                    try {
                        // a guest registered while none was selected is held already
                        if (sessionService.sessionHolder.hasGuest()) {
                            return;
                        }
                        // Any value other than "true", ignoring case, stops the task with
                        // NoSessionException.
                        if (!"true".equalsIgnoreCase(SettingsProvider.getResourceByKey(settingsProvider.KEY_AUTO_GUEST_ENABLED))) {
                            throw new NoSessionException();
                        }
                        sessionService.autoSelectGuest();

                    } catch (RuntimeException e) {
                        // Reset isGuestAvailable in the case of failure
                        isGuestAvailable = false;
                        throw e;
                    }
                }
            };
            // Assigned before submission, so the executor thread sees the prelude when run()
            // starts.
            task.prelude = autoSelectGuestPrelude;
        }

        runTask(task);

    }

    public final synchronized void runGuestSelectionTask(final String externalId, Callback<Guest> callback) {

        // Set before queueing so guest tasks submitted meanwhile do not attach an auto-select
        // prelude.
        isGuestAvailable = true;

        // Wrap task within a Task
        Task<Guest> guestSelectionTask = new Task<Guest>(callback) {
            @Override
            public Guest execute() {
                try {
                    return sessionService.selectGuest(externalId);
                } catch(RuntimeException e) {
                    isGuestAvailable = false;
                    throw e;
                }
            }
        };

        runTask( guestSelectionTask );
    }

    public final synchronized void runGuestDeselectionTask() {
        // Cleared at once so the next guest task gets a prelude, which runs after this deselection
        // on the queue and then finds no guest.
        isGuestAvailable = false;

        // Wrap task within a Task
        Task<Guest> guestDeselectionTask = new Task<Guest>() {
            @Override
            public Guest execute() {
                // Unload the guest and reset analytics tracking
                GuestSessionService service = sessionService;
                SessionHolder sessionHolder = service.sessionHolder;
                sessionHolder.session.guest = null;
                sessionHolder.etag = null;
                service.analyticsService.queueUpdateReset();
                return null;
            }
        };

        runTask( guestDeselectionTask );
    }

}
