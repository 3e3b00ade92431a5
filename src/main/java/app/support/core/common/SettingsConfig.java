/*
 * Holds one shared static option string that any code can read or replace.
 */
package app.support.core.common;

/** Options handed to the settings screen and view; empty means the defaults. */
public class SettingsConfig {
    public static String extra = "";
}
