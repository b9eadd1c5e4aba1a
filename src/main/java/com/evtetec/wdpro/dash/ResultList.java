/*
 * An ArrayList-backed Result whose success flag is a public field that callers set directly.
 */
package com.evtetec.wdpro.dash;

import java.util.ArrayList;

public final class ResultList<E> extends ArrayList<E> implements Result<E> {

	public boolean success;

	@Override
	public final boolean isSuccess() {
		return success;
	}

}
