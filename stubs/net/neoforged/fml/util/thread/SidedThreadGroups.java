// Stand-in for FML's SidedThreadGroups: the server thread group, whose threads run the logical server.
package net.neoforged.fml.util.thread;

public final class SidedThreadGroups {
	public static final SidedThreadGroup SERVER = new SidedThreadGroup("SERVER");
}
