// Stand-in for com.mojang.brigadier.tree.RootCommandNode: written from how PriviTra calls it.
package com.mojang.brigadier.tree;

/** The root of the tree; its children are the top-level commands. */
public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super(null, s -> true);
    }

    @Override
    public String getName() {
        return "";
    }
}
