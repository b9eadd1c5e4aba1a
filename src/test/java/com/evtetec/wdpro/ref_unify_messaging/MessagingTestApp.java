package com.evtetec.wdpro.ref_unify_messaging;

import android.app.Activity;
import android.app.Application;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.hook.UmContextHolder;
import com.evtetec.messaging.mobile.android.lib.hook.UmNotificationFactoryHolder;
import com.evtetec.stub.server.StubServer;
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper;
import com.evtetec.wdpro.analytics.AnalyticsEnvironment;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.ui.DeepLinkDispatcherActivity;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.ui.DeepLinkDispatcherActivity_MembersInjector;
import com.evtetec.wdpro.ref_unify_messaging.manager.ConfigurationManager;
import com.evtetec.wdpro.ref_unify_messaging.manager.GuestManager;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.inject.Provider;

/**
 * The host's side of the messaging library for tests, as RefUnifyMessagingImpl and the app's
 * component set it up: the library's context, the app's notification factory and the component
 * that injects the messaging config, with EntryActivity as the entry point. The library talks to
 * the stand-in server, one per test sandbox since the library's token provider outlives each app.
 */
public class MessagingTestApp extends Application implements RefUnifyMessagingComponentProvider {

    public static class EntryActivity extends Activity {
    }

    static StubServer server;

    public final RefUnifyMessagingConfig config;
    public final AnalyticsHelper analyticsHelper = new AdobeAnalyticsHelper((AnalyticsEnvironment) Proxy.newProxyInstance(
            AnalyticsEnvironment.class.getClassLoader(), new Class<?>[] {AnalyticsEnvironment.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    return method.getName();
                }
            }), null);

    public MessagingTestApp() {
        RefUnifyMessagingConfig.Builder builder = new RefUnifyMessagingConfig.Builder();
        builder.entryPointActivity = EntryActivity.class;
        config = new RefUnifyMessagingConfig(builder, (byte) 0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            if (server == null) {
                server = StubServer.start(0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        SettingsProvider.baseUrl = server.getBaseUrl() + "/um/";
        UmContextHolder.setContext(this);
        // the library's beans hold the context of the application they were built with
        BeansContainer.getInstance().beans.clear();
        // and the token provider built from them keeps the tokens of an earlier test's server
        LaunchedApp.forgetTokens();
        UmNotificationFactoryHolder.setFactory(new NotificationFactory(config, analyticsHelper));
        LaunchedApp.leaveForeground();
    }

    /** The app's messaging entry point, wired as the app's component wires it. */
    public RefUnifyMessagingImpl refUnifyMessaging() {
        return new RefUnifyMessagingImpl(this,
                new ConfigurationManager(this, new NotificationFactory(config, analyticsHelper),
                        new RefMessagingLifecycleCallbacks(analyticsHelper)),
                new GuestManager(this), new NotificationClickListener(this, config, analyticsHelper));
    }

    @Override
    public RefUnifyMessagingComponent getRefUnifyMessagingComponent() {
        final Provider<RefUnifyMessagingConfig> provider = new Provider<RefUnifyMessagingConfig>() {
            @Override
            public RefUnifyMessagingConfig get() {
                return config;
            }
        };
        return new RefUnifyMessagingComponent() {
            @Override
            public void inject(GcmIntentService gcmIntentService) {
                GcmIntentService_MembersInjector.create(provider).injectMembers(gcmIntentService);
            }

            @Override
            public void inject(DeepLinkDispatcherActivity deepLinkDispatcherActivity) {
                DeepLinkDispatcherActivity_MembersInjector.create(provider).injectMembers(deepLinkDispatcherActivity);
            }
        };
    }
}
