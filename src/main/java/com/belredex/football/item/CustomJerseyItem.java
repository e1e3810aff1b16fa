package com.belredex.football.item;

import com.belredex.football.menu.JerseyCustomizationMenu;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A home or away jersey or pair of shorts. It is worn as any armour; using it opens the jersey
 * screen for the jersey in the main hand instead of putting it on.
 */
public class CustomJerseyItem extends ArmorItem {
    public final boolean isHomeTeam;

    public CustomJerseyItem(Holder<ArmorMaterial> material, Type type, Properties properties, boolean isHomeTeam) {
        super(material, type, properties);
        this.isHomeTeam = isHomeTeam;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The menu is opened on the server, which tells the client to show its screen.
        if (!level.isClientSide()) {
            player.openMenu(new SimpleMenuProvider(
                    (containerId, inventory, menuPlayer) -> new JerseyCustomizationMenu(containerId, inventory),
                    stack.getHoverName()));
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
