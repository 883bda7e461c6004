/*
 * Success and failure hooks for one write made through writeWithCallback.
 */
package bluetooth;

public interface MessageCallback {
    void onSuccess();

    void onFailure();
}
