package com.evtetec.wdpro.facilityui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evtetec.wdpro.facility.dao.BlockoutsDAO;
import com.evtetec.wdpro.facility.model.Blockout;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.views.ParkHoursHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The blockout calendar's dates through AnnualPassBlockoutManagerImpl, over the blockout entries
 * that two weeks' schedule sync brought from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnnualPassBlockoutManagerTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private SyncedDatabase database;
	private AnnualPassBlockoutManagerImpl manager;

	@Before
	public void setUp() throws Exception {
		database = new SyncedDatabase(context, 13);
		manager = new AnnualPassBlockoutManagerImpl(context, new BlockoutsDAO(database.helper, database.time));
	}

	@After
	public void tearDown() {
		database.close();
	}

	private static ParkHoursHeader.Filter pass(final Blockout.BlockoutType type) {
		return new ParkHoursHeader.Filter() {
			public int getDisplayName() {
				return R.string.annual_passholders_tab;
			}

			public Blockout.BlockoutType getBlockoutType() {
				return type;
			}
		};
	}

	/** The days from today through a week ahead that fall on the given weekdays, in order. */
	private List<String> weekAhead(Integer... weekdays) {
		List<String> days = new ArrayList<>();
		for (int day = 0; day <= 7; day++) {
			Calendar calendar = Calendar.getInstance(database.time.timezone);
			calendar.setTime(database.day(day));
			for (int weekday : weekdays) {
				if (calendar.get(Calendar.DAY_OF_WEEK) == weekday) {
					days.add(database.format(calendar.getTime()));
				}
			}
		}
		return days;
	}

	private List<String> blockedOut(ParkHoursHeader.Filter filter, int numberOfDays) {
		AnnualPassBlockoutManager.BlockoutDatesEvent event = manager.fetchBlockoutDates(filter, numberOfDays);
		assertTrue(event.isSuccess());
		List<String> days = new ArrayList<>();
		for (Date date : event.getPayload()) {
			days.add(database.format(date));
		}
		return days;
	}

	@Test
	public void eachPassGetsItsOwnBlockedOutDaysWithinTheWindow() {
		// the silver pass is blocked out on weekends, the gold one on Saturdays; the synced second
		// week lies beyond the seven days asked for
		assertEquals(weekAhead(Calendar.SATURDAY, Calendar.SUNDAY), blockedOut(pass(Blockout.BlockoutType.BLOCK_OUT_MDX_SILVER), 7));
		assertEquals(weekAhead(Calendar.SATURDAY), blockedOut(pass(Blockout.BlockoutType.BLOCK_OUT_MDX_GOLD), 7));
		assertTrue(blockedOut(pass(Blockout.BlockoutType.BLOCK_OUT_DELUXE), 7).isEmpty());
		assertTrue(blockedOut(null, 7).isEmpty());
	}
}
