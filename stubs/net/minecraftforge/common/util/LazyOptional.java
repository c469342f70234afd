// Stand-in for Minecraft 1.19.2 / Forge 43: a value that may be absent, made when first asked for.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

/**
 * isPresent here runs the supplier and checks for null, while Forge's checks only that a supplier
 * exists and is valid.
 */
public class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
	private final Supplier<T> supplier;
	private T value;

	private LazyOptional(Supplier<T> supplier) {
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(Supplier<T> supplier) {
		return supplier == null ? empty() : new LazyOptional<>(supplier);
	}

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() {
		return (LazyOptional<T>) EMPTY;
	}

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() {
		return (LazyOptional<X>) this;
	}

	private T get() {
		if (supplier != null && value == null)
			value = supplier.get();
		return value;
	}

	public boolean isPresent() {
		return get() != null;
	}

	public T orElse(T other) {
		T present = get();
		return present != null ? present : other;
	}

	public void ifPresent(NonNullConsumer<? super T> consumer) {
		T present = get();
		if (present != null)
			consumer.accept(present);
	}
}
