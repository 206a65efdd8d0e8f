// Stand-in for NeoForge's transaction: changes made in it are undone unless it is committed.
package net.neoforged.neoforge.transfer.transaction;

import java.util.ArrayList;
import java.util.List;

import org.jspecify.annotations.Nullable;

public final class Transaction implements AutoCloseable {
	private final @Nullable Transaction outer;
	private final List<Runnable> undo = new ArrayList<>();
	private boolean closed;

	private Transaction(@Nullable Transaction outer) {
		this.outer = outer;
	}

	public static Transaction open(@Nullable Transaction outer) {
		return new Transaction(outer);
	}

	/**
	 * A handler calls this for each change it makes, with the step that puts it back.
	 */
	public void onRollback(Runnable step) {
		if (this.closed)
			throw new IllegalStateException("Transaction is closed");
		this.undo.add(step);
	}

	/**
	 * The changes stay; inside an outer transaction they are still undone if that one is not
	 * committed.
	 */
	public void commit() {
		if (this.closed)
			throw new IllegalStateException("Transaction is closed");
		if (this.outer != null)
			this.outer.undo.addAll(this.undo);
		this.undo.clear();
		this.closed = true;
	}

	@Override
	public void close() {
		if (this.closed)
			return;
		for (int i = this.undo.size() - 1; i >= 0; i--)
			this.undo.get(i).run();
		this.undo.clear();
		this.closed = true;
	}
}
