/*
 * Declares a listener with no event handlers, so registering it reacts to nothing.
 */
package de.mellera.listener;

import org.bukkit.event.Listener;

public class Listener_CreatureSpawn implements Listener {
}
