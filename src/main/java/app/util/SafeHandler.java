/*
 * Handler that forwards each message to a listener held only by a weak reference, so the handler
 * does not keep the listener alive.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SafeHandler extends Handler {

    public final WeakReference<MessageListener> listenerRef;

    public interface MessageListener {
        void onMessage(Message msg);
    }

    public SafeHandler(MessageListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message message) {
        MessageListener listener = listenerRef.get();
        // Once the listener has been collected, or for a null message, the message is dropped.
        if (listener != null && message != null) {
            listener.onMessage(message);
        }
    }
}
