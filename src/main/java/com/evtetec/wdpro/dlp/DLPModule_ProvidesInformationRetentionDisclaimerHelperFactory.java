/*
 * Supplies an InformationRetentionDisclaimerHelper to Dagger. get reads a Context, an
 * AnalyticsHelper and a CrashHelper from their providers, in that order, and passes them to the
 * static DLPModule.providesInformationRetentionDisclaimerHelper. A null result is not handed on:
 * Preconditions.checkNotNull turns it into a NullPointerException. Instances come only from
 * create, which wraps the private constructor.
 */
package com.evtetec.wdpro.dlp;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.dlp.helper.InformationRetentionDisclaimerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvidesInformationRetentionDisclaimerHelperFactory
		implements Factory<InformationRetentionDisclaimerHelper> {
	private final DLPModule module;
	private final Provider<Context> contextProvider;
	private final Provider<AnalyticsHelper> analyticsHelperProvider;
	private final Provider<CrashHelper> crashHelperProvider;

	/**
	 * Nothing is cached here. Every call reads all three providers again and runs the module
	 * method again, so any scoping lies with the providers or the component.
	 */
	@Override
	public final InformationRetentionDisclaimerHelper get() {
		return (InformationRetentionDisclaimerHelper) Preconditions.checkNotNull(
				DLPModule.providesInformationRetentionDisclaimerHelper(contextProvider.get(), analyticsHelperProvider.get(), crashHelperProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private DLPModule_ProvidesInformationRetentionDisclaimerHelperFactory(DLPModule module,
			 Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
			 Provider<CrashHelper> crashHelperProvider
	) {
		// These asserts act only when the JVM runs with assertions enabled. Otherwise a null
		// provider is stored and fails later with a NullPointerException on the first get.
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert analyticsHelperProvider != null;
		this.analyticsHelperProvider = analyticsHelperProvider;
		assert crashHelperProvider != null;
		this.crashHelperProvider = crashHelperProvider;
	}

	public static Factory<InformationRetentionDisclaimerHelper> create(DLPModule module, Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider) {
		return new DLPModule_ProvidesInformationRetentionDisclaimerHelperFactory(module, contextProvider,
				analyticsHelperProvider, crashHelperProvider);
	}
}
