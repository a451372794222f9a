// Stand-in for Firebase's data-collection setting: one flag.
package app.config;

public final class DataCollectionConfig {
    public boolean enabled;
}
