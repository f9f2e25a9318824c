/*
 * Right-clicking another player opens a brewing-stand-shaped info menu when
 * Basics.RightClickPlayer is on. The clicked player's head sits in slot 3, and scheduled tasks
 * fill slots 0 to 2 with join, walk and jump statistics. The click handler recognises the menu by
 * its title, blocks item movement in it, and closes it when one of the three statistic items is
 * clicked.
 */
package de.mellera.listener;

import de.mellera.Data;
import de.mellera.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Listener_PlayerInteract implements Listener {

	public static ArrayList<Player> name = new ArrayList<>();

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		
		Player p = (Player)e.getWhoClicked();
		
		// The menu is found by title, so any inventory with this exact name, ignoring case, is
		// locked the same way.
		if(e.getInventory().getName().equalsIgnoreCase("§8» §aInfo's")) {
			e.setCancelled(true);
			// Empty slots and items without a display name stop here, before the name comparisons
			// could hit null.
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §cJoins§7:")) {
				p.closeInventory();
			}
			else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §6Gelaufende Blöcke§7:")) {
				p.closeInventory();
			}
			else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §dJumpanzahl§7:")) {
				p.closeInventory();
			}
		}
	}
	@EventHandler
	@SuppressWarnings("deprecation")
	public void onInteractAtEntity(PlayerInteractAtEntityEvent e) 
	{
		Player p = e.getPlayer();
		try 
		{
			
		
			if(e.getRightClicked() instanceof Player) 
			{		
				Player player = (Player)e.getRightClicked();
				// The interaction is cancelled for every right-clicked player, even when the menu
				// is disabled below.
				e.setCancelled(true);
				// damage value 3 is the player head variant
				ItemStack item = new ItemStack(Material.SKULL_ITEM,1, (short) 3);
				SkullMeta meta = (SkullMeta) item.getItemMeta();
				meta.setDisplayName("§a§l" + player.getName());
				meta.setOwner(player.getName());
				item.setItemMeta(meta);
				if(Main.cfg.getBoolean("Basics.RightClickPlayer")) {
					Inventory inv = Bukkit.createInventory(null, InventoryType.BREWING, "§8» §aInfo's");
					inv.setItem(3, item);
					// The three tasks run 3, 6 and 9 ticks after scheduling. The menu opened at
					// the end of this block therefore fills one slot at a time, each with a note
					// sound.
					Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
						
						@Override
						public void run() {
							// joins are derived from the leave count plus the current session
							if(player.getStatistic(Statistic.LEAVE_GAME)==0) {
								int joins = 1;
								inv.setItem(0, Data.createItem(Material.ARROW, 0, "§8» §cJoins§7:", "§8┃ §8× §c" + joins + "\n§8┃ §8× §aKlicke §7zum §cschliessen!"));
							}
							else {
								// With 4 recorded leaves this shows 5 joins; the first branch
								// gives 1 for 0 leaves, the same as 0 plus 1.
								int joins = player.getStatistic(Statistic.LEAVE_GAME)+1;
								inv.setItem(0, Data.createItem(Material.ARROW, 0, "§8» §cJoins§7:", "§8┃ §8× §c" + joins + "\n§8┃ §8× §aKlicke §7zum §cschliessen!"));
							}
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
						}
					}, 3);
					Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
						
						@Override
						public void run() {
							// WALK_ONE_CM is shown as the raw statistic in centimetres.
							inv.setItem(1, Data.createItem(Material.ARROW, 0, "§8» §6Gelaufende Blöcke§7:", "§8┃ §8× §c" + player.getStatistic(Statistic.WALK_ONE_CM) + "\n§8┃ §8× §aKlicke §7zum §cschliessen!"));
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
						}
					}
					,6);
					Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
						
						@Override
						public void run() {
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
							inv.setItem(2, Data.createItem(Material.ARROW, 0, "§8» §dJumpanzahl§7:", "§8┃ §8× §c" + player.getStatistic(Statistic.JUMP) +"\n§8┃ §8× §aKlicke §7zum §cschliessen!"));
						}
					}, 9);
					p.openInventory(inv);
				}
					
			}
		}
		catch(Exception ex) 
		{

		}
	}	
}
