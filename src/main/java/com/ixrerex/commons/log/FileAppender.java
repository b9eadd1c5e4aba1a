/*
 * Declares a final class holding a package-visible text buffer field, initially null.
 */
package com.ixrerex.commons.log;

public final class FileAppender
{
	StringBuilder fileLog = null;
}
