package com.evtetec.wdpro.ref_unify_messaging;

import android.app.Activity;
import android.app.Application;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.hook.UmContextHolder;
import com.evtetec.messaging.mobile.android.lib.hook.UmNotificationFactoryHolder;
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper;
import com.evtetec.wdpro.analytics.AnalyticsEnvironment;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.ui.DeepLinkDispatcherActivity;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.ui.DeepLinkDispatcherActivity_MembersInjector;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.inject.Provider;

/**
 * The host's side of the messaging library for tests, as RefUnifyMessagingImpl and the app's
 * component set it up: the library's context, the app's notification factory and the component
 * that injects the messaging config, with EntryActivity as the entry point.
 */
public class MessagingTestApp extends Application implements RefUnifyMessagingComponentProvider {

    public static class EntryActivity extends Activity {
    }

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
        UmContextHolder.setContext(this);
        // the library's beans hold the context of the application they were built with
        BeansContainer.getInstance().beans.clear();
        UmNotificationFactoryHolder.setFactory(new NotificationFactory(config, analyticsHelper));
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
