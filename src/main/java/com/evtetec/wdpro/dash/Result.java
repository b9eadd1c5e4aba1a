/*
 * A list of results that also reports whether its operation succeeded.
 */
package com.evtetec.wdpro.dash;

import java.util.List;

public interface Result<E> extends List<E> {

	boolean isSuccess();

}
