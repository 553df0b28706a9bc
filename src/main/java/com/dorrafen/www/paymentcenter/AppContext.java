/*
 * Application subclass that wires the payment SDK's global state at startup. onCreate passes the
 * application to setInstance. setInstance stores it, hands it to BaseAppContext, copies the
 * partner id and secret key from manifest meta-data into Variables, and loads the release config.
 * setDebugMode can later reload either config file, but only after setInstance has run. setLog
 * switches the logging level separately.
 */
package com.dorrafen.www.paymentcenter;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dorrafen.www.data.framework.config.Variables;
import com.yj.www.frameworks.app.BaseAppContext;
import com.yj.www.frameworks.config.DebugConfig;
import com.yj.www.frameworks.util.ConfigLoader;

public class AppContext extends BaseAppContext {
    /**
     * Holds the application given to setInstance and stays null until then. setDebugMode uses it
     * to detect calls made too early.
     */
    private static android.app.Application instance = null;

    private static void init(android.app.Application application){
        try {
            ApplicationInfo appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);

            // Strip an optional leading underscore from the meta-data values
            String googlePartnerId = appInfo.metaData.getString("YIJI_PARTNER_ID", null);
            // An example of the prefix handling: a meta-data value of "_12345" becomes "12345",
            // while "12345" is kept as is. A missing key yields null, and that null is stored
            // unchanged.
            if (googlePartnerId != null && googlePartnerId.startsWith("_")) {
                googlePartnerId = googlePartnerId.substring(1);
            }
            String googleSecurityKey = appInfo.metaData.getString("YIJI_SECRET_KEY", null);
            if (googleSecurityKey != null && googleSecurityKey.startsWith("_")) {
                googleSecurityKey = googleSecurityKey.substring(1);
            }

            Variables.OPENAPI_PARTNER_ID = googlePartnerId;
            Variables.OPENAPI_SECURITY_KEY = googleSecurityKey;

        } catch (PackageManager.NameNotFoundException e) {
            // If the package info lookup fails, the Variables fields are not assigned here and
            // only an error is logged.
            log.error("get application info throws exception:", e);
        }
    }

    public static void setDebugMode(boolean isDebugMode){
        if(instance == null){
            throw new IllegalStateException("you must set Application first!");
        }

        if(isDebugMode){
            // The config is cleared before loading, so keys from the previously loaded file do not
            // carry over.
            ConfigLoader.clear(instance);
            ConfigLoader.load(instance, "config_debug", null);
        }else{
            ConfigLoader.clear(instance);
            ConfigLoader.load(instance, "config_release", null);
        }
    }

    public static void setInstance(android.app.Application application){
        instance = application;
        BaseAppContext.setInstance(application);
        init(application);
        // Release config is always loaded here, so debug mode requires a setDebugMode(true) call
        // after setInstance.
        setDebugMode(false);
    }

    public static void setLog(boolean isLog){
        // Logging is either set to this fixed level or to zero.
        DebugConfig.flags = isLog ? 1118480 : 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setInstance(this);

    }
}
