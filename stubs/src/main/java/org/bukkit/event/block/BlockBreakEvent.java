// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent extends BlockEvent {
	public BlockBreakEvent(Block theBlock, Player player) {
		super(theBlock, player);
	}
}
