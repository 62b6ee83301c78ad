// Stand-in for Forge 47: a player uses a hand; RightClickItem is a right click with the held item.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    /**
     * Keeps only player and hand, unlike Forge, which also gives the held stack, position and
     * level.
     */
    public static class RightClickItem extends PlayerInteractEvent {
        private final Player player;
        private final InteractionHand hand;
        private InteractionResult result = InteractionResult.PASS;

        public RightClickItem(Player player, InteractionHand hand) {
            this.player = player;
            this.hand = hand;
        }

        public Player getEntity() { return player; }
        public InteractionHand getHand() { return hand; }
        public void setCancellationResult(InteractionResult result) { this.result = result; }
        public InteractionResult getCancellationResult() { return result; }
    }
}
