/*
 * Named node of the browse tree, holding child branches by name and its own leaves.
 */
package org.fenrabex.opc.lib.da.browser;

import java.util.*;

import lombok.*;

@Data
public class Branch {

	private final String name;
	final Map<String, Branch> children = new LinkedHashMap<>();
	private final List<Leaf> leaves = new ArrayList<>();

	public Collection<Branch> getBranches() {
		return children.values();
	}
}
