/*
 * Describes one backend environment: service URLs, sync gateway user, pass, URL and suffix,
 * domain, language and messaging base URL. Gson first reads these into a map of named
 * environments, and the chosen entry is then copied with a locale attached. Each getter returns
 * its stored field, except the site, which is a constant, and the region, which comes from the
 * locale. One object answers all of the environment interfaces it implements. createSettings
 * builds the Settings subclass that tells the loader how to parse the map and how to wrap the
 * chosen entry.
 */
package com.evtetec.wdpro.park.settings;

import android.content.Context;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.dash.couchbase.CouchBaseEnvironment;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.evtetec.wdpro.vendomatic.model.RemoteConfigEnvironment;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public final class Environment implements CommonsEnvironment,
        CouchBaseEnvironment,
        FacilityEnvironment,
        AuthEnvironment,
        ProfileEnvironment,
        RemoteConfigEnvironment {

    /**
     * Gson fills these by matching field names to JSON keys, so renaming a field changes which key
     * it reads.
     */
    private String domain;
    private String languageCode;
    private String authzClientid;
    private String serviceBaseUrl;
    private String profileServiceBaseUrl;
    private String apimExpandServiceUrl;
    private String assemblyServiceUrl;
    private String assemblyHighTrustServiceUrl;
    private String grxUrl;
    private String authzServiceUrl;
    private String oneViewEnv;
    private String syncGatewayUrl;
    private String syncGatewayUser;
    private String syncGatewayPass;
    private String syncGatewayDBSuffix;
    private String photoPassServiceUrl;
    private String photoPassV2ServiceUrl;
    private String remoteConfigurationUrl;
    private String apimServiceBaseUrl;
    private String messagingBaseUrl;

    //Cached instance
    private DisneyLocale locale;

    // Used by Gson when reading the environments file; the locale is added later by the copy constructor.
    public Environment() {
    }

    // Copies a parsed environment and adds the locale.
    public Environment(final Environment environment, DisneyLocale locale) {
        // Copies every string field from the parsed instance; a field added to the class must also
        // be copied here, or the copies that Settings hands out will hold null for it.
        this.languageCode = environment.getLanguageCode();
        this.authzClientid = environment.getAuthzClientId();
        this.serviceBaseUrl = environment.getServiceBaseUrl();
        this.profileServiceBaseUrl = environment.getProfileServiceBaseUrl();
        this.apimExpandServiceUrl = environment.getApimExpandServiceUrl();
        this.assemblyServiceUrl = environment.getAssemblyServiceUrl();
        this.grxUrl = environment.getGrxUrl();
        this.authzServiceUrl = environment.getAuthzServiceUrl();
        this.photoPassServiceUrl = environment.photoPassServiceUrl;
        this.photoPassV2ServiceUrl = environment.photoPassV2ServiceUrl;
        this.remoteConfigurationUrl = environment.remoteConfigurationUrl;
        // The locale is not read from JSON and is set only here, so an instance from the
        // no-argument constructor has none.
        this.locale = locale;
        this.domain = environment.getDomain();
        this.oneViewEnv = environment.getOneViewEnv();
        this.assemblyHighTrustServiceUrl = environment.getHighTrustAssemblyServiceUrl();
        this.syncGatewayUser = environment.syncGatewayUser;
        this.syncGatewayPass = environment.syncGatewayPass;
        this.syncGatewayUrl = environment.syncGatewayUrl;
        this.syncGatewayDBSuffix = environment.syncGatewayDBSuffix;
        this.apimServiceBaseUrl = environment.getApimServiceBaseUrl();
        this.messagingBaseUrl = environment.getMessagingBaseUrl();
    }

    @Override
    public final String getLanguageCode() {
        return languageCode;
    }

    @Override
    public final String getSite() {
        // Every environment returns this same site value; it is not read from the JSON.
        return "dlr";
    }

    @Override
    public final String getAuthzClientId() {
        return authzClientid;
    }

    @Override
    public final String getRemoteConfigurationUrl() {
        return remoteConfigurationUrl;
    }

    @Override
    public final String getServiceBaseUrl() {
        return serviceBaseUrl;
    }

    @Override
    public final String getRegion() {
        // Needs an instance built by the copy constructor with a non-null locale; calling it on a
        // Gson-made instance throws NullPointerException.
        return locale.region;
    }

    @Override
    public final String getApimExpandServiceUrl() {
        return apimExpandServiceUrl;
    }

    @Override
    public final String getAssemblyServiceUrl() {
        return assemblyServiceUrl;
    }

    @Override
    public final String getHighTrustAssemblyServiceUrl() {
        return assemblyHighTrustServiceUrl;
    }

    @Override
    public final String getGrxUrl() {
        return grxUrl;
    }

    @Override
    public final String getProfileServiceBaseUrl() {
        return profileServiceBaseUrl;
    }

    @Override
    public final String getAuthzServiceUrl() {
        return authzServiceUrl;
    }

    @Override
    public final String getDomain() {
        return domain;
    }

    @Override
    public final String getOneViewEnv() {
        return oneViewEnv;
    }

    @Override
    public final String getApimServiceBaseUrl() {
        return apimServiceBaseUrl;
    }

    /**
     * The unified-messaging service's base URL, ending in "/", or null where the messaging library
     * keeps its own endpoints.
     */
    public final String getMessagingBaseUrl() {
        return messagingBaseUrl;
    }

    /**
     * Returns an anonymous Settings whose two hooks fit this class: getMapType lets Gson parse the
     * environments file into a name-to-Environment map, and createNewEnvironment wraps the chosen
     * entry with the locale passed here. Settings calls getMapType from its own constructor, so
     * that hook must not rely on state set later.
     */
    public static Settings<Environment> createSettings(final Context context, final DisneyLocale locale) {
        return new Settings<Environment>(context, locale) {
            @Override
            protected final Type getMapType() {
                // The TypeToken keeps the generic map type at run time, so Gson builds Environment
                // values instead of generic maps.
                return new TypeToken<HashMap<String, Environment>>() {
                }.getType();
            }

            @Override
            protected final Environment createNewEnvironment(final Environment jsonEnvironment) {
                // Each call makes a new copy; Settings.getEnvironment calls this once and keeps
                // the result.
                return new Environment(jsonEnvironment, locale);
            }
        };
    }

    @Override
    public final String getSyncGatewayUser() {
        return syncGatewayUser;
    }

    @Override
    public final String getSyncGatewayPass() {
        return syncGatewayPass;
    }

    @Override
    public final String getSyncGatewayUrl() {
        return syncGatewayUrl;
    }

    @Override
    public final String getSyncGatewayDBSuffix() {
        return syncGatewayDBSuffix;
    }

}
