// Stand-in for the Minecraft 1.8.8 server, which can't be had here: it loads the plugin named by
// plugin.yml, holds one world and the players Steve and Alex, and lets Steve act from the console.
package server;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class ConsoleServer implements Server, World, Chunk, PluginManager, PluginLoader, BukkitScheduler {
	private interface Step {
		void run() throws Exception;
	}

	private final PrintStream out;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final Map<Long, List<Runnable>> tasks = new HashMap<>();
	private final Map<String, Spot> blocks = new HashMap<>();
	private final Human steve = new Human("Steve"), alex = new Human("Alex");
	private boolean enabled;
	private long tick;

	/** Enables the plugin with its data folder in dir/plugins/. */
	public ConsoleServer(File dir, PrintStream out) throws Exception {
		this.out = out;
		Bukkit.setServer(this);
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (String name : description.getCommands().keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand(name) {
			});
		}
		Plugin plugin = (Plugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		Method init = JavaPlugin.class.getDeclaredMethod("init", PluginLoader.class, PluginDescriptionFile.class, File.class);
		init.setAccessible(true);
		init.invoke(plugin, this, description, new File(dir, "plugins/" + description.getName()));
		enablePlugin(plugin);
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		ConsoleServer server = new ConsoleServer(new File("."), out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.step(line.trim());
			} catch (RuntimeException e) {
				out.println("error " + e);
			}
		}
	}

	public void step(String line) {
		String[] words = line.split(" +");
		Spot here = getBlockAt(steve.location);
		switch (words[0]) {
		case "perm":
			steve.permissions.add(words[1].toLowerCase());
			break;
		case "tp":
			float yaw = words.length > 5 ? Float.parseFloat(words[4]) : 0, pitch = words.length > 5 ? Float.parseFloat(words[5]) : 0;
			steve.location = new Location(this, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), yaw, pitch);
			break;
		case "place":
			Material type = here.type;
			String[] lines = here.lines;
			here.type = Material.valueOf(words[1]);
			here.lines = new String[] {"", "", "", ""};
			if (call(new BlockPlaceEvent(here, steve))) {
				here.type = type;
				here.lines = lines;
			}
			break;
		case "break":
			if (!call(new BlockBreakEvent(here, steve))) {
				here.type = Material.AIR;
			}
			break;
		case "sign":
			String[] written = Arrays.copyOf((line.substring(4).trim() + "|||").split("\\|", -1), 4);
			if (!call(new SignChangeEvent(here, steve, written))) {
				here.lines = written;
			}
			out.println("sign " + String.join(" | ", here.lines));
			break;
		case "click":
			call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, here));
			break;
		case "stat":
			alex.statistics.put(Statistic.valueOf(words[1]), Integer.parseInt(words[2]));
			break;
		case "rightclick":
			call(new PlayerInteractAtEntityEvent(steve, alex));
			break;
		case "slot":
			if (steve.view != null) {
				call(new InventoryClickEvent(steve, steve.view, steve.view.items[Integer.parseInt(words[1])]));
			}
			break;
		case "wait":
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				for (Runnable task : tasks.getOrDefault(++tick, Collections.emptyList())) {
					guard(task::run);
				}
				tasks.remove(tick);
			}
			break;
		default:
			PluginCommand command = line.startsWith("/") ? getPluginCommand(words[0].substring(1)) : null;
			if (command == null) {
				out.println("unknown step or command: " + line);
			} else {
				guard(() -> command.execute(steve, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length)));
			}
		}
	}

	/** Tells whether the event ended cancelled. */
	private boolean call(Event event) {
		// Runs handlers in registration order, where Bukkit orders them by priority.
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0] == event.getClass()) {
				guard(() -> method.invoke(handler[0], event));
			}
		}
		if (event.isCancelled()) {
			out.println("cancelled " + event.getClass().getSimpleName());
		}
		return event.isCancelled();
	}

	private void guard(Step step) {
		try {
			step.run();
		} catch (Exception e) {
			out.println("error " + (e instanceof InvocationTargetException ? e.getCause() : e));
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Object[] {listener, method});
			}
		}
	}

	public void enablePlugin(Plugin plugin) {
		if (!enabled) {
			enabled = true;
			plugin.onEnable();
		}
	}

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(tick + Math.max(1, delay), t -> new ArrayList<>()).add(task);
	}

	public World getWorld(String name) {
		return name.equalsIgnoreCase("world") ? this : null;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
		// Ignores the owner, which a Bukkit inventory keeps as its holder.
		return new View(type, title);
	}

	public String getName() {
		return "world";
	}

	public Spot getBlockAt(Location at) {
		return blocks.computeIfAbsent(Math.floor(at.getX()) + " " + Math.floor(at.getY()) + " " + Math.floor(at.getZ()), k -> new Spot());
	}

	/**
	 * Every chunk counts as loaded, where Bukkit chunks can be unloaded.
	 */
	public boolean isLoaded() {
		return true;
	}

	public boolean load() {
		return true;
	}

	private class Spot implements Block, Sign {
		Material type = Material.AIR;
		String[] lines = {"", "", "", ""};

		public Material getType() {
			return type;
		}

		public Sign getState() {
			return this;
		}

		public Chunk getChunk() {
			return ConsoleServer.this;
		}

		public String getLine(int index) {
			return lines[index];
		}
	}

	private class View implements Inventory {
		final InventoryType type;
		final String title;
		/**
		 * Nine slots whatever the type, where a Bukkit brewing stand has four.
		 */
		final ItemStack[] items = new ItemStack[9];

		View(InventoryType type, String title) {
			this.type = type;
			this.title = title;
		}

		public String getName() {
			return title;
		}

		public void setItem(int index, ItemStack item) {
			items[index] = item;
			out.println("item " + index + " " + item);
		}
	}

	private class Human implements Player {
		final String name;
		final UUID id = UUID.randomUUID();
		final Set<String> permissions = new HashSet<>();
		final Map<Statistic, Integer> statistics = new HashMap<>();
		Location location = new Location(ConsoleServer.this, 0, 64, 0, 0, 0);
		View view;

		Human(String name) {
			this.name = name;
		}

		void show(String line) {
			if (this == steve) {
				out.println(line);
			}
		}

		public String getName() {
			return name;
		}

		public UUID getUniqueId() {
			return id;
		}

		public Location getLocation() {
			return location.clone();
		}

		public boolean teleport(Location to) {
			// Fires no teleport event, unlike Bukkit's teleport.
			location = to.clone();
			show("teleport " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ() + " " + to.getYaw() + " " + to.getPitch());
			return true;
		}

		public void sendMessage(String message) {
			show("chat " + message);
		}

		public boolean hasPermission(String permission) {
			// Knows no operators or permission defaults: only nodes added by a perm step count.
			return permissions.contains(permission.toLowerCase());
		}

		public void playSound(Location at, Sound sound, float volume, float pitch) {
			show("sound " + sound);
		}

		public void sendTitle(String title, String subtitle) {
			if (title != null) {
				show("title " + title);
			}
			if (subtitle != null) {
				show("subtitle " + subtitle);
			}
		}

		public int getStatistic(Statistic statistic) {
			return statistics.getOrDefault(statistic, 0);
		}

		public void openInventory(Inventory inventory) {
			// Replaces any open view without the open and close events Bukkit fires.
			view = (View) inventory;
			show("open " + view.type + " " + view.title);
		}

		public void closeInventory() {
			// Fires no close event, which Bukkit's closeInventory does.
			if (view != null) {
				show("close " + view.title);
			}
			view = null;
		}
	}
}
