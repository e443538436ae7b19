/*
 * Groups connection settings such as host, region, identifiers, credentials and paths, created
 * either through the nested Builder or by integer type through ConnectionFactory. Builder setters
 * fill public fields and return the builder, and build copies those fields into a new
 * ConnectionConfig. Fields on both classes are public and non-final, so values can still be
 * changed after building.
 */
package app.config;

import connection.ConnectionFactory;

public class ConnectionConfig {
    public String host;
    public String region;
    public String appId;
    public String[] paths;
    public String channel;
    public String deviceKey;
    public String token;
    public String secret;
    public String vendor;
    public String label;

    /**
     * Copies every builder field once; later changes to the builder's strings do not reach this
     * object, but paths is the same array reference, so changes to its elements are seen by both.
     */
    public ConnectionConfig(Builder builder) {
        this.host = builder.host;
        this.region = builder.region;
        this.appId = builder.appId;
        this.paths = builder.paths;
        this.channel = builder.channel;
        this.deviceKey = builder.deviceKey;
        this.token = builder.token;
        this.secret = builder.secret;
        this.vendor = builder.vendor;
        this.label = builder.label;
        this.suffix = builder.suffix;
    }

    /**
     * Delegates entirely to ConnectionFactory.create, so which fields a given type fills depends
     * on that factory.
     */
    public static ConnectionConfig forType(int type) {
        return ConnectionFactory.create(type);
    }

    /**
     * Has no getter and no builder setter; it is read and written only through the public fields
     * here and on Builder, as is the builder's secret.
     */
    public String suffix;

    public String getRegion() {
        return this.region;
    }

    public String getDeviceKey() {
        return this.deviceKey;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getLabel() {
        return this.label;
    }

    public String getSecret() {
        return this.secret;
    }

    public String getVendor() {
        return this.vendor;
    }

    public String getToken() {
        return this.token;
    }

    public String getHost() {
        return this.host;
    }

    /**
     * Returns the stored array itself, so writes to its elements change this config and any
     * builder that shares the array.
     */
    public String[] getPaths() {
        return this.paths;
    }

    public String getChannel() {
        return this.channel;
    }

    public static class Builder {
        public String label;
        public String host;
        public String[] paths;
        public String region;
        public String appId;
        public String channel;
        public String token;
        public String deviceKey;
        public String secret;
        public String vendor;
        public String suffix;

        public Builder setPaths(String[] strArr) {
            this.paths = strArr;
            return this;
        }

        /**
         * Each call creates a new instance, so one builder can produce several configs, and they
         * all share its paths array.
         */
        public ConnectionConfig build() {
            return new ConnectionConfig(this);
        }

        public Builder setLabel(String str) {
            this.label = str;
            return this;
        }

        public Builder setVendor(String str) {
            this.vendor = str;
            return this;
        }

        public Builder setDeviceKey(String str) {
            this.deviceKey = str;
            return this;
        }

        public Builder setToken(String str) {
            this.token = str;
            return this;
        }

        public Builder setAppId(String str) {
            this.appId = str;
            return this;
        }

        public Builder setHost(String str) {
            this.host = str;
            return this;
        }

        public Builder setRegion(String str) {
            this.region = str;
            return this;
        }

        public Builder setChannel(String str) {
            this.channel = str;
            return this;
        }
    }
}
