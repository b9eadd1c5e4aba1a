/*
 * Checks that the two InflaterUtils row inflaters build layouts with views under the ids, and of
 * the widget types, that the test looks up: four in the inbox row and two in the list row.
 */
package com.evtetec.messaging.mobile.android.lib.ui.util;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.evtetec.messaging.mobile.android.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library's committed R ids must reach the resources that aapt numbers (res/values/public.xml). */
@RunWith(RobolectricTestRunner.class)
public class InflaterUtilsTest {

	@Test
	public void inflatesRowsWithTheViewsTheAdaptersLookUp() {
		// The test application is the context and the parent is null, so the row is inflated
		// without attaching it to anything.
		View inboxRow = InflaterUtils.inflateInboxRow(RuntimeEnvironment.getApplication(), null);
		// instanceof is false for null, so each assertion fails both when the id is missing from
		// the row and when it is bound to another widget class.
		assertTrue(inboxRow.findViewById(R.id.icon) instanceof ImageView);
		assertTrue(inboxRow.findViewById(R.id.fromTextView) instanceof TextView);
		assertTrue(inboxRow.findViewById(R.id.subjectTextView) instanceof TextView);
		assertTrue(inboxRow.findViewById(R.id.dateTextView) instanceof TextView);

		View listRow = InflaterUtils.inflateBuListRow(RuntimeEnvironment.getApplication(), null);
		assertTrue(listRow.findViewById(R.id.textViewBuList) instanceof TextView);
		assertTrue(listRow.findViewById(R.id.switchBuList) instanceof Switch);
	}
}
