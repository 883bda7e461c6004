/*
 * Static event-logging entry points whose bodies are all empty, so every call does nothing.
 */
package pool;

public abstract class EventLog {

    public static void logEvent(String event) {}

    public static void logEventWith(String event, Object arg1) {}

    public static void logEventWithArgs(String event, Object arg1, Object arg2, Object arg3) {}

    public static void flush() {}
}
