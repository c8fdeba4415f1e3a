// Stand-in for Minecraft's NarrationElementOutput.
package net.minecraft;

public interface class_6382 {
}
