// Stand-in for Polymorph's RecipesWidget.
package com.illusivesoulworks.polymorph.client;

import com.illusivesoulworks.polymorph.api.client.base.*;

import java.util.Optional;

import net.minecraft.class_465;

public final class RecipesWidget {

    private static AbstractRecipesWidget widget;

    private RecipesWidget() {
    }

    public static AbstractRecipesWidget create(class_465<?> containerScreen) {

        widget = new AbstractRecipesWidget(containerScreen) {
        };
        widget.initChildWidgets();
        return widget;
    }

    public static Optional<IRecipesWidget> get() {

        return Optional.ofNullable(widget);
    }
}
