/*
 * Shares one SQLite open helper across the process through a single synchronized instance with a
 * reference count. Each openHelper call increments the count and builds a CreateOpenHelper on
 * first use. Each closeHelper call decrements the count. At zero, it closes the given database and
 * the helper and clears the helper, so the next open starts fresh. Callers should pair every
 * openHelper with one closeHelper.
 */
package com.ixrerex.persistence.sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public final class DatabaseHelper {

    /* The instance */
    private static DatabaseHelper instance = null;

    /* The SQLiteOpenHelper */
    SQLiteOpenHelper openHelper = null;

    /* The count*/
    AtomicInteger count = null;

    /* The parameter */
    DatabaseAdapter.SQLiteDatabaseParams databaseParams;

    /**
     * Private constructor
     */
    private DatabaseHelper(DatabaseAdapter.SQLiteDatabaseParams params) {
        count = new AtomicInteger();
        this.databaseParams = params;
    }

    // singleton design pattern
    public static synchronized DatabaseHelper getInstance(DatabaseAdapter.SQLiteDatabaseParams params) {
        // Only the first caller's params are kept. Params passed on later calls are ignored.
        if(instance == null) {
            instance = new DatabaseHelper(params);
        }
        return instance;
    }

    public final synchronized SQLiteOpenHelper openHelper() {

        count.getAndIncrement();
        if(openHelper == null) {
            // This cast throws ClassCastException unless the params given to getInstance were
            // CreateOpenHelperParams.
            openHelper = new CreateOpenHelper((CreateOpenHelper.CreateOpenHelperParams)databaseParams);
        }

        return openHelper;
    }
    
    public final synchronized void closeHelper(SQLiteDatabase db) {
        // Example: two openHelper calls bring the count to 2. The first close leaves 1 and keeps
        // everything open. The second close reaches 0 and shuts down.
        if(count.decrementAndGet() == 0){
			if(openHelper != null) {
                if(db != null){
    	                db.close();
                }
                openHelper.close();
                // Clearing the helper lets the next openHelper call build a new one.
                openHelper = null;
			}
        }
    }
}
