// Stand-in for Google Mobile Ads' client configuration (an ad service; plain stand-in): the flag
// store AdFlags.init fills.
package adsclient;

import java.util.HashMap;
import java.util.Map;

public final class ClientConfig {
    public static final ClientConfig INSTANCE = new ClientConfig();

    /** Flag name -> value. */
    public final Map<String, Object> flagStore = new HashMap<>();
}
