/*
 * Immutable leaf that carries the full dotted item id.
 */
package org.fenrabex.opc.lib.da.browser;

import lombok.*;

@Value
public class Leaf {

	String itemId;
}
