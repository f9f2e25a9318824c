// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class SignChangeEvent extends BlockEvent {
	private final String[] lines;

	public SignChangeEvent(Block theBlock, Player thePlayer, String[] theLines) {
		super(theBlock, thePlayer);
		lines = theLines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}
}
