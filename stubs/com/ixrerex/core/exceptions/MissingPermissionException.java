// Stand-in for the card-scan SDK's exception (the SDK is not served): permissions not granted.
package com.ixrerex.core.exceptions;

import java.util.Arrays;

public class MissingPermissionException extends Exception {
	public MissingPermissionException(String[] permissions) {
		super("Missing permissions: " + Arrays.toString(permissions));
	}
}
