// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private World world;
	private double x, y, z;
	/**
	 * Final and without setters here, while Bukkit's Location has setYaw and setPitch.
	 */
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public double getZ() {
		return z;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public Block getBlock() {
		return world.getBlockAt(this);
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}
}
