// Stand-in for Fabric API's ScreenMouseEvents.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.*;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

public final class ScreenMouseEvents {

    private static final Map<class_437, Event<AllowMouseScroll>> ALLOW_MOUSE_SCROLL = new WeakHashMap<>();

    private ScreenMouseEvents() {
    }

    public static Event<AllowMouseScroll> allowMouseScroll(class_437 screen) {

        return ALLOW_MOUSE_SCROLL.computeIfAbsent(screen, key -> new Event<>(listeners -> (currentScreen, mouseX, mouseY, horizontal, vertical) ->
                listeners.stream().allMatch(listener -> listener.allowMouseScroll(currentScreen, mouseX, mouseY, horizontal, vertical))));
    }

    public interface AllowMouseScroll {

        boolean allowMouseScroll(class_437 screen, double mouseX, double mouseY, double horizontalAmount, double verticalAmount);
    }
}
