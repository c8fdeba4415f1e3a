// Stand-in for Polymorph's AbstractRecipesWidget.
package com.illusivesoulworks.polymorph.api.client.base;

import com.illusivesoulworks.polymorph.api.client.widgets.children.SelectionWidget;
import com.illusivesoulworks.polymorph.api.common.base.IRecipePair;
import com.mojang.datafixers.util.Pair;

import java.util.Set;

import net.minecraft.*;

public abstract class AbstractRecipesWidget implements IRecipesWidget {

    public static final class_8666 SELECTOR = new class_8666(new class_2960("polymorph", "selector"), new class_2960("polymorph", "selector_hover"));

    private final class_465<?> containerScreen;
    private SelectionWidget selectionWidget;

    protected AbstractRecipesWidget(class_465<?> containerScreen) {

        this.containerScreen = containerScreen;
    }

    // Over the output slot, at x 200, y 50.
    public void initChildWidgets() {

        selectionWidget = new SelectionWidget(200, 50, 0, 0, new Pair<>(SELECTOR, SELECTOR), this::selectRecipe, containerScreen);
    }

    // The real mod tells the server.
    public void selectRecipe(class_2960 resourceLocation) {

        System.out.println("selected recipe " + resourceLocation);
    }

    public void setRecipesList(Set<IRecipePair> recipesList, class_2960 selected) {

        selectionWidget.setRecipeList(recipesList);
        selectionWidget.highlightButton(selected);
    }

    public void render(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {

        selectionWidget.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    // Any click closes the selection.
    public boolean mouseClicked(double mouseX, double mouseY, int button) {

        boolean handled = selectionWidget.method_25402(mouseX, mouseY, button);
        selectionWidget.setActive(false);
        return handled;
    }

    @Override
    public SelectionWidget getSelectionWidget() {

        return selectionWidget;
    }
}
