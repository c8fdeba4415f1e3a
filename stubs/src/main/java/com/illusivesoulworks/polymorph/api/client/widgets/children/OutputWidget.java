// Stand-in for Polymorph's OutputWidget: draws its id, centred on its 25x25 button.
package com.illusivesoulworks.polymorph.api.client.widgets.children;

import net.minecraft.*;

public class OutputWidget extends class_339 {

    private final class_2960 resourceLocation;

    public OutputWidget(class_2960 resourceLocation) {

        super(0, 0, 25, 25, class_2561.method_43473());
        this.resourceLocation = resourceLocation;
    }

    public class_2960 getResourceLocation() {

        return resourceLocation;
    }

    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {

        guiGraphics.method_27534(class_310.method_1551().field_1772, class_2561.method_43470(resourceLocation.toString()),
                method_46426() + 12, method_46427() + 8, -1);
    }
}
