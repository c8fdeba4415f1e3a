// Stand-in for Polymorph's IRecipesWidget.
package com.illusivesoulworks.polymorph.api.client.base;

import com.illusivesoulworks.polymorph.api.client.widgets.children.SelectionWidget;

public interface IRecipesWidget {

    SelectionWidget getSelectionWidget();
}
