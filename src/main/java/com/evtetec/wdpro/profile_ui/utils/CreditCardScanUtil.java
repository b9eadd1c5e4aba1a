package com.evtetec.wdpro.profile_ui.utils;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.util.CreditCardUtils;
import com.google.common.collect.Lists;
import com.ixrerex.bam.BamCardInformation;
import com.ixrerex.bam.BamSDK;
import com.ixrerex.bam.enums.CreditCardType;
import com.ixrerex.core.enums.IxrerexDataCenter;
import com.ixrerex.core.exceptions.MissingPermissionException;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;

import java.util.HashMap;
import java.util.Map;

public final class CreditCardScanUtil {

    /**
     * Compare against this in onActivityResult to recognise the scan result.
     */
    public static final int REQUEST_CODE = BamSDK.REQUEST_CODE;

    private static final Map<CreditCardType, CreditCardUtils.CreditCardType> IXREREX_MDX_TYPE_MAP =
            new HashMap<CreditCardType, CreditCardUtils.CreditCardType>();
    static {
        IXREREX_MDX_TYPE_MAP.put(CreditCardType.VISA, CreditCardUtils.CreditCardType.VISA);
        IXREREX_MDX_TYPE_MAP.put(CreditCardType.MASTER_CARD, CreditCardUtils.CreditCardType.MASTERCARD);
        IXREREX_MDX_TYPE_MAP.put(CreditCardType.AMERICAN_EXPRESS, CreditCardUtils.CreditCardType.AMERICAN_EXPRESS);
        IXREREX_MDX_TYPE_MAP.put(CreditCardType.DISCOVER, CreditCardUtils.CreditCardType.DISCOVER);
        // UnionPay is listed with no mapped type, so extractCard returns null for scanned UnionPay
        // cards.
        IXREREX_MDX_TYPE_MAP.put(CreditCardType.CHINA_UNIONPAY, null);
        IXREREX_MDX_TYPE_MAP.put(CreditCardType.DINERS_CLUB, CreditCardUtils.CreditCardType.DINERS_CLUB);
        IXREREX_MDX_TYPE_MAP.put(CreditCardType.JCB, CreditCardUtils.CreditCardType.JCB);
    }

    /**
     * If credit card scanning SDK is supported, on this platform
     * <p>
     * It is a separate thing from whether scanning would be used or not
     * (e.g. there might be Settings option for turning it on and off)
     */
    public static boolean isCreditCardScanningAvailable() {
        // Rooted devices count as unavailable even when the platform is supported. A missing
        // native library surfaces as UnsatisfiedLinkError and is reported as unavailable instead
        // of crashing.
        boolean result = false;
        try {
            if (BamSDK.isSupportedPlatform() && ! BamSDK.isRooted()) {
                result = true;
            }
        } catch (UnsatisfiedLinkError e) {
            //just some other very unusual condition
            result = false;
        }
        return result;
    }

    /**
     * Start credit card scan activity.
     * Caller must make sure the correct activity result is handled (@see CreditCardScanUtil.REQUEST_CODE).
     *
     * @param context activity that starts the scan
     * @param callerFragment fragment that will receive the result, if activity shut down, before user returned
     */
    public static void startCreditCardScanActivity(final FragmentActivity context,
    		final Fragment callerFragment) throws CreditCardScanningNotSupportedException {
        try {
            BamSDK bamSDK = BamSDK.create(context, context.getString(R.string.ixrerex_key),
                    context.getString(R.string.ixrerex_secret), IxrerexDataCenter.US.ordinal());
            bamSDK.extractionEnabled = true;
            bamSDK.backCameraEnabled = true;
            bamSDK.showHints = true;
            bamSDK.supportedCardTypes = Lists.newArrayList(IXREREX_MDX_TYPE_MAP.keySet());
            Intent intent = bamSDK.getIntent();
            
            // With a fragment, the result goes to that fragment's onActivityResult; otherwise it
            // goes to the activity's. Both use REQUEST_CODE.
            if (callerFragment != null) {
            	context.startActivityFromFragment(callerFragment, intent, REQUEST_CODE);
            } else {
            	context.startActivityForResult(intent, REQUEST_CODE);
            }
        } catch (PlatformNotSupportedException | MissingPermissionException e) {
            // An unsupported platform and a missing permission both reach callers as this one
            // checked exception, with the cause kept.
            throw new CreditCardScanningNotSupportedException(e);
        }
    }

    /**
     * Called to extract Card data from result of Ixrerex scanning activity.
     *
     * @param data — intent returned by onActivityResult()
     * @return card data, if available, or null otherwise
     */
    public static Card extractCard(Intent data) {
        BamCardInformation ci = (BamCardInformation) data.getParcelableExtra("com.ixrerex.bam.BamSDK.EXTRA_CARD_INFORMATION");
        if (ci == null) {
            return null;
        }
        CreditCardType ixrerexCardType = ci.cardType;
        Card result = null;
        char[] cn = ci.getCardNumber();
        char[] month = ci.getCardExpiryDateMonth();
        char[] year = ci.getCardExpiryDateYear();
        char[] cvv = ci.getCardCvvCode();
        char[] holderName = ci.getCardHolderName();
        CreditCardUtils.CreditCardType type = IXREREX_MDX_TYPE_MAP.get(ixrerexCardType);
        // A card type missing from the map, or mapped to null, yields null. The scan data is still
        // cleared below.
        if (type != null) {
            result = new Card(new String(holderName), null, new String(cvv), new String(cn),
                    new String(month), new String(year), null, type.name);
        }
        // Runs after the Strings were built. new String(char[]) copies the characters, so clearing
        // the scan data does not empty the returned Card.
        ci.clear();
        return result;
    }

    public static final class CreditCardScanningNotSupportedException extends Exception {
        public CreditCardScanningNotSupportedException(Throwable err) {
            super(err);
        }
    }
}
