// Stand-in for AndroidEventBus's EventBus: a small working replacement written from this app's calls.
// post(event, tag) reaches the registered @Subscriber methods of that tag on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private static final EventBus DEFAULT = new EventBus();
	private final List<Object> subscribers = new ArrayList<Object>();
	private final Handler main = new Handler(Looper.getMainLooper());

	public static EventBus getDefault() {
		return DEFAULT;
	}

	public synchronized void register(Object o) {
		if (!subscribers.contains(o)) subscribers.add(o);
	}

	public synchronized void unregister(Object o) {
		subscribers.remove(o);
	}

	public void post(final Object event, final String tag) {
		// Every subscriber here is invoked later on the main thread, even when post is called
		// there; AndroidEventBus can also run a subscriber on the posting thread or a background
		// thread, as its @Subscriber mode asks.
		main.post(new Runnable() {
			public void run() {
				List<Object> copy;
				synchronized (EventBus.this) {
					copy = new ArrayList<Object>(subscribers);
				}
				for (Object o : copy) {
					for (Method m : o.getClass().getMethods()) {
						Subscriber s = m.getAnnotation(Subscriber.class);
						if (s == null || !s.tag().equals(tag) || m.getParameterTypes().length != 1
								|| !m.getParameterTypes()[0].isInstance(event)) continue;
						try {
							m.invoke(o, event);
						} catch (Exception e) {
							throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
						}
					}
				}
			}
		});
	}
}
