// Plain stand-in of DataFixerUpper's Codec for running the mod here.
package com.mojang.serialization;

import java.util.function.Function;

public record Codec<A>(Function<A, Object> encoder, Function<Object, A> decoder) {
}
