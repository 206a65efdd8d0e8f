// Stand-in for FML's common setup event; enqueued work runs after the listeners.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLCommonSetupEvent extends Event implements IModBusEvent {
	private final List<Runnable> work = new ArrayList<>();

	public void enqueueWork(Runnable runnable) {
		this.work.add(runnable);
	}

	public void runEnqueuedWork() {
		this.work.forEach(Runnable::run);
		this.work.clear();
	}
}
