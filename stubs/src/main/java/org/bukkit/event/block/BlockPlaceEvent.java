// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockPlaceEvent extends BlockEvent {
	/**
	 * Bukkit's own constructor takes more arguments, such as the replaced block state and the item
	 * in hand.
	 */
	public BlockPlaceEvent(Block placedBlock, Player thePlayer) {
		super(placedBlock, thePlayer);
	}
}
