// Stand-in for Minecraft's AbstractWidget.
package net.minecraft;

public abstract class class_339 {

    public boolean field_22764 = true;
    public boolean field_22763 = true;
    private int x;
    private int y;
    private final int width;
    private final int height;
    private boolean hovered;

    public class_339(int x, int y, int width, int height, class_2561 message) {

        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int method_46426() {

        return x;
    }

    public int method_46427() {

        return y;
    }

    public void method_46421(int x) {

        this.x = x;
    }

    public void method_46419(int y) {

        this.y = y;
    }

    public void method_48229(int x, int y) {

        this.x = x;
        this.y = y;
    }

    public boolean method_25367() {

        return hovered;
    }

    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {

        if (field_22764) {
            hovered = isMouseOver(mouseX, mouseY);
            method_48579(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    protected abstract void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick);

    /**
     * Unlike Minecraft's AbstractWidget, a hit plays no click sound before method_25348 is called.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {

        if (field_22763 && field_22764 && button == 0 && isMouseOver(mouseX, mouseY)) {
            method_25348(mouseX, mouseY);
            return true;
        }

        return false;
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    protected void method_47399(class_6382 narrationElementOutput) {
    }

    private boolean isMouseOver(double mouseX, double mouseY) {

        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }
}
