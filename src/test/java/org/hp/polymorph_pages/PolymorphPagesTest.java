/*
 * Checks the paged recipe row in two ways. Four tests start the stub game through KnotClient with
 * a recipe count, a selected recipe number and click or scroll steps, then search the printed text
 * of each frame. The other two tests drive Config and PagedSelectionWidget directly.
 */
package org.hp.polymorph_pages;

import static org.junit.jupiter.api.Assertions.*;

import com.illusivesoulworks.polymorph.api.client.widgets.children.OutputWidget;
import com.illusivesoulworks.polymorph.api.common.base.IRecipePair;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.class_2960;

import org.hp.polymorph_pages.client.PagedSelectionWidget;
import org.junit.jupiter.api.*;

class PolymorphPagesTest {

    /**
     * Resolved against the working directory, the same folder the stub FabricLoader gives as its
     * config dir.
     */
    private static final Path CONFIG = Path.of("config", "polymorph_pages.properties");

    @BeforeEach
    void removeConfig() throws Exception {

        Files.createDirectories(CONFIG.getParent());
        // Deleting the file before each test keeps a value from an earlier test from changing the
        // page size, so a load that finds no file writes the default. Creating the folder first
        // lets the config test write into it.
        Files.deleteIfExists(CONFIG);
    }

    // The README's example, through the launcher: its frames.
    private static String[] run(String args) throws Exception {

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The stub renderer prints every draw call to System.out, so the frames are read back from
        // this buffer; the finally restores the console even when the launch throws.
        System.setOut(new PrintStream(printed, true));

        try {
            KnotClient.main(args.split(" "));
        } finally {
            System.setOut(out);
        }

        // Element 0 holds what was printed before the first frame, so frames[1] is the first
        // render. Each frame also ends with the line for the step that followed it, which is why a
        // scroll's "wheel consumed" shows in the frame before its result.
        return printed.toString().split("--- frame");
    }

    private static boolean configHolds(int recipesPerPage) throws Exception {

        return Files.readString(CONFIG).contains("recipesPerPage=" + recipesPerPage);
    }

    @Test
    void startShowsThePageOfTheSelectedRecipe() throws Exception {

        // Twelve recipes with recipe_8 selected, at the default 5 per page, give pages 1–5, 6–10
        // and 11–12, so the row starts on page 2 of 3. The stub draws text 12 right and 8 below
        // its button, so recipe_6's button sits at x 150, y 50.
        String frame = run("12 8")[1];
        assertTrue(frame.contains("\"2/3\"") && frame.contains("recipe_6\" centred x=162 y=58") && frame.contains("recipe_10\""));
        assertFalse(frame.contains("recipe_5\"") || frame.contains("recipe_11\""));
        assertTrue(configHolds(5));
    }

    @Test
    void configIsClampedOrFallsBackToTheDefaultAndWrittenBack() throws Exception {

        // 0 is raised to 1, 20 is lowered to 12 and abc falls back to 5; each result must show
        // both in the field and in the rewritten file.
        for (Map.Entry<String, Integer> value : Map.of("0", 1, "20", 12, "abc", 5).entrySet()) {
            Files.writeString(CONFIG, "recipesPerPage=" + value.getKey());
            Config.load();
            assertTrue(Config.recipesPerPage == value.getValue() && configHolds(value.getValue()));
        }
    }

    @Test
    void arrowsWrapAtBothEndsAndKeepTheSelectionOpen() throws Exception {

        // With nothing selected the row opens on page 1; the click at x 140 goes back to 3/3 and
        // the one at x 280 goes forward to 1/3.
        String[] frames = run("12 0 click 140 60 click 280 60");
        assertTrue(frames[2].contains("\"3/3\"") && frames[2].contains("recipe_12\""));
        assertTrue(frames[3].contains("\"1/3\"") && frames[3].contains("recipe_1\""));
    }

    @Test
    void wheelTurnsPagesOnlyOverTheRowAndOnePageHasNoCounterOrArrows() throws Exception {

        String[] frames = run("12 0 scroll 200 60 -1 scroll 200 60 1 scroll 10 10 -1");
        assertTrue(frames[1].contains("wheel consumed") && frames[2].contains("\"2/3\""));
        assertTrue(frames[2].contains("wheel consumed") && frames[3].contains("\"1/3\""));
        assertTrue(frames[3].contains("wheel passed on"));
        // Three recipes fit on one page, so the frame has no "/" counter and nothing drawn at z
        // 600.
        String onePage = run("3 0 scroll 200 60 -1")[1];
        assertTrue(onePage.contains("wheel passed on") && !onePage.contains("/") && !onePage.contains("z=600"));
    }

    // recipe_3, hidden, lies under recipe_8 and takes no click.
    @Test
    void clickOnAVisibleOutputSelectsItAndClosesTheSelection() throws Exception {

        // Page 2 starts at x 150 with 25-wide buttons, so x 205 falls on recipe_8, the third one.
        // After the pick the stub closes the row, and the next frame draws no output.
        String[] frames = run("12 8 click 205 60");
        assertTrue(frames[1].contains("selected recipe example:recipe_8"));
        assertFalse(frames[2].contains("recipe_"));
    }

    @Test
    void evenPageIsCentredAndANewListStartsOnPageOne() {

        // The field is set directly, without Config.load, so this test reads no file.
        Config.recipesPerPage = 4;
        Set<IRecipePair> recipes = new LinkedHashSet<>();
        List.of("a", "b", "c", "d", "e").forEach(path -> recipes.add(() -> new class_2960("test", path)));
        PagedSelectionWidget widget = new PagedSelectionWidget(200, 50, 0, 0, null, id -> { }, null);
        widget.setRecipeList(recipes);
        widget.highlightButton(new class_2960("test", "e"));
        List<OutputWidget> outputs = widget.getOutputWidgets();
        // Highlighting e, which is alone on page 2 after a–d, shows it at x 163 and hides d.
        assertTrue(outputs.get(4).field_22764 && !outputs.get(3).field_22764 && outputs.get(4).method_46426() == 163);
        // Passing the same list again must put the row back on page 1, even though e was
        // highlighted.
        widget.setRecipeList(recipes);
        assertTrue(outputs.get(0).field_22764 && !outputs.get(4).field_22764);
    }
}
