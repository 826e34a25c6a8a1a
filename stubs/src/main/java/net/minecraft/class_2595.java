// Plain stand-in of Minecraft's ChestBlockEntity for running the mod here.
package net.minecraft;

public class class_2595 extends class_2586 {
    private class_5321<class_52> lootTable;
    private long lootSeed;

    public void method_54867(class_5321<class_52> lootTable, long lootSeed) {
        this.lootTable = lootTable;
        this.lootSeed = lootSeed;
    }

    public class_5321<class_52> lootTable() {
        return lootTable;
    }

    public long lootSeed() {
        return lootSeed;
    }
}
