/*
 * Mixin into Polymorph's AbstractRecipesWidget that intercepts the construction of its
 * SelectionWidget during initChildWidgets and returns a PagedSelectionWidget built from the same
 * arguments instead.
 */
package org.hp.polymorph_pages.mixin.client;

import com.illusivesoulworks.polymorph.api.client.base.AbstractRecipesWidget;
import com.illusivesoulworks.polymorph.api.client.widgets.children.SelectionWidget;
import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.class_2960;
import net.minecraft.class_465;
import net.minecraft.class_8666;

import org.hp.polymorph_pages.client.PagedSelectionWidget;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Setting remap to false makes Mixin use these member names as written, with no mapping applied,
 * since the target class belongs to Polymorph rather than Minecraft.
 */
@Mixin(value = AbstractRecipesWidget.class, remap = false)
public abstract class AbstractRecipesWidgetMixin {

    // Swaps the selection widget built in initChildWidgets for a paged one.
    @Redirect(method = "initChildWidgets",
            at = @At(value = "NEW",
                    target = "com/illusivesoulworks/polymorph/api/client/widgets/children/SelectionWidget",
                    remap = false))
    private SelectionWidget polymorphPages$createPagedSelectionWidget(int x, int y, int xOffset, int yOffset, Pair<class_8666, class_8666> sprites, Consumer<class_2960> onSelect, class_465<?> containerScreen) {
        // The parameters must match the SelectionWidget constructor's in order and type. They pass
        // through unchanged, and the return type requires PagedSelectionWidget to be a
        // SelectionWidget.
        return new PagedSelectionWidget(x, y, xOffset, yOffset, sprites, onSelect, containerScreen);
    }

}
