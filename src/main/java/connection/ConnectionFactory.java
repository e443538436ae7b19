/*
 * Turns a profile type into a ConnectionConfig holding only a region code. Type 1 gives "sg" and
 * type 2 gives "va"; every other value, including negatives, falls back to "cn".
 */
package connection;

import app.config.ConnectionConfig;

/**
 * Connection profiles of the analytics service by type: 0 China (default), 1 Singapore, 2 America.
 * Nothing is sent here, so a profile names its region only.
 */
public final class ConnectionFactory {

    private ConnectionFactory() {
    }

    public static ConnectionConfig create(int type) {
        String region;
        switch (type) {
            case 1:
                region = "sg";
                break;
            case 2:
                region = "va";
                break;
            default:
                region = "cn";
                break;
        }
        return new ConnectionConfig.Builder().setRegion(region).build();
    }
}
