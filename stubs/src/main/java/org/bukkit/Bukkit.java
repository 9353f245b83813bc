// Stand-in for the Bukkit API.
package org.bukkit;

public class Bukkit {

	public static Server getServer() {
		return Server.server;
	}

	/**
	 * This returns every player named in the input, including those who never joined, unlike
	 * Bukkit, which returns only players who have played.
	 */
	public static Object[] getOfflinePlayers() {
		return Server.server.players.values().toArray();
	}
}
