// Stand-in for Minecraft's client main, the README's example.
package net.minecraft.client.main;

import com.illusivesoulworks.polymorph.api.client.base.AbstractRecipesWidget;
import com.illusivesoulworks.polymorph.api.common.base.IRecipePair;
import com.illusivesoulworks.polymorph.client.RecipesWidget;

import java.util.*;

import net.fabricmc.fabric.api.client.screen.v1.*;
import net.minecraft.*;

public final class Main {

    private Main() {
    }

    /**
     * Unlike Minecraft's main, takes a recipe count, a selected number or 0, then click x y or
     * scroll x y amount steps, rendering a frame around each step.
     */
    public static void main(String[] args) {

        class_465<?> screen = new class_465<>();
        AbstractRecipesWidget widget = RecipesWidget.create(screen);
        ScreenEvents.AFTER_INIT.invoker().afterInit(class_310.method_1551(), screen, 427, 240);
        Set<IRecipePair> recipes = new LinkedHashSet<>();

        for (int number = 1; number <= Integer.parseInt(args[0]); number++) {
            class_2960 id = new class_2960("example", "recipe_" + number);
            recipes.add(() -> id);
        }

        widget.setRecipesList(recipes, args[1].equals("0") ? null : new class_2960("example", "recipe_" + args[1]));
        widget.getSelectionWidget().setActive(true);

        for (int index = 2; true; index += 3) {
            System.out.println("--- frame");
            widget.render(new class_332(), 0, 0, 0.0f);

            if (index >= args.length) {
                return;
            }

            int x = Integer.parseInt(args[index + 1]);
            int y = Integer.parseInt(args[index + 2]);

            if (args[index].equals("scroll")) {
                double amount = Double.parseDouble(args[index + 3]);
                index++;
                boolean passed = ScreenMouseEvents.allowMouseScroll(screen).invoker().allowMouseScroll(screen, x, y, 0.0, amount);
                System.out.println("> scroll " + x + " " + y + " " + amount + ": wheel " + (passed ? "passed on" : "consumed"));
            } else {
                System.out.println("> click " + x + " " + y);
                widget.mouseClicked(x, y, 0);
            }
        }
    }
}
