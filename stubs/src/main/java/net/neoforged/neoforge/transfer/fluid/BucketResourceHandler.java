// Stand-in for NeoForge's fluid handler of a held bucket: 1000 mB of its fluid, or none.
package net.neoforged.neoforge.transfer.fluid;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.access.ItemAccess;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.transaction.Transaction;

/**
 * Filling swaps an empty bucket for the fluid's bucket; draining swaps it back. One bucket at a
 * time.
 */
public class BucketResourceHandler implements ResourceHandler<FluidResource> {
	public static final int BUCKET_VOLUME = 1000;
	private final ItemAccess access;

	public BucketResourceHandler(ItemAccess access) {
		this.access = access;
	}

	@Override
	public int size() {
		return 1;
	}

	@Override
	public FluidResource getResource(int index) {
		return this.access.getResource().getItem() instanceof BucketItem bucket ? FluidResource.of(bucket.getContent()) : FluidResource.EMPTY;
	}

	@Override
	public long getAmountAsLong(int index) {
		return getResource(index).isEmpty() ? 0 : BUCKET_VOLUME;
	}

	@Override
	public boolean isValid(int index, FluidResource resource) {
		return index == 0 && !resource.isEmpty() && resource.getFluid().getBucket() instanceof BucketItem;
	}

	@Override
	public int insert(int index, FluidResource resource, int amount, Transaction transaction) {
		if (!isValid(index, resource) || amount < BUCKET_VOLUME || this.access.getAmount() != 1 || this.access.getResource().getItem() != Items.BUCKET)
			return 0;
		Fluid fluid = resource.getFluid();
		return this.access.exchange(ItemResource.of(new ItemStack(fluid.getBucket())), 1, transaction) == 1 ? BUCKET_VOLUME : 0;
	}

	@Override
	public int extract(int index, FluidResource resource, int amount, Transaction transaction) {
		if (index != 0 || resource.isEmpty() || amount < BUCKET_VOLUME || this.access.getAmount() != 1 || !getResource(0).equals(resource))
			return 0;
		return this.access.exchange(ItemResource.of(new ItemStack(Items.BUCKET)), 1, transaction) == 1 ? BUCKET_VOLUME : 0;
	}
}
