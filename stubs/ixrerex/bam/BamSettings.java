// Stand-in for the card-scan SDK's settings (the SDK is not served): what BamSDK.getIntent copies
// from its controls, kept through DataAccess for the SDK's activity.
package ixrerex.bam;

import android.app.Activity;

import com.ixrerex.bam.enums.CreditCardType;
import com.ixrerex.commons.PersistWith;

import java.io.Serializable;
import java.util.ArrayList;

@PersistWith("BamSettings")
public class BamSettings implements Serializable {
	public transient Activity activity;
	public ArrayList<CreditCardType> supportedCardTypes;
	public boolean extractionEnabled;
	public boolean frontCameraOnly;
	public boolean backCameraEnabled;
	public boolean showHints;
	public boolean manualEntryAllowed;
	public boolean torchEnabled;
	public int dataCenter;
	public String apiVersion;
	public boolean expiryRequired;
	public boolean landscapeMode;
	public String reference;
	public boolean skipOcr;
	public boolean cardNumberMasked;
	public ArrayList<BamCustomField> customFields;
}
