/*
 * Creates item handles and reads their current values, one server round trip per item.
 */
package org.fenrabex.opc.lib.da;

import java.util.*;

import lombok.*;

@RequiredArgsConstructor
public class Group {

	private final Server server;

	/**
	 * Duplicate ids collapse into one entry that keeps its first position: Time, Time,
	 * Random.Real8 yields two items.
	 */
	public Map<String, Item> addItems(String... ids) {
		Map<String, Item> items = new LinkedHashMap<>();
		for (String id : ids) {
			items.put(id, new Item(id));
		}
		return items;
	}

	public Map<Item, ItemState> read(boolean device, Item... items) {
		Map<Item, ItemState> states = new LinkedHashMap<>();
		for (Item item : items) {
			// Only the first tab-separated field of the reply is kept as the value.
			states.put(item, new ItemState(server.send(item.getId())[0]));
		}
		return states;
	}
}
