// Stand-in for the push SDK's log levels.
package diagnostics;

public enum LogLevel {
    VERBOSE
}
