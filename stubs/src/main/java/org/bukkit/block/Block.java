// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Material;

public interface Block {
	Material getType();

	Sign getState();

	Chunk getChunk();
}
