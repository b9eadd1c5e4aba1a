/*
 * Checks the facility database helper under Robolectric. Opening the database must create every
 * table in the schema definition. A copy of the bundled facilities.db asset that breaks partway
 * must report failure and still leave a later init able to copy the asset afresh, after which the
 * helper reads the bundled characters.
 */
package com.evtetec.wdpro.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtetec.wdpro.database.schema.Table;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.facility.dao.CharacterDAO;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FilterInputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DisneySqliteOpenHelperTest {

	@Test
	public void createsEveryTableOfTheSchema() {
		SQLiteDatabase db = DisneySqliteOpenHelper
				.getInstance(RuntimeEnvironment.getApplication(), new DisneyLocale("en", "us")).getReadableDatabase();
		Set<String> tables = new HashSet<>();
		// Lists the table names from sqlite_master. Try-with-resources closes the cursor before
		// any assertion runs, and the set makes each lookup independent of row order.
		try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
			while (cursor.moveToNext()) {
				tables.add(cursor.getString(0));
			}
		}
		for (Table table : TableDefinition.Tables.values()) {
			// The message names the expected table and every table found, so a failure shows which
			// schema table the helper did not create.
			assertTrue(table.name + " in " + tables, tables.contains(table.name));
		}
	}

	@Test
	public void aBundledCopyThatFailsPartwayIsMadeAgainOnTheNextStart() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		DisneyLocale locale = new DisneyLocale("de", "de");
		// the first chunk is read, then the asset read fails
		FilterInputStream failing = new FilterInputStream(context.getAssets().open("facilities.db")) {
			private boolean readOnce;

			@Override
			public int read(byte[] buffer, int offset, int length) throws IOException {
				// Only the first bulk read reaches the asset; every later read throws, so init
				// meets an IOException partway through the copy.
				if (readOnce) {
					throw new IOException("read failed");
				}
				readOnce = true;
				return super.read(buffer, offset, length);
			}
		};
		// init reports the broken copy by returning false rather than by throwing.
		assertFalse(DisneySqliteOpenHelper.init(context, failing, locale));

		// A fresh stream of the same asset must now succeed, so the half-made copy from the failed
		// attempt does not block the next start.
		assertTrue(DisneySqliteOpenHelper.init(context, context.getAssets().open("facilities.db"), locale));
		DisneySqliteOpenHelper helper = DisneySqliteOpenHelper.getInstance(context, locale);
		// Reading two characters through CharacterDAO shows the helper opened the complete copy.
		assertEquals(2, new CharacterDAO(helper).getAllCharacters().size());
	}
}
