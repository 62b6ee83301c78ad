// Stand-in for Minecraft 1.20.1: a stack of one item kind that keeps its count.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;
    public int count;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean m_150930_(Item item) { return count > 0 && this.item == item; }
    public void m_41774_(int n) { count -= n; }
}
