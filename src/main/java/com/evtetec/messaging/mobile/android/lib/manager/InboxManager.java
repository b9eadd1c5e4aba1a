/*
 * Turns inbox operations into asynchronous calls: listing pages, fetching, deleting and marking
 * messages, and checking guest read-only status. Each public method logs its API name, wraps one
 * InboxService call in an anonymous Task built with the caller's callback, and hands it to the
 * TaskPreExecutor through runGuestTask. For fetchItemDetails, deleteMessage, deleteMessages,
 * markMessage and markMessages, one overload looks up the inbox id with
 * SettingsProvider.getResourceByKey and the service's KEY_INBOXID, and the other takes an explicit
 * inboxDomainId. The nested task classes keep their inputs in fields, are built with a null
 * callback, and reach inboxService through their manager field, so that field must be set before
 * execute.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.model.errors.NoInboxDomainIdError;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessage;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxPage;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxSummary;
import com.evtetec.messaging.mobile.android.lib.service.InboxService;
import com.evtetec.messaging.mobile.android.lib.service.Task;
import com.evtetec.messaging.mobile.android.lib.service.TaskPreExecutor;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;

public class InboxManager implements UmInboxManager {
    /**
     * Set once in the constructor; every public method submits its Task here, and the Task rather
     * than this class holds the callback.
     */
    private TaskPreExecutor taskExecutor;
    /**
     * Package-private rather than private because CurrentInboxSummaryTask, InboxSummaryTask,
     * InboxPageTask and DomainInboxPageTask read it through their manager field.
     */
    InboxService inboxService;

    /**
     * Creates the manager.
     * @param taskExecutor TaskPreExecutor
     * @param inboxService InboxService
     */
    public InboxManager(TaskPreExecutor taskExecutor, InboxService inboxService) {
        this.taskExecutor = taskExecutor;
        this.inboxService = inboxService;
    }

    @Override
    public final void fetchInboxList(final int offset, final Callback<InboxPage> callback) {
        UmLog.apiCall("fetchInboxList");
        // The anonymous Task captures offset and callback; the InboxPage that execute returns is
        // the result meant for the Callback<InboxPage>, although execute itself is typed Object.
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                return inboxService.getList(offset);
            }
        });
    }

    @Override
    public final void fetchInboxList(final String inboxDomainId, final int offset, final Callback<InboxPage> callback) {
        UmLog.apiCall("fetchInboxList");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                // Hands the caller's domain id straight to getListWithoutDomainCheck, while the
                // offset-only overload calls getList(offset) and names no domain.
                return inboxService.getListWithoutDomainCheck(inboxDomainId, offset);
            }
        });
    }

    @Override
    public final void fetchItemDetails(String messageId, final Callback<InboxMessage> callback) {
        UmLog.apiCall("fetchItemDetails");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                // The inbox id is looked up inside execute, not when fetchItemDetails is called,
                // so the setting in force when the task runs is the one used.
                InboxService service = inboxService;
                return service.getItemDetail(SettingsProvider.getResourceByKey(service.settingsProvider.KEY_INBOXID),
                        messageId);
            }
        });
    }

    @Override
    public final void fetchItemDetails(final String inboxDomainId, String messageId, final Callback<InboxMessage> callback) {
        UmLog.apiCall("fetchItemDetails");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                return inboxService.getItemDetail(inboxDomainId, messageId);
            }
        });
    }

    @Override
    public final void deleteMessage(final String messageId, final Callback<Void> callback) {
        UmLog.apiCall("deleteMessage");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                InboxService service = inboxService;
                service.deleteMessage(SettingsProvider.getResourceByKey(service.settingsProvider.KEY_INBOXID), messageId);
                // Returns null because a Callback<Void> has no value to carry; only the deletion's
                // side effect matters.
                return null;
            }
        });
    }

    @Override
    public final void deleteMessage(final String inboxDomainId, final String messageId, final Callback<Void> callback) {
        UmLog.apiCall("deleteMessage");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                inboxService.deleteMessage(inboxDomainId, messageId);
                return null;
            }
        });
    }

    @Override
    public final void deleteMessages(final Iterable<String> messageIds, final Callback<Void> callback) {
        UmLog.apiCall("deleteMessages");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                InboxService service = inboxService;
                service.deleteMessages(SettingsProvider.getResourceByKey(service.settingsProvider.KEY_INBOXID), messageIds);
                return null;
            }
        });
    }

    @Override
    public final void deleteMessages(final String inboxDomainId, final Iterable<String> messageIds, final Callback<Void> callback) {
        UmLog.apiCall("deleteMessages");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                inboxService.deleteMessages(inboxDomainId, messageIds);
                return null;
            }
        });
    }

    @Override
    public final void markMessage(final String itemId, final Callback<Void> callback) {
        UmLog.apiCall("markMessage");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                InboxService service = inboxService;
                // Always passes false as the third argument, so this single-message mark never
                // forwards a read flag from the caller, unlike markMessages, which forwards
                // asRead.
                service.markMessage(SettingsProvider.getResourceByKey(service.settingsProvider.KEY_INBOXID), itemId, false);
                return null;
            }
        });
    }

    @Override
    public final void markMessage(final String inboxDomainId, final String itemId, final Callback<Void> callback) {
        UmLog.apiCall("markMessage");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                inboxService.markMessage(inboxDomainId, itemId, false);
                return null;
            }
        });
    }

    @Override
    public final void markMessages(final Iterable<String> messageIds, final boolean asRead, final Callback<Void> callback) {
        UmLog.apiCall("markMessages");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                InboxService service = inboxService;
                // Forwards asRead unchanged, so a single call marks every id in messageIds the
                // same way, for example all as read when asRead is true.
                service.markMessages(SettingsProvider.getResourceByKey(service.settingsProvider.KEY_INBOXID), messageIds, asRead);
                return null;
            }
        });
    }

    @Override
    public final void markMessages(final String inboxDomainId, final Iterable<String> messageIds, final boolean asRead, final Callback<Void> callback) {
        UmLog.apiCall("markMessages");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                inboxService.markMessages(inboxDomainId, messageIds, asRead);
                return null;
            }
        });
    }

    @Override
    public final void isInboxReadOnly(final Callback<Boolean> callback) {
        UmLog.apiCall("isInboxReadOnly");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                InboxSummary summary = inboxService.getCurrentInboxSummary();
                // A null summary means no current inbox could be resolved, and the named
                // NoInboxDomainIdError is thrown from execute before the next line would
                // dereference null.
                if (summary == null) {
                    throw new NoInboxDomainIdError();
                }
                // Reports deleteByGuestForbidden as the read-only answer, so true means guests may
                // not delete messages in this inbox.
                return summary.deleteByGuestForbidden;
            }
        });
    }

    @Override
    public final void isInboxReadOnly(final String inboxDomainId, final Callback<Boolean> callback) {
        UmLog.apiCall("isInboxReadOnly");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                // Reads the same deleteByGuestForbidden flag as the other overload, but from the
                // summary of the domain the caller names.
                return inboxService.getInboxSummary(inboxDomainId).deleteByGuestForbidden;
            }
        });
    }

    /**
     * Task that returns the current inbox summary. Because its callback is null, the result is
     * only the value execute returns, and manager must be assigned first or execute throws
     * NullPointerException.
     */
    static class CurrentInboxSummaryTask extends Task {
        InboxManager manager;

        public final Object execute() {
            return manager.inboxService.getCurrentInboxSummary();
        }

        protected CurrentInboxSummaryTask() {
            super(null);
        }
    }

    /**
     * Same pattern as CurrentInboxSummaryTask, but for the domain in inboxDomainId; both fields
     * are read when execute runs.
     */
    static class InboxSummaryTask extends Task {
        InboxManager manager;
        String inboxDomainId;

        public final Object execute() {
            return manager.inboxService.getInboxSummary(this.inboxDomainId);
        }

        protected InboxSummaryTask() {
            super(null);
        }
    }

    /**
     * Task that fetches an inbox page at offset using limit. It is built with a null callback, and
     * manager must be set before execute.
     */
    static class InboxPageTask extends Task {
        InboxManager manager;
        int offset;
        int limit;

        public final Object execute() {
            // Uses the two-argument getList so the page size comes from limit, unlike
            // fetchInboxList, which passes only the offset.
            return manager.inboxService.getList(this.offset, this.limit);
        }

        protected InboxPageTask() {
            super(null);
        }
    }

    /**
     * Task that fetches a page of inboxDomainId at offset using limit. It is built with a null
     * callback, and manager must be set before execute.
     */
    static class DomainInboxPageTask extends Task {
        InboxManager manager;
        String inboxDomainId;
        int offset;
        int limit;

        public final Object execute() {
            // Calls fetchList, whereas the public domain overload of fetchInboxList calls
            // getListWithoutDomainCheck.
            return manager.inboxService.fetchList(this.inboxDomainId, this.offset, this.limit);
        }

        protected DomainInboxPageTask() {
            super(null);
        }
    }
}
