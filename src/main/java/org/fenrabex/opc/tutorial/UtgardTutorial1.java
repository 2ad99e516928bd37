/*
 * Connects to an OPC DA server over DCOM and lists the top-level branches and leaves of its
 * address space. It then reads a group of items once a second, 10000 times. After that it
 * registers callbacks for two items with a SyncAccess that polls every 1000 ms, and lets it run
 * for 100 seconds before unbinding. A JIException at any step ends the run with its error code and
 * the server's message.
 */
package org.fenrabex.opc.tutorial;

import java.util.Map;
import java.util.concurrent.Executors;

import org.jinterop.dcom.common.JIException;
import org.fenrabex.opc.lib.common.ConnectionInformation;
import org.fenrabex.opc.lib.da.AccessBase;
import org.fenrabex.opc.lib.da.DataCallback;
import org.fenrabex.opc.lib.da.Group;
import org.fenrabex.opc.lib.da.Item;
import org.fenrabex.opc.lib.da.ItemState;
import org.fenrabex.opc.lib.da.Server;
import org.fenrabex.opc.lib.da.SyncAccess;
import org.fenrabex.opc.lib.da.browser.Branch;
import org.fenrabex.opc.lib.da.browser.TreeBrowser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UtgardTutorial1 {

	/**
	 * logging facility
	 */
	private static Logger logger = LoggerFactory.getLogger(UtgardTutorial1.class);

	/**
	 * @param args
	 * @throws Exception 
	 */
	public static void main(String[] args) throws Exception {
		
		//set up parameters
		
		ConnectionInformation ci = new ConnectionInformation();
		ci.setHost("opc-server.example");
		ci.setDomain("");
		ci.setUser("opc-user");
		ci.setPassword("XXXXXXXX");
		ci.setProgId("Matrikon.OPC.Simulation.1");
		ci.setClsid("F8582CF2-88FB-11D0-B850-00C0F0104305");

		// connect to the server
		final Server server = new Server(ci, Executors.newSingleThreadScheduledExecutor());
		try {
			// Browsing, groups and access objects all need a live connection, so this must succeed
			// first.
			server.connect();

			// list the top-level branches and leaves, then read some items every second
			final TreeBrowser browser = server.getTreeBrowser();

		    // Only the root's direct children are logged; nested branches are not descended into.
		    Branch branch = browser.browseBranches();
		    branch.getBranches().forEach((b) -> logger.info(String.format("branch: %s", b.getName())));
		    branch.getLeaves().forEach((l) -> logger.info(String.format("leaves: %s", l.getItemId())));
		    
			Group g = server.addGroup("mygroup");

			Map<String, Item> items = g.addItems("Triangle Waves.Real8", "Random.Real8", "Triangle Waves.Real8");
			Item[] itemsArray = items.values().toArray(new Item[0]);
			// At one second per pass, 10000 passes take about 2 hours 47 minutes before the
			// polling section starts.
			for (int i = 0; i < 10000; i++) {
				// read all items
				Map<Item, ItemState> state = g.read(false, itemsArray);
				state.forEach((item, s) -> {
					System.out.println(item.getId() + ": " + s.toString());
					logger.info(String.format("Item %s; State: %s", item.getId(), s));
				});

				Thread.sleep(1000); // sleep for a second
			}

			// sync access, poll every 1000 ms
			AccessBase access = new SyncAccess(server, 1000);
			access.addItem("Triangle Waves.Real8", new DataCallback() {

				@Override
				public void changed(final Item item, final ItemState itemState) {
					logger.info(itemState.toString());
				}
			});
			access.addItem("Random.Real8", new DataCallback() {

				@Override
				public void changed(final Item item, final ItemState itemState) {
					logger.info(itemState.toString());
				}
			});

			// Both items are added before bind, so polling starts with both callbacks in place.
			access.bind();

			// wait a little bit
			Thread.sleep(100 * 1000);

			// stop reading
			access.unbind();
			// Shuts down the scheduler after unbinding so its thread no longer runs.
			server.getScheduler().shutdown();

		} catch (JIException e) {
			// %08X pads the code to eight hex digits, so code 5 prints as 00000005.
			System.out.println(String.format("%08X: %s", e.getErrorCode(), server.getErrorMessage(e.getErrorCode())));
		}

	}

}
