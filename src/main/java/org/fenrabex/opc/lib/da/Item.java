/*
 * Immutable item identifier whose equality by id lets it key maps.
 */
package org.fenrabex.opc.lib.da;

import lombok.*;

@Value
public class Item {

	String id;
}
