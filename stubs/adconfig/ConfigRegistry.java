// Stand-in for the ads SDK's flag registry: flag values by key.
package adconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigRegistry {
    public static final ConfigRegistry instance = new ConfigRegistry();
    public final Map<Object, Object> flags = new ConcurrentHashMap<>();
}
