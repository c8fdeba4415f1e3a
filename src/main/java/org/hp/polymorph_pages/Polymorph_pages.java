/*
 * Client entry point: loads the config before registering the scroll hook, so recipesPerPage is
 * set first.
 */
package org.hp.polymorph_pages;

import net.fabricmc.api.ClientModInitializer;

import org.hp.polymorph_pages.client.PagedSelectionEvents;

public final class Polymorph_pages implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        Config.load();
        PagedSelectionEvents.register();
    }
}
