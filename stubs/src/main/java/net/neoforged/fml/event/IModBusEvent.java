// Stand-in for NeoForge's net.neoforged.fml.event.IModBusEvent: marks events posted on mod buses.
package net.neoforged.fml.event;

public interface IModBusEvent {}
