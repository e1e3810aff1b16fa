/*
 * Client screen for editing a held jersey. It shows a 4-column palette of dye-icon buttons, a
 * toggle that decides whether a click sets the primary or the secondary colour, design buttons
 * that swap a chestplate for its solid, striped or split variant, and a Close button. The picked
 * colours live only in fields until a design is chosen or Close is pressed. Each write is applied
 * to the client's main-hand stack and also sent to the server as three encoded button-click ids.
 * render draws colour previews and frames around the selected palette cells, using the positions
 * that init records.
 */
package com.belredex.football.client.screen;

import com.belredex.football.component.JerseyColorData;
import com.belredex.football.item.CustomJerseyItem;
import com.belredex.football.menu.JerseyCustomizationMenu;
import com.belredex.football.registry.ModDataComponents;
import com.belredex.football.registry.ModItems;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class JerseyCustomizationScreen extends AbstractContainerScreen<JerseyCustomizationMenu> {
    /**
     * Plain RGB with no alpha. Entry i pairs with DYE_ITEMS[i], which only supplies the icon, so
     * both arrays must keep the same order and length.
     */
    private static final int[] COLORS = {
            0xFFFFFF, 0xFF0000, 0x0000FF, 0x000000, 0xFFFF00, 0x00FF00,
            0xADD8E6, 0xFFC0CB, 0x32CD32, 0xFFA500, 0x800080, 0x00FFFF,
            0xFF00FF, 0x8B4513, 0xC0C0C0, 0x808080
    };

    private static final ItemStack[] DYE_ITEMS = {
            new ItemStack(Items.WHITE_DYE), new ItemStack(Items.RED_DYE),
            new ItemStack(Items.BLUE_DYE), new ItemStack(Items.BLACK_DYE),
            new ItemStack(Items.YELLOW_DYE), new ItemStack(Items.GREEN_DYE),
            new ItemStack(Items.LIGHT_BLUE_DYE), new ItemStack(Items.PINK_DYE),
            new ItemStack(Items.LIME_DYE), new ItemStack(Items.ORANGE_DYE),
            new ItemStack(Items.PURPLE_DYE), new ItemStack(Items.CYAN_DYE),
            new ItemStack(Items.MAGENTA_DYE), new ItemStack(Items.BROWN_DYE),
            new ItemStack(Items.LIGHT_GRAY_DYE), new ItemStack(Items.GRAY_DYE)
    };

    /**
     * Used when the stack has no colour data. Neither value is in the palette, so no cell starts
     * highlighted.
     */
    private int primaryColor = 0xCC3333;
    private int secondaryColor = 0x3333CC;

    /**
     * -1 means the colour matches no palette entry, and no cell is framed.
     */
    private int selectedPrimaryColorIndex = -1;
    private int selectedSecondaryColorIndex = -1;
    private boolean selectingPrimary = true;
    private final boolean isLeggings; // True if the player opened UI from leggings
    private Button solidButton;
    private Button stripedButton;
    private Button splitButton;

    private int startY;
    /**
     * Filled by init so that render can draw frames and icons exactly over the buttons.
     */
    private int[] colorButtonX = new int[COLORS.length];
    private int[] colorButtonY = new int[COLORS.length];

    private int buttonSize = 16;

    public JerseyCustomizationScreen(JerseyCustomizationMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Leggings are any armor item whose armor type is LEGGINGS
        this.isLeggings = menu.getJerseyItem().getItem() instanceof ArmorItem armorItem
                && armorItem.getType() == ArmorItem.Type.LEGGINGS;
        ItemStack stack = menu.getJerseyItem();
        JerseyColorData colors = stack.get(ModDataComponents.JERSEY_COLORS.get());
        if (colors != null) {
            this.primaryColor = colors.primaryColor();
            this.secondaryColor = colors.secondaryColor();
        }
        // Exact value match; a stored colour outside the palette leaves its index at -1.
        for (int i = 0; i < COLORS.length; i++) {
            if (primaryColor == COLORS[i])
                selectedPrimaryColorIndex = i;
            if (secondaryColor == COLORS[i])
                selectedSecondaryColorIndex = i;
        }
    }

    @Override
    protected void init() {
        super.init();
        int spacing = 4;
        int columns = 4;
        // Four 16px buttons with 4px gaps give 76px, centred horizontally; the 16 colours fill 4
        // rows.
        int totalWidth = (columns * buttonSize) + ((columns - 1) * spacing);
        int startX = (this.width - totalWidth) / 2;
        startY = 40;

        for (int i = 0; i < COLORS.length; i++) {
            int col = i % columns;
            int row = i / columns;
            int x = startX + col * (buttonSize + spacing);
            int y = startY + row * (buttonSize + spacing);
            colorButtonX[i] = x;
            colorButtonY[i] = y;
            final int colorIndex = i;
            // Buttons have no label, because render draws the dye icon over them. A click sets
            // whichever colour selectingPrimary currently targets.
            addRenderableWidget(Button.builder(Component.empty(), button -> {
                if (selectingPrimary) {
                    primaryColor = COLORS[colorIndex];
                    selectedPrimaryColorIndex = colorIndex;
                } else {
                    secondaryColor = COLORS[colorIndex];
                    selectedSecondaryColorIndex = colorIndex;
                }
            }).bounds(x, y, buttonSize, buttonSize).build());
        }

        // Ceiling division gives the row count: (16+3)/4 = 4 rows of 20px, so selectionY = 40 + 80
        // + 15 = 135.
        int selectionY = startY + ((COLORS.length + columns - 1) / columns) * (buttonSize + spacing) + 15;
        addRenderableWidget(Button.builder(Component.literal("Primary Color"), button -> selectingPrimary = true)
                .bounds(startX, selectionY, 100, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Secondary Color"), button -> selectingPrimary = false)
                .bounds(startX + 110, selectionY, 120, 20).build());

        int designButtonY = selectionY + 35;
        solidButton = addRenderableWidget(Button.builder(Component.literal("Solid"), button -> swapChestplate("solid"))
                .bounds(startX, designButtonY, 80, 20).build());
        stripedButton = addRenderableWidget(
                Button.builder(Component.literal("Striped"), button -> swapChestplate("striped"))
                        .bounds(startX + 90, designButtonY, 80, 20).build());
        splitButton = addRenderableWidget(Button.builder(Component.literal("Split"), button -> swapChestplate("split"))
                .bounds(startX + 180, designButtonY, 80, 20).build());

        // Shorts have no striped or split design
        if (isLeggings) {
            stripedButton.active = false;
            splitButton.active = false;
        }

        addRenderableWidget(Button.builder(Component.literal("Close"), button -> saveAndClose())
                .bounds(startX + 100, designButtonY + 40, 80, 20).build());
    }

    /**
     * Replaces the item in the player's main hand, the jersey the menu edits, with a fresh stack of
     * the chosen design, here and on the server. Only the colours picked on this screen are carried
     * over.
     */
    private void swapChestplate(String design) {
        // Designs only apply to chestplates
        if (isLeggings) {
            return;
        }
        if (this.menu.getJerseyItem().getItem() instanceof CustomJerseyItem customJersey) {
            ItemStack newItem;
            // The team flag of the held jersey picks the home or away variant, so a design swap
            // keeps the team.
            if (customJersey.isHomeTeam) {
                switch (design) {
                    case "striped":
                        newItem = new ItemStack(ModItems.HOME_CHESTPLATE_STRIPED.get());
                        break;
                    case "split":
                        newItem = new ItemStack(ModItems.HOME_CHESTPLATE_SPLIT.get());
                        break;
                    default:
                        newItem = new ItemStack(ModItems.HOME_CHESTPLATE.get());
                        break;
                }
            } else {
                switch (design) {
                    case "striped":
                        newItem = new ItemStack(ModItems.AWAY_CHESTPLATE_STRIPED.get());
                        break;
                    case "split":
                        newItem = new ItemStack(ModItems.AWAY_CHESTPLATE_SPLIT.get());
                        break;
                    default:
                        newItem = new ItemStack(ModItems.AWAY_CHESTPLATE.get());
                        break;
                }
            }

            newItem.set(ModDataComponents.JERSEY_COLORS.get(), new JerseyColorData(primaryColor, secondaryColor));
            this.minecraft.player.setItemInHand(InteractionHand.MAIN_HAND, newItem);
            // Action codes: 2 solid, 3 striped, 4 split. Any other string falls to the default
            // case and code 2, matching the solid stack built above.
            sendToServer(design.equals("striped") ? 3 : design.equals("split") ? 4 : 2);
        }
    }

    /**
     * Colours are written only when Close is pressed, onto the jersey in the main hand, where a
     * design change went (the menu's own stack until then), here and on the server.
     */
    private void saveAndClose() {
        ItemStack stack = this.minecraft.player.getMainHandItem();
        stack.set(ModDataComponents.JERSEY_COLORS.get(), new JerseyColorData(primaryColor, secondaryColor));
        // Action 5 tells the server menu to save the colours.
        sendToServer(5);
        this.minecraft.player.closeContainer();
    }

    /**
     * The stacks changed here are the client's copies, so each change also goes to the server's
     * menu as button clicks: both colours, then the action (see
     * JerseyCustomizationMenu#clickMenuButton).
     */
    private void sendToServer(int action) {
        // The top byte of each id tells the server what it is. 0 is the primary RGB, 1 is the
        // secondary RGB, and 2–5 are actions with zero colour bits. For example, secondary
        // 0x3333CC is sent as 0x013333CC, and action 5 as 0x05000000.
        this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, primaryColor & 0xFFFFFF);
        this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, 1 << 24 | (secondaryColor & 0xFFFFFF));
        this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, action << 24);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // Preview swatches sit just above the palette, near the horizontal centre.
        int previewX = this.width / 2 - 50;
        int previewY = 15;
        // Stored colours carry no alpha, so force them opaque for the preview
        guiGraphics.fill(previewX, previewY, previewX + 40, previewY + 20, 0xFF000000 | primaryColor);
        guiGraphics.fill(previewX + 45, previewY, previewX + 85, previewY + 20, 0xFF000000 | secondaryColor);
        guiGraphics.drawString(this.font, "Primary", previewX, previewY - 10, 0xFFFFFF);
        guiGraphics.drawString(this.font, "Secondary", previewX + 45, previewY - 10, 0xFFFFFF);

        String selectionText = selectingPrimary ? "Selecting: Primary" : "Selecting: Secondary";
        // Repeats init's 4-column row arithmetic: 40 + 4·20 + 5 = 125, just above the
        // Primary/Secondary buttons at 135.
        guiGraphics.drawString(this.font, selectionText, this.width / 2 - this.font.width(selectionText) / 2,
                startY + ((COLORS.length + 4 - 1) / 4) * (buttonSize + 4) + 5, 0xFFFFFF);

        for (int i = 0; i < COLORS.length; i++) {
            int x = colorButtonX[i];
            int y = colorButtonY[i];
            // When both colours share one cell, the white primary frame wins. The frame is drawn
            // after super.render, so it covers that button's whole square.
            if (i == selectedPrimaryColorIndex) {
                guiGraphics.fill(x - 1, y - 1, x + buttonSize + 1, y + buttonSize + 1, 0xFFFFFFFF);
            } else if (i == selectedSecondaryColorIndex) {
                guiGraphics.fill(x - 1, y - 1, x + buttonSize + 1, y + buttonSize + 1, 0xFFAAAAAA);
            }
            // Drawn after the buttons and frames, so the dye icon stays visible on top.
            guiGraphics.renderItem(DYE_ITEMS[i], x, y);
        }

    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Replaces the container background with a faint black wash; alpha 0x1A is about 10%
        // opacity.
        guiGraphics.fill(0, 0, this.width, this.height, 0x1A000000);
    }
}
