/*
 * Polls a fixed set of items on the server's scheduler and passes each read state to the callback
 * registered for that item. Register items with addItem before bind, which starts polling every
 * period milliseconds; unbind stops it.
 */
package org.fenrabex.opc.lib.da;

import java.util.*;
import java.util.concurrent.*;

import lombok.*;

@RequiredArgsConstructor
public abstract class AccessBase {

	private final Server server;
	private final int period;
	private final Map<Item, DataCallback> items = new LinkedHashMap<>();
	private ScheduledFuture<?> job;

	public void addItem(String id, DataCallback callback) {
		items.put(new Item(id), callback);
	}

	public void bind() {
		Group group = server.addGroup("");
		job = server.getScheduler().scheduleAtFixedRate(() -> group.read(false, items.keySet().toArray(new Item[0]))
				.forEach((item, state) -> items.get(item).changed(item, state)), 0, period, TimeUnit.MILLISECONDS);
	}

	public void unbind() throws Exception {
		job.cancel(false);
		// Waiting on an empty task blocks until the scheduler reaches it, so on a single-threaded
		// scheduler any poll already running has finished.
		server.getScheduler().submit(() -> {}).get();
	}
}
