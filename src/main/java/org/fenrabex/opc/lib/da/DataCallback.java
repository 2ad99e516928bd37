/*
 * Receives the freshly read state of one polled item.
 */
package org.fenrabex.opc.lib.da;

public interface DataCallback {

	void changed(Item item, ItemState itemState);
}
