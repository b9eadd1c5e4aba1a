/*
 * Holds the web service factory and session holder given at construction in package-private
 * fields; it declares no operations.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import com.evtetec.messaging.mobile.android.lib.webService.WebServiceFactory;
import com.evtetec.messaging.mobile.android.lib.webService.session.SessionHolder;

public class ProfileService {

	WebServiceFactory webServiceFactory;
	SessionHolder sessionHolder;

	public ProfileService(WebServiceFactory webServiceFactory, SessionHolder sessionHolder) {
		this.webServiceFactory = webServiceFactory;
		this.sessionHolder = sessionHolder;
	}

}
