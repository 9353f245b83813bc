// Stand-in for the Bukkit server: runs the plug-in on lines from standard input.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	static Server server;
	Map<String, Player> players = new LinkedHashMap<>();
	PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * This sends to every player the input has named, online or not, unlike Bukkit, which sends to
	 * online players and returns a count.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players.values())
			player.sendMessage(message);
	}

	/**
	 * Bukkit has no such driver; here "join X" fires the join event, "op X" grants all
	 * permissions, "X /cmd args" runs a command, and "stop" ends the run.
	 */
	public static void main(String[] args) throws Exception {
		server = new Server();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.dataFolder = new File(args[0], (String) description.get("name"));
		plugin.config = new FileConfiguration(new File(plugin.dataFolder, "config.yml"));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			String[] words = line.split(" ");
			boolean join = words[0].equals("join"), op = words[0].equals("op");
			Player player = server.players.computeIfAbsent(words[join || op ? 1 : 0], Player::new);
			if (join) {
				server.pluginManager.callEvent(new PlayerJoinEvent(player));
				// This is set after the event, so a listener sees false on a player's first join.
				player.playedBefore = true;
			} else if (op) {
				player.op = true;
			} else {
				String label = words[1].substring(1);
				for (String name : commands.keySet())
					if (name.equalsIgnoreCase(label) && !plugin.onCommand(player, new Command(name), label, Arrays.copyOfRange(words, 2, words.length)))
						player.sendMessage(commands.get(name).get("usage").replace("<command>", label));
			}
		}
		plugin.onDisable();
	}
}
