// Stand-in for the card-scan SDK's annotation (the SDK is not served): the name under which
// DataAccess keeps a class's objects.
package com.ixrerex.commons;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PersistWith {
	String value();
}
