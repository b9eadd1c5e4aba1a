/*
 * Turns BU list queries into asynchronous calls: pages by offset, a single list by id, and pages
 * filtered by tag or by a UMListSearchFilter. Each method logs its API name, wraps one ListService
 * call in a Task built with the callback, and submits it through runGuestTask. Overloads without
 * an explicit profile resolve one from the service's sessionHolder inside execute: the default
 * profile id if hasDefaultProfile is true, otherwise null. The nested task classes keep their
 * parameters, including a page limit, in fields, are built with a null callback, and need manager
 * set before execute.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.messaging.mobile.android.lib.model.list.BuListPage;
import com.evtetec.messaging.mobile.android.lib.service.ListService;
import com.evtetec.messaging.mobile.android.lib.service.Task;
import com.evtetec.messaging.mobile.android.lib.service.TaskPreExecutor;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;

public class ListManager implements UmListManager {
    private TaskPreExecutor taskExecutor;
    /**
     * Package-private because the nested task classes reach it through their manager field.
     */
    ListService listService;

    /**
     * Creates the manager.
     * @param taskExecutor TaskPreExecutor
     * @param listService ListService
     */
    public ListManager(TaskPreExecutor taskExecutor, ListService listService) {
        this.taskExecutor = taskExecutor;
        this.listService = listService;
    }

    @Override
    public final void fetchListData(final int offset, final Callback<BuListPage> callback) {
        UmLog.apiCall("fetchListData");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                // The profile is resolved when the task runs, so the session state at that moment
                // decides it, not the state when fetchListData was called.
                ListService service = listService;
                // falls back to no profile when the session has no default one
                return service.getList(offset,
                        service.sessionHolder.hasDefaultProfile() ? service.sessionHolder.getDefaultProfileId() : null);
            }
        });
    }

    @Override
    public final void fetchListData(final int offset, final String key, final Callback<BuListPage> callback) {
        UmLog.apiCall("fetchListData");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                // The key argument goes into getList's profile slot unchanged, with no session
                // fallback, so a null key is passed on as null.
                return listService.getList(offset, key);
            }
        });
    }

    @Override
    public final void fetchListsById(final String listId, final Callback<BuList> callback) {
        UmLog.apiCall("fetchListsById");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                return listService.getListById(listId);
            }
        });
    }

    @Override
    public final void fetchListsByTag(final int offset, final String tag, final Callback<BuListPage> callback) {
        UmLog.apiCall("fetchListsByTag");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                ListService service = listService;
                // Same default-profile rule as fetchListData: with no default profile, the tag
                // filter runs with a null profile.
                return service.getFilteredList(offset, tag,
                        service.sessionHolder.hasDefaultProfile() ? service.sessionHolder.getDefaultProfileId() : null);
            }
        });
    }

    @Override
    public final void fetchListsByTag(final int offset, final String tag, final String profile,
                                      final Callback<BuListPage> callback) {
        UmLog.apiCall("fetchListsByTag");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                // The caller's profile is used as given, even if it is null; the session is not
                // consulted.
                return listService.getFilteredList(offset, tag, profile);
            }
        });
    }

    @Override
    public final void fetchListDataFiltered(final UMListSearchFilter filter,
                                            final Callback<BuListPage> callback) {

        UmLog.apiCall("fetchListDataFiltered filter");
        taskExecutor.runGuestTask(new Task(callback) {
            public Object execute() {
                ListService service = listService;
                // The filter already carries offset, limit, tag and includeBuProps, so this call
                // adds only the profile taken from the session.
                return  service.getFilteredList(filter, service.sessionHolder.hasDefaultProfile()
                        ? service.sessionHolder.getDefaultProfileId() : null);
            }
        });
    }

    /**
     * Page task with an explicit limit; its profile comes from the session when execute runs, as
     * in fetchListData.
     */
    static class ListPageTask extends Task {
        ListManager manager;
        int offset;
        int limit;

        public final Object execute() {
            ListService service = manager.listService;
            return service.getList(this.offset,
                    service.sessionHolder.hasDefaultProfile() ? service.sessionHolder.getDefaultProfileId() : null,
                    this.limit);
        }

        protected ListPageTask() {
            super(null);
        }
    }

    /**
     * Like ListPageTask, but the profile comes from the profile field, and a null value is
     * forwarded unchanged.
     */
    static class ProfileListPageTask extends Task {
        ListManager manager;
        int offset;
        String profile;
        int limit;

        public final Object execute() {
            return manager.listService.getList(this.offset, this.profile, this.limit);
        }

        protected ProfileListPageTask() {
            super(null);
        }
    }

    /**
     * Tag-filtered page with an explicit limit; its profile comes from the session when execute
     * runs.
     */
    static class TaggedListPageTask extends Task {
        ListManager manager;
        int offset;
        String tag;
      int limit;

        public final Object execute() {
            ListService service = manager.listService;
            return service.getFilteredList(this.offset, this.tag,
                    service.sessionHolder.hasDefaultProfile() ? service.sessionHolder.getDefaultProfileId() : null,
                    this.limit);
        }

        protected TaggedListPageTask() {
            super(null);
        }
    }

    /**
     * Tag-filtered page whose profile comes from the profileId field and not from the session.
     */
    static class ProfileTaggedListPageTask extends Task {
        ListManager manager;
        int offset;
        String tag;
        String profileId;
        int limit;

        public final Object execute() {
            return manager.listService.getFilteredList(this.offset, this.tag, this.profileId, this.limit);
        }

        protected ProfileTaggedListPageTask() {
            super(null);
        }
    }

    /**
     * Runs a UMListSearchFilter query with a caller-set profileId in place of the session default
     * that fetchListDataFiltered uses.
     */
    static class ProfileFilteredListTask extends Task {
        ListManager manager;
        UMListSearchFilter filter;
        String profileId;

        public final Object execute() {
            return manager.listService.getFilteredList(filter, profileId);
        }

        protected ProfileFilteredListTask() {
            super(null);
        }
    }
}
