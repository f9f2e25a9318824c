// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerInteractAtEntityEvent extends Event {
	private final Player player;
	/**
	 * Bukkit types this as Entity, not Player.
	 */
	private final Player clickedEntity;

	public PlayerInteractAtEntityEvent(Player who, Player clickedEntity) {
		player = who;
		this.clickedEntity = clickedEntity;
	}

	public Player getPlayer() {
		return player;
	}

	public Player getRightClicked() {
		return clickedEntity;
	}
}
