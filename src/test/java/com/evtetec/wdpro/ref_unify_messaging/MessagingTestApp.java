package com.evtetec.wdpro.ref_unify_messaging;

import android.app.Activity;
import android.app.Application;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.hook.UmContextHolder;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.ui.DeepLinkDispatcherActivity;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.ui.DeepLinkDispatcherActivity_MembersInjector;

import javax.inject.Provider;

/**
 * The host's side of the messaging library for tests: the library's context and the component
 * that injects the messaging config, with EntryActivity as the entry point.
 */
public class MessagingTestApp extends Application implements RefUnifyMessagingComponentProvider {

    public static class EntryActivity extends Activity {
    }

    final RefUnifyMessagingConfig config;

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
