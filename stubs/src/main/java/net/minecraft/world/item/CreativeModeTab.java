// Stand-in for Minecraft's creative tab: title, icon and the items its display callback accepts.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	private final Component displayName;
	private final Supplier<ItemStack> iconGenerator;
	private final DisplayItemsGenerator displayItemsGenerator;

	private CreativeModeTab(Builder builder) {
		this.displayName = builder.displayName;
		this.iconGenerator = builder.iconGenerator;
		this.displayItemsGenerator = builder.displayItemsGenerator;
	}

	public static Builder builder() {
		return new Builder();
	}

	public Component getDisplayName() {
		return this.displayName;
	}

	public ItemStack getIconItem() {
		return this.iconGenerator.get();
	}

	/**
	 * Runs the tab's display callback into a fresh list.
	 */
	public List<ItemStack> buildContents(ItemDisplayParameters parameters) {
		List<ItemStack> entries = new ArrayList<>();
		this.displayItemsGenerator.accept(parameters, new Output() {
			@Override
			public void accept(ItemStack stack) {
				addUnique(entries, stack);
			}

			@Override
			public void accept(ItemLike item) {
				accept(new ItemStack(item));
			}
		});
		return entries;
	}

	/**
	 * The game refuses the same stack twice in one tab.
	 */
	public static void addUnique(List<ItemStack> entries, ItemStack stack) {
		for (ItemStack existing : entries)
			if (ItemStack.isSameItemSameComponents(existing, stack))
				throw new IllegalStateException("Accidentally adding the same item stack twice " + stack + " to a creative mode tab");
		entries.add(stack);
	}

	public record ItemDisplayParameters(boolean hasPermissions) {
	}

	public interface Output {
		void accept(ItemStack stack);

		void accept(ItemLike item);
	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}

	public static class Builder {
		private Component displayName = Component.empty();
		private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
		private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
		};

		public Builder title(Component title) {
			this.displayName = title;
			return this;
		}

		public Builder icon(Supplier<ItemStack> icon) {
			this.iconGenerator = icon;
			return this;
		}

		public Builder displayItems(DisplayItemsGenerator generator) {
			this.displayItemsGenerator = generator;
			return this;
		}

		/**
		 * Does nothing here; the game's builder marks the tab to show a search bar.
		 */
		public Builder withSearchBar() {
			return this;
		}

		/**
		 * The tabs are ignored here; the game keeps them so this tab is placed after them.
		 */
		public Builder withTabsBefore(Identifier... tabs) {
			return this;
		}

		public CreativeModeTab build() {
			return new CreativeModeTab(this);
		}
	}
}
