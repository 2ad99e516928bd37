/*
 * Mutable holder for connection settings; Lombok @Data generates its accessors, equality and
 * no-argument constructor.
 */
package org.fenrabex.opc.lib.common;

import lombok.*;

@Data
public class ConnectionInformation {

	private String host, domain, user, password, progId, clsid;
}
