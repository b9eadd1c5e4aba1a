package com.evtetec.wdpro.database;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtetec.wdpro.database.schema.Table;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DisneySqliteOpenHelperTest {

	@Test
	public void createsEveryTableOfTheSchema() {
		SQLiteDatabase db = DisneySqliteOpenHelper
				.getInstance(RuntimeEnvironment.getApplication(), new DisneyLocale("en", "us")).getReadableDatabase();
		Set<String> tables = new HashSet<>();
		try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
			while (cursor.moveToNext()) {
				tables.add(cursor.getString(0));
			}
		}
		for (Table table : TableDefinition.Tables.values()) {
			assertTrue(table.name + " in " + tables, tables.contains(table.name));
		}
	}
}
