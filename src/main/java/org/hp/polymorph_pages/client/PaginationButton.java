/*
 * A square clickable widget, BUTTON_SIZE pixels on each side, that draws one of two SELECTOR
 * sprites as its background with a left- or right-pointing arrow on top, and runs the given
 * Runnable from method_25348. PagedSelectionWidget makes one for each direction and positions
 * them.
 */
package org.hp.polymorph_pages.client;

import com.illusivesoulworks.polymorph.api.client.base.AbstractRecipesWidget;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

public final class PaginationButton extends class_339 {

    public static final int BUTTON_SIZE = 12;

    private final boolean left;
    private final Runnable onPress;

    public PaginationButton(boolean left, Runnable onPress) {
        // Starts at 0,0; PagedSelectionWidget moves it during layout.
        super(0, 0, BUTTON_SIZE, BUTTON_SIZE, class_2561.method_43473());
        this.left = left;
        this.onPress = onPress;
    }

    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        class_2960 texture = method_25367() ? AbstractRecipesWidget.SELECTOR.comp_1606()
                : AbstractRecipesWidget.SELECTOR.comp_1604();
        // The background is drawn at depth 600 and the arrow at 601, above it.
        guiGraphics.method_52707(texture, method_46426(), method_46427(), 600, BUTTON_SIZE, BUTTON_SIZE);

        int arrowColor = 0xFF404040;
        int centerY = method_46427() + 6;

        // The shaft is a 5-by-2 bar centred on centerY, six pixels below the top edge.
        if (left) {
            guiGraphics.method_51737(method_46426() + 5, centerY - 1, method_46426() + 10, centerY + 1, 601, arrowColor);
        } else {
            guiGraphics.method_51737(method_46426() + 2, centerY - 1, method_46426() + 7, centerY + 1, 601, arrowColor);
        }

        // Seven one-pixel rows form the head. For a left arrow each row starts |offset| further
        // right, so the centre row reaches a tip at x + 2 and the rows at offsets ±3 are a single
        // pixel; the right arrow mirrors this toward x + 10.
        for (int offset = -3; offset <= 3; offset++) {
            int startX = left ? method_46426() + 2 + Math.abs(offset) : method_46426() + 6;
            int endX = left ? method_46426() + 6 : method_46426() + 10 - Math.abs(offset);
            guiGraphics.method_51737(startX, centerY + offset, endX, centerY + offset + 1, 601, arrowColor);
        }
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onPress.run();
    }

    @Override
    protected void method_47399(class_6382 narrationElementOutput) {
    }
}
