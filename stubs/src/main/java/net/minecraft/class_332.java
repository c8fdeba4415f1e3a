// Stand-in for Minecraft's GuiGraphics, the renderer: each draw call prints one line.
package net.minecraft;

public final class class_332 {

    private final class_4587 pose = new class_4587();

    public class_4587 method_51448() {

        return pose;
    }

    public void method_52707(class_2960 sprite, int x, int y, int z, int width, int height) {

        System.out.printf("sprite %s x=%d y=%d z=%d %dx%d%n", sprite, x, y, z, width, height);
    }

    public void method_51737(int x1, int y1, int x2, int y2, int z, int color) {

        System.out.printf("fill %d,%d..%d,%d z=%d color=%d%n", x1, y1, x2, y2, z, color);
    }

    /**
     * Prints the given centre; GuiGraphics draws from half the text width left.
     */
    public void method_27534(class_327 font, class_2561 text, int x, int y, int color) {

        System.out.printf("text \"%s\" centred x=%d y=%d color=%d%n", text, x, y, color);
    }
}
