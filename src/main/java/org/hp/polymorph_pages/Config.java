/*
 * Loads the recipes-per-page setting from a properties file in the Fabric config directory, clamps
 * it to MIN_RECIPES_PER_PAGE..MAX_RECIPES_PER_PAGE and publishes it through the static
 * recipesPerPage field. The file is then rewritten with the clamped value, so a missing, malformed
 * or out-of-range entry is replaced on disk by the value in use.
 */
package org.hp.polymorph_pages;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;

public final class Config {

    private static final int DEFAULT_RECIPES_PER_PAGE = 5;
    public static final int MIN_RECIPES_PER_PAGE = 1;
    public static final int MAX_RECIPES_PER_PAGE = 12;
    private static final String CONFIG_FILE_NAME = "polymorph_pages.properties";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Holds the default of 5 until load runs; load only ever stores a clamped value here, and
     * PagedSelectionWidget reads it.
     */
    public static int recipesPerPage = DEFAULT_RECIPES_PER_PAGE;

    private Config() {
    }

    public static void load() {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve(CONFIG_FILE_NAME);
        Properties properties = new Properties();

        // A missing file skips reading, so the default is used and the write below creates the
        // file.
        if (Files.isRegularFile(configPath)) {
            try (Reader reader = Files.newBufferedReader(configPath, StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException exception) {
                LOGGER.warn("Failed to read Polymorph Pages config", exception);
            }
        }

        int configuredValue = DEFAULT_RECIPES_PER_PAGE;
        String configuredRecipesPerPage = properties.getProperty("recipesPerPage");

        if (configuredRecipesPerPage != null) {
            try {
                // Surrounding whitespace is tolerated; text such as "abc" logs a warning and
                // leaves the default 5.
                configuredValue = Integer.parseInt(configuredRecipesPerPage.trim());
            } catch (NumberFormatException exception) {
                LOGGER.warn("Invalid recipesPerPage value in Polymorph Pages config", exception);
            }
        }

        // Clamps into range: 20 becomes 12 and 0 becomes 1.
        recipesPerPage = Math.max(MIN_RECIPES_PER_PAGE, Math.min(MAX_RECIPES_PER_PAGE, configuredValue));
        properties.setProperty("recipesPerPage", Integer.toString(recipesPerPage));

        try {
            // Write failures are only logged; the clamped value still applies for this session.
            Files.createDirectories(configPath.getParent());

            try (Writer writer = Files.newBufferedWriter(configPath, StandardCharsets.UTF_8)) {
                properties.store(writer, "");
            }
        } catch (IOException exception) {
            LOGGER.warn("Failed to write Polymorph Pages config", exception);
        }
    }
}
