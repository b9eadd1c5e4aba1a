package com.ixrerex.bam;

import android.app.Activity;
import android.content.Intent;

import com.ixrerex.MobileSDK;
import com.ixrerex.bam.enums.CreditCardType;
import com.ixrerex.bam.environment.BamEnvironment;
import com.ixrerex.commons.camera.CameraManager;
import com.ixrerex.commons.log.Log;
import com.ixrerex.core.exceptions.MissingPermissionException;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;
import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.models.CredentialsModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import ixrerex.bam.BamCustomField;
import ixrerex.bam.BamInitializer;
import ixrerex.bam.BamSettings;

/**
 * @api
 * <p>
 * The Ixrerex BAM SDK
 * <p>
 * This is the main class of the BAM SDK
 */
public final class BamSDK extends MobileSDK {

	/**
	 *  @api
	 *  <p>
	 *  Request code used when starting the SDK activity
	 */
	public static int REQUEST_CODE = 100;

	/**
	 *  @api
	 *  List of card types BAM will accept for extraction. Adjust yourself or use default (all).
	 */
	public ArrayList<CreditCardType> supportedCardTypes;

	private BamSettings config;
	// Controls
	public boolean extractionEnabled = true;
	private boolean frontCameraOnly = false;
	public boolean backCameraEnabled = true;
	public boolean showHints = true;
	private boolean skipOcr = false;
	private boolean manualEntryAllowed = false;
	private boolean torchEnabled = false;
	private boolean cardNumberMasked = true;
	private boolean expiryRequired = false;

	private int dataCenter = -1;
	private String apiVersion = "";
	private boolean landscapeMode = false;
	private String reference;

	private CredentialsModel credentials;
	private Activity mActivity;
	private ArrayList<BamCustomField> customFields;

	private BamSDK(Activity activity, String token, String secret, int datacenter)
			throws PlatformNotSupportedException {
		// The activity is checked before the platform check and initialization run.
		if (activity == null) {
			throw new NullPointerException("rootActivity is null");
		}
		checkSDKRequirements();
		BamInitializer.initialize();
		Log.d();
		credentials = new CredentialsModel();
		credentials.setApiToken(token);
		credentials.setApiSecret(secret);
		credentials.setDataCenter(datacenter);
		config = new BamSettings();
		config.activity = activity;
		BamEnvironment.checkOcrVersion(activity);
		mActivity = activity;
		customFields = new ArrayList<>();
	}

	/**
	 *  @api
	 * Creates the SDK instance, or returns the existing one.
	 *
	 * @param activity Root Activity
	 * @param token API token
	 * @param secret API secret
	 * @param datacenter the ixrerex datacenter to run in
	 * @return the configured BamSDK
     * @throws PlatformNotSupportedException
	 */
	public static synchronized BamSDK create(Activity activity, String token, String secret, int datacenter)
			throws PlatformNotSupportedException {
		// Only the first call builds the instance. Later calls return it with their activity as
		// the root activity and ignore their credentials and data center.
		if (instance == null) {
			instance = new BamSDK(activity, token, secret, datacenter);
		} else if (activity != null) {
			instance.mActivity = activity;
			instance.config.activity = activity;
		}
		return instance;
	}

	private static BamSDK instance;

	/**
	 *  @api
	 * Use this method to check if the device is running on a supported platform.
	 *
	 */
	public static boolean isSupportedPlatform() {
		return MobileSDK.isSupportedPlatform();
	}

	/**
	 *  @api
	 * This function checks if the device has been rooted or not
	 *
	 * @return true if device has root access, else false
	 */
	public static boolean isRooted() {
		boolean rooted = false;
		// Each PATH directory is probed for an "su" binary. The first one that exists and is
		// set-user-ID counts as rooted.
		for (String binaryPath : System.getenv("PATH").split(":")) {
			final File suBinary = new File(binaryPath + "/su");
			if (suBinary.exists() && isSetUserId(suBinary.getAbsolutePath())) {
				new StringBuilder("Found adequate su binary at ").append(suBinary.getAbsolutePath());
				Log.d();
				rooted = true;
				break;
			}
		}
		return rooted;
	}

	private static boolean isSetUserId(String path) {
		BufferedReader reader = null;
		boolean setUserId = false;
		try {
			// Any failure to run or read the listing is logged and treated as not set-user-ID.
			Process isSetUserIdProc = Runtime.getRuntime().exec("ls -la " + path);
			isSetUserIdProc.waitFor();
			reader = new BufferedReader(new InputStreamReader(isSetUserIdProc.getInputStream()));
			String output = reader.readLine();
			// Only the first line of the listing is checked: a regular file whose owner execute
			// slot is 's'. For example, "-rwsr-xr-x" matches and "-rwxr-xr-x" does not.
			if (output != null && output.matches("-[r|-][w|-]s[r|-][w|-][x|s|-].*")) {
				setUserId = true;
			}
		} catch (Exception e) {
			Log.printStackTrace(e);
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				Log.printStackTrace(e);
			}
		}
		if (setUserId) {
			return true;
		}
		new StringBuilder().append(path).append(" is not set-user-ID");
		Log.d();
		return false;
	}

	@Override
	public final Intent getIntent()
			throws MissingPermissionException
	{
		if (!hasAllRequiredPermissions(mActivity)) {
			throw new MissingPermissionException(getMissingPermissions(mActivity));
		}
		// A null list falls back to all seven card types. An empty list is kept as is and gets no
		// defaults.
		if (supportedCardTypes == null) {
			supportedCardTypes = new ArrayList<>();
			supportedCardTypes.add(CreditCardType.VISA);
			supportedCardTypes.add(CreditCardType.MASTER_CARD);
			supportedCardTypes.add(CreditCardType.AMERICAN_EXPRESS);
			supportedCardTypes.add(CreditCardType.DINERS_CLUB);
			supportedCardTypes.add(CreditCardType.DISCOVER);
			supportedCardTypes.add(CreditCardType.JCB);
			supportedCardTypes.add(CreditCardType.CHINA_UNIONPAY);
		}

		// Every call copies the current public and private controls into the settings. Changes
		// made after create take effect at the next getIntent. The settings hold this same list
		// reference.
		config.supportedCardTypes = supportedCardTypes;
		config.extractionEnabled = extractionEnabled;
		config.frontCameraOnly = frontCameraOnly;
		config.backCameraEnabled = backCameraEnabled;
		config.showHints = showHints;
		config.manualEntryAllowed = manualEntryAllowed;
		config.torchEnabled = torchEnabled;
		config.dataCenter = dataCenter;
		config.apiVersion = apiVersion;
		config.expiryRequired = expiryRequired;
		config.landscapeMode = landscapeMode;
		config.reference = reference;
		config.skipOcr = skipOcr;
		config.cardNumberMasked = cardNumberMasked;
		config.customFields = customFields;

		// Stored camera preview properties are removed before the current settings are persisted.
		DataAccess.delete(mActivity, CameraManager.PreviewProperties.class);
		DataAccess.update(mActivity, BamSettings.class, config);

		Intent intent = new Intent(mActivity, BamActivity.class);
		intent.putExtra("com.ixrerex.nv.MobileActivity.EXTRA_CREDENTIALS", credentials);
		// A theme id of 0 means no custom theme, so the extra is left out.
		if (mCustomThemeId != 0) {
			intent.putExtra("com.ixrerex.nv.MobileActivity.EXTRA_CUSTOM_THEME", mCustomThemeId);
		}
		return intent;
	}
}
