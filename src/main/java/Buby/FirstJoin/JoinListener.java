/*
 * Bukkit plugin that also acts as its own event listener, greeting players on their first join
 * with a configurable message. onEnable must run first: it registers the listener, loads and saves
 * the config into the shared config field, and adds three permissions. onJoin reads the
 * JoinMessage and publicAnnounce keys to build and deliver the greeting. onCommand edits those
 * same keys through SetJoinMessage and setpublicannounce, and getsettings reports them back to the
 * sender.
 */
package Buby.FirstJoin;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class JoinListener extends JavaPlugin implements Listener {

	FileConfiguration config;
	File cfile;

	public Permission playerPermission = new Permission("JoinMessage.Set");
	public Permission playerPermission2 = new Permission("JoinMessage.SetPublicAnnounce");
	public Permission playerPermission3 = new Permission("JoinMessage.getPermission");

	public void onDisable() {
		saveConfig();
	}

	public void onEnable() {

		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		config = getConfig();
		// Copies default values into the loaded config, and saveConfig then writes them to
		// config.yml in the data folder.
		config.options().copyDefaults(true);
		saveConfig();

		cfile = new File(getDataFolder(), "config.yml");

		PluginManager pm = getServer().getPluginManager();
		pm.addPermission(playerPermission);
        pm.addPermission(playerPermission2);
        pm.addPermission(playerPermission3);

	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();

		// Counts every player the server has on record, not just those online; this is the number
		// substituted for %COUNT.
		int AllPlayers = Bukkit.getOfflinePlayers().length;

		// Returning players get no message at all.
		if (!player.hasPlayedBefore()) {

			String publicBroad = "true";

			publicBroad = this.getConfig().getString("publicAnnounce");

			// Color codes are translated before the placeholders are filled, so a player name
			// containing & is left unchanged.
			String Message = ChatColor.translateAlternateColorCodes('&', (config.getString("JoinMessage")));
			Message = Message.replace("%PLAYER", e.getPlayer().getName());
			Message = Message.replace("%COUNT", Integer.toString(AllPlayers));

			// "true" and "false" match in any case; any other stored value sends
			// nothing.
			if (publicBroad.equalsIgnoreCase("false")) {
				player.sendMessage(Message);

			} else if (publicBroad.equalsIgnoreCase("true")) {
				Bukkit.getServer().broadcastMessage(Message);
			}

		}

	}

	  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	  {
		  CommandSender player = sender;
		  
		    if ((cmd.getName().equalsIgnoreCase("SetJoinMessage")) && (player.hasPermission("JoinMessage.Set")))
		    {
		      if (args.length == 0) {
		        // Returning false makes Bukkit show the command's usage text.
		        return false;
		      }
		      // join all arguments into the new message, separated by spaces
		      String thefinalstring = " ";int i = 0;
		      while (i < args.length - 1) {
		        thefinalstring = String.valueOf(thefinalstring) + args[i] + ' ';
		        i++;
		      }
		      // The last argument is appended without a trailing space, and the string starts with
		      // one space, so args Welcome and %PLAYER are stored as " Welcome %PLAYER".
		      thefinalstring = String.valueOf(thefinalstring) + args[(args.length - 1)];
		      this.config.set("JoinMessage", thefinalstring);
		      saveConfig();
		      return true;
		    }

		    if (cmd.getName().equalsIgnoreCase("setpublicannounce")) {
		      if ((player.hasPermission("JoinMessage.setpublicannounce")) && (args.length == 1)) {
		        if (args[0].equalsIgnoreCase("true")) {
		          getConfig().set("publicAnnounce", args[0]);
		          saveConfig();
		        }
		        else if (args[0].equalsIgnoreCase("false")) {
		          getConfig().set("publicAnnounce", args[0]);
		          saveConfig();
		        }
		        else
		        {
		          player.sendMessage(ChatColor.RED + "Must set to true or false");
		        }
		      }
		      // Returns true even when the permission or argument count fails, so no usage text is
		      // shown.
		      return true;
		    }

		    if (cmd.getName().equalsIgnoreCase("getsettings")) {
		      if (player.hasPermission("JoinMessage.getPermission")) {
		        player.sendMessage(ChatColor.YELLOW + "Join Message:" + ChatColor.GRAY + this.config.getString("JoinMessage"));
		        player.sendMessage(ChatColor.YELLOW + "Public Announce: " + ChatColor.GRAY + this.config.getString("publicAnnounce"));
		      }
		      return true;
		    }
		    // Reached for unknown commands and for SetJoinMessage without permission.
		    return false;
	  }
}
