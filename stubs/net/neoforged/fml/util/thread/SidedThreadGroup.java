// Stand-in for FML's SidedThreadGroup: a thread group that makes its own daemon threads.
package net.neoforged.fml.util.thread;

import java.util.concurrent.ThreadFactory;

public final class SidedThreadGroup extends ThreadGroup implements ThreadFactory {
	SidedThreadGroup(String name) {
		super(name);
	}

	@Override
	public Thread newThread(Runnable runnable) {
		Thread thread = new Thread(this, runnable, "Server thread");
		thread.setDaemon(true);
		return thread;
	}
}
