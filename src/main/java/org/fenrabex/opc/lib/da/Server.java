/*
 * Talks to the host over a line-based TCP exchange. Each send opens a socket to port 5135, writes
 * one request line, and splits the single reply line on tabs. connect only sends the progId.
 * Groups and browsers route all their reads through send, and polling accesses run on the shared
 * scheduler.
 */
package org.fenrabex.opc.lib.da;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;

import lombok.*;
import org.fenrabex.opc.lib.common.ConnectionInformation;
import org.fenrabex.opc.lib.da.browser.TreeBrowser;
import org.jinterop.dcom.common.*;

@RequiredArgsConstructor
public class Server {

	private final ConnectionInformation connectionInformation;
	@Getter
	private final ScheduledExecutorService scheduler;

	public void connect() throws JIException {
		try {
			send(connectionInformation.getProgId());
		} catch (JIRuntimeException e) {
			throw new JIException(e);
		}
	}

	public String[] send(String request) {
		// try-with-resources closes the socket after each reply, so every request uses a new
		// connection.
		try (Socket socket = new Socket(connectionInformation.getHost(), 5135)) {
			new PrintStream(socket.getOutputStream(), true).println(request);
			return new Scanner(socket.getInputStream()).nextLine().split("\t");
		} catch (IOException e) {
			// Any IOException, such as a refused connection, becomes this unchecked
			// RPC-unavailable error, which connect rethrows as a checked exception.
			throw new JIRuntimeException(JIErrorCodes.RPC_SERVER_UNAVAILABLE);
		}
	}

	public String getErrorMessage(int code) {
		return JISystem.getLocalizedMessage(code);
	}

	public TreeBrowser getTreeBrowser() {
		return new TreeBrowser(this);
	}

	public Group addGroup(String name) {
		return new Group(this);
	}
}
