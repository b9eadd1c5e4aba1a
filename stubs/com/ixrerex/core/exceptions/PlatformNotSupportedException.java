// Stand-in for the card-scan SDK's exception (the SDK is not served): the device has no camera.
package com.ixrerex.core.exceptions;

public class PlatformNotSupportedException extends Exception {
	public PlatformNotSupportedException() {
		super("This device has no camera to scan with");
	}
}
