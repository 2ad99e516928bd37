/*
 * Walks through connecting, browsing, reading and polling against a live server using default
 * connection settings.
 */
package org.fenrabex.opc.lib.da;

import static org.junit.Assert.*;

import java.util.concurrent.*;

import org.fenrabex.opc.lib.common.ConnectionInformation;
import org.junit.Test;

public class ServerTest {

	@Test
	public void tutorialSteps() throws Exception {
		// Default settings leave the host null, so each socket connects to the loopback address.
		Server server = new Server(new ConnectionInformation(), Executors.newSingleThreadScheduledExecutor());
		server.connect();
		assertEquals("Random", server.getTreeBrowser().browseBranches().getBranches().iterator().next().getName());

		Group g = server.addGroup("g");
		// Time is listed twice, but addItems keys by id, so only two items are read.
		assertEquals(2, g.read(false, g.addItems("Time", "Time", "Random.Real8").values().toArray(new Item[0])).size());

		BlockingQueue<Item> changed = new LinkedBlockingQueue<>();
		AccessBase access = new SyncAccess(server, 100);
		access.addItem("Time", (item, state) -> changed.add(item));
		access.bind();
		// Waits up to five seconds for the first polled Time value before polling is stopped.
		assertEquals("Time", changed.poll(5, TimeUnit.SECONDS).getId());
		access.unbind();
	}
}
