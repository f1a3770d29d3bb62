/*
 * Holds two switches read from JVM system properties once, when the class loads; both are public
 * and static, so changing one affects all later code.
 */
package org.solrovex.gd656killicon;

public class Config {
    /**
     * Defaults to true: only the exact, case-sensitive value "false" turns it off, and a missing
     * property leaves it on.
     */
    public static boolean cobServerPACompatibility = !"false".equals(System.getProperty("gd656killicon.cobServerPACompatibility"));
    /**
     * Boolean.getBoolean gives true only when the property is set to "true", ignoring case;
     * otherwise it is false.
     */
    public static boolean debugMode = Boolean.getBoolean("gd656killicon.debugMode");
}
