// Stand-in for Polymorph's SelectionWidget: the row of recipe outputs.
package com.illusivesoulworks.polymorph.api.client.widgets.children;

import com.illusivesoulworks.polymorph.api.common.base.IRecipePair;
import com.mojang.datafixers.util.Pair;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.*;

public class SelectionWidget {

    private final List<OutputWidget> outputWidgets = new ArrayList<>();
    private final Consumer<class_2960> onSelect;
    private boolean active;

    public SelectionWidget(int x, int y, int xOffset, int yOffset, Pair<class_8666, class_8666> sprites,
                           Consumer<class_2960> onSelect, class_465<?> containerScreen) {

        this.onSelect = onSelect;
        setPosition(x, y);
    }

    // The real widget lays out its outputs from here.
    public void setPosition(int x, int y) {
    }

    public void setRecipeList(Set<IRecipePair> recipeList) {

        outputWidgets.clear();

        for (IRecipePair recipe : recipeList) {
            outputWidgets.add(new OutputWidget(recipe.getResourceLocation()));
        }
    }

    /**
     * Empty here. Polymorph's widget marks the matching output as highlighted.
     */
    public void highlightButton(class_2960 resourceLocation) {
    }

    public void setActive(boolean active) {

        this.active = active;
    }

    public boolean isActive() {

        return active;
    }

    public List<OutputWidget> getOutputWidgets() {

        return outputWidgets;
    }

    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {

        if (active) {
            outputWidgets.forEach(output -> output.method_25394(guiGraphics, mouseX, mouseY, partialTick));
        }
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {

        if (active) {

            for (OutputWidget output : outputWidgets) {

                if (output.method_25402(mouseX, mouseY, button)) {
                    onSelect.accept(output.getResourceLocation());
                    return true;
                }
            }
        }

        return false;
    }
}
