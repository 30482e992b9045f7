// Stand-in for Minecraft's block sides.
package net.minecraft.core;

public enum Direction {}
