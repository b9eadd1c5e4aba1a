// Stand-in for the card-scan SDK's environment check (the SDK is not served). The real one checks
// the bundled OCR engine's data; the stand-in has no OCR engine, so there is nothing to check.
package com.ixrerex.bam.environment;

import android.content.Context;

public final class BamEnvironment {
	private BamEnvironment() {
	}

	public static void checkOcrVersion(Context context) {
	}
}
