// Stand-in for Forge's event type.
package net.minecraftforge.eventbus.api;

public interface Event {}
