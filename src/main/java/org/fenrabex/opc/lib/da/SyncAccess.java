/*
 * Concrete polling access that uses the base behaviour unchanged.
 */
package org.fenrabex.opc.lib.da;

public class SyncAccess extends AccessBase {

	public SyncAccess(Server server, int period) {
		super(server, period);
	}
}
