/*
 * Builds a tree from the server's flat list of item ids, turning every dot-separated segment
 * except the last into a branch.
 */
package org.fenrabex.opc.lib.da.browser;

import lombok.*;
import org.fenrabex.opc.lib.da.Server;

@RequiredArgsConstructor
public class TreeBrowser {

	private final Server server;

	public Branch browseBranches() {
		Branch root = new Branch("");
		for (String id : server.send("")) {
			Branch branch = root;
			String[] parts = id.split("\\.");
			for (int i = 0; i < parts.length - 1; i++) {
				branch = branch.children.computeIfAbsent(parts[i], Branch::new);
			}
			// For Random.Real8, branch Random gets leaf Random.Real8, and an id without dots lands
			// on the root.
			branch.getLeaves().add(new Leaf(id));
		}
		return root;
	}
}
