/*
 * Extends Polymorph's SelectionWidget so its outputs are shown a page at a time,
 * Config.recipesPerPage per page, with a PaginationButton arrow on each side and an "n/m" label
 * when there is more than one page. All layout goes through updatePageLayout, which hides outputs
 * that are not on the current page and places the rest around baseX/baseY. Each setter and page
 * turn calls it, and render calls it again if the page size or output count has changed since the
 * last layout. Pages wrap at both ends, whether they are turned by a click or by a scroll routed
 * from PagedSelectionEvents.
 */
package org.hp.polymorph_pages.client;

import com.illusivesoulworks.polymorph.api.client.widgets.children.OutputWidget;
import com.illusivesoulworks.polymorph.api.client.widgets.children.SelectionWidget;
import com.illusivesoulworks.polymorph.api.common.base.IRecipePair;
import com.mojang.datafixers.util.Pair;
import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_5250;
import net.minecraft.class_8666;

import org.hp.polymorph_pages.Config;
import org.slf4j.Logger;

public final class PagedSelectionWidget extends SelectionWidget {

    /**
     * Horizontal distance between neighbouring outputs, also the height of the scroll hit area.
     */
    private static final int OUTPUT_STEP = 25;
    private static final int BUTTON_GAP = 2;
    private static final Logger LOGGER = LogUtils.getLogger();

    private final PaginationButton previousButton;
    private final PaginationButton nextButton;
    /**
     * Taken from the last setPosition call; the row is centred on baseX and placed at baseY.
     */
    private int baseX;
    private int baseY;
    private int currentPage;
    /**
     * Page size and output count at the last layout, with -1 meaning none yet; render compares
     * against these to spot changes.
     */
    private int lastRecipesPerPage = -1;
    private int lastRecipeCount = -1;
    /**
     * Set by a click on either arrow and consumed by the next setActive(false), which turns that
     * one deactivation back into activation.
     */
    private boolean keepOpenAfterPaginationClick;

    public PagedSelectionWidget(int x, int y, int xOffset, int yOffset,
                                Pair<class_8666, class_8666> sprites,
                                Consumer<class_2960> onSelect,
                                class_465<?> containerScreen) {
        super(x, y, xOffset, yOffset, sprites, onSelect, containerScreen);
        this.previousButton = new PaginationButton(true, this::previousPage);
        this.nextButton = new PaginationButton(false, this::nextPage);
        updatePageLayout();
    }

    @Override
    public void setPosition(int x, int y) {
        super.setPosition(x, y);
        baseX = x;
        baseY = y;

        // updatePageLayout dereferences the buttons, so a call made before the constructor assigns
        // them skips layout; the constructor lays out once the buttons exist.
        if (previousButton != null) {
            updatePageLayout();
        }
    }

    @Override
    public void setRecipeList(Set<IRecipePair> recipeList) {
        super.setRecipeList(recipeList);
        currentPage = 0;
        updatePageLayout();
    }

    @Override
    public void highlightButton(class_2960 resourceLocation) {
        super.highlightButton(resourceLocation);

        List<OutputWidget> outputWidgets = getOutputWidgets();

        for (int index = 0; index < outputWidgets.size(); index++) {

            if (outputWidgets.get(index).getResourceLocation().equals(resourceLocation)) {
                // With 5 per page, a match at index 7 selects page 1, the second page; no match
                // leaves the page unchanged.
                currentPage = index / getRecipesPerPage();
                break;
            }
        }

        updatePageLayout();
    }

    @Override
    public void setActive(boolean active) {

        // A click on a pagination button must not close the selection
        if (!active && keepOpenAfterPaginationClick) {
            keepOpenAfterPaginationClick = false;
            active = true;
        }

        super.setActive(active);
        updatePageLayout();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {

        // Catches output-count or page-size changes that arrived without a setter call.
        if (lastRecipesPerPage != getRecipesPerPage() || lastRecipeCount != getOutputWidgets().size()) {
            updatePageLayout();
        }

        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        if (isActive()) {
            int pageCount = getPageCount(getRecipesPerPage(), getOutputWidgets().size());

            if (pageCount > 1) {
                guiGraphics.method_51448().method_22903();
                // 601 matches the depth PaginationButton uses for its arrows.
                guiGraphics.method_51448().method_22904(0.0, 0.0, 601.0);
                class_327 font = class_310.method_1551().field_1772;
                // One-based, so currentPage 1 of 3 reads "2/3".
                class_5250 message = class_2561.method_43470((currentPage + 1) + "/" + pageCount);
                guiGraphics.method_27534(
                        font,
                        message,
                        baseX + 12,
                        baseY - 9 - 2,
                        0xFF8B8B8B
                );
                guiGraphics.method_51448().method_22909();
            }

            previousButton.method_25394(guiGraphics, mouseX, mouseY, partialTick);
            nextButton.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {

        // The previous arrow is checked first; a hit on either arrow sets the keep-open flag and
        // returns true without passing the click to the superclass.
        if (isActive() && previousButton.method_25402(mouseX, mouseY, button)) {
            keepOpenAfterPaginationClick = true;
            return true;
        }

        if (isActive() && nextButton.method_25402(mouseX, mouseY, button)) {
            keepOpenAfterPaginationClick = true;
            return true;
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double scrollDelta) {
        int pageCount = getPageCount(getRecipesPerPage(), getOutputWidgets().size());

        // A positive delta goes back a page and a negative one goes forward; a single page, a zero
        // delta or a pointer outside the row returns false, so the scroll is not consumed.
        if (isActive() && pageCount > 1 && isMouseOverPaginationArea(mouseX, mouseY) && scrollDelta != 0.0) {

            if (scrollDelta > 0.0) {
                previousPage();
            } else {
                nextPage();
            }

            return true;
        }

        return false;
    }

    private void updatePageLayout() {
        int recipesPerPage = getRecipesPerPage();
        List<OutputWidget> outputWidgets = getOutputWidgets();
        int pageCount = getPageCount(recipesPerPage, outputWidgets.size());
        // Pulls the page back into range when the list has shrunk; pageCount is at least 1, so the
        // result stays non-negative.
        currentPage = Math.min(currentPage, pageCount - 1);
        int firstX = getFirstX(recipesPerPage);
        int firstIndex = currentPage * recipesPerPage;
        // With 12 outputs at 5 per page on page 2, firstIndex is 10 and lastIndex is min(15, 12) =
        // 12, so only indices 10 and 11 are shown.
        int lastIndex = Math.min(firstIndex + recipesPerPage, outputWidgets.size());

        for (int index = 0; index < outputWidgets.size(); index++) {
            OutputWidget outputWidget = outputWidgets.get(index);
            boolean visible = index >= firstIndex && index < lastIndex;
            outputWidget.field_22764 = visible;

            if (visible) {
                // Visible outputs go left to right from firstX, OUTPUT_STEP apart; hidden ones
                // keep their old positions.
                outputWidget.method_48229(firstX + ((index - firstIndex) * OUTPUT_STEP), baseY);
            }
        }

        // The arrows are shown and enabled only while the selection is active and has more than
        // one page.
        boolean showButtons = pageCount > 1 && isActive();
        previousButton.field_22764 = showButtons;
        previousButton.field_22763 = showButtons;
        nextButton.field_22764 = showButtons;
        nextButton.field_22763 = showButtons;
        previousButton.method_46421(firstX - BUTTON_GAP - PaginationButton.BUTTON_SIZE);
        previousButton.method_46419(baseY + 6);
        // The next arrow sits after a full row's width even on a short last page, so the arrows
        // stay put when the page changes.
        nextButton.method_46421(firstX + (recipesPerPage * OUTPUT_STEP) + BUTTON_GAP);
        nextButton.method_46419(baseY + 6);

        lastRecipesPerPage = recipesPerPage;
        lastRecipeCount = outputWidgets.size();
    }

    // Centres the visible row of outputs on baseX
    private int getFirstX(int recipesPerPage) {
        // With 5 per page the offset is -25 * 2 = -50; with 4 per page it is -50 + 13 = -37.
        int firstXOffset = -OUTPUT_STEP * (recipesPerPage / 2);

        if (recipesPerPage % 2 == 0) {
            firstXOffset += 13;
        }

        return baseX + firstXOffset;
    }

    private boolean isMouseOverPaginationArea(double mouseX, double mouseY) {
        int firstX = getFirstX(getRecipesPerPage());
        // Spans from the previous arrow's left edge to the next arrow's right edge and is one
        // OUTPUT_STEP tall from baseY.
        int left = firstX - BUTTON_GAP - PaginationButton.BUTTON_SIZE;
        int right = firstX + (getRecipesPerPage() * OUTPUT_STEP) + BUTTON_GAP + PaginationButton.BUTTON_SIZE;
        return mouseX >= left && mouseX < right && mouseY >= baseY && mouseY < baseY + OUTPUT_STEP;
    }

    private int getRecipesPerPage() {
        // Clamped again because the public config field can hold any value.
        return Math.max(Config.MIN_RECIPES_PER_PAGE, Math.min(Config.MAX_RECIPES_PER_PAGE, Config.recipesPerPage));
    }

    private int getPageCount(int recipesPerPage, int recipeCount) {
        // Ceiling division with a floor of one page: 12 outputs at 5 per page give (12 + 4) / 5 =
        // 3, and no outputs still give 1.
        return Math.max(1, (recipeCount + recipesPerPage - 1) / recipesPerPage);
    }

    private void previousPage() {
        int pageCount = getPageCount(getRecipesPerPage(), getOutputWidgets().size());

        if (pageCount > 1) {
            currentPage = currentPage == 0 ? pageCount - 1 : currentPage - 1;
            LOGGER.debug("Pagination page changed: direction=left, page={}/{}", currentPage + 1, pageCount);
            updatePageLayout();
        }
    }

    private void nextPage() {
        int pageCount = getPageCount(getRecipesPerPage(), getOutputWidgets().size());

        if (pageCount > 1) {
            currentPage = (currentPage + 1) % pageCount;
            LOGGER.debug("Pagination page changed: direction=right, page={}/{}", currentPage + 1, pageCount);
            updatePageLayout();
        }
    }
}
