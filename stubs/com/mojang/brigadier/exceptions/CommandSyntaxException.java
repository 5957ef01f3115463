// Stand-in for com.mojang.brigadier.exceptions.CommandSyntaxException: written from how PriviTra calls it.
package com.mojang.brigadier.exceptions;

/** A command could not be parsed or run; the message is what the player is shown. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
