/*
 * Keeps listeners for each event name and calls them on the firing thread, in the order they
 * subscribed.
 */
package core.object;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件中心：fireEvent把结果交给订阅了该事件名的监听者。
 */
public class DoEventCenter {
	/** 事件监听者 */
	public interface DoIEventListener {
		void onEvent(DoInvokeResult _result);
	}

	private final Map<String, List<DoIEventListener>> listeners = new HashMap<>();

	public synchronized void subscribe(String _eventName, DoIEventListener _listener) {
		List<DoIEventListener> list = listeners.get(_eventName);
		// The first subscriber creates the list. Subscribing the same listener twice adds it
		// twice, so it is then called twice for each event.
		if (list == null)
			listeners.put(_eventName, list = new ArrayList<>());
		list.add(_listener);
	}

	public void fireEvent(String _eventName, DoInvokeResult _result) {
		List<DoIEventListener> list;
		synchronized (this) {
			// The copy is taken under the lock and the listeners run outside it, so a listener can
			// subscribe or dispose during delivery; such changes take effect from the next fire.
			// An unknown name gives an empty list and calls no one.
			list = listeners.containsKey(_eventName) ? new ArrayList<>(listeners.get(_eventName)) : new ArrayList<DoIEventListener>();
		}
		for (DoIEventListener listener : list)
			listener.onEvent(_result);
	}

	public synchronized void dispose() {
		// Drops every subscription; later fires reach no one until new listeners subscribe.
		listeners.clear();
	}
}
