// Stand-in for Mojang DataFixerUpper's com.mojang.datafixers.types.Type: the stand-in has no data fixers, so this is only a name.
package com.mojang.datafixers.types;

public abstract class Type<A> {}
