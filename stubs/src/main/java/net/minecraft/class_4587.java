// Stand-in for Minecraft's PoseStack: no effect here.
package net.minecraft;

public final class class_4587 {

    public void method_22903() {
    }

    public void method_22904(double x, double y, double z) {
    }

    public void method_22909() {
    }
}
