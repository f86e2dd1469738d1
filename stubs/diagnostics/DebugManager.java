// Stand-in for the push SDK's debug settings.
package diagnostics;

public class DebugManager {
    public LogLevel logLevel;

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
