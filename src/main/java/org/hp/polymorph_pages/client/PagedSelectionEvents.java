/*
 * After each screen initialises, adds a scroll listener that passes wheel input on class_465
 * screens to Polymorph's selection widget when that widget is a PagedSelectionWidget. If the
 * widget turns a page, the scroll is consumed; otherwise it reaches the screen as usual.
 */
package org.hp.polymorph_pages.client;

import com.illusivesoulworks.polymorph.api.client.base.IRecipesWidget;
import com.illusivesoulworks.polymorph.client.RecipesWidget;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.class_465;

public final class PagedSelectionEvents {

    private PagedSelectionEvents() {
    }

    public static void register() {
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) ->
                ScreenMouseEvents.allowMouseScroll(screen).register((currentScreen, mouseX, mouseY, horizontalScroll, verticalScroll) -> {
                    // Other screens are left alone; returning true lets the scroll proceed.
                    if (!(currentScreen instanceof class_465<?>)) {
                        return true;
                    }

                    boolean handled = RecipesWidget.get()
                            .map(IRecipesWidget::getSelectionWidget)
                            .filter(PagedSelectionWidget.class::isInstance)
                            .map(PagedSelectionWidget.class::cast)
                            .map(widget -> widget.mouseScrolled(mouseX, mouseY, verticalScroll))
                            .orElse(false);
                    // An absent widget, another widget type, or a scroll the widget does not use
                    // gives false, so the event is allowed through.
                    return !handled;
                })
        );
    }
}
