// Stand-in for Minecraft's Font.
package net.minecraft;

public final class class_327 {
}
