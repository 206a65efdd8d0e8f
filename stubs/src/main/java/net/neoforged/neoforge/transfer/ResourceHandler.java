// Stand-in for NeoForge's handler of resources (items, fluids) kept in indexed slots.
package net.neoforged.neoforge.transfer;

import net.neoforged.neoforge.transfer.transaction.Transaction;

public interface ResourceHandler<T> {
	int size();

	T getResource(int index);

	long getAmountAsLong(int index);

	default int getAmountAsInt(int index) {
		return (int) Math.min(Integer.MAX_VALUE, getAmountAsLong(index));
	}

	boolean isValid(int index, T resource);

	/**
	 * Returns how much of the amount went in.
	 */
	int insert(int index, T resource, int amount, Transaction transaction);

	/**
	 * Returns how much of the amount came out.
	 */
	int extract(int index, T resource, int amount, Transaction transaction);
}
