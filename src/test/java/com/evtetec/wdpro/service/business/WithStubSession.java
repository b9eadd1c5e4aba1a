package com.evtetec.wdpro.service.business;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;

/** A test class that extends it has a stand-in session, as StubSession() joins it, of its own for each test. */
public abstract class WithStubSession {

	protected StubSession session;

	@Before
	public void startSession() throws IOException {
		session = new StubSession();
	}

	@After
	public void stopSession() {
		session.stop();
	}
}
