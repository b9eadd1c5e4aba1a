// Stand-in for the card-scan SDK's initializer (the SDK is not served). The real one loads the
// SDK's native libraries; the stand-in has none to load.
package ixrerex.bam;

public final class BamInitializer {
	private BamInitializer() {
	}

	public static void initialize() {
	}
}
