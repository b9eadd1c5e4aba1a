/*
 * Opens and builds a SQLite database from a parameter object that carries context, file name,
 * version and creation statements. On first creation, every stored statement runs in order through
 * New Relic's SQLiteInstrumentation. Upgrades are handed to an optional callback.
 */
package com.ixrerex.persistence.sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public final class CreateOpenHelper extends SQLiteOpenHelper {

	private CreateOpenHelperParams databaseParams;
    
    /**
     * The null cursor factory makes the framework use its default cursors.
     */
    public CreateOpenHelper(CreateOpenHelperParams params) {
        super(params.context, params.databaseName, null, params.databaseVersion);
        this.databaseParams = params;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    	// Statements run in array order, so later statements can rely on tables made by earlier
    	// ones.
    	for(int i=0; i<this.databaseParams.create.length; i++) {
    		final String create = this.databaseParams.create[i];
    		// A non-null db always takes the instrumented branch, because its static type is
    		// already SQLiteDatabase.
    		if(!(db instanceof SQLiteDatabase)){
        		db.execSQL(create);
        	}else{
        		SQLiteInstrumentation.execSQL((SQLiteDatabase)db,create);
        	}
    	}
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Downgrades and equal versions are ignored. With no callback set, nothing is migrated.
        if (this.databaseParams.callback != null && oldVersion < newVersion) {
        	this.databaseParams.callback.onUpgrade(oldVersion, newVersion);
        }
    }
    
    public static final class CreateOpenHelperParams extends DatabaseAdapter.SQLiteDatabaseParams {
    	/**
    	 * SQL statements that run once, in order, when the database file is first created.
    	 */
    	public String[] create;
    }
}
