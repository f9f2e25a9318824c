/*
 * Turns signs whose first line reads CYS-Warp into teleport signs and runs a countdown teleport
 * when one is right-clicked. onSignChange checks the CYS.SignAdmin permission and whether the
 * second line names a key in Main.cfgPositions, then writes either a fixed teleport layout with
 * the warp name on index 2 or a "not available" layout. onInteract reads the name back from index
 * 2 and builds the target from that key's x, y, z and world entries. The static wait list, shared
 * by all clicks, blocks a second countdown until the final scheduled task removes the player.
 */
package de.mellera.manager;

import de.mellera.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Listener_WarpSign implements Listener {

	// Players whose teleport countdown is currently running
	static List<UUID> wait = new ArrayList<UUID>();

	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		// The name is read before the sign is rewritten, because index 1 is overwritten with the
		// header on the next lines and the name moves to index 2.
		String warp = e.getLine(1);
		Player p = e.getPlayer();
		if (e.getLine(0).equalsIgnoreCase("CYS-Warp")) {
			// Cancelling the change stops a player without the permission from placing the sign
			// text at all.
			if (!p.hasPermission("CYS.SignAdmin")) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.GLASS, 1, 1);
				p.sendMessage(Main.getPrefix().replace("&", "§")
						+ Main.cfg.getString("Basics.NoPerms").replace("&", "§"));
			}
			if (p.hasPermission("CYS.SignAdmin")) {
				if (!e.getLine(1).isEmpty()) {
					// The raw second line is used as the config path, so the check passes only
					// when an entry with exactly that name exists.
					if (Main.cfgPositions.contains(e.getLine(1))) {
						p.playSound(p.getLocation(), Sound.FIREWORK_LAUNCH, 1, 1);

						p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Du hast ein §cWarpSign §7erstellt!");
						e.setLine(0, "§a§m------------");
						e.setLine(1, "§7» §dTeleport §7«");
						e.setLine(2, warp);
						e.setLine(3, "§a§m------------");
					} else {
						e.setLine(0, "§c§m------------");
						e.setLine(1, "§4Nicht");
						e.setLine(2, "§4Verfügbar");
						e.setLine(3, "§c§m------------");
						p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Der Warp §9" + warp + " §cexistiert §7nicht!");
					}
				} else {
					e.setLine(0, "§c§m------------");
					e.setLine(1, "§4Nicht");
					e.setLine(2, "§4Verfügbar");
					e.setLine(3, "§c§m------------");
					p.sendMessage(Main.getPrefix().replace("&", "§")
							+ "§7Trage in die §czweite §7Zeile einen §9Warp §7ein!");
				}
			}
		}
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		// Any exception thrown while handling the click is caught and ignored below, so the click
		// then ends with no message.
		try {
			if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				Block b = e.getClickedBlock();
				if (b.getType() == Material.SIGN_POST || b.getType() == Material.WALL_SIGN) {
					Sign s = (Sign) b.getState();
					Player p = e.getPlayer();
					// Starting from the player's own location keeps their yaw and pitch, so only
					// the position and world change.
					Location loc = p.getLocation();
					// A key missing from the position config reads as 0.0. These lookups run on
					// every right-clicked sign, before the header check below.
					loc.setX(Main.cfgPositions.getDouble(s.getLine(2) + ".x"));
					loc.setY(Main.cfgPositions.getDouble(s.getLine(2) + ".y"));
					loc.setZ(Main.cfgPositions.getDouble(s.getLine(2) + ".z"));
					World world = Bukkit.getServer().getWorld(Main.cfgPositions.getString(s.getLine(2) + ".world", ""));
					loc.setWorld(world);
					// Only signs carrying the exact header written by onSignChange start a teleport; the
					// warp name is on line 2, which is where onSignChange stores it.
					if (s.getLine(1).equalsIgnoreCase("§7» §dTeleport §7«")) {
						// A warp whose entry or world is gone gets the reply onSignChange gives for an unknown warp.
						if (world == null) {
							p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Der Warp §9" + s.getLine(2) + " §cexistiert §7nicht!");
							return;
						}
                        // The UUID is added before any task is scheduled, so a second click during
                        // the countdown takes the else branch.
                        if(!wait.contains(p.getUniqueId())) {
                        p.playSound(p.getLocation(), Sound.BURP, 1, 1);
                        p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Du wirst §6telepotiert§7!");
                        wait.add(p.getUniqueId());
                        // At 20 ticks per second, the messages fire after 1, 2 and 3 seconds, and
                        // the teleport fires at tick 67, about 3.35 seconds after the click.
                        Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
                            public void run() {
                            	p.playSound(p.getLocation(), Sound.NOTE_PIANO, 1, 1);
                            	p.sendMessage(Main.getPrefix().replace("&", "§") + "§6Teleport §7in §a3");
                            }
                        }, 20);
                        Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
                            public void run() {
                            	p.playSound(p.getLocation(), Sound.NOTE_PIANO, 1, 1);
                            	p.sendMessage(Main.getPrefix().replace("&", "§") + "§6Teleport §7in §a2");
                            }
                        }, 40);
                        Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
                            public void run() {
                            	p.playSound(p.getLocation(), Sound.NOTE_PIANO, 1, 1);
                            	p.sendMessage(Main.getPrefix().replace("&", "§") + "§6Teleport §7in §a1");
                            }
                        }, 60);
                        // This last task both teleports and clears the wait entry. Until it runs,
                        // the player cannot start another warp.
                        Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
                            public void run() {
                            	p.sendMessage(Main.getPrefix().replace("&", "§") + "§6Teleportiere§7...");
                                p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 10);
                                p.teleport(loc);
                                wait.remove(p.getUniqueId());
                                if (!loc.getBlock().getChunk().isLoaded()) {
                                    loc.getBlock().getChunk().load();
                                }
                            }
                        }, 67);
                        
                        } else {
							// This reply is sent only when the player already has a pending
							// countdown. The click then schedules nothing new.
							p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Es läuft §cbereits §7ein §6Teleportvorgang§7!");
							p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
					}
					}
				}
			}

		} catch (Exception e1) {
		}
	}
}
