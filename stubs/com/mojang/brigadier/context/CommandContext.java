// Stand-in for com.mojang.brigadier.context.CommandContext: written from how PriviTra calls it.
package com.mojang.brigadier.context;

/** The source running a command and the input it typed. */
public class CommandContext<S> {
    private final S source;
    private final String input;

    public CommandContext(S source, String input) {
        this.source = source;
        this.input = input;
    }

    public S getSource() {
        return source;
    }
}
