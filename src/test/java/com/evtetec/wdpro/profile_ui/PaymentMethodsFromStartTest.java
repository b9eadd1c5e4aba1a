package com.evtetec.wdpro.profile_ui;

import static com.evtetec.wdpro.profile_ui.PassesTest.openRow;
import static com.evtetec.wdpro.profile_ui.PassesTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.ixrerex.bam.BamActivity;
import com.ixrerex.bam.BamSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import androidx.test.platform.app.InstrumentationRegistry;

/**
 * The signed-in user's payment cards, from the profile landing's row, against the
 * stand-in payment service.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsFromStartTest extends LaunchedApp {

	/** A new server for each test: each starts with no card. */
	@Before
	public void setUp() throws Exception {
		serveAnew();
		Banner.dismissCurrentBanner();
		// the scan SDK keeps the first activity that created it, whichever test that was
		LaunchedApp.forget(BamSDK.class, "instance");
	}

	/** The payment methods screen once it lists the user's cards. */
	private static FragmentActivity payments() throws Exception {
		FragmentActivity payments = (FragmentActivity) openRow(SignedIn.profile(), R.string.profile_row_payment_methods);
		showsUntil(payments, payments.getString(R.string.payments_empty_message));
		return payments;
	}

	@Test
	public void aCardIsAddedOnceItsUsAddressIsValidatedThenEditedAndRemoved() throws Exception {
		FragmentActivity payments = payments();
		tap(payments, R.id.add_a_card_manually_btn);
		type(payments, R.id.et_cardnumber, "4111111111111111");
		type(payments, R.id.et_card_exp_month, "09");
		type(payments, R.id.et_card_exp_year, "31");
		type(payments, R.id.et_security_code, "123");
		pick(payments, R.id.txt_country, "United States");
		type(payments, R.id.txt_address_line_first, "Fifth Avenue");
		type(payments, R.id.txt_city, "New York");
		pick(payments, R.id.txt_state, "New York");
		type(payments, R.id.txt_zip, "10118");

		// the service finds no street number: the card is not saved
		tap(payments, R.id.btn_save_payment);
		ErrorBannerFragment refused = bannerUntil(payments, "AddEditPaymentFragment");
		assertEquals(payments.getString(R.string.billing_address_validation_error),
				((TextView) refused.getDialog().findViewById(R.id.banner_message)).getText().toString());

		type(payments, R.id.txt_address_line_first, "350 Fifth Avenue");
		tap(payments, R.id.btn_save_payment);
		showsUntil(payments, payments.getString(R.string.card_number_last_digits, "1111"));
		assertTrue(shown(payments.findViewById(R.id.payment_method_cards)).contains(
				payments.getString(R.string.expires_information, "09", "31")));

		tap(payments, R.id.edit_card_button);
		assertFalse(payments.findViewById(R.id.et_cardnumber).isEnabled());
		type(payments, R.id.et_card_exp_month, "10");
		type(payments, R.id.et_card_exp_year, "32");
		type(payments, R.id.et_security_code, "456");
		tap(payments, R.id.btn_save_payment);
		showsUntil(payments, payments.getString(R.string.expires_information, "10", "32"));
		assertFalse(shown(payments.findViewById(R.id.payment_method_cards)).contains(
				payments.getString(R.string.expires_information, "09", "31")));

		tap(payments, R.id.delete_card_button);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		showsUntil(payments, payments.getString(R.string.payments_empty_message));
	}

	@Test
	public void aScanIsRefusedAtTheLicenceCheckAndTheCardCanStillBeTyped() throws Exception {
		// a phone with a camera that the user lets the app use
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		FragmentActivity payments = payments();

		// A tap runs the button's listener whether the button is on or not. The SDK turns it off on
		// a rooted phone, and here the phone is the build host, whose own su is set-user-ID.
		tap(payments, R.id.scan_a_credit_card_btn);
		ShadowActivity.IntentForResult scan = shadowOf(payments).getNextStartedActivityForResult();
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(payments);
		BamActivity sdk = Robolectric.buildActivity(BamActivity.class, scan.intent).setup().get();
		assertTrue(sdk.isFinishing());
		assertEquals(BamActivity.RESULT_ERROR, shadowOf(sdk).getResultCode());
		shadowOf(payments).receiveResult(scan.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(payments);
		ErrorBannerFragment banner = bannerUntil(payments, "SCAN_ERROR_TAG");
		assertEquals(payments.getString(R.string.banner_service_fail_retry),
				((TextView) banner.getDialog().findViewById(R.id.banner_message)).getText().toString());

		// typed instead, with the billing address of her profile, in France: saved unvalidated
		showsUntil(payments, payments.getString(R.string.payments_empty_message));
		tap(payments, R.id.add_a_card_manually_btn);
		assertEquals("", ((AbstractFloatLabelTextField) payments.findViewById(R.id.et_cardnumber)).getText());
		type(payments, R.id.et_cardnumber, "5555555555554444");
		type(payments, R.id.et_card_exp_month, "03");
		type(payments, R.id.et_card_exp_year, "30");
		type(payments, R.id.et_security_code, "321");
		tap(payments, R.id.btn_save_payment);
		showsUntil(payments, payments.getString(R.string.card_number_last_digits, "4444"));
	}

	/** Taps the view and lets the screen's animations and navigation run. */
	private static void tap(FragmentActivity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private static void type(FragmentActivity activity, int id, String text) {
		((AbstractFloatLabelTextField) activity.findViewById(id)).getEditText().setText(text);
	}

	/** Opens the picker field's list, as a tap does, and picks the entry. */
	private static void pick(FragmentActivity activity, int id, String entry) {
		((AbstractFloatLabelTextField) activity.findViewById(id)).getEditText().requestFocus();
		AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
		CharSequence[] entries = shadowOf(list).getItems();
		for (int i = 0; i < entries.length; i++) {
			if (entries[i].toString().equals(entry)) {
				shadowOf(list).clickOnItem(i);
				return;
			}
		}
		throw new AssertionError("no " + entry);
	}

	private static void showsUntil(final FragmentActivity activity, final String text) throws Exception {
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.findViewById(R.id.payment_method_cards) != null
						&& shown(activity.findViewById(R.id.payment_method_cards)).contains(text);
			}
		});
	}

	private static ErrorBannerFragment bannerUntil(final FragmentActivity activity, final String tag) throws Exception {
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.getSupportFragmentManager().findFragmentByTag(tag) != null;
			}
		});
		return (ErrorBannerFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
	}
}
