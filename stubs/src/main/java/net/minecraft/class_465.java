// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft;

public class class_465<T> extends class_437 {
}
