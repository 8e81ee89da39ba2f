package cn.smssdk;

/**
 * Stand-in for the SMS code service's event handler (not served by any registry).
 */
public abstract class EventHandler {

    public abstract void afterEvent(int event, int result, Object data);
}
