// Stand-in for CraftBukkit's server class of revision v1_18_R1: the library reads the revision from this package's name.
package org.bukkit.craftbukkit.v1_18_R1;

public class CraftServer extends org.bukkit.craftbukkit.StandInServer {
}
