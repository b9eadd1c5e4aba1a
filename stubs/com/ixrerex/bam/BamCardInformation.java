// Stand-in for the card-scan SDK's scan result (the SDK is not served): a scanned card, its
// numbers held as characters so that clear() can wipe them.
package com.ixrerex.bam;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrerex.bam.enums.CreditCardType;

import java.util.Arrays;

public class BamCardInformation implements Parcelable {
	public CreditCardType cardType;
	private final char[][] fields;

	private BamCardInformation(Parcel in) {
		cardType = CreditCardType.values()[in.readInt()];
		fields = new char[5][];
		for (int i = 0; i < fields.length; i++) {
			fields[i] = in.createCharArray();
		}
	}

	public char[] getCardNumber() {
		return fields[0];
	}

	public char[] getCardExpiryDateMonth() {
		return fields[1];
	}

	public char[] getCardExpiryDateYear() {
		return fields[2];
	}

	public char[] getCardCvvCode() {
		return fields[3];
	}

	public char[] getCardHolderName() {
		return fields[4];
	}

	/** Overwrites the card's characters. */
	public void clear() {
		for (char[] field : fields) {
			Arrays.fill(field, ' ');
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(cardType.ordinal());
		for (char[] field : fields) {
			out.writeCharArray(field);
		}
	}

	public static final Creator<BamCardInformation> CREATOR = new Creator<BamCardInformation>() {
		@Override
		public BamCardInformation createFromParcel(Parcel in) {
			return new BamCardInformation(in);
		}

		@Override
		public BamCardInformation[] newArray(int size) {
			return new BamCardInformation[size];
		}
	};
}
