// Stand-in for Firebase's analytics registrar: provides no analytics connector.
package com.google.firebase.analytics.connector.internal;

import app.task.ServiceContainer;

public class AnalyticsConnectorRegistrar {
    public static Object zza(ServiceContainer container) {
        return null;
    }
}
