// Stand-in for Mojang's Pair.
package com.mojang.datafixers.util;

public record Pair<F, S>(F first, S second) {
}
